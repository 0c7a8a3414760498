/*
 * Collects a free-text answer shown under a styled title. setContext parses the fields JSON and
 * applies nativeStyle to the title and the input. isValid blocks an empty answer only when the
 * style requires input. publish merges {"text": ...} into the context data and passes the same
 * object to the listener.
 */
package com.taobao.ugc.component.impl;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.R;
import com.taobao.ugc.component.input.fields.InviteFields;
import com.taobao.ugc.component.input.style.InviteStyle;
import com.taobao.ugc.utils.ToastUtils;
import com.taobao.ugc.utils.ViewPropertyUtils;

/**
 * 邀玩回答Component
 */
public class InviteComponent extends BaseComponent {

    private InviteStyle style;
    private EditText inputView;
    private View rootView;

    public InviteComponent(AndroidContext androidContext) {
        super(androidContext);
        initView();
    }

    @Override
    public void setContext(IComponentContext componentContext) {
        super.setContext(componentContext);
        // Serialising and re-parsing converts the fields into InviteFields; when nativeStyle is
        // null, the layout's own title and hint stay.
        InviteFields inviteFields = JSON.parseObject(componentContext.getFields().toJSONString(), InviteFields.class);
        applyStyle(inviteFields.nativeStyle);
    }

    private void applyStyle(InviteStyle style) {
        if (style != null) {
            // style stays null when no nativeStyle is given, which turns off the mustInput check
            // in isValid.
            this.style = style;
            TextView textView = (TextView) rootView.findViewById(R.id.ugc_invite_title);
            ViewPropertyUtils.setText(textView, style.title);
            ViewPropertyUtils.setTextColor(textView, style.titleTextColor);
            ViewPropertyUtils.setTextFont(textView, style.titleTextFont);
            ViewPropertyUtils.setPlaceHolder(inputView, style.placeHolder);
            ViewPropertyUtils.setMaxLength(inputView, style.maxLength);
        }
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ugc_invite_answer_component, null);
        inputView = (EditText) rootView.findViewById(R.id.ugc_invite_text);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public boolean isBeEdited() {
        return !TextUtils.isEmpty(inputView.getText().toString());
    }

    @Override
    public boolean isValid() {
        // The toast shows inputTips from the style; when input is optional or present, the base
        // class's check decides.
        if (style!=null&&style.mustInput && TextUtils.isEmpty(inputView.getText().toString())) {
            ToastUtils.showToast(getContext(), style.inputTips);
            return false;
        }
        return super.isValid();
    }

    @Override
    public void publish(OnPublishListener onPublishListener) {
        JSONObject jsonObject = new JSONObject();
        // Empty text is still published, as an empty string.
        jsonObject.put("text", inputView.getText().toString());
        mComponentContext.mergeDataJSONObject(jsonObject);
        onPublishListener.onSuccess(jsonObject);
    }
}
