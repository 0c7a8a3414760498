/*
 * Shows a labelled on/off switch and publishes its state as a selected flag. setContext binds
 * stored data first, which sets the switch, and then the style, which sets the label, colour, font
 * and enabled state. A tap anywhere on the row toggles the switch. The check-change listener keeps
 * the icon's selected state in step, also when bindData sets the switch. publish reads the switch
 * at that moment and merges the flag into the shared data.
 */
package com.taobao.ugc.component.impl;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.R;
import com.taobao.ugc.component.ComponentBinder;
import com.taobao.ugc.component.input.data.SwitchData;
import com.taobao.ugc.component.input.style.SwitchStyle;
import com.taobao.ugc.utils.ViewPropertyUtils;

public class SwitchComponent extends BaseComponent implements ComponentBinder<SwitchStyle> {
    private View rootView;
    private SwitchCompat switchView;
    private TextView textView;
    /**
     * Kept from setContext so that publish can merge data; null until setContext runs.
     */
    private IComponentContext componentContext;

    public SwitchComponent(AndroidContext context) {
        super(context);
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void setContext(IComponentContext context) {
        super.setContext(context);
        this.componentContext = context;
        this.bindData(context.getDataJSONObject());
        this.bindStyle(JSON.parseObject(context.getStyleJSONString(), SwitchStyle.class));
    }

    @Override
    public void bindData(JSONObject jsonObject) {
        // Missing data leaves the switch in the state it had after inflation.
        if (jsonObject != null) {
            SwitchData switchData = JSON.parseObject(jsonObject.toString(), SwitchData.class);
            if (switchData != null) {
                switchView.setChecked(switchData.selected);
            }
        }
    }

    @Override
    public void bindStyle(SwitchStyle style) {
        if (style != null) {
            ViewPropertyUtils.setEnabled(rootView, style.enabled);
            ViewPropertyUtils.setText(textView, style.text);
            ViewPropertyUtils.setTextColor(textView, style.textColor);
            ViewPropertyUtils.setTextFont(textView, style.textFont);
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
        // Always false, so this switch never counts as an edit, whatever its state.
        return false;
    }

    @Override
    public void publish(OnPublishListener listener) {
        SwitchData data = new SwitchData();
        data.selected = switchView.isChecked();
        // A JSON round trip turns the bean into a JSONObject before merging, and success is
        // reported at once.
        componentContext.mergeDataJSONObject(JSON.parseObject(JSON.toJSONString(data)));
        listener.onSuccess(null);
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ugc_switch_component, null);
        switchView = (SwitchCompat) rootView.findViewById(R.id.ugc_anonymity_switch);
        textView = (TextView) rootView.findViewById(R.id.ugc_switch_text);
        // Declared final so the check-change listener below can set its selected state.
        final TextView imageIcon = (TextView) rootView.findViewById(R.id.ugc_iconfont_anonymity);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Toggles from the current state, so a row tap and a direct tap on the switch both
                // reach the same check-change listener.
                boolean checked = !switchView.isChecked();
                switchView.setChecked(checked);
            }
        });

        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                imageIcon.setSelected(isChecked);
            }
        });
    }
}
