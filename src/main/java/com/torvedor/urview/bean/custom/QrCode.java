/*
 * Filled by Gson, with no setter; an absent ui_type reads as 0.
 */
package com.torvedor.urview.bean.custom;

/**
 * Scan screen configuration: ui_type 0 hides the example image, 1 also marks a skip with uiType.
 */
public class QrCode {
    private int ui_type;

    public int getUi_type() {
        return ui_type;
    }
}
