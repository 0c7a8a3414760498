// Stand-in for the GarreTix AR engine's camera: the engine is not rebuilt (see GarreTix), so it holds only the context.
package cn.garretix.engine;

import android.content.Context;

public class CameraDevice {

    private static Context context;

    public static void setContext(Context value) {
        context = value;
    }

    public static void reset() {
        context = null;
    }
}
