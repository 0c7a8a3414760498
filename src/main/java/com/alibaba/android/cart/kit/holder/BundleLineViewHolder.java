/*
 * Draws the separator row between bundles, made of two top lines and one bottom line. Their look
 * comes entirely from style keys applied in onApplyStyle, and binding changes nothing.
 */
package com.alibaba.android.cart.kit.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.cart.kit.ResourceIds.IdRes;
import com.alibaba.android.cart.kit.ResourceIds.LayoutRes;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.alibaba.android.cart.kit.model.BundleLineComponent;
import com.alibaba.android.cart.kit.utils.StyleUtils;

/**
 * 捆绑池线分隔
 */
public class BundleLineViewHolder extends ViewHolder {

    /**
     * Every holder this factory builds is tied to BundleLineComponent data.
     */
    public static final IViewHolderFactory<View, BundleLineComponent, BundleLineViewHolder> FACTORY = new IViewHolderFactory<View,
            BundleLineComponent, BundleLineViewHolder>() {
        @Override
        public BundleLineViewHolder create(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
            return new BundleLineViewHolder(context, engine, BundleLineComponent.class);
        }
    };

    private View topLine1;
    private View topLine2;
    private View bottomLine;

    @Override
    protected void onBind(Object data) {
        bindData((BundleLineComponent) data);
    }

    public BundleLineViewHolder(@NonNull Context context, BaseCartCore engine, Class dataClass) {
        super(context, engine, dataClass, BundleLineViewHolder.class);
    }

    @Override
    protected View onCreateView(@Nullable ViewGroup parent) {
        return mLayoutInflater.inflate(LayoutRes.ack_list_item_bundle_line, parent, false);
    }

    @Override
    protected void onViewCreated(@NonNull View convertView) {
        // The three line views are kept only so that onApplyStyle can style them.
        topLine1 = convertView.findViewById(IdRes.item_bundle_top_line1);
        topLine2 = convertView.findViewById(IdRes.item_bundle_top_line2);
        bottomLine = convertView.findViewById(IdRes.item_bundle_bottom_line);
    }

    /**
     * Intentionally empty: the row is the same for every component.
     */
    protected void bindData(BundleLineComponent data) {

    }

    /**
     * The base styling runs first, and then each line is styled under its own key.
     */
    @Override
    protected void onApplyStyle() {
        super.onApplyStyle();
        StyleUtils.renderSingleView(topLine1, "bundleLine_top_line1");
        StyleUtils.renderSingleView(topLine2, "bundleLine_top_line2");
        StyleUtils.renderSingleView(bottomLine, "bundleLine_bottom_line");
    }
}
