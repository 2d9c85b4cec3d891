package com.torvedor.urview.Listener;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * description: XCE嵌入时回调接口
 * 开始广播：imei = "", action = "start"
 * 停止广播：imei = "", action = "stop"
 * 连接设备：imei = "设备ID", action = "connect"
 * 断开设备：imei = "设备ID", action = "disconnect"
 * 认证成功：imei = "设备ID", action = "authOk"
 */
public interface SvDeviceDateChannelListener {

    /**
     * Receives every Flutter method call, and the reply goes back through result.
     */
    void onMethodCall(MethodCall xceMethodCall, MethodChannel.Result result);
}
