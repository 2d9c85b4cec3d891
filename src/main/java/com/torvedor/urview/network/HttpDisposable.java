/*
 * Base RxJava observer that hands each emitted value to success and turns every error into
 * error(throwable, code). The code is 3001 when no usable network is found at the moment the error
 * arrives, and 0 otherwise. The check uses the application context from MyApplication. On Android
 * 6.0 and later, a network must be both connected and validated to count as available; earlier
 * versions only need it connected or connecting.
 */
package com.torvedor.urview.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.torvedor.urview.base.MyApplication;

import io.reactivex.observers.DisposableObserver;

/**
 * 数据返回处理
 */
public abstract class HttpDisposable<T> extends DisposableObserver<T> {


    @Override
    protected void onStart() {
    }

    @Override
    public void onNext(T t) {
        success(t);
    }

    @Override
    public void onError(Throwable throwable) {
        // A null application context makes isNetworkAvailable return false, so such errors are
        // reported as 3001 as well.
        if (!isNetworkAvailable(MyApplication.getContext())) {
            error(throwable, 3001);
        } else {
            error(throwable, 0);
        }
    }

    /**
     * Completion passes nothing to subclasses; success fires once per onNext.
     */
    @Override
    public void onComplete() {

    }

    public abstract void success(T response);

    public abstract void error(Throwable errorMessage, int errorCode);
    /**
     * For example, on a Wi-Fi link that is connected but whose internet access the system has not
     * validated, this returns false on API 23 and later and true below it.
     */
    public boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查基本网络连接
            if (!isNetworkConnected(context)) return false;

            // 进一步验证网络质量
            return isNetworkValidated(context);
        } else {
            return isNetworkConnected(context);
        }
    }

    private boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * getActiveNetwork exists only from API 23, which is why isNetworkAvailable calls this only
     * inside the M branch.
     */
    private boolean isNetworkValidated(Context context) {
        // 仅适用于Android 6.0及以上版本
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities =
                connectivityManager.getNetworkCapabilities(network);
        return capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
