/*
 * Stand-in for the wireless access point's native library, bridgelink, which can't be had
 * here (the access point is a device): it always reaches the access point and answers a
 * fixed type and band.
 */
#include <jni.h>

#define BRIDGELINK(name) Java_com_ti_eps_navnet_BridgeLinkAdapter_##name

JNIEXPORT jboolean JNICALL BRIDGELINK(initializeCommunications)(JNIEnv *env, jclass cls)
{
    return JNI_TRUE;
}

JNIEXPORT jstring JNICALL BRIDGELINK(getAPType)(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, "StandInAP");
}

JNIEXPORT jstring JNICALL BRIDGELINK(getAPBand)(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, "2.4GHz");
}
