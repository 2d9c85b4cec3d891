/*
 * Detects the soft keyboard from layout changes of an activity's decor view and turns them into
 * shown and hidden callbacks. The constructor only builds the global-layout callback; nothing is
 * observed until startListener registers it. stopListener unregisters that same instance.
 * isSoftKeyboardShown keeps the last known state, so each callback fires only on a change of state
 * and not on every layout pass.
 */
package com.torvedor.urview.Listener;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.torvedor.urview.manager.ColorManager;

public class MainVideoSoftKeyboardListener {
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private boolean                                 isSoftKeyboardShown = false;
    private Activity activity;

    public MainVideoSoftKeyboardListener(Activity activity) {
        this.activity = activity;
        globalLayoutListener = () -> {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

            // Height covered by the keyboard. For example, a decor view of 2400 px with a visible
            // frame of 1400 px gives 1000. In portrait this is compared with a third of the decor
            // height (800 here, so the keyboard counts as shown); in landscape it is compared with
            // the status bar height.
            int heightDiff = activity.getWindow().getDecorView().getHeight() - (rect.bottom - rect.top);
            int heightDividing = activity.getWindow().getDecorView().getHeight() / 3;
            int statusHeight = BarUtils.getStatusBarHeight();
            int keyboardThreshold = ScreenUtils.isPortrait() ? heightDividing : statusHeight;

            if (heightDiff >= keyboardThreshold) {
                if (!isSoftKeyboardShown) {
                    isSoftKeyboardShown = true;
                    onSoftKeyboardShown();
                }
            } else {
                if (isSoftKeyboardShown) {
                    isSoftKeyboardShown = false;
                    onSoftKeyboardHidden();
                }
            }
        };
    }

    public void startListener() {
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public void stopListener() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    public void onSoftKeyboardShown() {
        if(!ScreenUtils.isPortrait()){
            // In landscape only, the bar settings are reset, then rebuilt with the theme's
            // content1 colour and hidden. Color.parseColor throws if that colour string is
            // malformed.
            ImmersionBar.with(activity).reset().init();
            ImmersionBar.with(activity)
                    .statusBarColorInt(Color.parseColor(ColorManager.getInstant().getColorInfo().getContent1()))
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .navigationBarColorInt(Color.parseColor(ColorManager.getInstant().getColorInfo().getContent1()))
                    .barColorTransform(ColorManager.getInstant().getColorInfo().getContent1())
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init();
        }
    }

    /**
     * Does nothing here; a subclass can override it to react when the keyboard closes.
     */
    public void onSoftKeyboardHidden() {
    }
}
