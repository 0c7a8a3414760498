/*
 * Forwards a screen rotation value unchanged to the native GarreTixNative.onRotation call.
 */
package cn.garretix.engine;

public class ARUtil {
    public static void setRotation(int rotation) {
        GarreTixNative.onRotation(rotation);
    }
}
