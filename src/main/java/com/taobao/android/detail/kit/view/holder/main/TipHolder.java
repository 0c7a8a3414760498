/*
 * Shows one line of tip text inside a horizontal container built in code rather than inflated.
 * bindViewModel sets the text and then styles the text view and the container through
 * StyleKitManager. The style keys are built from the component's style prefix, and the theme group
 * is kept in a field for renderTip. A null or invalid model hides the container and then detaches
 * and drops it, the same release that onDestroy performs.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.theme.ThemeStyler;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.utils.DataUtils;
import com.taobao.android.detail.sdk.vmodel.main.TextModel;
import com.tmall.stylekit.manager.StyleKitManager;

public class TipHolder extends DetailViewHolder<TextModel> {

    private TextView tipText;
    private String themeGroup;

    private LinearLayout container;

    public TipHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER_VERTICAL);
        tipText = new TextView(this.context);
        // The text size is fixed at 12dp, and the padding is applied on the left side only, from
        // the detail_d10 dimension.
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tipText.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = this.context.getResources().getDimensionPixelOffset(R.dimen.detail_d10);
        tipText.setPadding(padding, 0, 0, 0);
        container.addView(tipText);
        return container;
    }

    @Override
    protected void bindViewModel(TextModel viewModel) {
        if (viewModel == null || !viewModel.isValid()){
            container.setVisibility(View.GONE);
            hasTrackData();
            return;
        }

        String text = viewModel.text;
        tipText.setText(text);

        // A missing component or a null style gives an empty prefix. With the style "Red", for
        // example, the keys become "RedTipText" for the text and "RedTip" for the container.
        String style = viewModel.component != null ? DataUtils.nullToEmpty(viewModel.component.style) : "";
        // renderTip reads themeGroup from this field, so it has to be assigned before renderTip is
        // called.
        themeGroup = ThemeStyler.getThemeGroup(viewModel.themeGroup);
        renderTip(style);
    }

    private void renderTip(String style){
        StyleKitManager.getInstance().renderSingleView(tipText, style + "TipText", themeGroup);
        StyleKitManager.getInstance().renderSingleView(container, style + "Tip", themeGroup);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hasTrackData();
    }

    // releases the container and its child views
    private void hasTrackData(){
        // The null guard makes a second release harmless, for example the invalid-model path
        // followed by onDestroy.
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }
}
