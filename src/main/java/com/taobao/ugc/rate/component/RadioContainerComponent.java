/*
 * Hosts child components built from the context's child contexts, stacks their views in a
 * LinearLayout and delegates validation and publishing to them. setContext applies margin and
 * padding style, then creates each child through ComponentFactory, adds its view and passes it its
 * context. isValid stops at the first invalid child. publish fans out to all children through one
 * CountDownPublishListener, so the caller gets a single success after every child succeeds.
 */
package com.taobao.ugc.rate.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.Component;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.android.ugc.factory.ComponentFactory;
import com.taobao.ugc.rate.R;
import com.taobao.ugc.rate.fields.RadioContainerFields;
import com.taobao.ugc.rate.fields.style.RadioContainerStyle;

import java.util.ArrayList;
import java.util.List;

public class RadioContainerComponent extends BaseComponent {

    private View view;
    private RadioContainerFields fields;
    private LinearLayout container;


    /**
     * Filled only in setContext, in creation order; before that, isValid returns true and publish
     * succeeds at once. A second setContext call would append another set of children.
     */
    private List<Component> children = new ArrayList<>();

    public RadioContainerComponent(AndroidContext context) {
        super(context);
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.rate_ugc_radio_container_component, null);
        container = view.findViewById(R.id.rate_ugc_radioContainer);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean isValid() {
        for (Component component : children) {
            if (!component.isValid()) {
                return false;
            }
        }
        return true;
    }

    private void applyStyle(RadioContainerStyle style) {
        if (style == null) {
            return;
        }
        // Margins go on the container's layout params, and padding goes on the container itself.
        LinearLayout.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        layoutParams.setMargins(style.marginLeft, style.marginTop, style.marginRight, style.marginBottom);
        container.setPadding(style.paddingLeft, style.paddingTop,
                style.paddingRight, style.paddingBottom);
    }


    @Override
    public void setContext(IComponentContext context) {
        super.setContext(context);
        fields = JSON.parseObject(context.getFields().toJSONString(), RadioContainerFields.class);
        if (fields != null) {
            applyStyle(fields.nativeStyle);
        }
        final List<IComponentContext> childrenContext = context.getChildrenContext();
        if (childrenContext != null && childrenContext.size() > 0) {
            for (IComponentContext cx : childrenContext) {
                // Types the factory returns null for are skipped, so they are neither shown nor
                // counted when publishing.
                Component component = ComponentFactory.newInstance(cx.getType(), getAndroidContext());
                if (component != null) {
                    LinearLayout.MarginLayoutParams layoutParams = new LinearLayout.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each child's view is attached to the container before the child receives its
                    // context.
                    container.addView(component.getView(), layoutParams);
                    component.setContext(cx);
                    children.add(component);
                }
            }
        }
    }

    @Override
    public void publish(final OnPublishListener listener) {
        // The empty case reports success directly, because a countdown expecting 0 would never
        // fire.
        if (children.isEmpty()) {
            listener.onSuccess(null);
        } else {
            // The wrapper is shared by all children; any child's error reaches the caller
            // immediately while the other children still publish.
            OnPublishListener listenerWrapper = new CountDownPublishListener(listener, children.size());
            for (Component component:children) {
                component.publish(listenerWrapper);
            }
        }
    }
}
