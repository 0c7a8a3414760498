/*
 * Puts an spm value into a bundle under the key "spm", using the builder's value when it passes
 * validation and the default spm otherwise.
 */
package unnamed;

import android.os.Bundle;

public class SpmBundleHelper extends SpmUtil {
    public static void addSpmToBundle(Bundle bd, TrackBuilder trackBuilder) {
        // A null builder leaves the bundle untouched, with no spm key at all.
        if (trackBuilder != null) {
            String spm = trackBuilder.getSpm();
            if (isValidSpm(spm)) {
                bd.putString("spm", spm);
            } else {
                bd.putString("spm", defaultSpm());
            }
        }
    }
}
