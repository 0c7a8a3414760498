/*
 * Shows a title after a placeholder icon image, indenting only the first line so the text starts
 * past the image. bindData sets the title with a LeadingMarginSpan equal to the last measured
 * placeholder width plus its right margin. TitleLayoutChangeListener, added to the placeholder in
 * createRootView, rebuilds that span when the image is laid out with a new width. titleWidth and
 * titleValue are the state the two share, and onDestroy removes the listener again.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.theme.ThemeStyler;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.TitleModel;

public class TitleHolder2 extends DetailViewHolder<TitleModel> {

    TextView titleText;
    AliImageView placeHolderImage;
    int titleWidth;//占位图片的宽
    /**
     * Last bound title; the listener reads it to rebuild the text.
     */
    String titleValue;

    /**
     * A single instance is kept so onDestroy removes the same listener that createRootView added.
     */
    private View.OnLayoutChangeListener layoutChangeListener = new TitleLayoutChangeListener(this);

    @Override
    protected View createRootView(Context context) {
        View titlePanel = LayoutInflater.from(context).inflate(R.layout.detail_main_new_title, null);
        titleText = (TextView) titlePanel.findViewById(R.id.detail_main_title_text);
        placeHolderImage = (AliImageView) titlePanel.findViewById(R.id.detail_main_title_placeHolder);
        placeHolderImage.addOnLayoutChangeListener(layoutChangeListener);
        return titlePanel;
    }

    @Override
    protected void bindData(TitleModel vModel) {
        if (vModel != null) {
            titleValue = vModel.mTitle;
            if (TextUtils.isEmpty(titleValue)) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(titleValue);
                // Indented like the listener does, by the last placeholder width plus its right
                // margin; the listener rebuilds the margin span when the width changes.
                if (titleWidth > 0) {
                    int rightMargin = ((ViewGroup.MarginLayoutParams) placeHolderImage.getLayoutParams()).rightMargin;
                    spannableString.setSpan(new LeadingMarginSpan.Standard(titleWidth + rightMargin, 0), 0,
                            spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                titleText.setText(spannableString);
                // The icon loads only when the title is non-empty; once loaded, a change in its
                // width can trigger the listener to re-indent the text.
                if (!TextUtils.isEmpty(vModel.mIcon)){
                    ImageLoaders.getLoader(context).loadImage(placeHolderImage, vModel.mIcon);
                }
            }
            // Styles are applied even when the title is empty and hidden.
            ThemeStyler.renderView(rootView, this.data, "Title");
            ThemeStyler.renderView(titleText, this.data, "TitleTlt");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        placeHolderImage.removeOnLayoutChangeListener(layoutChangeListener);
    }

    public TitleHolder2(Context context) {
        super(context);
    }

}
