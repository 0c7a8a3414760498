/*
 * Three static, process-wide values with no logic of their own: one counter and two boolean flags.
 */
package unnamed;

public class LoaderFlags {
    public static int requestCount;
    public static boolean isPrefetched = false;
    public static boolean isRefreshing = false;
}
