/*
 * Base view holder for one trade Component. Subclasses build and fill the view, and this class
 * wraps that with event linking, optional insertion into a parent ViewGroup, and visibility and
 * enabled state driven by the component's status. makeView(root) must run before
 * bindData(Component), because the status steps do nothing while view is null. Binding stores the
 * component, runs the subclass bindData, and then maps HIDDEN to GONE and DISABLE to a disabled
 * view.
 */
package com.taobao.android.purchase.protocol.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.purchase.protocol.event.EventLinker;
import com.taobao.android.trade.protocol.TradeViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

public abstract class PurchaseViewHolder implements TradeViewHolder<Component, Object> {
    /**
     * 创建View
     *
     * @return 构建出的View对象
     */
    protected abstract View makeView();

    /**
     * 渲染View，将控件的赋值以及点击事件在此方法中处理
     */
    protected abstract void bindData();

    public Context context;
    public Component component;
    public View view;

    public PurchaseViewHolder(Context context) {
        this.context = context;
    }

    public View makeView(Object root) {
        view = makeView();
        EventLinker.linkEventSource(context, this);

        // 如果root是一个ViewGroup且不是生成的view本身，
        // 则将生成的view添加进这个viewgroup中，
        // 并将这个viewgroup作为最终返回的view。
        if (root != null && root instanceof ViewGroup) {
            ViewGroup parentView = (ViewGroup) root;
            // When root is a different ViewGroup, the new view fills it and the holder's view
            // becomes that parent. Later visibility and enabled changes then act on the parent.
            if (parentView != view) {
                parentView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                view = parentView;
            }
        }
        return view;
    }

    /**
     * 绑定主数据，通常是Component。会被{@link android.widget.Adapter}的{@link android.widget.Adapter#getView(int, View, ViewGroup)}
     * 方法调用来传入数据，然后应该在此方法中来进行后续的相关View操作。
     *
     * @param data
     */
    @Override
    public boolean bindData(Component data) {
        this.component = data;
        // The component is stored before the subclass bindData runs, so the subclass can read it
        // through the component field.
        bindData();
        setStatus();
        return true;
    }


    public void setStatus() {
        updateVisibility();
        setEnabled();
    }

    private void updateVisibility() {
        if (view != null && component != null) {
            ComponentStatus status = component.getStatus();
            view.setVisibility(status == ComponentStatus.HIDDEN ? View.GONE : View.VISIBLE);
        }
    }

    public void setEnabled() {
        if (view != null) {
            boolean enabled = isEnabled();
            view.setEnabled(enabled);
        }
    }

    public boolean isEnabled() {
        // A missing component counts as disabled. Any status other than DISABLE, HIDDEN included,
        // counts as enabled.
        return component != null && component.getStatus() != ComponentStatus.DISABLE;
    }
}
