/*
 * Groups child components in a LinearLayout and forwards lifecycle and publishing calls to them.
 * setContext asks ComponentFactory for a component for each child context, adds its view at full
 * width and wrapped height, and then lets the child bind its own context. Validation passes only
 * if every child passes, the container counts as edited if any child is, and publish fans out
 * through one shared counting listener.
 */
package com.taobao.ugc.component.impl;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.Component;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.android.ugc.factory.ComponentFactory;
import com.taobao.ugc.R;
import com.taobao.ugc.component.CountingPublishListener;
import com.taobao.ugc.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ContainerComponent extends BaseComponent {
    private List<Component> children = new ArrayList<>();
    private View rootView;
    private LinearLayout container;

    public ContainerComponent(AndroidContext androidContext) {
        super(androidContext);
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ugc_container_component, null);
        container = (LinearLayout) rootView.findViewById(R.id.ugc_container);
    }

    /**
     * Takes LinearLayout orientation constants and applies them to the inner container inflated in
     * the constructor, not to the root view.
     */
    public void setOrientation(int orientation) {
        container.setOrientation(orientation);
    }

    @Override
    public void setContext(IComponentContext componentContext) {
        super.setContext(componentContext);
        List<IComponentContext> childrenContext = componentContext.getChildrenContext();
        if (!CollectionUtils.isEmpty(childrenContext)) {
            for (IComponentContext subComponentContext : childrenContext) {
                // Unknown types yield null and are skipped, so children can be shorter than the
                // list of child contexts.
                Component child = ComponentFactory.newInstance(subComponentContext.getType(), getAndroidContext());
                if (child != null) {
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.MATCH_PARENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    // Added to the container before child.setContext so that children whose style
                    // binding reads their layout params find them already set.
                    container.addView(child.getView(), layoutParams);
                    child.setContext(subComponentContext);
                    children.add(child);
                }
            }
        }
    }

    @Override
    public boolean isValid() {
        // Stops at the first invalid child, so only that child's own message, if it shows one,
        // appears.
        for (Component child : children) {
            if (!child.isValid()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public boolean isBeEdited() {
        for (Component child : children) {
            if (child.isBeEdited()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void publish(OnPublishListener onPublishListener) {
        if (children.isEmpty()) {
            onPublishListener.onSuccess(null);
        } else {
            // An empty container reports success at once, because with no children nothing would
            // ever call the counting listener.
            OnPublishListener publishListener = new CountingPublishListener(onPublishListener, children.size());
            for (Component child : children) {
                child.publish(publishListener);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child sees every result; children such as CircleComponent filter by their own
        // request code.
        for (Component child : children) {
            child.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestory() {
        super.onDestory();
        for (Component child : children) {
            child.onDestory();
        }
    }

    @Override
    public Component findComponentByIdInternal(String idPath) {
        // The first match in child order wins, and this component's own lookup is the fallback.
        for (Component child : children) {
            Component component = child.findComponentByIdInternal(idPath);
            if (component != null) {
                return component;
            }
        }
        return super.findComponentByIdInternal(idPath);
    }
}
