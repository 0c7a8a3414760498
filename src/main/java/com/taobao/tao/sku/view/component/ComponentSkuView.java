/*
 * Hosts the custom input components in a container supplied by its creator. Each drawComponents
 * call clears the container and lets a new ComponentDrawer rebuild it, and selections are written
 * into the passed values map.
 */
package com.taobao.tao.sku.view.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.tao.newsku.util.NewSkuUtils;
import com.taobao.tao.sku.presenter.components.IComponentPresenter;
import com.taobao.tao.sku.view.base.BasePresenterSkuView;
import com.taobao.tao.sku.view.component.render.ComponentDrawer;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.Map;

public class ComponentSkuView extends BasePresenterSkuView<IComponentPresenter> implements IComponentView {
    private Context context;
    private LinearLayout container;

    public ComponentSkuView(Context context, LinearLayout container) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.context = context;
        this.container = container;
    }

    @Override
    public void drawComponents(ArrayList<BaseInputView> paramArrayList, Map<String, String> values) {
        // A list that NewSkuUtils treats as empty hides the view and returns before the container
        // is cleared, so any earlier children stay in place.
        if (NewSkuUtils.isEmpty(paramArrayList)) {
            hideView(true);
            return;
        }
        // Clearing first stops repeated calls from stacking copies of the components.
        if (container != null)
            container.removeAllViews();
        new ComponentDrawer(this.container, this.context, values).draw(paramArrayList);
    }

    @Override
    public View getRootView() {
        return this.container;
    }
}
