/*
 * Answers getBitmap by opening the Uri through the given resolver and decoding it, so a picked
 * file's own content reaches the caller.
 */
package com.torvedor.urview;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Robolectric's own MediaStore shadow hands out a blank bitmap; this one decodes the real stream.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaStoreImages {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            // decodeStream gives null for bytes that are no image; try-with-resources closes the
            // stream either way.
            return BitmapFactory.decodeStream(in);
        }
    }
}
