package com.ailiwean.core.view.style1;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ailiwean.core.R;
import com.ailiwean.core.ScanResult;

/**
 * Stand-in for NBZxing's camera scanner view (com.ailiwean.core, not served; the camera is a
 * device). It holds the mask, scan frame and scan bar children that the scan screen looks up and
 * takes its calls; no camera runs, so no torch lights and no result is scanned here.
 */
public class NBZxingView extends RelativeLayout {

    public NBZxingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int frame = (int) (240 * getResources().getDisplayMetrics().density);
        addChild(new MaskView(context), R.id.maskView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addChild(new View(context), R.id.scanRectView, frame, frame);
        addChild(new ScanBarView(context), R.id.scanBarView, frame, frame);
    }

    private void addChild(View child, int id, int width, int height) {
        child.setId(id);
        addView(child, new LayoutParams(width, height));
    }

    /**
     * Switches the camera's torch: there is none here.
     */
    public void setLightOperator(boolean open) {
    }

    /**
     * Ties the camera to the activity's lifecycle: there is no camera here.
     */
    public void synchLifeStart(Activity activity) {
    }

    /**
     * The receiver of scanned results; a camera would call it, and none runs here.
     */
    public void setNBZxingViewInterface(NBZxingViewInterface nbZxingViewInterface) {
    }

    public interface NBZxingViewInterface {
        void resultBack(ScanResult result);
    }
}
