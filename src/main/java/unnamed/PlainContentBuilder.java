/*
 * Concrete ContentBuilder that binds T to itself, so every chained call returns
 * PlainContentBuilder without a cast.
 */
package unnamed;

import android.app.Activity;

public class PlainContentBuilder extends ContentBuilder<PlainContentBuilder> {
    public PlainContentBuilder(Activity activity, int layoutResId, int textResId, int imageResId) {
        super(activity, layoutResId, textResId, imageResId);
    }
}
