/*
 * Renders one system button from a SysButtonViewModel. createRootView inflates the button layout
 * and keeps it in the button field, and bindView fills it on each bind. The text comes from the
 * title or falls back to defaultTitle, then the theme style, an optional smaller subtitle line and
 * a bold face are applied, in that order. onDestroy drops the button reference, so bindView relies
 * on createRootView having run and onDestroy not yet having run.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.theme.ThemeStyler;
import com.taobao.android.detail.kit.utils.DensityUtils;
import com.taobao.android.detail.kit.view.holder.TypedDetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.SysButtonViewModel;

/**
 * Only a non-null, valid model is drawn. Otherwise the button is hidden.
 */
public class SysButtonHolder extends TypedDetailViewHolder<SysButtonViewModel> {

    /**
     * Set only by createRootView and nulled by clearButton; every bind path dereferences it
     * without a check.
     */
    TextView button;

    public SysButtonHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {

        button = (TextView) View.inflate(context, R.layout.detail_main_sys_button, null);

        return button;
    }

    @Override
    protected void bindView(SysButtonViewModel viewModel) {

        if (viewModel != null && viewModel.isValid()) {

            String title = viewModel.title;
            String subTitle = viewModel.subTitle;
            String defaultTitle = viewModel.defaultTitle;
            boolean isEnable = viewModel.enabled;
            // TextUtils.isEmpty treats both null and "" as empty, so either falls back to
            // defaultTitle, which may itself be empty and leave the button blank.
            if (TextUtils.isEmpty(title)) {
                button.setText(defaultTitle);
            } else {
                button.setText(title);
            }
            button.setEnabled(isEnable);
            button.setVisibility(View.VISIBLE);
            hasTrackData();
            // setSubTitle builds on the text already on the button, so it must run after the title
            // has been set.
            if(!TextUtils.isEmpty(subTitle)){
                setSubTitle(subTitle);
            }
            button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {
            button.setVisibility(View.GONE);
        }

    }

    // applies the "SysBtn" theme style to the button
    private void hasTrackData() {
        ThemeStyler.renderView(button, data, "SysBtn");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearButton();
    }

    private void clearButton() {
        // The null check lets clearButton run more than once without effect.
        if (button != null) {
            button = null;
        }
    }

    private void setSubTitle(String subTitle) {
        // The subtitle goes on a second line. For the text "Buy" and the subtitle "Now" the string
        // is "Buy\nNow", and the span runs from 4 to 7, covering only "Now".
        SpannableString spannableString = new SpannableString(button.getText() + "\n" + subTitle);
        // subTitleFontSize is taken as dp and converted to pixels, because AbsoluteSizeSpan built
        // from one int is in pixels.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(DensityUtils.dip2px(context, data.subTitleFontSize));
        spannableString.setSpan(span, button.getText().length() + 1,
                button.getText().length() + subTitle.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        button.setText(spannableString);
    }
}
