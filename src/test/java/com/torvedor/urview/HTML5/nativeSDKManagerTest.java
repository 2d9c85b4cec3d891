/*
 * Checks that nativeSDKManager is one shared instance whose list skips a repeated add of the same
 * object, is handed out live so removing from it changes the manager, and empties on clear.
 */
package com.torvedor.urview.HTML5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class nativeSDKManagerTest {

    @Test
    public void sharedLiveListKeepsEachSdkOnceUntilCleared() {
        nativeSDKManager manager = nativeSDKManager.getInstance();
        assertSame(manager, nativeSDKManager.getInstance());
        nativeSDK sdk = new nativeSDK();
        manager.addNativeSDK(sdk);
        manager.addNativeSDK(sdk);
        manager.addNativeSDK(new nativeSDK());
        // Three adds of two distinct objects: the repeat of sdk must not count.
        assertEquals(2, manager.getnativeSDKList().size());

        manager.getnativeSDKList().remove(sdk);
        assertEquals(1, nativeSDKManager.getInstance().getnativeSDKList().size());
        manager.clearNativeSDKList();
        assertTrue(manager.getnativeSDKList().isEmpty());
    }
}
