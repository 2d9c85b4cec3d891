/*
 * Behaves as a TextView; only the two-argument constructor used by layout inflation is declared.
 */
package com.torvedor.urview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTypefaceTextView extends TextView {

    public CustomTypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
