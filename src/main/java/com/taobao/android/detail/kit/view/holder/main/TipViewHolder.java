/*
 * Shows a single line of tip text inside a horizontal row, styled through the stylekit render
 * manager. getView builds the row and its one text view, and fillData then sets the text and works
 * out a style-name prefix and theme group. applyStyle needs that prefix and group, so it runs only
 * at the end of fillData. An invalid model detaches the text view, and the next valid model
 * attaches it again. onDestroy clears and drops the row.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.vmodel.main.TipViewModel;
import com.tmall.stylekit.manager.RenderManager;

public class TipViewHolder extends DetailViewHolder<TipViewModel> {
    private LinearLayout mRootView;
    private TextView mTextView;
    private String groupName;

    public TipViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        mRootView = new LinearLayout(context);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        mTextView = new TextView(mContext);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        mTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Only a left padding of detail_d10 pixels is set, which indents the text from the row's
        // start.
        int pdLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.detail_d10);
        mTextView.setPadding(pdLeft, 0, 0, 0);
        mRootView.addView(mTextView);
        return mRootView;
    }

    @Override
    protected void fillData(TipViewModel viewModel) {
        // A missing or invalid model hides the row and removes the text view; a valid one shows them again.
        if (viewModel == null || !viewModel.isValid()) {
            mRootView.setVisibility(View.GONE);
            mRootView.removeAllViews();
            return;
        }
        // A text view still detached by an earlier invalid model is attached again here; the
        // parent check stops it from being added twice.
        if (mTextView.getParent() == null) {
            mRootView.addView(mTextView);
        }
        mRootView.setVisibility(View.VISIBLE);
        String text = viewModel.text;
        mTextView.setText(text);

        // The component's style (with null taken as "") is the prefix for both style names; with
        // no component the names are plainly "TipText" and "Tip".
        String preStyle = "";
        if(viewModel.component != null) {
            preStyle = DetailModelUtils.nullToEmpty(viewModel.component.style);
        }

        // Stored in a field because applyStyle reads it rather than taking it as a parameter, so
        // it must be set before applyStyle runs.
        groupName = ThemeEngine.getThemeGroup(viewModel.themeGroup);
        applyStyle(preStyle);
    }

    /**
     * With preStyle "big" the text view is rendered with style "bigTipText" and the row with
     * "bigTip", both within the stored group.
     */
    private void applyStyle(String preStyle) {
        RenderManager.getInstance().renderSingleView(mTextView, preStyle + "TipText",groupName);
        RenderManager.getInstance().renderSingleView(mRootView, preStyle + "Tip",groupName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeViewsInRootView();
    }

    private void removeViewsInRootView() {
        if (mRootView != null){
            mRootView.removeAllViews();
            mRootView = null;
        }
    }
}
