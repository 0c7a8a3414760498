/*
 * Draws input components into a container supplied by the caller, through a ComponentListDrawer
 * created on first use, and passes widget actions on to the main view. An empty list hides the
 * view; any other list clears the container and redraws it. Updates go to the drawer and are
 * ignored until the first draw.
 */
package com.taobao.tao.sku.view.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.android.detail.sdk.model.sku.BaseSkuInputComponent;
import com.taobao.android.detail.sdk.model.sku.ExtSkuComponentModel;
import com.taobao.android.detail.sdk.utils.common.CollectionUtils;
import com.taobao.tao.sku.entity.dto.NotifyActionModel;
import com.taobao.tao.sku.presenter.components.IComponentPresenter;
import com.taobao.tao.sku.view.base.BaseSkuView;
import com.taobao.tao.sku.view.component.drawer.ComponentListDrawer;

import java.util.ArrayList;

public class SkuComponentView  extends BaseSkuView<IComponentPresenter> implements IComponentView {
    
    private LinearLayout container;
    private Context context;
    private ComponentListDrawer drawer;
    
    public SkuComponentView(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
    }
    
    @Override
    public void drawComponents(ArrayList<BaseSkuInputComponent> components) {
        if (CollectionUtils.isEmpty(components)) {
            hideView(true);
        } else {
            if(container != null) {
                // The drawer only appends rows, so the old rows must be removed first, or each
                // redraw would stack copies.
                container.removeAllViews();
            }
            if (drawer == null) {
                // The drawer is created once and reused, so it keeps the presenter read at the
                // first non-empty draw.
                drawer = new ComponentListDrawer(container, context, presenter);
            }
            drawer.draw(components, this);
        }
    }
    
    @Override
    public void doAction(NotifyActionModel actionModel) {
        if (mainView != null) {
            // With no main view, the action is dropped silently.
            mainView.onAction(actionModel);
        }
    }
    
    @Override
    public View getRootView() {
        return container;
    }
    
    @Override
    public void updateExtSkuComponent(ExtSkuComponentModel extSkuComponentModel) {
        if (drawer != null) {
            drawer.update(extSkuComponentModel);
        }
    }
}
