/*
 * Lays out the shop info block: a DSR section beside a container of child widgets that are built
 * on the fly. createView inflates the layout and keeps references to the container and a
 * DsrInfoView wrapper. For valid data, fillData either hides the DSR and stretches the container
 * or binds the DSR. It then asks ViewHolderFactory for a holder per child widget model, makes and
 * binds that view, and appends it followed by a thin divider. Null or invalid data, and onDestroy,
 * strip every child from the root layout.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.view.factory.impl.ViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.main.DsrInfoView;
import com.taobao.android.detail.protocol.env.DetailConstants;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetVModel;
import com.taobao.android.detail.sdk.vmodel.main.ShopInfoVModel;

/**
 * 动态根据对应的组件数据模型，调用生成对应的view，并且bindData
 */
public class ShopInfoHolder extends BaseViewHolder2<ShopInfoVModel> {

    private RelativeLayout rootView;

    private LinearLayout infoContainer;

    /**
     * One static params object shared by every widget added here. The 0 width together with the
     * weight of 1 set in the constructor splits the container's free width evenly among the
     * widgets.
     */
    private static final LinearLayout.LayoutParams shopInfoParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);

    private DsrInfoView dsrView;

    public ShopInfoHolder(Context context) {
        super(context);
        shopInfoParams.weight = 1;
    }

    @Override
    protected View createView(Context context) {
        rootView = (RelativeLayout) View.inflate(this.context, ResourceIds.layout.detail_main_shop_info, null);
        infoContainer = (LinearLayout) rootView.findViewById(ResourceIds.id.detail_main_shop_info);
        dsrView = new DsrInfoView((LinearLayout) rootView.findViewById(ResourceIds.id.detail_main_seller_dsr_info));

        return rootView;
    }

    @Override
    protected void fillData(ShopInfoVModel data) {
        if (data != null && data.isValid()) {
            if(data.hideShopDsr) {
                dsrView.setVisibility(View.GONE);
                // With the DSR gone, the info container takes the full width instead of sharing
                // it.
                infoContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                dsrView.bindData(data);
            }
            ViewHolderFactory factory = ViewHolderFactory.getInstance();
            for(WidgetVModel widgetVModel : data.children) {
                BaseViewHolder2<WidgetVModel> holder = null;
                // A context that is not an Activity adds no children, because the factory needs an
                // Activity.
                if (context instanceof Activity){
                    holder = factory.makeWidgetViewHolder((Activity) context, widgetVModel);
                    if(holder != null) {
                        View view = holder.makeView(widgetVModel);
                        holder.bindData(widgetVModel);
                        // A divider follows every added view, including the last one, and nothing
                        // is added when the holder or its view is null.
                        if(view != null) {
                            infoContainer.addView(view, shopInfoParams);
                            infoContainer.addView( createDivider());
                        }
                    }
                }
            }
        } else {
            clearViews();
        }
    }

    private View createDivider() {
        View divider = new View(context);
        divider.setBackgroundColor(context.getResources().getColor(ResourceIds.color.detail_d));
        ViewGroup.LayoutParams paramsDivider = new ViewGroup.LayoutParams(
            (int)(1.0F * DetailConstants.screen_density), ViewGroup.LayoutParams.MATCH_PARENT);
        divider.setLayoutParams(paramsDivider);
        return divider;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearViews();
    }

    private void clearViews() {
        if (rootView != null) {
            // Removes all children of the root, the DSR section and the info container included,
            // not just the widgets.
            rootView.removeAllViews();
        }
    }
}
