/*
 * Event that asks listeners to refresh video window state and carries one of the four refresh-type
 * constants. The type is fixed at construction, and the constructor accepts any int without
 * checking it.
 */
package com.torvedor.urview.EventBusBean;

public class VideoWindowStateRefreshEvent {

    public static final int REFRESH_SCROLL_EXCHANGE_CHANNEL = 1; // 滑动播放交换通道请求刷新
    public static final int REFRESH_CLICK_EXCHANGE_CHANNEL  = 2; // 布局拖拽交换通道请求刷新
    public static final int REFRESH_EXCHANGE_PLAY_STATE     = 3; // 播放状态交换请求刷新
    public static final int REFRESH_SYNC_CURRENT_STATE      = 4; // 同步当前状态请求刷新

    private int refreshType;

    public VideoWindowStateRefreshEvent(int refreshType) {
        this.refreshType = refreshType;
    }

    public int getRefreshType() {
        return refreshType;
    }

}
