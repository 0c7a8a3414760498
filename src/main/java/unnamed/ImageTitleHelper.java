/*
 * Builds a title with a small label image drawn in front of it, chosen by a type key.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

public class ImageTitleHelper {
    public static CharSequence withTypeIcon(CharSequence title, Resources resources, String type) {
        // A null title gives an empty string with no icon.
        if (title == null) {
            return "";
        }

        Drawable iconId;
        // type must not be null. Any key not listed falls back to the same drawable as the last
        // listed key.
        if (type.equals("5miaosha")) {
            iconId = resources.getDrawable(R2.Drawable2.jhs_5s_rush_label);
        } else if (type.equals("tmallpoint")) {
            iconId = resources.getDrawable(R2.Drawable2.jhs_ic_detail_tmall);
        } else if (type.equals("iyhq")) {
            iconId = resources.getDrawable(R2.Drawable2.jhs_you_hui_quan_label);
        } else {
            iconId = resources.getDrawable(R2.Drawable2.jhs_you_hui_quan_label);
        }
        iconId.setBounds(0, 0, iconId.getIntrinsicWidth(), iconId.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(iconId, ImageSpan.ALIGN_BASELINE);
        // Two spaces are prepended and the span covers only the first, so the image replaces that
        // character and the second space separates it from the title.
        SpannableString imageSpannable = new SpannableString("  " + title);
        imageSpannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return imageSpannable;
    }
}
