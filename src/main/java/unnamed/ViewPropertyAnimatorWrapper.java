package unnamed;

import android.os.Build;
import android.view.View;

/**
 * Sets a view's alpha, scale and translation for ViewHelper. The platform's own View setters
 * exist from API 11; only older platforms needed a proxy, so needsProxy is false there and wrap
 * is not used on them.
 */
public final class ViewPropertyAnimatorWrapper {

    public static final boolean needsProxy = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;

    private final View mView;

    private ViewPropertyAnimatorWrapper(View view) {
        mView = view;
    }

    public static ViewPropertyAnimatorWrapper wrap(View view) {
        return new ViewPropertyAnimatorWrapper(view);
    }

    public void setAlpha(float alpha) {
        mView.setAlpha(alpha);
    }

    public void setScaleX(float scaleX) {
        mView.setScaleX(scaleX);
    }

    public void setScaleY(float scaleY) {
        mView.setScaleY(scaleY);
    }

    public void setTranslationY(float translationY) {
        mView.setTranslationY(translationY);
    }
}
