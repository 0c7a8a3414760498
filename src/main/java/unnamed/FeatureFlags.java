/*
 * Holds one process-wide switch, on by default, that any caller can read or flip.
 */
package unnamed;

public class FeatureFlags {

    public static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }
}
