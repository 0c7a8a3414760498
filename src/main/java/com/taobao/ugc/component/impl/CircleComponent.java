/*
 * Lets the user pick a circle to share the post to, and carries that pick into publishing.
 * Clicking the root view opens a selection page for a result tagged with this instance's
 * requestCode. onActivityResult parses the returned "CircleItem" JSON into circleData and shows
 * it. setContext binds the style first and then the initial data from the component context.
 * isValid combines style.need with circleData.isAvailable(), and publish merges circleData back
 * into the context data before reporting success.
 */
package com.taobao.ugc.component.impl;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.RequestCodeGenerator;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.R;
import com.taobao.ugc.component.ComponentBinder;
import com.taobao.ugc.component.input.data.CircleData;
import com.taobao.ugc.component.input.style.CircleStyle;
import com.taobao.ugc.utils.ToastUtils;
import com.taobao.ugc.utils.ViewPropertyUtils;

/**
 * 分享到圈子的Component
 */
public class CircleComponent extends BaseComponent implements ComponentBinder<CircleStyle> {


    public static final String NAV_CIRCLE_URL = "https://h5.m.taobao.com/ocean/circleSelect.htm";
    private CircleData circleData = new CircleData();
    private IComponentContext componentContext;
    private TextView shareTextView;
    private TextView iconView;
    private TextView indicatorView;
    private View rootView;
    private CircleStyle style;

    /**
     * Generated once per instance so that onActivityResult can tell this component's pick apart
     * from results meant for sibling components that receive the same callback.
     */
    private int requestCode = RequestCodeGenerator.generateRequestCode();

    public CircleComponent(AndroidContext androidContext) {
        super(androidContext);
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed because the containers forward every activity result to every
        // child; cancelled results and other request codes are ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            CircleData picked = JSON.parseObject(data.getStringExtra("CircleItem"), CircleData.class);
            // A missing or unparsable extra leaves the previous circleData and its label
            // untouched.
            if (picked != null) {
                circleData = picked;
                showCircleData(picked);
            }
        }

    }

    @Override
    public void setContext(IComponentContext componentContext) {
        super.setContext(componentContext);
        this.componentContext = componentContext;
        // Style is bound before data, so the "分享到" label written by showCircleData overwrites the
        // style text and not the other way round; a null parse result is replaced by defaults
        // inside bindStyle.
        CircleStyle style = JSON.parseObject(componentContext.getStyleJSONString(), CircleStyle.class);
        bindStyle(style);
        bindData(componentContext.getDataJSONObject());
    }

    @Override
    public void bindData(JSONObject jsonObject) {
        if (jsonObject != null) {
            CircleData data = JSON.parseObject(jsonObject.toString(), CircleData.class);
            if (data != null) {
                circleData = data;
                showCircleData(data);
            }

        }
    }

    @Override
    public void bindStyle(CircleStyle style) {
        // Defaults keep later reads of style fields, such as enabled here and need in isValid,
        // from dereferencing null.
        if (style == null) {
            style = new CircleStyle();
        }
        this.style = style;
        ViewPropertyUtils.setEnabled(rootView,this.style.enabled);
        ViewPropertyUtils.setText(shareTextView,style.text);
        ViewPropertyUtils.setTextColor(shareTextView,style.textColor);
        ViewPropertyUtils.setTextFont(shareTextView,style.textFont);
        // A disabled row hides the indicator; a later bindStyle with enabled set does not make it
        // visible again.
        if(!this.style.enabled){
            indicatorView.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean isValid() {
        // Publishing is blocked only when the style marks a circle as required; style is null only
        // before setContext has run, and then the check passes.
        if (style != null && style.need && !circleData.isAvailable()) {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.ugc_need_circle));
            return false;
        }
        return true;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public boolean isBeEdited() {
        return circleData != null && circleData.isAvailable();
    }

    @Override
    public void publish(OnPublishListener onPublishListener) {
        // Round-tripping through a JSON string turns the CircleData fields into a JSONObject for
        // the context to merge; componentContext is only set once setContext has run.
        componentContext.mergeDataJSONObject(JSON.parseObject(JSON.toJSONString(circleData)));
        onPublishListener.onSuccess(null);
    }

    /**
     * 展示圈子数据
     */
    private void showCircleData(CircleData data) {
        // Unavailable data leaves the text and icon as they were, so a pick never clears an
        // earlier selection's display.
        if (data != null && data.isAvailable()) {
            shareTextView.setText("分享到" + data.name);
            iconView.setSelected(true);
        }
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ugc_circle_component, null);
        shareTextView = (TextView) rootView.findViewById(R.id.ugc_circle);
        iconView = (TextView) rootView.findViewById(R.id.ugc_iconfont_circle);
        indicatorView = (TextView) rootView.findViewById(R.id.ugc_indicate);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the circle selection page with no extras; the chosen item comes back
                // through onActivityResult under this instance's requestCode.
                AdapterProvider.getNavAdapter().navigationForResult(getContext(),(NAV_CIRCLE_URL),null,requestCode);
            }
        });
    }
}
