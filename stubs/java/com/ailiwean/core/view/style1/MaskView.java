package com.ailiwean.core.view.style1;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for NBZxing's MaskView (com.ailiwean.core, not served): a plain child of NBZxingView.
 */
public class MaskView extends View {

    public MaskView(Context context) {
        super(context);
    }
}
