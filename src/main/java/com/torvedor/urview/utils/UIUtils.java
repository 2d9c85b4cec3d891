/*
 * Converts dp to pixels and reads strings without a caller's Context.
 */
package com.torvedor.urview.utils;

import android.content.Context;

import com.torvedor.urview.base.MyApplication;

public class UIUtils {

    public static int dp2px(Context context, int dp) {
        // The +0.5 rounds: 10 dp at density 2.75 gives 28, not 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getString(int resId) {
        return MyApplication.getContext().getString(resId);
    }
}
