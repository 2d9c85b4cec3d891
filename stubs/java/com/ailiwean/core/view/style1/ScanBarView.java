package com.ailiwean.core.view.style1;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for NBZxing's ScanBarView (com.ailiwean.core, not served): a plain child of NBZxingView.
 */
public class ScanBarView extends View {

    public ScanBarView(Context context) {
        super(context);
    }
}
