/*
 * Calls several native methods of both players once, expecting 0 from status calls, an empty
 * string from text ones and a non-null time, and void calls to return without throwing.
 */
package com.torvedor.urview.nativeFuntion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app loads the device library at its start; both players call through it. */
@RunWith(RobolectricTestRunner.class)
public class NativePlayersTest {

    @Test
    public void liveVideoCallsRunThroughDeviceLibrary() {
        // A native method with no loaded library bound to it throws UnsatisfiedLinkError, which
        // would fail the test at its first call.
        PandaDeviceVideoPlayer player = new PandaDeviceVideoPlayer();
        assertEquals(0, player.openVideo("pid", 0, true, 1));
        assertEquals(0, player.controlAlarmOutPut("pid", 0, 1, 2, 3));
        assertEquals("", player.getSensorParam("pid", 0));
        player.saveImageAdjustParam("pid", 0, 50, 50, 50, 50);
        player.stopVideo("pid", 0);
    }

    @Test
    public void playbackCallsRunThroughDeviceLibrary() {
        PlaybackVideoPlayer player = PlaybackVideoPlayer.getInstant();
        assertEquals(0, player.set_pb_video_speed("pid", 0, 2.0f));
        assertEquals("", player.getDayRecordList("pid", 0, "2026-12-16"));
        assertNotNull(player.getCurrentVideoTime("pid", 0));
        player.handleRoateMatrix("pid", 0, new float[16]);
        player.closeAllDevice();
    }
}
