/*
 * Draws a styled horizontal divider that carries no data. setContext parses the style JSON, and
 * bindStyle sets the height, side margins and background on the inflated view. publish succeeds
 * immediately, and the divider never counts as edited or invalid.
 */
package com.taobao.ugc.component.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.R;
import com.taobao.ugc.component.ComponentBinder;
import com.taobao.ugc.component.input.style.DividerStyle;
import com.taobao.ugc.utils.CommonUtils;
import com.taobao.ugc.utils.ViewPropertyUtils;

public class DividerComponent extends BaseComponent implements ComponentBinder<DividerStyle> {


    private View dividerView;

    public DividerComponent(AndroidContext androidContext) {
        super(androidContext);
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the view has no layout params until a container adds it.
        dividerView = LayoutInflater.from(getContext()).inflate(R.layout.ugc_divider_component, null);
    }

    @Override
    public void setContext(IComponentContext componentContext) {
        super.setContext(componentContext);
        // The view must already sit in a parent, because bindStyle reads its MarginLayoutParams;
        // the containers here call addView before setContext.
        DividerStyle style = JSON.parseObject(componentContext.getStyleJSONString(), DividerStyle.class);
        bindStyle(style);
    }

    @Override
    public void bindData(JSONObject jsonObject) {

    }

    @Override
    public void bindStyle(DividerStyle style) {
        // A default style keeps the size reads below from dereferencing null when the style JSON
        // is missing.
        if (style == null) {
            style = new DividerStyle();
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dividerView.getLayoutParams();
        // Height and margins from the style are converted to pixels through CommonUtils before
        // they are applied.
        layoutParams.height = CommonUtils.getRealPXValue(getContext(),style.height);
        layoutParams.leftMargin = CommonUtils.getRealPXValue(getContext(),style.marginLeft);
        layoutParams.rightMargin = CommonUtils.getRealPXValue(getContext(),style.marginRight);
        dividerView.setLayoutParams(layoutParams);
        ViewPropertyUtils.setBackgroundColor(dividerView, style.backgroundColor);
    }

    @Override
    public boolean isBeEdited() {
        return false;
    }

    @Override
    public void publish(OnPublishListener onPublishListener) {
        onPublishListener.onSuccess(null);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public View getView() {
        return dividerView;
    }

}
