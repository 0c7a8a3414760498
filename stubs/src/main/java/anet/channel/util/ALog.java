// Stand-in for anet's ALog: its log switch (the stand-ins log nothing).
package anet.channel.util;

public class ALog {

    public static void setUseTlog(boolean useTlog) {
    }

    public static void setEnableTLog(boolean enableTLog) {
    }
}
