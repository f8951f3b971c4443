/*
 * Loads the native navnet library in a static initializer, so the library is in place before any
 * static native method here can run. The path comes from the code-source location of
 * RemoteNavnetServer. A .dll location is loaded directly. A .jar location is rewritten to a
 * sibling .dll, or to libnavnet.dylib on Mac OS. Any other location falls back to
 * System.loadLibrary. Link, security and encoding failures are logged and end the process with
 * codes 1, 2 and 3. Most methods return an int and take handle objects; their behavior lives
 * entirely in the native library.
 */
package com.ti.eps.navnet.server;

import com.ti.eps.navnet.ConnectionHandle;
import com.ti.eps.navnet.Context;
import com.ti.eps.navnet.FileAttributes;
import com.ti.eps.navnet.IntegerBox;
import com.ti.eps.navnet.LoginCallbackListener;
import com.ti.eps.navnet.MessageCallbackListener;
import com.ti.eps.navnet.NodeHandle;
import com.ti.eps.navnet.NodeInfo;
import com.ti.eps.navnet.NodeNotificationListener;
import com.ti.eps.navnet.OpHandle;
import com.ti.eps.navnet.Rectangle;
import com.ti.eps.navnet.ServiceCallbackListener;
import com.ti.eps.navnet.SyncCallbackListener;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.logging.Logger;

/**
 *  Encapsulates the function calls to the native navnet
 *  library, which is loaded by this class.
 */
public class NavNet {
    /**
     * Shared logger, also used by AnalyticsMetrics to log reboot counts.
     */
    public static final Logger m_logger = Logger.getLogger(NavNet.class.getName());
    /**
     * Set only on the loadLibrary path; the two file-path branches leave it false.
     */
    static private boolean navnetLoaded = false;

    static {
        try {
            System.out.println("hellow Morgan");
            /* Location of the code source: either the native library itself or the jar */
            URL url = RemoteNavnetServer.class.getProtectionDomain().getCodeSource().getLocation();
            // getPath returns the URL-encoded form, so a space appears as %20 until it is decoded
            // below.
            String urlPath = url.getPath();
            String urlProtocol = url.getProtocol();
            String libName = null;
            boolean isMac = false;

            // A Windows file URL path looks like /C:/app/navnet.jar; the colon at index 2 marks a
            // drive letter, and dropping the slash gives C:/app/navnet.jar, an absolute path that
            // System.load accepts.
            if (urlPath.startsWith("/") && urlPath.length() >= 3 && urlPath.charAt(2) == ':') {
                urlPath = urlPath.substring(1); // Windows drive path, drop the leading slash
            }

            // os.name decides only which native file name replaces the jar name.
            if (System.getProperty("os.name").startsWith("Mac OS")){
                isMac = true;
            }

            // Decoding turns escapes back into characters so the path names a real file; e.g.
            // C:/My%20Apps/navnet.jar becomes C:/My Apps/navnet.jar.
            libName = URLDecoder.decode(urlPath, "UTF-8");

            // Only file URLs are turned into paths; any other protocol falls through to
            // loadLibrary.
            if ("file".equals(urlProtocol) && libName.endsWith(".dll")) {  // The location is the library itself
                System.load(libName);
            } else if ("file".equals(urlProtocol) && libName.endsWith(".jar")) {
                // Load the native library lying beside the jar
                if (isMac){
                    // Only the literal navnet.jar is replaced, e.g. /app/navnet.jar becomes
                    // /app/libnavnet.dylib; with any other jar name the path is unchanged,
                    // System.load fails on the jar, and the process exits with code 1.
                    libName = libName.replaceFirst("navnet.jar", "libnavnet.dylib");
                }else if (!isMac){
                    // Replaces the first ".jar" with ".dll"; e.g. C:/app/navnet.jar becomes
                    // C:/app/navnet.dll, which has to sit beside the jar.
                    libName = libName.replaceFirst("\\.jar", ".dll");
                }
                System.load(libName);
            } else if (!navnetLoaded) {
                // Searches java.library.path for the platform-mapped name, such as navnet.dll on
                // Windows or libnavnet.dylib on Mac OS.
                System.loadLibrary("navnet");
                navnetLoaded = true;
            }

        } catch (UnsatisfiedLinkError e) {
            m_logger.warning(e.getMessage());
            // Exiting here stops the JVM instead of leaving the class initialized without its
            // library, so no native method below can be reached unlinked.
            System.exit(1);
        } catch (SecurityException e) {
            m_logger.warning(e.getMessage());
            // A security manager refusing the load or a property read lands here.
            System.exit(2);
        } catch (UnsupportedEncodingException e) {
            m_logger.warning(e.getMessage());
            // Raised by URLDecoder.decode when the charset is not supported.
            System.exit(3);
        }

    }

    /**
     * Each native method is bound to a symbol in the loaded library when first called; if the
     * symbol is missing, that call throws UnsatisfiedLinkError, not the earlier load.
     */
    public static native int init(String connectorPath);

    public static native int shutdown();

    public static native int startService(
            int port,
            Context context,
            ServiceCallbackListener callback);

    public static native int stopService(
            int port);

    public static native int connect(
            NodeHandle nodeHandle,
            int serviceID,
            ConnectionHandle connectionHandle);

    public static native int disconnect(
            ConnectionHandle connectionHandle);

    public static native int getMaxDataLength();

    public static native int getMaxPktSize();

    public static native int getNodeMaxDataLength(
            NodeHandle nodeHandle);

    public static native int getNodeMaxPktSize(
            NodeHandle nodeHandle);

    public static native int getConnMaxDataLength(
            ConnectionHandle connectionHandle);

    public static native int getConnMaxPktSize(
            ConnectionHandle connectionHandle);

    public static native int write(
            ConnectionHandle connectionHandle,
            byte[] buffer,
            int length);

    public static native int read(
            ConnectionHandle connectionHandle,
            long timeout,
            byte[] buffer,
            IntegerBox received);

    public static native int getNodeHandle(
            ConnectionHandle connectionHandle,
            NodeHandle nodeHandle);

    public static native int getRemoteServiceId(
            ConnectionHandle connectionHandle,
            IntegerBox port);

    public static native int getLocalNode(
            NodeHandle nodeHandle);

    public static native int getLocalAddress();

    public static native int loadConnectors();

    /**
     * Returns an OpHandle object instead of a status int; that type is what destroyOperationHandle
     * and the other operation methods take.
     */
    public static native OpHandle createOperationHandle();

    public static native int destroyOperationHandle(
            OpHandle opHandle);

    public static native int cancelOperation(
            OpHandle opHandle);

    public static native int continueOperation(
            OpHandle opHandle);

    public static native int getOperationProgress(
            OpHandle opHandle,
            IntegerBox progressPercent);

    public static native int setOperationProgress(
            OpHandle opHandle,
            int progressPercent);

    public static native int getOperationResult(
            OpHandle opHandle,
            IntegerBox opResult);

    public static native int setOperationResult(
            OpHandle opHandle,
            int opResult);

    public static native int setOperationContext(
            OpHandle opHandle,
            Context context);

    public static native int getOperationContext(
            OpHandle opHandle,
            Context context);

    /**
     * nodeEnumInit, nodeEnumNext and nodeEnumDone take the same OpHandle type, and nodeEnumNext
     * also takes a NodeHandle to fill per step.
     */
    public static native int nodeEnumInit(
            OpHandle opHandle);

    public static native int nodeEnumNext(
            OpHandle opHandle,
            NodeHandle nodeHandle);

    public static native int nodeEnumDone(
            OpHandle opHandle);

    /**
     * Returns a boolean directly instead of a status int.
     */
    public static native boolean isNodeResponsive(
            NodeHandle nodeHandle);

    public static native int syncForce(
            NodeHandle nodeHandle,
            OpHandle opHandle);

    public static native int syncServiceStart(
            int port,
            String syncPathLocal,
            String syncPathRemote,
            SyncCallbackListener callback);

    public static native int syncServiceStop(
            int port);

    public static native int syncProcessQueue(
            ConnectionHandle connectionHandle,
            OpHandle opHandle);

    public static native int syncQueueEmpty(
            ConnectionHandle connectionHandle,
            OpHandle opHandle);

    public static native int putFile(
            ConnectionHandle connectionHandle,
            OpHandle opHandle,
            String srcFileName,
            String dstFileName);

    public static native int getFile(
            ConnectionHandle connectionHandle,
            OpHandle opHandle,
            String srcFileName,
            String dstFileName);

    public static native int mkDir(
            ConnectionHandle connectionHandle,
            OpHandle opHandle,
            String srcPath);

    public static native int rmDir(
            ConnectionHandle connectionHandle,
            OpHandle opHandle,
            String srcPath);

    public static native int deleteFile(
            ConnectionHandle connectionHandle,
            OpHandle opHandle,
            String srcFileName);

    public static native int rename(
            ConnectionHandle connectionHandle,
            OpHandle opHandle,
            String srcPathName,
            String dstPathName);

    public static native int copyFile(
            ConnectionHandle connectionHandle,
            OpHandle opHandle,
            String srcPathName,
            String dstPathName);

    /**
     * Only dirEnumInit takes the connection and path; dirEnumNext and dirEnumDone take just the
     * OpHandle.
     */
    public static native int dirEnumInit(
            ConnectionHandle connectionHandle,
            OpHandle opHandle,
            String path);

    /**
     * Takes a caller-allocated byte array plus maxLength for the name, not a String.
     */
    public static native int dirEnumNext(
            OpHandle opHandle,
            byte[] name,
            int maxLength,
            FileAttributes fi);

    public static native int dirEnumDone(
            OpHandle opHandle);

    public static native int getFileAttributes(
            ConnectionHandle connectionHandle,
            OpHandle opHandle,
            String name,
            FileAttributes fileAttrs);

    public static native int installOS(
            NodeHandle nodeHandle,
            OpHandle opHandle,
            String fileName,
            IntegerBox options);

    public static native int getNodeScreen(
            NodeHandle nodeHandle,
            OpHandle opHandle,
            byte[] image,
            IntegerBox imageSize,
            Rectangle rect);

    public static native int getNodeInfo(
            NodeHandle nodeHandle,
            OpHandle opHandle,
            NodeInfo info);

    public static native int getCurrentTransport(
            NodeHandle nodeHandle);

    public static native int messageServiceStart();

    public static native int messageServiceStop();

    public static native int messageServiceRegister(
            int subject, MessageCallbackListener callback);

    public static native int getSessionHandle(
            NodeHandle nodeHandle,
            IntegerBox sessionHandle);

    public static native int setSessionHandle(
            NodeHandle nodeHandle,
            int sessionHandle);

    public static native int login(
            NodeHandle nodeHandle,
            OpHandle opHandle,
            String userName,
            String passWord,
            IntegerBox options,
            IntegerBox sessionPtr);

    public static native int loginServiceStart(
            LoginCallbackListener callback);

    public static native int loginServiceStop();

    public static native int registerNotifyCallback(
            NodeNotificationListener callback);

    public static native int unregisterNotifyCallback();

    public static native int sendRobotCommand(
            NodeHandle nodeHandle,
            OpHandle opHandle,
            int command,
            long data);

    /**
     * Command and response are raw byte arrays, each with its own explicit length argument.
     */
    public static native int sendManageHandheldCommand(
            NodeHandle nodeHandle,
            OpHandle opHandle,
            byte[] command,
            int commandLength,
            byte[] response,
            int responseLength,
            IntegerBox bytesTransfered);

}
