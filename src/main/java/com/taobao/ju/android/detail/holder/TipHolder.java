/*
 * Shows a single line of styled tip text. createRootView builds a vertically centered LinearLayout
 * holding one TextView. bindData fills and shows it for a valid TextModel, or hides and empties
 * the container otherwise. Styling goes through StyleKitManager, with style names built from the
 * model's component style and theme group, and onDestroy detaches the text view and drops the
 * container.
 */
package com.taobao.ju.android.detail.holder;


import com.taobao.ju.android.detail.R;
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

    private LinearLayout container;

    private String themeGroup;

    private TextView tipTextView;

    public TipHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        //设成容器属性
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER_VERTICAL);

        tipTextView = new TextView(this.context);
        tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tipTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Only left padding is applied, taken from the detail_d10 dimension resource.
        int pad = this.context.getResources().getDimensionPixelOffset(R.dimen.detail_d10);
        tipTextView.setPadding(pad, 0, 0, 0);
        container.addView(tipTextView);

        return container;
    }

    @Override
    protected void bindData(TextModel data) {
        if (data != null && data.isValid()) {
            String tipString = data.text;

            // An earlier invalid bind removed the text view, so it is re-attached before showing.
            if (tipTextView.getParent() == null) {
                container.addView(tipTextView);
            }
            container.setVisibility(View.VISIBLE);
            tipTextView.setText(tipString);

            String styleStr = "";
            if (data.component != null) {
                // A missing component or null style gives an empty prefix, so the plain names
                // "TipText" and "Tip" are rendered.
                styleStr = DataUtils.nullToEmpty(data.component.style);
            }
            themeGroup = ThemeStyler.getThemeGroup(data.themeGroup);
            renderTip(styleStr);
        } else {
            container.setVisibility(View.GONE);
            container.removeAllViews();
        }
    }

    private void renderTip(String styleStr) {
        // Style names are the prefix plus a suffix: style "promo" renders the text as
        // "promoTipText" and the container as "promoTip".
        StyleKitManager.getInstance().renderSingleView(tipTextView, styleStr + "TipText", themeGroup);
        StyleKitManager.getInstance().renderSingleView(container, styleStr + "Tip", themeGroup);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hasTrackData();
    }
    /**
     * The null check lets onDestroy call this more than once.
     */
    private void hasTrackData(){
        if (container != null )
        {
            container.removeAllViews();
            container = null;
        }
    }

}
