/*
 * Fakes a keyboard by making the display shorter than the decor view and firing a global layout,
 * then counts the listener's shown and hidden callbacks. Portrait expects the threshold at a third
 * of the decor height and no bar change; landscape expects the status bar height and white bars.
 */
package com.torvedor.urview.Listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class MainVideoSoftKeyboardListenerTest {

    private Activity activity;
    private int shown;
    private int hidden;

    /**
     * Each call builds a fresh activity and listener; shown also runs the listener's own handler,
     * so its bar colouring happens, while hidden replaces the handler outright.
     */
    private MainVideoSoftKeyboardListener startListener() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainVideoSoftKeyboardListener listener = new MainVideoSoftKeyboardListener(activity) {
            @Override
            public void onSoftKeyboardShown() {
                shown++;
                super.onSoftKeyboardShown();
            }

            @Override
            public void onSoftKeyboardHidden() {
                hidden++;
            }
        };
        listener.startListener();
        return listener;
    }

    /** A layout pass of the decor view while a keyboard covers keyboardHeight of its window. */
    private void layoutWithKeyboard(int keyboardHeight) {
        View decor = activity.getWindow().getDecorView();
        // Makes the display keyboardHeight shorter than the decor view, then sends the global
        // layout event that a started listener is expected to react to.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(decor.getHeight() - keyboardHeight);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Test
    public void portraitReportsEachChangeOnceUntilStoppedAndLeavesBars() {
        MainVideoSoftKeyboardListener listener = startListener();
        int statusBarColor = activity.getWindow().getStatusBarColor();
        // Integer division: a 1920 px decor gives 640, so 639 must not count and 640 must.
        int third = activity.getWindow().getDecorView().getHeight() / 3;
        layoutWithKeyboard(third - 1);
        assertEquals(0, shown);
        layoutWithKeyboard(third);
        // Still shown at a larger gap: no second report.
        layoutWithKeyboard(third + 10);
        assertEquals(1, shown);
        assertEquals(statusBarColor, activity.getWindow().getStatusBarColor());
        layoutWithKeyboard(0);
        // Two hidden layouts in a row give one hidden report.
        layoutWithKeyboard(0);
        assertEquals(1, hidden);
        listener.stopListener();
        // After stopListener a counting layout is ignored.
        layoutWithKeyboard(third);
        assertEquals(1, shown);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeCountsAnyGapFromStatusBarHeightAndColoursBars() {
        startListener();
        layoutWithKeyboard(BarUtils.getStatusBarHeight() - 1);
        assertEquals(0, shown);
        layoutWithKeyboard(BarUtils.getStatusBarHeight());
        assertEquals(1, shown);
        assertEquals(Color.parseColor("#FFFFFF"), activity.getWindow().getStatusBarColor());
        assertEquals(Color.parseColor("#FFFFFF"), activity.getWindow().getNavigationBarColor());
    }
}
