/*
 * Builds a LinearLayout that centers its content and fills it with one child view per widget model
 * in a ChildrenViewModel, creating each child's holder through DescViewHolderFactory. Every bind
 * first empties the container, then adds and binds the new children, and finally applies the
 * "BtnContainer" theme style. Null or invalid data and onDestroy both leave the container empty.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.android.detail.kit.theme.ThemeStyler;
import com.taobao.android.detail.kit.view.factory.impl.DescViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.ChildrenViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

public class ButtonContainerHolder extends DetailViewHolder<ChildrenViewModel> {

    private LinearLayout container;

    public ButtonContainerHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        container = new LinearLayout(this.context);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(layoutParams);
        container.setGravity(Gravity.CENTER);

        return container;
    }

    @Override
    protected void fillData(ChildrenViewModel data) {
        // Removing the old children before adding new ones keeps repeated binds from stacking
        // duplicate buttons.
        if (data != null && data.isValid()) {
            clearChildren();
            DescViewHolderFactory factory = DescViewHolderFactory.getInstance();
            for (WidgetViewModel widgetModel : data.children) {
                // Holders are only made when the context is an Activity. Otherwise no children are
                // added, but the theme style is still applied.
                if (context instanceof Activity) {
                    DetailViewHolder<WidgetViewModel> holder = factory.makeWidgetViewHolder((Activity) context, widgetModel);
                    if (holder != null) {
                        View view = holder.makeView(widgetModel);
                        // The view is added before bindData runs. A null holder or a null view
                        // skips that widget without affecting the rest.
                        if (view != null) {
                            container.addView(view);
                            holder.bindData(widgetModel);
                        }
                    }
                }
            }
            renderButtons();
        } else {
            clearChildren();
        }
    }

    private void renderButtons() {
        ThemeStyler.renderView(container, data, "BtnContainer");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearChildren();
    }

    private void clearChildren() {
        // The guard covers a call made before createRootView has set the container.
        if (container != null) {
            container.removeAllViews();
        }
    }
}
