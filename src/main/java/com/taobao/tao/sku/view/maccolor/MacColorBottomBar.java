/*
 * Drives the floating bottom bar of the MAC color picker, whose views are found inside a given
 * parent view. setSelectedColorDesc shows the chosen value's name and material, tints the swatch
 * and keeps its vid. Tapping confirm passes that vid to the registered listener.
 */
package com.taobao.tao.sku.view.maccolor;

import com.taobao.android.sku.R;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.detail.sdk.utils.ColorUtils;
/**
 * 类描述：MAC 底部悬浮框
 */
public class MacColorBottomBar implements View.OnClickListener {
    private Context context;
    private View parentView;
    private AliImageView selectedColorImage;
    private TextView descText;
    private Button confirmButton;

    /**
     * Null until setSelectedColorDesc receives a non-null value, so a confirm before that reports
     * null.
     */
    private String selectedVid;

    private BottomConfirmClickListener confirmListener;

    public MacColorBottomBar(ViewGroup parentView, Context context) {
        this.parentView = parentView;
        this.context = context;
        // Views must be found before bindListeners attaches the click handler to confirmButton.
        initViews();
        bindListeners();
    }

    private void initViews() {
        selectedColorImage = (AliImageView) parentView.findViewById(R.id.iv_selected_color);
        descText = (TextView) parentView.findViewById(R.id.tv_selected_color_desc);
        confirmButton = (Button) parentView.findViewById(R.id.bt_confirm);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this);
    }

    /**
     * 设置当前选中 sku 的颜色描述
     */
    public void setSelectedColorDesc(SkuBaseNode.SkuPropertyValue value){
        if(value!=null) {
            // Both name and colorMaterial fill the placeholders of one format string resource.
            descText.setText(context.getString(R.string.taosku_mac_color_selected_desc,value.name, value.colorMaterial));
            selectedVid = value.vid;

            setColorPropView(value.colorValue);
        }
    }

    /**
     * 设置MAC色属性值的颜色图标
     */
    public void setColorPropView(String value){
        // Only a GradientDrawable background can be recolored in place; the swatch keeps the shape
        // from its layout and only its fill changes.
        if(!TextUtils.isEmpty(value) && (selectedColorImage.getBackground()) instanceof GradientDrawable){
            ((GradientDrawable)selectedColorImage.getBackground()).setColor(ColorUtils.parseColor(value));
        }
    }

    @Override
    public void onClick(View v) {

        // Without a listener the click is ignored.
        if (v.getId() == R.id.bt_confirm && confirmListener != null) {
            confirmListener.onConfirmClick(selectedVid);
        }

    }

    public void setConfirmClickListener(BottomConfirmClickListener listener){
        confirmListener = listener;
    }

    public interface BottomConfirmClickListener{
        void onConfirmClick(String vid);
    }
}
