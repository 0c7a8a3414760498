/*
 * Abstract base for selectable option items. It loads drawable ids and text colours when
 * constructed and reports selection or availability changes to subclasses as one of four state
 * codes through onStateChanged.
 */
package com.taobao.tao.sku.widget;

import com.taobao.android.sku.R;

import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.config.SkuColorStyle;
import android.content.Context;
import android.view.View;

/**
 * 可选item基类
 * SelectableItem
 */
public abstract class SelectableItem {
    protected Context context;

    /**
     * setSelected reports codes 1 or 2 and setCanSelect reports 3 or 4; each call sends only its
     * own axis, so a subclass sees only the latest change.
     */
    protected final int selectedState = 1;
    protected final int unselectedState = 2;
    protected final int selectableState = 3;
    protected final int unselectableState = 4;

    protected int textNormalColor;
    protected int textWhiteColor;
    protected int textGrayColor;

    /**
     * These hold drawable resource ids, not colours.
     */
    protected int bgNormal;
    protected int bgSelected;
    protected int bgDisabled;

    protected boolean selected = false;
    protected boolean canSelect = false;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            onStateChanged(selectedState);
        } else {
            onStateChanged(unselectedState);
        }
    }
    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
        if (canSelect) {
            onStateChanged(selectableState);
        } else {
            onStateChanged(unselectableState);
        }
    }
    public boolean isCanSelect() {
        return canSelect;
    }

    /**
     * loadStyle runs inside this constructor, before subclass field initialisers run, so a
     * subclass override of it cannot rely on its own fields.
     */
    public SelectableItem(Context context) {
        this.context = context;
        loadStyle();
    }

    protected abstract void onStateChanged(int state);

    protected void loadStyle() {
        bgSelected = R.drawable.taosku_prop_selected_bg;
        bgNormal = R.drawable.taosku_prop_bg_nor;
        bgDisabled = R.drawable.taosku_prop_disable_bg;

        textNormalColor = context.getResources().getColor(R.color.taosku_text_nor_fg);
        textWhiteColor = context.getResources().getColor(R.color.taosku_white);
        textGrayColor = context.getResources().getColor(R.color.taosku_9);

        // 无样式配置时使用内置默认样式
        SkuColorStyle colorStyle = SkuConfigs.getColorStyle();
        if (colorStyle != null) {
            switch (colorStyle.generalStyle){
                case 1:
                    bgSelected = R.drawable.taosku_prop_selected_tmall_bg;
                    break;
                default:
                    bgSelected = R.drawable.taosku_prop_selected_bg;
                    break;
            }
        }

    }

    public abstract View getContentView();
}
