// Stand-in for the GarreTix AR engine (native, licensed; a renderer): not rebuilt. Its licence check always refuses,
// so the engine never starts; the lifecycle calls do nothing.
package cn.garretix.engine;

import android.content.Context;
import android.view.WindowManager;

public class GarreTix {

    /** The licence check: always refused. */
    public static boolean initialize(Context context, String key) {
        return false;
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void setWindowManager(WindowManager windowManager) {
    }
}
