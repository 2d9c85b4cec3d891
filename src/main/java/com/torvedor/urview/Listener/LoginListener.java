package com.torvedor.urview.Listener;

/**
 * 设备登录通知
 */
public interface LoginListener {
    // 登录成功
    void onSucceed();

    // 登录失败
    void onFailed();
}
