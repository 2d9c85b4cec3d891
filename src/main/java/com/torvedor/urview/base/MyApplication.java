/*
 * Keeps the application context and redirect URL statically for code lacking a Context, and
 * readies utilcode and the native library at start.
 */
package com.torvedor.urview.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class MyApplication extends Application {

    private static Context context;
    /**
     * Base URL given by a 1008 reply; HttpManager prefers it over RequestConfig.BASE_URL.
     */
    public static String redirectUrl;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this line runs.
        context = this;
        Utils.init(this);
        // 设备SDK，PandaDeviceVideoPlayer 与 PlaybackVideoPlayer 的 native 方法都在这里
        System.loadLibrary("devicesdk");
    }

    public static Context getContext() {
        return context;
    }
}
