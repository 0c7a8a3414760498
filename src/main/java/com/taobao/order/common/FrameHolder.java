/*
 * Base for page frame holders: a subclass builds its view in createView, and makeView attaches it
 * to a parent container. The parent is either looked up by id in the activity or passed in
 * directly.
 */
package com.taobao.order.common;

import android.view.View;
import android.view.ViewGroup;

/**
 * frame holder
 */
public abstract class FrameHolder {
    public AbsActivity activity;
    protected ViewGroup parentContainer;

    public FrameHolder(AbsActivity activity) {
        this.activity = activity;
    }

    public FrameHolder setParentContainer(int layoutId) {
        parentContainer = (ViewGroup) activity.findViewById(layoutId);
        return this;
    }

    public FrameHolder setParentContainer(ViewGroup container) {
        parentContainer = container;
        return this;
    }

    /**
     * 此方法没有真实的创建view,需要自己创建，否则这个方法没有作用.
     * 如果没创建view就感觉调用父容器的addview，会导致后续重复addview
     */
    public View makeView() {
        // The created view is added filling the parent in both directions unless it is the parent
        // itself or no parent is set. The parent, not the created view, is returned, so an id that
        // was not found returns null.
        View holerView = createView();
        if (parentContainer != holerView && parentContainer != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
            parentContainer.addView(holerView, params);
        }

        return parentContainer;
    }

    protected abstract View createView();

    public void onDestroy() {
    }
}
