/*
 * Builds a LinearLayout root, horizontal by default, that holds one child view for each child
 * model of a container model. Each valid fill clears the root, asks the factory manager for a
 * holder for each child, makes that child's view, adds it, binds it, and then themes the root.
 * Destroy also clears the children, but the root itself is kept.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.ContainerViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

public class ContainerViewHolder extends DetailViewHolder<ContainerViewModel> {

    private LinearLayout mRootView;

    public ContainerViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        // The root is built from mContext rather than the context parameter, and it is kept in a
        // field because fillData and onDestroy work on it later.
        mRootView = new LinearLayout(mContext);
        mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRootView.setGravity(Gravity.CENTER);
        return mRootView;
    }

    @Override
    protected void fillData(ContainerViewModel widgetViewModel) {
        // A null or invalid model clears any children already in the root.
        if (widgetViewModel != null && widgetViewModel.isValid()) {
            // Clearing first stops a refill from adding the new children after the previous ones.
            removeViewsInRootView();
            ViewHolderFactoryManager factoryManager = ViewHolderFactoryManager.getInstance();
            // 1，添加子component
            for (WidgetViewModel model : (java.util.List<WidgetViewModel>) (java.util.List) widgetViewModel.children) {
               // When the context is not an Activity, no child is added, but applyStyle still runs
               // on the empty root.
               if (mContext instanceof Activity) {
                   DetailViewHolder<WidgetViewModel> holder = factoryManager.makeWidgetViewHolder((Activity)mContext, model);
                   // Children whose holder or view cannot be built are skipped. The remaining
                   // children are still added.
                   if (holder == null) continue;
                   View childView = holder.makeView(model);
                   if (childView == null) continue;

                   // 2，add to root view
                   mRootView.addView(childView);

                   // 3，数据填充
                   holder.bindData(model);
               }
            }

            // 4，应用样式
            applyStyle();
        } else {
            // Keeps the root view itself but removes its children.
            removeViewsInRootView();
        }
    }

    /**
     * The theme is applied with mViewModel, not with the model argument given to fillData.
     */
    private void applyStyle() {
        // Styles the root with the "BtnContainer" theme key.
        ThemeEngine.renderView(mRootView, mViewModel, "BtnContainer");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeViewsInRootView();
    }

    private void removeViewsInRootView() {
        // mRootView stays null until getView has run, so a fill or destroy before that does
        // nothing here.
        if(mRootView != null) {
            mRootView.removeAllViews();
        }
    }
}
