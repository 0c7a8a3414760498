/*
 * Base for a selectable SKU property item: the constructor loads colors and background drawables,
 * picking the selected background from the configured color style. setSelected and setCanSelect
 * store a flag and then pass one of four state codes to the subclass's applyState.
 */
package com.taobao.tao.sku.widget;

import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.config.SkuColorStyle;
import android.content.Context;
import android.view.View;

import com.taobao.android.sku.R;
public abstract class SkuBaseItem {

    /**
     * Selection and selectability are kept in separate flags, so applyState receives only one of
     * these codes per call and never a combined state.
     */
    protected final int selectedState = 0x01;
    protected final int unselectedState = 0X02;
    protected final int selectableState = 0X03;
    protected final int unselectableState = 0X04;

    public boolean isSelected = false;
    public boolean canSelect = false;

    protected Context context;
    protected int grayColor;
    protected int selectedBgRes;
    protected int normalBgRes;
    protected int disabledBgRes;
    protected int textNormalColor;
    protected int whiteColor;

    public SkuBaseItem(Context context){
        this.context = context;
        initStyle();
    }


    /**
     * Runs from the constructor, so a subclass override executes before that subclass's own fields
     * are initialized. A null color style keeps the default selected background, and generalStyle
     * 1 swaps in the Tmall drawable.
     */
    protected void initStyle(){
        selectedBgRes = R.drawable.taosku_prop_selected_bg;
        normalBgRes = R.drawable.taosku_prop_bg_nor;
        disabledBgRes = R.drawable.taosku_prop_disable_bg;
        textNormalColor = context.getResources().getColor(R.color.taosku_text_nor_fg);
        whiteColor = context.getResources().getColor(R.color.taosku_white);
        grayColor = context.getResources().getColor(R.color.taosku_9);
        SkuColorStyle colorStyle = SkuConfigs.getColorStyle();
        if(colorStyle!=null){
            switch (colorStyle.generalStyle){
                case 1:
                    // Tmall style
                    selectedBgRes=R.drawable.taosku_prop_selected_tmall_bg;
                    break;
                default:
                    selectedBgRes=R.drawable.taosku_prop_selected_bg;
                    break;
            }

        }

    }

    /**
     * Changes only isSelected; canSelect and its last applied state are left as they were.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        if (isSelected) {
            applyState(selectedState);
        } else {
            applyState(unselectedState);
        }
    }

    public void setCanSelect(boolean can){
        canSelect = can;
        if(canSelect){
            applyState(selectableState);
        }else{
            applyState(unselectableState);
        }
    }

    protected abstract void applyState(int status);

    public abstract View getContentView();

}
