/*
 * Process-wide mutable settings read as static fields. Timing values are in milliseconds, and
 * LWPClient.init fills virtualHost from the server config.
 */
package com.selrovel.protocol;

import com.selrovel.protocol.connection.Connection;
import com.selrovel.protocol.build.BuildInfo;
import com.selrovel.protocol.log.FileLogger;
import com.taobao.verify.Verifier;

public class LWPConfig {


    public static final String sdkVersion = BuildInfo.getVersion();

    /**
     * 300000 ms, or five minutes. LWPClient uses it both as the delay before the first keep-alive
     * alarm and as the repeat interval.
     */
    public static long keepAliveInterval = 300 * 1000L;

    public static  long idleTimeout = 120 * 1000L;


    public static long retryInterval = 10 * 1000L;


    public static int socketTimeout = 20 * 1000;


    public static long requestTimeout = 120 * 1000;


    /**
     * 600 seconds in milliseconds, stored as an int rather than a long.
     */
    public static int reconnectInterval = 600 * 1000;


    public static int pingTimeout = 10 * 1000;


    public static long reconnectDelay = 5 * 1000;


    public static int connectionTimeout = 20 * 1000;


    public static Connection.IoMode ioMode = Connection.IoMode.BIO;


    public static boolean enableNetworkCheck = true;


    public static boolean enableLogging = true;


    public static FileLogger.Level FILE_LOG_LEVEL = FileLogger.Level.INFO;


    public static boolean FILE_LOG_PRINT_TRACE = false;


    public static boolean enableCompression = true;


    public static boolean enableEncryption = true;


    public static String serverHost = "";


    public static String _UID = "";

    
    public static String appKey = "";


    public static String virtualHost = "";


    public static int bufferSize = 40000;


    public static int maxBufferSize = 100000;


    public static boolean enableSsl = true;


    public static int maxRetries = 2;

    public LWPConfig() {
        // Boolean.FALSE unboxes to false, so this body never runs.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
}
