package unnamed;

import android.view.View;

import com.taobao.ju.android.common.usertrack.JUT;

/**
 * Sends a tap on a control, with its parameters, to the app's tracking.
 */
public class TrackUtils {

    public static void clickCtrl(View view, UTParamBuilder builder) {
        JUT.click(view, builder.params, false);
    }
}
