/*
 * Shows a single line of tip text in a row built in code, styled through JsonViewRenderer by a
 * style key and theme group taken from the model. Null or invalid data hides the row. onDestroy
 * removes the text view and drops the row, so no bind may follow it.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.style.ThemeStyleRenderer;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.sdk.utils.JsonUtils;
import com.taobao.android.detail.sdk.vmodel.main.TipModel;
import com.taobao.ju.android.detail.DetailResources.DimenResource;
import com.tmall.stylekit.style.JsonViewRenderer;

/**
 * 提示信息 holder
 */
public class TipHolder extends BaseViewHolder2<TipModel> {
    
    private LinearLayout tipLayout;
    private TextView tipText;
    /**
     * Theme group of the last valid bind; renderTipStyle reads it, so bindData must set it before
     * calling that method.
     */
    private String themeGroup;

    public TipHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
    	tipLayout = new LinearLayout(context);
    	tipLayout.setGravity(Gravity.CENTER_VERTICAL);
        
        tipText = new TextView(this.context);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        tipText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Only the left side is padded, by the detail_d10 dimension in pixels.
        int padding = this.context.getResources().getDimensionPixelOffset(DimenResource.detail_d10);
        tipText.setPadding(padding, 0, 0, 0);
        tipLayout.addView(tipText);
        return tipLayout;
    }

    @Override
    protected void bindData(TipModel data) {
        if (data != null && data.isValid()) {
            String tip = data.text;
            tipText.setText(tip);
            tipLayout.setVisibility(View.VISIBLE);
            
            // A missing component or a null style gives an empty key.
            String tipStyle = (data.component != null)? JsonUtils.nullToEmpty(data.component.style) : "";
            themeGroup = ThemeStyleRenderer.getThemeGroup(data.themeGroup);
            renderTipStyle(tipStyle);
        } else {
            // Null or invalid data hides the tip.
            tipLayout.setVisibility(View.GONE);
        }
    }
    
    private void renderTipStyle(String styleKey) {
        // Style names are the key plus a suffix: key "x" looks up "xTipText" for the text and
        // "xTip" for the row, and an empty key gives plain "TipText" and "Tip".
        JsonViewRenderer.getInstance().renderSingleView(tipText, styleKey + "TipText", themeGroup);
        JsonViewRenderer.getInstance().renderSingleView(tipLayout, styleKey + "Tip", themeGroup);
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	clearTip();
    }

    /**
     * The null check makes repeated calls from onDestroy harmless.
     */
    private void clearTip() {
    	if (tipLayout != null) {
        	tipLayout.removeAllViews();
    		tipLayout = null;
    	}
    }
}
