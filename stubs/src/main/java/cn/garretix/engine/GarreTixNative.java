// Stand-in for the GarreTix AR engine's native entry points (see GarreTix): the screen rotation goes nowhere.
package cn.garretix.engine;

public class GarreTixNative {

    public static void onRotation(int angle) {
    }
}
