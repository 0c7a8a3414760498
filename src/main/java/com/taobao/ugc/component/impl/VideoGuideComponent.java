/*
 * Inflates a one-line tip row and, in setContext, fills it from the fields JSON; a tap then opens
 * fields.url through Nav. The fields object is the state shared by setContext and the click
 * listener, so a tap before setContext does nothing. Styling comes from fields.nativeStyle, not
 * from the separate style string. The row is always valid, never counts as edited, and its publish
 * reports success with null.
 */
package com.taobao.ugc.component.impl;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.android.nav.Nav;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.R;
import com.taobao.ugc.component.input.fields.VideoGuideFields;
import com.taobao.ugc.component.input.style.VideoGuideStyle;
import com.taobao.ugc.utils.ViewPropertyUtils;

/**
 * Tappable tip line that opens fields.url. It publishes no data.
 */
public class VideoGuideComponent extends BaseComponent {
    private View rootView;
    private TextView tipsView;

    /**
     * Set only from fields.nativeStyle when the fields parse to a non-null object, and read only
     * inside setContext.
     */
    private VideoGuideStyle style;
    private VideoGuideFields fields;

    public VideoGuideComponent(AndroidContext context) {
        super(context);
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ugc_video_guide_component, null);
        tipsView = (TextView) rootView.findViewById(R.id.ugc_video_guide_tips);
        tipsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without fields or a non-empty url, a tap does nothing.
                if(fields != null && !TextUtils.isEmpty(fields.url)){
                    // The url is read at tap time, so a later setContext call changes where a tap
                    // goes.
                    Nav.from(mAndroidContext.getContext()).toUri(fields.url);
                }
            }
        });
    }

    @Override
    public void setContext(IComponentContext context) {
        super.setContext(context);
        // Each call replaces the stored fields. If parsing yields null, the text, visibility and
        // colour keep whatever they had before.
        fields = JSON.parseObject(context.getFields().toString(), VideoGuideFields.class);
        if (fields != null) {
            style = fields.nativeStyle;
            // A desc that is empty or only whitespace hides the whole row.
            if (TextUtils.isEmpty(fields.desc) || TextUtils.isEmpty(fields.desc.trim())) {
                rootView.setVisibility(View.GONE);
            } else {
                tipsView.setText(fields.desc);
                if (style != null) {
                    // Applied only when the desc is shown. Unlike the colour, maxLines goes
                    // straight to the TextView rather than through ViewPropertyUtils.
                    tipsView.setMaxLines(style.maxLines);
                    // A missing or unreadable textColor keeps the current colour.
                    ViewPropertyUtils.setTextColor(tipsView, style.textColor);
                }
            }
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
        // Called with null because there is nothing to merge into the context data.
        listener.onSuccess(null);
    }
}
