/*
 * Renders the SKU input components into a caller-supplied layout and relays their events.
 * drawComponents hides the view when the list is empty. Otherwise it clears the layout and hands
 * the list to a ComponentsDrawEngine that is built on the first non-empty draw and reused
 * afterwards. updateExtSkuComponent passes later updates down to that engine, and doAction passes
 * actions up to the main view.
 */
package com.taobao.tao.sku.view.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.android.detail.sdk.model.sku.BaseSkuInputComponent;
import com.taobao.android.detail.sdk.model.sku.ExtSkuComponentModel;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.tao.sku.entity.dto.NotifyActionModel;
import com.taobao.tao.sku.presenter.components.IComponentPresenter;
import com.taobao.tao.sku.view.base.BaseSkuView;
import com.taobao.tao.sku.view.component.helper.ComponentsDrawEngine;

import java.util.ArrayList;

public class ComponentView extends BaseSkuView<IComponentPresenter> implements IComponentView {

    private Context mContext;
    private LinearLayout mComponentsLayout;
    private ComponentsDrawEngine drawEngine;


    public ComponentView(Context context, LinearLayout componentsLayout) {
        mContext = context;
        mComponentsLayout = componentsLayout;
    }

    @Override
    public void drawComponents(ArrayList<BaseSkuInputComponent> skuComponents) {
        if (CheckUtils.isEmpty(skuComponents)) {
            hideView(true);
        } else {
            if (mComponentsLayout != null) {
                mComponentsLayout.removeAllViews();
            }
            // The engine captures mPresenter when it is first built, so later draws reuse that
            // same presenter.
            if (drawEngine == null) {
                drawEngine = new ComponentsDrawEngine(mComponentsLayout, mContext, mPresenter);
            }
            drawEngine.draw(skuComponents,this);
        }
    }

    @Override
    public void doAction(NotifyActionModel notifyActionModel) {
        if (mMainView != null){
            mMainView.onAction(notifyActionModel);
        }
    }


    @Override
    public View getRootView() {
        return mComponentsLayout;
    }

    @Override
    public void updateExtSkuComponent(ExtSkuComponentModel model) {
        // Before the first non-empty draw there is no engine, so the update is dropped.
        if (drawEngine != null) {
            drawEngine.update(model);
        }
    }
}
