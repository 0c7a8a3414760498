/*
 * Shows a heading row with an optional icon loaded from a URL and contributes no data. setContext
 * parses the fields, applies the style, hides the icon when imgUrl is empty or loads it through
 * the image adapter, and then sets the title text. isValid and publish always succeed and
 * isBeEdited is always false, so the row never blocks or adds to a post.
 */
package com.taobao.ugc.component.impl;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.R;
import com.taobao.ugc.component.input.fields.TitleFields;
import com.taobao.ugc.component.input.style.TitleStyle;
import com.taobao.ugc.utils.ViewPropertyUtils;

public class TitleComponent extends BaseComponent {
    private View rootView;
    private ImageView iconView;
    private TextView titleView;

    public TitleComponent(AndroidContext context) {
        super(context);
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ugc_title_component, null);
        iconView = (ImageView) rootView.findViewById(R.id.ugc_title_icon);
        titleView = (TextView) rootView.findViewById(R.id.ugc_title);
    }

    @Override
    public void setContext(IComponentContext context) {
        super.setContext(context);
        // Text, icon URL and style all come from the fields JSON; the context's data and style
        // strings are not read here.
        TitleFields jsonObject = JSON.parseObject(context.getFields().toString(), TitleFields.class);
        applyStyle(jsonObject.nativeStyle);
        if (TextUtils.isEmpty(jsonObject.imgUrl)) {
            iconView.setVisibility(View.GONE);
        } else {
            AdapterProvider.getImageAdapter().displayImage(jsonObject.imgUrl, iconView);
        }
        titleView.setText(jsonObject.text);
    }

    private void applyStyle(TitleStyle style) {
        if (style != null) {
            ViewPropertyUtils.setBackgroundColor(rootView, style.backgroundColor);
            ViewPropertyUtils.setEnabled(rootView, style.enabled);

            ViewPropertyUtils.setTextFont(titleView, style.titleFont);
            ViewPropertyUtils.setTextColor(titleView, style.titleColor);
            // -1 keeps the left and right padding unchanged
            ViewPropertyUtils.setPadding(rootView, -1.0F, (int) style.paddingTop, -1.0F, (int) style.paddingBottom);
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
    public void publish(OnPublishListener listener) {
        // Nothing is merged; success is reported at once.
        listener.onSuccess(null);
    }
}
