/*
 * Shows one block of plain text in a description list, using a single TextView that is built once
 * and reused. isInValid rejects models whose text is empty. fillData copies text, height, colors,
 * font size and alignment from a FullTextViewModel onto that view, and getView returns the same
 * view every time. Styling values that are empty or out of range leave the view's earlier setting
 * in place.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.FullTextViewModel;

public class FullTextViewHolder extends DescViewHolder {
    /**
     * Built in a field initializer, which runs after the super constructor returns, so mContext
     * must already be set by then.
     */
    TextView textView = new TextView(mContext);

    @Override
    protected final boolean isInValid(DescViewModel viewModel) {
        return TextUtils.isEmpty(((FullTextViewModel) viewModel).text);
    }

    @Override
    protected final void fillData(DescViewModel viewModel) {
        FullTextViewModel fullTextViewModel = (FullTextViewModel) viewModel;
        String text = fullTextViewModel.text;
        String color = fullTextViewModel.textColor;
        String bgColor = fullTextViewModel.bgColor;
        int alignment = fullTextViewModel.alignment;
        int height = fullTextViewModel.textHeight;
        int fontSize = fullTextViewModel.fontSize;

        textView.setText(text);

        // Only positive pixel heights and the MATCH_PARENT (-1) and WRAP_CONTENT (-2) constants
        // are applied; 0 or any other negative value keeps the current layout height.
        if (height > 0 || height == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {

            ViewGroup.LayoutParams lp = textView.getLayoutParams();
            if (null == lp) {
                // With no params yet, width defaults to MATCH_PARENT.
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }

            lp.height = height;
            textView.setLayoutParams(lp);
        }

        if (!TextUtils.isEmpty(color)) {
            textView.setTextColor(ColorUtils.parseColor(color));
        }

        if (!TextUtils.isEmpty(bgColor)) {
            textView.setBackgroundColor(ColorUtils.parseColor(bgColor));
        }

        if (fontSize > 0) {
            // fontSize is taken as raw pixels, not sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        }

        switch (alignment) {
            case 0:
                // 居中
                textView.setGravity(Gravity.CENTER);
                break;
            case 1:
                // 居右
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            case 2:
                // 居左
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            // Any alignment other than 0, 1 or 2 leaves the gravity from an earlier bind.
            default:
                break;
        }
    }

    @Override
    protected final View getView(DescViewModel viewModel) {
        return textView;
    }

    public FullTextViewHolder(Activity activity) {
        super(activity);
    }

}
