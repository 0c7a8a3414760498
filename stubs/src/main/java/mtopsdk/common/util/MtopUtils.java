// Stand-in for the mtop SDK's helpers (mtopsdk.common.util): called members only.
package mtopsdk.common.util;

import android.os.Looper;

public class MtopUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
