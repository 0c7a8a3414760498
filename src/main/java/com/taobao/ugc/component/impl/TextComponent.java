/*
 * Shows a fixed piece of text from the component's fields JSON and publishes it back as text.
 * setContext parses the fields, applies an optional style (colours, padding, line limits) and sets
 * the text. getExtraObject exposes the same text to other components that look this one up by id.
 */
package com.taobao.ugc.component.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.R;
import com.taobao.ugc.component.input.data.EditData;
import com.taobao.ugc.component.input.fields.TextFields;
import com.taobao.ugc.component.input.style.TextStyle;
import com.taobao.ugc.utils.ViewPropertyUtils;

public class TextComponent extends BaseComponent {
    private View rootView;
    private TextView textView;

    public TextComponent(AndroidContext context) {
        super(context);
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ugc_text_component, null);
        textView = (TextView) rootView.findViewById(R.id.ugc_text);
    }

    @Override
    public void setContext(IComponentContext context) {
        super.setContext(context);
        // nativeStyle may be null, in which case applyStyle changes nothing; a null text leaves
        // the view empty.
        TextFields textFields = JSON.parseObject(context.getFields().toString(), TextFields.class);
        this.applyStyle(textFields.nativeStyle);
        this.textView.setText(textFields.text);
    }

    private void applyStyle(TextStyle style) {
        if (style != null) {
            ViewPropertyUtils.setTextColor(textView, style.textColor);
            ViewPropertyUtils.setTextFont(textView, style.textFont);
            ViewPropertyUtils.setBackgroundColor(rootView, style.backgroundColor);
            ViewPropertyUtils.setPadding(rootView, style.paddingLeft, style.paddingTop, style.paddingRight, style.paddingBottom);
            ViewPropertyUtils.setMaxLines(textView, style.maxLines);
            ViewPropertyUtils.setMinLines(textView, style.minLines);
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public boolean isBeEdited() {
        return false;
    }

    @Override
    public Object getExtraObject() {
        // Returns the text untrimmed, unlike publish, so a reader may get leading or trailing
        // spaces.
        return this.textView.getText().toString();
    }

    @Override
    public void publish(OnPublishListener listener) {
        EditData data = new EditData();
        // Trimmed before merging, so "  hi " is published as "hi".
        data.text = this.textView.getText().toString().trim();
        mComponentContext.mergeDataJSONObject(JSON.parseObject(JSON.toJSONString(data)));
        listener.onSuccess(null);
    }
}
