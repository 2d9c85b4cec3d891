/*
 * Sends each line from OkHttp's logging interceptor to utilcode's debug log.
 */
package com.torvedor.urview.network;

import com.blankj.utilcode.util.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogUtils.d(message);
    }
}
