/*
 * Shows a shop info bar made of a DSR panel from the inflated layout and a horizontal row with one
 * child widget view per entry in the model's children. For each child, DescViewHolderFactory
 * supplies a holder that makes and binds the view. The view is added with equal weight and
 * followed by a divider. Invalid data and onDestroy both go through removeViews.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.view.factory.impl.DescViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.main.ShopDsrView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.ju.android.detail.vmodel.ShopInfoViewModel;

/**
 * 天猫业务容器
 * <p/>
 */
public class ShopInfoHolder extends DetailViewHolder<ShopInfoViewModel> {

    /** 根视图 **/
    private RelativeLayout shopInfoRoot;

    /** 天猫层容器 **/
    private LinearLayout shopInfoLayout;

    /** DSR视图 **/
    private ShopDsrView dsrView;

    /** 均分weight **/
    private static final LinearLayout.LayoutParams weightParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);

    public ShopInfoHolder(Context context) {
        super(context);

        // weightParams is static, so every instance shares it. Width 0 with weight 1 gives each
        // child added through it an equal share of the row width.
        weightParams.weight = 1;
    }

    @Override
    protected View createRootView(Context context) {
        shopInfoRoot = (RelativeLayout) View.inflate(this.context, R.layout.detail_main_shop_info, null);
        shopInfoLayout = (LinearLayout) shopInfoRoot.findViewById(R.id.detail_main_shop_info);
        // The DSR view is built around the DSR layout already inside the inflated root.
        dsrView = new ShopDsrView((LinearLayout) shopInfoRoot.findViewById(R.id.detail_main_seller_dsr_info));

        return shopInfoRoot;
    }

    @Override
    protected void fillData(ShopInfoViewModel data) {
        // Null or invalid data empties the shop layout and hides the DSR, so a rebind with
        // nothing to show leaves no widgets from an earlier bind.
        if (data == null || !data.isValid()) {
            removeViews(); // 如果数据过来了又是null的，需要清理
            return;
        }

        // Hiding the DSR widens the shop layout to match its parent by changing its existing
        // layout params in place.
        if(data.hideShopDsr){
            dsrView.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = shopInfoLayout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }else {
            dsrView.setVisibility(View.VISIBLE);
            dsrView.bindData(data);
        }

        DescViewHolderFactory factory = DescViewHolderFactory.getInstance();
        // Cleared first so repeated binds do not stack children.
        shopInfoLayout.removeAllViews();
        for (WidgetViewModel item : data.children) {
            // Children are built only when the context is an Activity, because the factory takes
            // one. Otherwise the row stays empty.
            if (context instanceof Activity) {

                DetailViewHolder<WidgetViewModel> viewHolder = factory.makeWidgetViewHolder((Activity) this.context, item);
                if (viewHolder != null) {
                    // Each child holder makes its view before it is bound. A null view is not
                    // added, and neither is its divider.
                    View sub = viewHolder.makeView(item);
                    viewHolder.bindData(item);
                    if (sub != null) {
                        shopInfoLayout.addView(sub, weightParams);
                        // A divider follows every added child, including the last one.
                        shopInfoLayout.addView(createDivider());
                    }
                }

            }
        }
    }

    /**
     * 产生一条分割线
     */
    private View createDivider() {
        View divider = new View(context);
        int color = context.getResources().getColor(R.color.detail_d);
        divider.setBackgroundColor(color);
        // Width is one density-independent pixel: density 3.0 gives 3 px. The int cast truncates,
        // so density 1.5 gives 1 px.
        divider.setLayoutParams(new ViewGroup.LayoutParams((int) (1.0F * CommonUtils.screen_density), ViewGroup.LayoutParams.MATCH_PARENT));

        return divider;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeViews();
    }

    /**
     * This empties the shop layout and hides the DSR; both stay attached to the root.
     */
    private void removeViews() {
        if (shopInfoLayout != null) {
            shopInfoLayout.removeAllViews();
        }
        if (dsrView != null) {
            dsrView.setVisibility(View.GONE);
        }
    }
}
