/*
 * Makes ContentBuilder show the literal text "about:blank" as empty text. The overridden setText
 * and showTextContent both go through the blank-aware methods, so inherited chains such as
 * showTextWithClick use the same mapping.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class BlankAwareTextBuilder extends ContentBuilder {
    @Override
    public Object setText(CharSequence text) {
        return setBlankAwareText(text);
    }

    @Override
    public Object showTextContent(CharSequence text) {
        return showBlankAwareText(text);
    }

    public BlankAwareTextBuilder(Activity activity, int layoutResId, int textResId, int imageResId) {
        super(activity, layoutResId, textResId, imageResId);
    }

    public BlankAwareTextBuilder setBlankAwareText(CharSequence text) {
        // Puts back the typeface captured at construction, undoing any icon font that
        // showStyledText set earlier.
        textView.setTypeface(typeface);
        if ("about:blank".equals(text)) {
            textView.setText("");
        } else {
            textView.setText(text);
        }
        return this;
    }

    public BlankAwareTextBuilder showBlankAwareText(CharSequence text) {
        setBlankAwareText(text);

        textView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        return this;
    }
}
