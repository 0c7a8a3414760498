/*
 * Base holder for a selectable option view. It resolves background drawables and text colors once
 * at construction. It then turns the selected and selectable flags into one of four integer
 * states, which subclasses render in updateState.
 */
package com.taobao.tao.sku.widget;

import android.content.Context;
import android.view.View;

import com.taobao.android.sku.R;
import com.taobao.tao.sku.config.SkuColorStyle;
import com.taobao.tao.sku.config.SkuConfigs;

public abstract class CheckableViewHolder {
    protected Context mContext;
    /**
     * State codes passed to updateState. setSelected sends 1 or 2 and setCanSelect sends 3 or 4,
     * so the two flags reach the subclass as separate calls.
     */
    protected final int SELECTED_STATE = 1;
    protected final int UNSELECTED_STATE = 2;
    protected final int SELECTABLE_STATE = 3;
    protected final int DISABLE_STATE = 4;
    public boolean isSelected = false;
    public boolean canSelect = false;
    /**
     * The bg fields hold drawable resource ids, while the txtColor fields hold resolved color
     * values.
     */
    protected int bgSel;
    protected int bgNor;
    protected int bgDisable;
    protected int txtColorNor;
    protected int txtColorSel;
    protected int txtColorDisable;

    public CheckableViewHolder(Context context) {
        this.mContext = context;
        loadColorStyle();
    }

    /**
     * Runs from the constructor, so an override executes before the subclass's own field
     * initializers. Only the selected background varies: generalStyle 1 picks the alternate
     * drawable, and any other value or a missing config keeps the defaults.
     */
    protected void loadColorStyle() {
        bgSel = R.drawable.taosku_prop_selected_bg;
        bgNor = R.drawable.taosku_prop_bg_nor;
        bgDisable = R.drawable.taosku_prop_disable_bg;
        txtColorNor = mContext.getResources().getColor(R.color.taosku_text_nor_fg);
        txtColorSel = mContext.getResources().getColor(R.color.taosku_white);
        txtColorDisable = mContext.getResources().getColor(R.color.taosku_9);
        SkuColorStyle colorStyle = SkuConfigs.getColorStyle();
        if (colorStyle != null) {
            switch (colorStyle.generalStyle) {
                case 1: {//天猫
                    bgSel = R.drawable.taosku_prop_selected_tmall_bg;
                }break;
                default:
                    bgSel = R.drawable.taosku_prop_selected_bg;
                    break;
            }
        }
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        if (selected) {
            updateState(SELECTED_STATE);
        } else {
            updateState(UNSELECTED_STATE);
        }
    }


    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
        if (canSelect) {
            updateState(SELECTABLE_STATE);
        } else {
            updateState(DISABLE_STATE);
        }
    }

    public abstract View getContentView();

    protected abstract void updateState(int state);
}
