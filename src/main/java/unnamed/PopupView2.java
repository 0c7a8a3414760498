/*
 * Contract for a popup: showing it with a title, content and listener or at a position, checking
 * visibility, and dismissing, updating, releasing and resetting it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public interface PopupView2 extends BaseFactory {
    void show(Activity activity, View parent, String title, int viewReferId, View content, PopupListener listener);

    void showAt(View parent, int gravity, int offsetX, int offsetY);

    boolean isShowing();

    void dismiss();
    void update();
    void release();
    void reset();

    interface PopupListener {
    }
}
