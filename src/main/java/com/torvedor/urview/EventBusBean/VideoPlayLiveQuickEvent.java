/*
 * Event object that carries a live-view click type and, depending on which of the three
 * constructors is used, a video state number or a slide-prohibition flag. The int constants name
 * the click types and video states. The OnClickType and VideoState annotations have source
 * retention, so they only let lint check the ints passed in and do nothing at runtime. After
 * construction only videoState and prohibitSlide can change; eventType is fixed.
 */
package com.torvedor.urview.EventBusBean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoPlayLiveQuickEvent {

    /**
     * Stays false unless the boolean constructor or setProhibitSlide sets it.
     */
    private boolean prohibitSlide = false;

    /**
     * Leaves videoState at 0, a value that none of the named state constants uses.
     */
    public VideoPlayLiveQuickEvent(@OnClickType int eventType) {
        this.eventType = eventType;
    }

    public VideoPlayLiveQuickEvent(@OnClickType int eventType, int videoState) {
        this.eventType = eventType;
        this.videoState = videoState;
    }

    public VideoPlayLiveQuickEvent(@OnClickType int eventType, boolean prohibitSlide) {
        this.eventType = eventType;
        this.prohibitSlide = prohibitSlide;
    }

    /**
     * 左侧侧滑栏点击事件
     */
    public static final int ONCLICK_LIVE_OPEN_CLOSE     = 1;
    public static final int ONCLICK_LIVE_PAUSE_PLAY     = 2;
    public static final int ONCLICK_LIVE_HD             = 3;
    public static final int ONCLICK_LIVE_LAYOUT         = 4;
    public static final int ONCLICK_LIVE_CLOSE_ALL      = 5;
    public static final int ONCLICK_LIVE_SETTING        = 7;
    public static final int ONCLICK_LIVE_IMAGE          = 8;
    /**
     * MULTI_VIDEO_* and SINGLE_VIDEO_* reuse the numbers 1 to 4 that the click types already use,
     * so a number only has meaning together with the field that holds it.
     */
    public static final int MULTI_VIDEO_OPEN            = 3;
    public static final int MULTI_VIDEO_CLOSE           = 4;
    public static final int SINGLE_VIDEO_OPEN           = 1;
    public static final int SINGLE_VIDEO_CLOSE          = 2;

    /**
     * 点击事件类型
     */
    int eventType;
    /**
     * Package-private like eventType, so classes in this package can read or write both fields
     * directly, bypassing the getters.
     */
    int videoState;//视频所属状态

    /**
     * 获取点击事件
     */
    public int getEventType() {
        return eventType;
    }

    public int getVideoState() {
        return videoState;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }

    /**
     * 视频状态：视频开、关
     */
    @IntDef(value = {
            SINGLE_VIDEO_OPEN,
            SINGLE_VIDEO_CLOSE,
    }, flag = true)
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoState {
    }

    /**
     * 点击事件：横屏功能界面
     */
    public static final int ONCLICK_LIVE_HORIZONTAL_TOOL_OPEN  = 10;
    public static final int ONCLICK_LIVE_HORIZONTAL_TOOL_CLOSE = 11;
    public static final int ONCLICK_LIVE_HORIZONTAL_TOOL_AUDIO = 12;
    public static final int ONCLICK_LIVE_HORIZONTAL_SCREEN     = 13;
    public static final int ONCLICK_LIVE_AUDIO                 = 14;//音频按键点击
    /**
     * Value 9 falls between the portrait and landscape numbers, but OnClickType lists it among the
     * portrait types.
     */
    public static final int ONCLICK_LIVE_RESET_ONE_SCREEN      = 9;//恢复一分屏(预览/回放）

    /**
     * 点击事件类型注解
     */
    @IntDef(value = {
            //竖屏点击事件
            ONCLICK_LIVE_OPEN_CLOSE,
            ONCLICK_LIVE_PAUSE_PLAY,
            ONCLICK_LIVE_HD,
            ONCLICK_LIVE_LAYOUT,
            ONCLICK_LIVE_CLOSE_ALL,
            ONCLICK_LIVE_SETTING,
            ONCLICK_LIVE_IMAGE,
            ONCLICK_LIVE_RESET_ONE_SCREEN,
            //横屏点击事件
            ONCLICK_LIVE_HORIZONTAL_TOOL_OPEN,
            ONCLICK_LIVE_HORIZONTAL_TOOL_CLOSE,
            ONCLICK_LIVE_HORIZONTAL_TOOL_AUDIO,
            ONCLICK_LIVE_HORIZONTAL_SCREEN,

    }, flag = true)
    @Retention(RetentionPolicy.SOURCE)
    public @interface OnClickType {
    }

    /**
     * 是否滑动传值用
     */
    public boolean isProhibitSlide() {
        return prohibitSlide;
    }

    public void setProhibitSlide(boolean prohibitSlide) {
        this.prohibitSlide = prohibitSlide;
    }


}
