/*
 * Stand-in for the maker's native navnet library, which can't be had here (the handhelds
 * behind it are devices). It answers as a network with no handheld attached: every int call
 * answers 0 and leaves its out-parameters as they came, isNodeResponsive answers false and
 * createOperationHandle answers a new OpHandle. It keeps no nodes, files or state.
 */
#include <jni.h>

#define NAVNET(name) Java_com_ti_eps_navnet_server_NavNet_##name
#define INT_CALL(name, ...) \
    JNIEXPORT jint JNICALL NAVNET(name)(JNIEnv *env, jclass cls, ##__VA_ARGS__) { return 0; }

JNIEXPORT jobject JNICALL NAVNET(createOperationHandle)(JNIEnv *env, jclass cls)
{
    jclass opHandle = (*env)->FindClass(env, "com/ti/eps/navnet/OpHandle");
    if (opHandle == NULL) {
        return NULL;
    }
    return (*env)->NewObject(env, opHandle, (*env)->GetMethodID(env, opHandle, "<init>", "()V"));
}

JNIEXPORT jboolean JNICALL NAVNET(isNodeResponsive)(JNIEnv *env, jclass cls, jobject nodeHandle)
{
    return JNI_FALSE;
}

INT_CALL(init, jstring connectorPath)
INT_CALL(shutdown)
INT_CALL(startService, jint port, jobject context, jobject callback)
INT_CALL(stopService, jint port)
INT_CALL(connect, jobject nodeHandle, jint serviceID, jobject connectionHandle)
INT_CALL(disconnect, jobject connectionHandle)
INT_CALL(getMaxDataLength)
INT_CALL(getMaxPktSize)
INT_CALL(getNodeMaxDataLength, jobject nodeHandle)
INT_CALL(getNodeMaxPktSize, jobject nodeHandle)
INT_CALL(getConnMaxDataLength, jobject connectionHandle)
INT_CALL(getConnMaxPktSize, jobject connectionHandle)
INT_CALL(write, jobject connectionHandle, jbyteArray buffer, jint length)
INT_CALL(read, jobject connectionHandle, jlong timeout, jbyteArray buffer, jobject received)
INT_CALL(getNodeHandle, jobject connectionHandle, jobject nodeHandle)
INT_CALL(getRemoteServiceId, jobject connectionHandle, jobject port)
INT_CALL(getLocalNode, jobject nodeHandle)
INT_CALL(getLocalAddress)
INT_CALL(loadConnectors)
INT_CALL(destroyOperationHandle, jobject opHandle)
INT_CALL(cancelOperation, jobject opHandle)
INT_CALL(continueOperation, jobject opHandle)
INT_CALL(getOperationProgress, jobject opHandle, jobject progressPercent)
INT_CALL(setOperationProgress, jobject opHandle, jint progressPercent)
INT_CALL(getOperationResult, jobject opHandle, jobject opResult)
INT_CALL(setOperationResult, jobject opHandle, jint opResult)
INT_CALL(setOperationContext, jobject opHandle, jobject context)
INT_CALL(getOperationContext, jobject opHandle, jobject context)
INT_CALL(nodeEnumInit, jobject opHandle)
INT_CALL(nodeEnumNext, jobject opHandle, jobject nodeHandle)
INT_CALL(nodeEnumDone, jobject opHandle)
INT_CALL(syncForce, jobject nodeHandle, jobject opHandle)
INT_CALL(syncServiceStart, jint port, jstring syncPathLocal, jstring syncPathRemote, jobject callback)
INT_CALL(syncServiceStop, jint port)
INT_CALL(syncProcessQueue, jobject connectionHandle, jobject opHandle)
INT_CALL(syncQueueEmpty, jobject connectionHandle, jobject opHandle)
INT_CALL(putFile, jobject connectionHandle, jobject opHandle, jstring srcFileName, jstring dstFileName)
INT_CALL(getFile, jobject connectionHandle, jobject opHandle, jstring srcFileName, jstring dstFileName)
INT_CALL(mkDir, jobject connectionHandle, jobject opHandle, jstring srcPath)
INT_CALL(rmDir, jobject connectionHandle, jobject opHandle, jstring srcPath)
INT_CALL(deleteFile, jobject connectionHandle, jobject opHandle, jstring srcFileName)
INT_CALL(rename, jobject connectionHandle, jobject opHandle, jstring srcPathName, jstring dstPathName)
INT_CALL(copyFile, jobject connectionHandle, jobject opHandle, jstring srcPathName, jstring dstPathName)
INT_CALL(dirEnumInit, jobject connectionHandle, jobject opHandle, jstring path)
INT_CALL(dirEnumNext, jobject opHandle, jbyteArray name, jint maxLength, jobject fi)
INT_CALL(dirEnumDone, jobject opHandle)
INT_CALL(getFileAttributes, jobject connectionHandle, jobject opHandle, jstring name, jobject fileAttrs)
INT_CALL(installOS, jobject nodeHandle, jobject opHandle, jstring fileName, jobject options)
INT_CALL(getNodeScreen, jobject nodeHandle, jobject opHandle, jbyteArray image, jobject imageSize, jobject rect)
INT_CALL(getNodeInfo, jobject nodeHandle, jobject opHandle, jobject info)
INT_CALL(getCurrentTransport, jobject nodeHandle)
INT_CALL(messageServiceStart)
INT_CALL(messageServiceStop)
INT_CALL(messageServiceRegister, jint subject, jobject callback)
INT_CALL(getSessionHandle, jobject nodeHandle, jobject sessionHandle)
INT_CALL(setSessionHandle, jobject nodeHandle, jint sessionHandle)
INT_CALL(login, jobject nodeHandle, jobject opHandle, jstring userName, jstring passWord, jobject options, jobject sessionPtr)
INT_CALL(loginServiceStart, jobject callback)
INT_CALL(loginServiceStop)
INT_CALL(registerNotifyCallback, jobject callback)
INT_CALL(unregisterNotifyCallback)
INT_CALL(sendRobotCommand, jobject nodeHandle, jobject opHandle, jint command, jlong data)
INT_CALL(sendManageHandheldCommand, jobject nodeHandle, jobject opHandle, jbyteArray command, jint commandLength, jbyteArray response, jint responseLength, jobject bytesTransfered)
