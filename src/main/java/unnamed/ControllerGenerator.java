/*
 * Builds the controller views for a given parent container.
 */
package unnamed;

import android.view.ViewGroup;

public interface ControllerGenerator {
    ControllerHolder generateController(ViewGroup root);
}
