/*
 * Forwards UI actions to the injected ModuleRenderer; without one, the actions do nothing,
 * getStatus gives 0 and isEnabled gives false.
 */
package unnamed;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * UI renderer provider proxy
 */
public class UiProxy {

    @ExternalInject public static ModuleRenderer provider;

    /**
     * Passes the activity, label and data to the provider's renderTitled.
     */
    public static void openDialog(Activity activity, String buttonLabel, Object channelData) {
        if(provider != null) {
            provider.renderTitled(activity, buttonLabel, channelData);
        }
    }

    /**
     * Returns the provider's getRenderType, or 0 when none is injected.
     */
    public static int getStatus() {
        return (provider == null)?
                0:
                provider.getRenderType();
    }

    /**
     * Delegates to bindImageView; without a provider the callback is never invoked.
     */
    public static void loadImage(Object imageStore, ImageView imageView, UiListener callback) {
        if(provider != null) {
            provider.bindImageView(imageStore, imageView, callback);
        }
    }

    /**
     * Calls the provider's render with the activity and listener.
     */
    public static void bindListener(Activity target, UiListener listener) {
        if(provider != null) {
            provider.render(target, listener);
        }
    }

    /**
     * Passes the tag to the provider's setLabel.
     */
    public static void setTag(String tag) {
        if(provider != null) {
            provider.setLabel(tag);
        }
    }

    /**
     * Passes the activity and data to the provider's renderData.
     */
    public static void showPage(Activity target, Object bundle) {
        if(provider != null) {
            provider.renderData(target, bundle);
        }
    }

    public static void applyTextStyle(TextView view) {
        if(provider != null) {
            provider.bindTextView(view);
        }
    }

    /**
     * Returns the provider's isVisible result.
     */
    public static boolean isEnabled() {
        return (provider != null)?
                provider.isVisible():
                false;
    }


}
