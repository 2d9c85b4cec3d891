/*
 * Parses the asset file into one instance on the first getInstant call and shares it afterwards;
 * only the qrCode object is kept, null when the file has none.
 */
package com.torvedor.urview.manager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.torvedor.urview.bean.custom.QrCode;

/**
 * The app's custom configuration, read once from assets/custom_configure.json.
 */
public class CustomConfigureManager {

    /**
     * ColorManager parses this same file.
     */
    static final String CONFIGURE_FILE = "custom_configure.json";
    private static CustomConfigureManager instance;

    private QrCode qrCode;

    public static CustomConfigureManager getInstant() {
        if (instance == null) {
            instance = GsonUtils.fromJson(ResourceUtils.readAssets2String(CONFIGURE_FILE), CustomConfigureManager.class);
        }
        return instance;
    }

    public QrCode getQrCode() {
        return qrCode;
    }
}
