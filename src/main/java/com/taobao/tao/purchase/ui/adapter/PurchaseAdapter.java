/*
 * Feeds a list of Component objects to MagicViewAdapter, which chooses per position between a
 * native row and a dynamic template row. Components without a render value are native. For those,
 * PurchaseViewFactory builds a ComponentViewHolder for the position's view type; the holder
 * inflates its view once, rides in the view's tag and is rebound to each new component. Components
 * with a render value are dynamic, and their TemplateDescriptor is taken from the component's
 * storage. The caller supplies the number of dynamic view types through setDynamicViewTypeCount.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.magic.adapter.MagicViewAdapter;
import com.taobao.android.magic.render.NativeViewRestorer;
import com.taobao.android.magic.template.TemplateDescriptor;
import com.taobao.tao.purchase.ui.PurchaseViewFactory;
import com.taobao.tao.purchase.ui.PurchaseViewType;
import com.taobao.tao.purchase.ui.component.ComponentViewHolder;
import com.taobao.tao.purchase.ui.ComponentViewRestorer;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import java.util.List;

public class PurchaseAdapter extends MagicViewAdapter {

    /**
     * Created on first request and reused after that.
     */
    private ComponentViewRestorer restorer;
    
    protected List<Component> components;
    /**
     * Stays 0 until setDynamicViewTypeCount is called; the base adapter receives it as the count
     * of dynamic view types.
     */
    private int dynamicViewTypeCount = 0;
    
    public PurchaseAdapter() {
    }
    
    public PurchaseAdapter(Context context) {
        this.context = context;
    }
    
    public PurchaseAdapter(List<Component> components, Context context) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.context = context;
        this.components = components;
    }
    
    public void setDynamicViewTypeCount(int count) {
        this.dynamicViewTypeCount = count;
    }
    
    /**
     * Only swaps the list reference; it does not notify observers itself.
     */
    public void setDataSource(List<Component> components){
        this.components = components;
    }

    @Override
    public Object getItem(int position) {
        return components.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return components != null? components.size() : 0;
    }
    
    @Override
    protected MagicViewAdapter.MagicViewCategory getViewCategory(int position) {
        // A null render means native, and any other render means dynamic.
        Component component = this.components.get(position);
        if (component.getRender() == null) {
            return MagicViewAdapter.MagicViewCategory.NATIVE;
        } else {
            return MagicViewAdapter.MagicViewCategory.DYNAMIC;
        }
    }
    
    @Override
    protected View getNativeView(int position, View contentView, ViewGroup parent) {
        ComponentViewHolder holder = null;
        
        // A fresh view gets a holder built for this position's type. A recycled view already
        // carries a holder in its tag, because ListView reuses views only within the same item
        // view type.
        if (contentView == null) {
            holder = getViewHolder(position);
            contentView = holder.initView();
            contentView.setTag(holder);
        } else {
            holder = (ComponentViewHolder)contentView.getTag();
        }
        // Runs for both new and reused views, so the holder always shows the component at this
        // position.
        holder.bindComponent(components.get(position));
        
        return contentView;
    }

    protected ComponentViewHolder getViewHolder(int position) {
        // Uses the item view type as the base adapter reports it for this position.
        return PurchaseViewFactory.make(getItemViewType(position), context);
    }

    @Override
    protected int getNativeViewType(int position) {
        // With no list, or a position past the end, this returns UNKNOWN's ordinal instead of
        // throwing.
        return components != null && position < components.size() ? PurchaseViewFactory.getItemViewType(components.get(position)) : PurchaseViewType.UNKNOWN.ordinal();
    }

    @Override
    protected int getNativeViewTypeCount() {
        // One native type for each PurchaseViewType value.
        return PurchaseViewType.size();
    }

    @Override
    protected int getDynamicViewTypeCount() {
        return this.dynamicViewTypeCount;
    }

    @Override
    protected TemplateDescriptor getDynamicTemplateDescriptor(int position) {
        // Dynamic components must keep a TemplateDescriptor in storage; any other stored type
        // fails this cast.
        return (TemplateDescriptor)components.get(position).getStorage();
    }

    @Override
    protected NativeViewRestorer getNativeViewRestorer() {
        if(this.restorer == null) {
            this.restorer = new ComponentViewRestorer(context);
        }
        return this.restorer;
    }

}
