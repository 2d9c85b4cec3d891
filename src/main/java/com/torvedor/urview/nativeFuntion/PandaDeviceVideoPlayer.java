/*
 * Declares the Java side of JNI calls for live video from a device channel. Every method is
 * native, so its body comes from a native library that must already be loaded, or the first call
 * throws UnsatisfiedLinkError. Every method takes a String pid and an int videoPort first, and the
 * class holds no fields of its own.
 */
package com.torvedor.urview.nativeFuntion;

import android.view.Surface;

public class PandaDeviceVideoPlayer {
    /**
     * Takes the Surface to be handed to the native side together with the same pid and port pair
     * that the other calls use.
     */
    public native int registerDeviceInfo(Surface surface,String pid,int videoPort);
    public native int openVideo(String pid, int videoPort,boolean sub,int streamType);

    public native void stopVideo(String pid, int videoPort);
    public native int getQuality(String pid, int videoPort);
    public native void setQuality(String pid, int videoPort,int streamType);
    public native int getDeviceAlarmNum(String pid, int videoPort);
    public native int controlAlarmOutPut(String pid, int videoPort,int alarmId,int alarmType,int alarmChannel);
    public native int getDeviceHasLimit(String pid, int videoPort,int limitId);
    public native String getSensorParam(String pid, int videoPort);
    public native void initImageAdjustValue(String pid, int videoPort);
    public native void setImageAdjustModeAndValue(String pid, int videoPort,int mode,int clockwise);
    public native int setSensorParam(String pid, int videoPort,String params);
    public native int getStreamNumber(String pid, int videoPort);
    public native void saveImageAdjustParam(String pid, int videoPort, int curBritness, int curContrast, int curSaturation, int curHue);
    public native void setDetecFaceImgPath(String pid, int videoPort,String path);

}
