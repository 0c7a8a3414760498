/*
 * Renders one quantity option as a single-line, centered label inside the inherited property value
 * view, and hides the parent's image and description views. initView sets the default text colors
 * and backgrounds, then loadColorStyle may swap the selected background based on the global color
 * style. updateState applies one color and background pair. The option's value string is stored
 * apart from its label text.
 */
package com.taobao.tao.sku.view.buynum.widget;

import com.taobao.android.sku.R;

import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.config.SkuColorStyle;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.tao.sku.view.property.widget.PropValueView;

/**
 * 选择数量控件选项View
 */
public class SelectNumberItemView extends PropValueView {
    // 数据内容
    private String value;
    
    // UI相关
    private Context mContext;
    private TextView tv;
    
    /**
     * The background fields hold drawable resource IDs, while the text color fields hold color
     * values already resolved by getColor.
     */
    private int bgSel;
    private int bgNor;
    private int txtColorNor;
    private int txtColorSel;
    
    public SelectNumberItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }
    
    /*
     * 初始化UI
     */
    private void initView() {
        
        bgSel = R.drawable.taosku_prop_selected_bg;
        bgNor = R.drawable.taosku_prop_bg_nor;
        
        txtColorNor = getResources().getColor(R.color.taosku_text_nor_fg);
        txtColorSel = getResources().getColor(R.color.taosku_white);
        
        tv = new TextView(mContext);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        // The padding uses shared pixel sizes from CommonUtils rather than dp values computed
        // here.
        tv.setPadding(CommonUtils.SIZE_12, CommonUtils.SIZE_8, CommonUtils.SIZE_12, CommonUtils.SIZE_8);
        addView(tv);
        // 去除父类 图片和描述
        ivColorProperty.setVisibility(View.GONE);
        tvDescProperty.setVisibility(View.GONE);
        
        // This must run after the defaults above are set, because it overwrites bgSel when a color
        // style is configured.
        loadColorStyle();
    }
    
    /**
     * 状态1 ：选中 ；2：非选中状态
     *
     * @param state
     */
    @Override
    protected void updateState(int state) {
        // Any state other than 1 or 2 changes nothing, so the previous colors and background stay
        // in place.
        switch (state) {
            case 1: {
                tv.setTextColor(txtColorSel);
                setBackgroundResource(bgSel);
                break;
            }
            case 2: {
                
                tv.setTextColor(txtColorNor);
                setBackgroundResource(bgNor);
                break;
            }
        }
    }
    
    public String getValue() {
        return value;
    }
    
    public void setValue(String value) {
        this.value = value;
    }
    
    /**
     * Style 1 picks the alternate selected background and any other style resets it to the
     * default. With no color style configured, the value set in initView is kept.
     */
    private void loadColorStyle() {
        SkuColorStyle colorStyle = SkuConfigs.getColorStyle();
        if (colorStyle != null) {
            int generalStyle = colorStyle.generalStyle;
            switch (generalStyle) {
                case 1: {
                    bgSel = R.drawable.taosku_prop_selected_tmall_bg;
                    break;
                }
                default:
                    bgSel = R.drawable.taosku_prop_selected_bg;
                    break;
            }
        }
    }
    
    @Override
    public void setText(String descText) {
        // The text goes to the parent and is also shown in the label created in initView.
        super.setText(descText);
        tv.setText(descText);
    }
}
