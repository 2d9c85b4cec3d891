/*
 * Parses the asset file CustomConfigureManager names, keeping only its colorInfo object. The first
 * getInstant call reads and parses it; later calls share that instance.
 */
package com.torvedor.urview.manager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;

/**
 * The app's colours ("#RRGGBB"), read once from the colorInfo block of the custom configuration.
 */
public class ColorManager {

    private static ColorManager instance;

    private ColorInfo colorInfo;

    public static ColorManager getInstant() {
        if (instance == null) {
            instance = GsonUtils.fromJson(ResourceUtils.readAssets2String(CustomConfigureManager.CONFIGURE_FILE), ColorManager.class);
        }
        return instance;
    }

    public ColorInfo getColorInfo() {
        return colorInfo;
    }

    /**
     * Gson fills only content1 and gray2; other colour keys are dropped, and an absent one reads
     * as null.
     */
    public static class ColorInfo {
        private String content1;
        private String gray2;

        public String getContent1() {
            return content1;
        }

        public String getGray2() {
            return gray2;
        }
    }
}
