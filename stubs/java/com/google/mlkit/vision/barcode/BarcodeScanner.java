package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ML Kit's BarcodeScanner: ML Kit's recognizer is a native Android library that no
 * JVM loads. This one decodes the bitmap's pixels with zxing, QR codes only, and answers through
 * a play-services Task.
 */
public class BarcodeScanner {
    private final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    public Task<List<Barcode>> process(InputImage image) {
        List<Barcode> barcodes = new ArrayList<>();
        if ((options.formats & Barcode.FORMAT_QR_CODE) != 0) {
            Bitmap bitmap = image.getBitmapInternal();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
                barcodes.add(new Barcode(new QRCodeReader().decode(binaryBitmap).getText()));
            } catch (ReaderException noCode) {
                // No readable QR code: an empty list, as ML Kit answers.
            }
        }
        // Returns a Task that is already complete, whereas ML Kit's process recognizes in the
        // background and completes its Task later.
        return Tasks.forResult(barcodes);
    }

    /** zxing holds no native resources, so there is nothing to release. */
    public void close() {
    }
}
