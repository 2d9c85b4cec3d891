/*
 * Callbacks for confirming or cancelling the deletion of a device.
 */
package com.torvedor.urview.Listener;

public interface DeleteDeviceListener extends BaseListener {

    void deleteDeviceSure();
    void deleteDeviceCancle();
}
