/*
 * Callbacks for the confirm and cancel buttons of a dialog that asks again about adding a device.
 */
package com.torvedor.urview.Listener;

public interface AddDeviceListener extends BaseListener {
    void addDeviceAgainDialogSure();
    void addDeviceAgainDialogCancel();
}
