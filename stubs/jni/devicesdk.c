/*
 * Stand-in for the device SDK (libdevicesdk.so) behind PandaDeviceVideoPlayer and
 * PlaybackVideoPlayer: the SDK drives cameras and recorders, devices that can't be had here.
 * It exports every native method of both classes; ints answer 0, strings "", void does nothing
 * and getCurrentVideoTime returns a new TimeStruct. The build compiles it with gcc.
 */
#include <jni.h>

#define PANDA(type, name, ...) JNIEXPORT type JNICALL \
    Java_com_torvedor_urview_nativeFuntion_PandaDeviceVideoPlayer_##name(JNIEnv *env, jobject self, ##__VA_ARGS__)
#define PLAYBACK(type, name, ...) JNIEXPORT type JNICALL \
    Java_com_torvedor_urview_nativeFuntion_PlaybackVideoPlayer_##name(JNIEnv *env, jobject self, ##__VA_ARGS__)
#define INT { return 0; }
#define STRING { return (*env)->NewStringUTF(env, ""); }
#define VOID { }

PANDA(jint, registerDeviceInfo, jobject surface, jstring pid, jint videoPort) INT
PANDA(jint, openVideo, jstring pid, jint videoPort, jboolean sub, jint streamType) INT
PANDA(void, stopVideo, jstring pid, jint videoPort) VOID
PANDA(jint, getQuality, jstring pid, jint videoPort) INT
PANDA(void, setQuality, jstring pid, jint videoPort, jint streamType) VOID
PANDA(jint, getDeviceAlarmNum, jstring pid, jint videoPort) INT
PANDA(jint, controlAlarmOutPut, jstring pid, jint videoPort, jint alarmId, jint alarmType, jint alarmChannel) INT
PANDA(jint, getDeviceHasLimit, jstring pid, jint videoPort, jint limitId) INT
PANDA(jstring, getSensorParam, jstring pid, jint videoPort) STRING
PANDA(void, initImageAdjustValue, jstring pid, jint videoPort) VOID
PANDA(void, setImageAdjustModeAndValue, jstring pid, jint videoPort, jint mode, jint clockwise) VOID
PANDA(jint, setSensorParam, jstring pid, jint videoPort, jstring params) INT
PANDA(jint, getStreamNumber, jstring pid, jint videoPort) INT
PANDA(void, saveImageAdjustParam, jstring pid, jint videoPort, jint curBritness, jint curContrast, jint curSaturation, jint curHue) VOID
PANDA(void, setDetecFaceImgPath, jstring pid, jint videoPort, jstring path) VOID

PLAYBACK(jint, registerDeviceInfo, jobject surface, jstring pid, jint playbackPort, jint streamNumber) INT
PLAYBACK(void, registerCloudDeviceInfo, jobject surface, jstring pid, jint playbackPort) VOID
PLAYBACK(void, resetSurfaceView, jstring pid, jint playbackPort, jobject surface) VOID
PLAYBACK(jint, openDevice, jstring pid, jint playbackPort) INT
PLAYBACK(jint, closeDevice, jstring pid, jint playbackPort) INT
PLAYBACK(void, closeAllDevice) VOID
PLAYBACK(jint, downloadVideo, jstring pid) INT
PLAYBACK(jint, getVideoQuality, jstring pid, jint playbackPort) INT
PLAYBACK(jint, resetSurface, jstring pid, jint playbackPort) INT
PLAYBACK(jint, getStreamNumber, jstring pid, jint playbackWin) INT
PLAYBACK(void, onPinchGrs, jstring pid, jint playbackPort, jint scaleFactor, jfloat centerf) VOID
PLAYBACK(jint, openUS46Video, jstring pid, jint videoPort, jboolean getVideo, jint state) INT
PLAYBACK(jint, openVideo, jstring pid, jint videoPort, jboolean getVideo, jint state) INT
PLAYBACK(jint, seek, jstring pid, jint playbackPort, jstring time) INT
PLAYBACK(jint, setVideoQuality, jstring pid, jint playbackPort, jint videoQuality) INT
PLAYBACK(void, changeImageWithCoordParam, jstring pid, jint playbackPort, jfloat coordX, jfloat coordY, jint scaleFactor) VOID
PLAYBACK(jint, capture, jstring pid, jstring path, jint playbackWin) INT
PLAYBACK(jint, startRecord, jstring pid, jstring path, jint mod, jstring logo) INT
PLAYBACK(jint, stopRecord, jstring pid, jint playbackWin) INT
PLAYBACK(jint, openAudio, jstring pid, jint playbackWin) INT
PLAYBACK(jint, closeAudio, jstring pid, jint playbackWin) INT
PLAYBACK(jstring, getRecordDateList, jstring pid, jint playbackPort, jstring startTime, jstring endTime) STRING
PLAYBACK(jstring, getCloudDayRecordList, jstring pid, jint playbackPort, jstring date) STRING
PLAYBACK(jstring, getDayRecordList, jstring pid, jint playbackPort, jstring date) STRING
PLAYBACK(jstring, getDayRecordListAlarm, jstring pid, jint playbackPort, jstring date) STRING
PLAYBACK(void, electronicAmplification, jstring pid, jint playbackWin, jfloat scaleFactor, jfloat centerX, jint centerY, jfloat viewWidth) VOID
PLAYBACK(void, doubleClicks, jstring pid, jint playbackWin) VOID
PLAYBACK(void, setFramePlay, jstring pid, jint playbackWin) VOID
PLAYBACK(void, openFishEye, jstring pid, jint playbackWin, jboolean enable) VOID
PLAYBACK(void, handleRoateGravity, jstring pid, jint playbackWin, jint direction) VOID
PLAYBACK(void, handleRoateVR, jstring pid, jint playbackWin, jint direction) VOID
PLAYBACK(void, handleRoateMatrix, jstring pid, jint playbackWin, jfloatArray matrix) VOID
PLAYBACK(jint, setPanoramicMode, jstring pid, jint playbackWin, jint mode) INT
PLAYBACK(jint, handlePanoramicGesture, jstring pid, jint playbackWin, jint mode, jfloat xrelative, jfloat yrelative, jfloat xcenter, jfloat ycenter) INT
PLAYBACK(jint, handlePanoramicScale, jstring pid, jint playbackWin, jfloat scale) INT
PLAYBACK(void, setFishDisplayMode, jstring pid, jint playbackWin, jint fishEyeDisplayMode) VOID
PLAYBACK(jint, pause, jstring pid, jint playbackPort) INT
PLAYBACK(jint, resume, jstring pid, jint playbackPort) INT
PLAYBACK(void, openCloudVideo, jstring pid, jint playbackPort, jboolean enable, jstring time) VOID
PLAYBACK(jint, stopCloudVideo, jstring pid, jint playbackPort) INT
PLAYBACK(jint, getDeviceHasLimit, jstring pid, jint playbackWin, jint limit) INT
PLAYBACK(jint, stopVideo, jstring pid, jint playbackPort) INT
PLAYBACK(jint, setPlayTime, jstring pid, jint playbackPort, jstring time) INT
PLAYBACK(jint, getIsFaceDevice, jstring pid) INT
PLAYBACK(jstring, getDeviceIsSuppert, jstring pid) STRING
PLAYBACK(void, SetCruise, jstring pid, jint playbackWin, jboolean enable) VOID
PLAYBACK(jint, set_1pb_1video_1speed, jstring pid, jint playbackPort, jfloat index) INT
PLAYBACK(jint, set_1auto_1rotate, jstring pid, jint playbackPort, jint enable) INT
PLAYBACK(void, initImageAdjustValue, jstring pid, jint playbackPort) VOID

PLAYBACK(jobject, getCurrentVideoTime, jstring pid, jint playbackPort)
{
    jclass timeStruct = (*env)->FindClass(env, "com/torvedor/urview/bean/TimeStruct");
    return (*env)->NewObject(env, timeStruct, (*env)->GetMethodID(env, timeStruct, "<init>", "()V"));
}
