package tv.danmaku.ijk.media.player;

import android.content.Context;

import com.taobao.taobaoavsdk.cache.a;

public class TaoSystemUtils {
    /**
     * Null until set; volatile makes the write visible to every thread.
     */
    public static volatile Context sApplication = null;

    static {
        // Called only for its side effects; the returned context is not kept here.
        a.getAppContext();
    }
}
