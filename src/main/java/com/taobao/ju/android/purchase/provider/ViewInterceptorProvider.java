/*
 * Supplies the purchase page with this app's own view holders and adapter, and is injected
 * statically into PurchaseViewUtils. getCustomViewHolder maps three view types to custom holders
 * and returns null for every other type. Expand components are recognized by PurchaseExtHelper.
 * The parse-rule, reorder and sub-page action bar hooks all return null.
 */
package com.taobao.ju.android.purchase.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.purchase.kit.processor.PurchaseExtHelper;
import com.taobao.ju.android.purchase.ext.PurchaseExtAdapter;
import com.taobao.ju.android.purchase.views.ActionBarView;
import com.taobao.ju.android.purchase.views.BottomBarView2;
import com.taobao.ju.android.purchase.views.ContentView;
import com.taobao.tao.purchase.definition.ViewInterceptor;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.tao.purchase.ui.PurchaseViewType;
import com.taobao.tao.purchase.ui.PurchaseViewUtils;
import com.taobao.tao.purchase.ui.adapter.PurchaseAdapter;
import com.taobao.tao.purchase.ui.component.ComponentViewHolder;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.ExpandParseRule;

import java.util.List;

@Implementation(target=PurchaseViewUtils.class,injectType=InjectType.STATIC)
public class ViewInterceptorProvider implements ViewInterceptor {

    public ViewInterceptorProvider() {
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public ComponentViewHolder getCustomViewHolder(Context context, PurchaseViewType viewType) {
        ComponentViewHolder viewHolder = null;
        switch (viewType) {
            case ADDRESS:
                viewHolder = new ContentView(context);
                break;
            case BOTTOM_BAR:
                viewHolder = new BottomBarView2(context);
                break;
            case ACTION_BAR:
                // A Throwable while building the action bar view is swallowed, which leaves
                // ACTION_BAR with a null holder.
                try {
                    viewHolder = new ActionBarView(context);
                } catch (Throwable t) {
                }
                break;
        }
        return viewHolder;
    }

    @Override
    public ExpandParseRule getExpandParseRule() {
        return null;
    }

    @Override
    public List<Component> reorderComponent(List<Component> curreComponents) {
        // Always returns null, whatever list is passed in.
        return null;
    }

    @Override
    public boolean isExpandComponent(Component component) {
        // The expand check is left entirely to PurchaseExtHelper.
        return PurchaseExtHelper.isExpandComponent(component);
    }

    @Override
    public PurchaseAdapter getAdapter(Context context) {
        // A new adapter is built on every call; nothing is cached.
        return new PurchaseExtAdapter(context);
    }

    @Override
    public View getSubPageActionBar(Context context, ViewGroup contentView, String title) {
        // No custom sub-page action bar; always null.
        return null;
    }
}
