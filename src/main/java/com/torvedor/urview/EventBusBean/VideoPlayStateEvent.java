/*
 * Event that pairs a video state number with the id of the window it belongs to. The private
 * no-arg constructor makes callers supply both values; either one can be changed later through the
 * setters.
 */
package com.torvedor.urview.EventBusBean;

/**
 * 视频播放状态改变通知
 */
public class VideoPlayStateEvent {
    private int mVideoState;
    private int mWindowId;

    private VideoPlayStateEvent() {};
    public VideoPlayStateEvent(int mVideoState, int mWindowId) {
        this.mVideoState = mVideoState;
        this.mWindowId = mWindowId;
    }

    public int getVideoState() {
        return mVideoState;
    }

    public void setVideoState(int videoState) {
        this.mVideoState = videoState;
    }

    public int getWindowId() {
        return mWindowId;
    }

    public void setWindowId(int windowId) {
        this.mWindowId = windowId;
    }
}
