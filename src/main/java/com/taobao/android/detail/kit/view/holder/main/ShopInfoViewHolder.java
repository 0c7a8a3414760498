/*
 * Builds the shop information block: a DSR panel, plus a row of child widgets made through
 * ViewHolderFactoryManager. fillData shows and binds the DSR panel, or hides it and widens the
 * row. It then clears the row and rebuilds one view per child model, with a divider after each.
 * Children are created only when the context is an Activity. onDestroy empties the whole
 * container.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.main.ShopDsrView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;
import com.taobao.ju.android.detail.vmodel.ShopInfoViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

/**
 *
 * 店铺信息处理类
 *
 */
public class ShopInfoViewHolder extends DetailViewHolder<ShopInfoViewModel> {

    private RelativeLayout mContainer;
    private LinearLayout mShopInfoLt;
    private ShopDsrView shopDSRView;
    /**
     * One static params object, width 0 and weight 1, is shared by every child added to the row,
     * so the children split the row width equally.
     */
    private static final LinearLayout.LayoutParams LAYOUTPARAMS = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);

    public ShopInfoViewHolder(Context context) {
        super(context);
        // Runs on every construction but always writes the same weight into the shared static
        // params.
        LAYOUTPARAMS.weight =1;
    }

    @Override
    protected View getView(Context context) {
        mContainer = (RelativeLayout)View.inflate(mContext,R.layout.detail_main_shop_info,null);
        mShopInfoLt = (LinearLayout)mContainer.findViewById(R.id.detail_main_shop_info);
        // ShopDsrView wraps the DSR LinearLayout already present in the inflated layout rather
        // than adding a new view.
        shopDSRView = new ShopDsrView((LinearLayout) mContainer.findViewById(R.id.detail_main_seller_dsr_info));
        return mContainer;
    }

    @Override
    protected void fillData(ShopInfoViewModel viewModel) {
        // An invalid model empties the shop info row and hides the DSR; both stay in the container.
        if (viewModel == null || !viewModel.isValid()) {
            mShopInfoLt.removeAllViews();
            shopDSRView.setVisibility(View.GONE);
            return;
        }

        if (viewModel.hideShopDsr) {
            shopDSRView.setVisibility(View.GONE);
            // With the DSR hidden, the row's width is set to match the parent so it fills the
            // freed space.
            mShopInfoLt.getLayoutParams().width =ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            shopDSRView.setVisibility(View.VISIBLE);
            shopDSRView.bindData(viewModel);
        }

        ViewHolderFactoryManager factoryManager = ViewHolderFactoryManager.getInstance();
        // Cleared before rebuilding so that repeated binds do not pile up duplicate children and
        // dividers.
        mShopInfoLt.removeAllViews();
        for (ComponentViewModel childModel : viewModel.children) {
            // Each child model must be a WidgetViewModel, or this cast throws ClassCastException.
            WidgetViewModel childViewModel = (WidgetViewModel) childModel;
            // The factory takes an Activity; with any other context no children are built and the
            // row stays empty.
            if(mContext instanceof Activity){
                DetailViewHolder<WidgetViewModel> viewHolder = factoryManager.makeWidgetViewHolder(
                        (Activity)mContext,
                        childViewModel);
                if (viewHolder != null) {
                    // The view is made first and bound second; a holder that yields a null view
                    // adds nothing to the row.
                    View child = viewHolder.makeView(childViewModel);
                    viewHolder.bindData(childViewModel);
                    if(child!=null){
                        // Every child, including the last, is followed by a divider, so n children
                        // give 2n views in the row.
                        mShopInfoLt.addView(child,LAYOUTPARAMS);
                        mShopInfoLt.addView(createLine());
                    }
                }
            }
        }
    }

    /**
     * Divide Line
     */
    private View createLine(){
		View view = new View(mContext);
		view.setBackgroundColor(mContext.getResources().getColor(R.color.detail_d));
		// Width is 1dp converted to pixels and truncated; for example, density 3 gives 3px and
		// density 1.5 gives 1px.
		view.setLayoutParams(new ViewGroup.LayoutParams((int)(1 * CommonUtils.screen_density),ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}
    
    /**
     * 生命周期回调，一般做和注册监听器相反的操作
     * 如 EventCenterCluster.getInstance(mContext).unregister(mSubscriber...);
     */
	@Override
    public void onDestroy() {
        super.onDestroy();
        removeViewsInRootView();
    }

    /**
     * 移除rootView下所有子view
     */
    private void removeViewsInRootView() {
        // This removes the row and the DSR layout themselves, not just the row's children.
        if (mContainer != null) {
            mContainer.removeAllViews();
        }
    }
}
