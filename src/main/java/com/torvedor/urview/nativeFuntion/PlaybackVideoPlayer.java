/*
 * Declares the Java side of JNI calls for recorded and cloud playback, held in one eagerly built
 * singleton. All methods are native, so their bodies come from a native library that has to be
 * loaded before the first call, or that call throws UnsatisfiedLinkError. Most methods take a
 * String pid followed by an int port named playbackPort or playbackWin. A few, such as
 * downloadVideo, getIsFaceDevice, getDeviceIsSuppert and startRecord, take no port, and
 * closeAllDevice takes nothing. Results come back as int codes, String payloads or a TimeStruct,
 * as the native side produces them.
 */
package com.torvedor.urview.nativeFuntion;

import android.view.Surface;

import com.torvedor.urview.bean.TimeStruct;

public class PlaybackVideoPlayer {

    /**
     * Built during class initialisation, so the instance exists before getInstant is first called
     * and no locking is needed to create it.
     */
    private static PlaybackVideoPlayer mPlaybackVideoPlayer =new PlaybackVideoPlayer();
    /**
     * Private, so the static field holds the only instance.
     */
    private PlaybackVideoPlayer(){

    }

    /**
     * Always returns the one object created when the class was initialised.
     */
    public static PlaybackVideoPlayer getInstant(){
        return mPlaybackVideoPlayer;
    }

    /**
     * Unlike registerCloudDeviceInfo, this variant also takes a stream number and returns an int
     * result.
     */
    public native int registerDeviceInfo(Surface surface, String pid,int playbackPort, int streamNumber);
    public native void registerCloudDeviceInfo(Surface surface, String pid,int playbackPort);
    public native void resetSurfaceView(String pid, int playbackPort, Surface surface);
    public native int openDevice(String pid, int playbackPort);
    public native int closeDevice(String pid, int playbackPort);
    public native void closeAllDevice();
    public native int downloadVideo(String pid);
    public native int getVideoQuality(String pid, int playbackPort);
    public native int resetSurface(String pid, int playbackPort);
    public native int getStreamNumber(String pid, int playbackWin);

    public native void onPinchGrs(String pid, int playbackPort,int scaleFactor,float centerf);
    public native int openUS46Video(String pid, int videoPort, boolean getVideo, int state);

    public native int openVideo(String pid, int videoPort, boolean getVideo, int state);
    public native int seek(String pid, int playbackPort, String time);
    public native int setVideoQuality(String pid, int playbackPort, int videoQuality);
    public native void changeImageWithCoordParam(String pid, int playbackPort, float coordX, float coordY, int scaleFactor);
    public native int capture(String pid, String path, int playbackWin);
    /**
     * Takes no port, only the pid, an output path, an int mode and a logo string, while stopRecord
     * takes the pid and a playbackWin.
     */
    public native int startRecord(String pid, String path, int mod, String logo);
    public native int stopRecord(String pid, int playbackWin);
    public native int openAudio(String pid, int playbackWin);
    public native int closeAudio(String pid, int playbackWin);
    public native String getRecordDateList(String pid, int playbackPort, String startTime, String endTime);
    public native String getCloudDayRecordList(String pid, int playbackPort, String date);
    public native String getDayRecordList(String pid, int playbackPort, String date);
    public native String getDayRecordListAlarm(String pid, int playbackPort, String date);

    public  native void electronicAmplification(String pid, int playbackWin, float scaleFactor, float centerX, int centerY, float viewWidth);
    public  native void doubleClicks(String pid, int playbackWin);
    public  native void setFramePlay(String pid, int playbackWin);
    public  native void openFishEye(String pid, int playbackWin, boolean enable);
    public  native void handleRoateGravity(String pid, int playbackWin, int direction);
    public  native void handleRoateVR(String pid, int playbackWin, int direction);
    public  native void handleRoateMatrix(String pid, int playbackWin, float[] matrix);
    public  native int setPanoramicMode(String pid, int playbackWin, int mode);
    public  native int handlePanoramicGesture(String pid, int playbackWin, int mode, float xrelative, float yrelative, float xcenter, float ycenter);
    public  native int handlePanoramicScale(String pid, int playbackWin, float scale);
    public  native void setFishDisplayMode(String pid, int playbackWin, int fishEyeDisplayMode);
    public  native  int pause(String pid, int playbackPort);
    public  native int resume(String pid, int playbackPort);
    public  native void openCloudVideo(String pid, int playbackPort,boolean enable,String time);
    public  native int  stopCloudVideo(String pid, int playbackPort);
    public  native int  getDeviceHasLimit(String pid, int playbackWin, int limit);
    public  native int  stopVideo(String pid, int playbackPort);
    public  native int  setPlayTime(String pid, int playbackPort, String time);

    public  native int  getIsFaceDevice(String pid);
    public  native String  getDeviceIsSuppert(String pid);
    /**
     * The only method here that returns a Java object of an app class instead of a primitive or
     * String.
     */
    public  native TimeStruct getCurrentVideoTime(String pid, int playbackPort);
    public  native void SetCruise(String pid, int playbackWin, boolean enable);
    public  native int  set_pb_video_speed(String pid, int playbackPort, float index);
    public  native int  set_auto_rotate(String pid, int playbackPort, int enable);
    public  native void initImageAdjustValue(String pid, int playbackPort);

}
