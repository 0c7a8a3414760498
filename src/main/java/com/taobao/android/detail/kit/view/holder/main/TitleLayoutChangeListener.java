/*
 * Recomputes the title's first-line indent whenever the placeholder image is laid out with a new
 * width. It stores the width in the owner's titleWidth. It then resets titleText to the owner's
 * titleValue with a leading margin of that width plus the image's right margin. For example, a 40
 * px width and an 8 px margin indent the first line by 48 px.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;

/**
 * 监听占位imageView的布局变化
 */
class TitleLayoutChangeListener implements View.OnLayoutChangeListener {
    final TitleHolder2 owner;

    TitleLayoutChangeListener(final TitleHolder2 owner) {

        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) owner.placeHolderImage.getLayoutParams();
        int currentWidth = right - left;
        // Skipping equal widths avoids resetting the text on every layout pass. With an empty
        // title nothing is stored, so titleWidth keeps its old value.
        if (currentWidth != owner.titleWidth && !TextUtils.isEmpty(owner.titleValue)) {
            owner.titleWidth = currentWidth;
            SpannableString spannableString = SpannableString.valueOf(owner.titleValue);
            spannableString.setSpan(new LeadingMarginSpan.Standard(owner.titleWidth + layoutParams.rightMargin, 0), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            owner.titleText.setText(spannableString);
        }
    }
}
