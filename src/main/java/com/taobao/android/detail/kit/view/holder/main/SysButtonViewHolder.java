/*
 * Renders one system button as a single inflated TextView whose text, enabled state and theme come
 * from the view model. fillData either hides the view or shows it, sets the title, applies the
 * "SysBtn" theme, and then, when there is one, appends a smaller subtitle on a second line. The
 * subtitle span is placed after theming and bold is set last. onDestroy drops the view reference,
 * so fillData must not be called after it.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.utils.DensityUtils;
import com.taobao.android.detail.kit.view.holder.WidgetViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.SysButtonViewModel;

public class SysButtonViewHolder extends WidgetViewHolder<SysButtonViewModel> {

    TextView mRootView;

    public SysButtonViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        mRootView = (TextView) View.inflate(context, R.layout.detail_main_sys_button, null);
        return mRootView;
    }

    @Override
    protected void fillData(SysButtonViewModel viewModel) {
        // A missing or invalid model hides the button.
        if (viewModel == null || !viewModel.isValid()) {
            mRootView.setVisibility(View.GONE);
            return;
        }
        mRootView.setVisibility(View.VISIBLE);
        String title = viewModel.title;
        String subTitle = viewModel.subTitle;
        String defaultTitle = viewModel.defaultTitle;
        boolean enable = viewModel.enabled;
        // An empty title falls back to defaultTitle, which is shown as it is, even if it is also
        // empty.
        if (TextUtils.isEmpty(title)){
            mRootView.setText(defaultTitle);
        } else {
            mRootView.setText(title);
        }
        mRootView.setEnabled(enable);
        applyStyle();

        // Appended after applyStyle, so the sized subtitle span is added to text the theme has
        // already styled.
        if (!TextUtils.isEmpty(subTitle)) {
            appendSubTitle(subTitle);
        }

        // Set after theming and after the subtitle, so bold is the last typeface applied to both
        // lines.
        mRootView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void applyStyle() {
        ThemeEngine.renderView(mRootView, mViewModel, "SysBtn");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeViewsInRootView();
    }

    private void removeViewsInRootView() {
        if (mRootView != null){
            mRootView = null;
        }
    }

    /**
     * Joins the current text and the subtitle with a newline and sizes only the subtitle part: for
     * "Buy" and "Now" the text is "Buy\nNow" and the span covers 4 to 7, skipping the newline at
     * index 3.
     */
    private void appendSubTitle(String subTitle) {
        SpannableString spannableString = new SpannableString(mRootView.getText() + "\n" + subTitle);
        // The model's subTitleFontSize is taken as dp and turned into pixels for the absolute size
        // span.
        AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(DensityUtils.dip2px(mContext, mViewModel.subTitleFontSize));
        spannableString.setSpan(spanSize,mRootView.getText().length()+1 , mRootView.getText().length()+subTitle.length()+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mRootView.setText(spannableString);
    }

}
