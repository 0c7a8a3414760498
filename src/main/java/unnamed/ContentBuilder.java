/*
 * Finds a container, a text view and an image view in an activity and switches which of the two
 * children is visible, returning itself cast to T so calls can chain. Each show* method fills
 * content first and then calls showText or showImage, which set the visibility of all three views.
 * The typeface read at construction is reapplied by setText, so text styled with the icon font can
 * be reverted to plain text.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A content builder that supports both TextView and ImageView
 */
public abstract class ContentBuilder<T> {
    protected final Activity activity;
    protected final ViewGroup container;
    protected final TextView textView;
    protected final ImageView imageView;
    /**
     * The text view's typeface at construction; setText reapplies it after showStyledText has
     * swapped in the icon font.
     */
    protected final Typeface typeface;

    public ContentBuilder(Activity activity, int layoutResId, int textResId, int imageResId) {
        this.activity = activity;
        /**
         * {@link ViewGroup} that should be setVisibility or setOnClickListener in batch
         */
        container = (ViewGroup) activity.findViewById(layoutResId);
        textView = (TextView) activity.findViewById(textResId);
        imageView = (ImageView) activity.findViewById(imageResId);

        // The text view must exist in the activity's layout: findViewById returns null for a
        // missing id, and this call would then throw.
        typeface = textView.getTypeface();
    }

    /**
     * INVISIBLE keeps the container's layout space, unlike the GONE that showText and showImage
     * give to the hidden child.
     */
    public T hide() {
        container.setVisibility(View.INVISIBLE);
        // The cast is unchecked and only matches T when the subclass binds T to itself, as
        // PlainContentBuilder does.
        return (T) this;
    }

    public T setContainerVisibility(int visibility) {
        container.setVisibility(visibility);
        return (T) this;
    }

    public T setContainerClickListener(View.OnClickListener listener) {
        container.setOnClickListener(listener);
        return (T) this;
    }

    public T showText() {
        textView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        return (T) this;
    }

    public T showTextContent(CharSequence text) {
        // setText can be overridden, so subclasses change the text step here while the visibility
        // step stays the same.
        setText(text);
        return showText();
    }

    public T showTextWithClick(CharSequence text, View.OnClickListener clickListener) {
        showTextContent(text);
        return setContainerClickListener(clickListener);
    }

    public T showStyledText(CharSequence text) {
        // Sets the icon font and a pixel size from a dimension resource, then sets the text
        // returned by IconFontManager.mapIcons; visibility is left unchanged.
        textView.setTypeface(IconFontManager.getInstance().getTypeface(activity));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                activity.getResources().getDimensionPixelSize(R2.Dimen.jhs_f24));
        // String.valueOf turns a null text into the string "null" instead of failing.
        String originContent = String.valueOf(text);
        CharSequence mapIconContent = IconFontManager.getInstance().mapIcons(activity, originContent);
        textView.setText(mapIconContent);
        return (T) this;
    }

    public T showStyledTextContent(CharSequence text) {
        showStyledText(text);
        return showText();
    }

    public T showStyledTextWithClick(CharSequence text, View.OnClickListener clickListener) {
        showStyledTextContent(text);
        return setContainerClickListener(clickListener);
    }

    public T setTextColor(int color) {
        textView.setTextColor(color);
        return (T) this;
    }

    public T setText(CharSequence text) {
        textView.setTypeface(typeface);
        textView.setText(text);
        return (T) this;
    }

    /**
     * @param sp A scale-independent pixel unit.
     */
    public T setTextSize(float sp) {
        // The one-argument setTextSize reads the value as sp, while showStyledText sets pixels;
        // setText does not restore a size changed by showStyledText.
        textView.setTextSize(sp);
        return (T) this;
    }

    public T showImage() {
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        return (T) this;
    }

    public T showImageWithClick(Drawable drawable, View.OnClickListener clickListener) {
        setImage(drawable);
        setContainerClickListener(clickListener);
        return showImage();
    }

    public T showImageResWithClick(int res, View.OnClickListener clickListener) {
        setImageResource(res);
        setContainerClickListener(clickListener);
        return showImage();
    }

    public T setImage(Drawable drawable) {
        // A null drawable keeps the image already shown instead of clearing it.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
        return (T) this;
    }

    public T setImageResource(int res) {
        // Zero is treated as no resource, so the current image is kept.
        if (res != 0) {
            imageView.setImageResource(res);
        }
        return (T) this;
    }
}
