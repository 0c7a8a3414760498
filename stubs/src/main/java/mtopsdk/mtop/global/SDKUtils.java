// Stand-in for mtopsdk's SDKUtils: the ttid and the server time as the client sees it (the in-process gateway shares this clock).
package mtopsdk.mtop.global;

public class SDKUtils {

    public static void registerTtid(String ttid) {
    }

    public static long getTimeOffset() {
        return 0L;
    }

    public static long getCorrectionTimeMillis() {
        return System.currentTimeMillis() + getTimeOffset();
    }

    /** The client stand-in keeps no cache, so there is nothing to clear. */
    public static void clearCacheBlock(String blockName) {
    }
}
