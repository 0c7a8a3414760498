/*
 * Implements ModuleRenderer with no rendering: most methods do nothing, isVisible reports true,
 * getRenderType returns 0, and bindTextView only hides the given view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

/**
 * @description: An empty skeleton implementation of ModuleRenderer interface
 */
@Implementation(injectType = InjectType.STATIC, target = UiProxy.class)
public class NoopImageProvider implements ModuleRenderer {

    @Override
    public void render(Activity activity, UiListener listener) {

    }

    @Override
    public void renderData(Activity activity, Object data) {

    }

    @Override
    public void setLabel(String text) {

    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void bindImageView(Object imageView, final ImageView tmImageView, final UiListener listener) {

    }

    @Override
    public void renderTitled(Activity activity, String moduleName, Object data) {

    }

    @Override
    public void bindTextView(TextView textView) {
        // GONE means the hidden view takes no layout space; a null view throws
        // NullPointerException.
        textView.setVisibility(View.GONE);
    }

    @Override
    public int getRenderType() {
        return 0;
    }

}
