/*
 * Shows the shop promotion bar, made of a points part and a promotion-text entry that opens a
 * promotion list. createView inflates the bar, looks up its parts and wires the entry click. The
 * click reads the promotions stored by the latest fillData, opens ShopPromotionFragment with them
 * and records a click track. fillData shows or hides the text, the "more" view and the icon
 * together according to promotionText. It builds a coloured points string, then applies theme
 * styles. Null or invalid data hides the bar and clears it; onDestroy clears it and drops the root
 * reference.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.track.TrackUtils;
import com.taobao.android.detail.kit.fragment.ShopPromotionFragment;
import com.taobao.android.detail.kit.style.ThemeStyleRenderer;
import com.taobao.android.detail.kit.utils.DetailEnvUtils;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.base.DetailSmallIcon;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.vmodel.main.ShopPromotionVModel;

import java.util.ArrayList;

public class ShopPromotionHolder extends BaseViewHolder2<ShopPromotionVModel> {
    /**
     * Written by fillData and read by the click listener, so a tap shows whatever list the last
     * bind supplied.
     */
    ArrayList<ResourceNode.ShopPromotion> promotions;

    private LinearLayout rootView;
    private DetailSmallIcon pointsIcon;
    private TextView pointsText;

    private View promotionEntry;

    private DetailSmallIcon cuIcon;
    private TextView promotionText;
    private View moreView;
    
    public ShopPromotionHolder(Context context) {
        super(context);
    }

	@Override
    protected View createView(Context context) {
		rootView = (LinearLayout)View.inflate(context, ResourceIds.layout.detail_main_shop_promotion_bar, null);
			
		pointsText = (TextView)rootView.findViewById(ResourceIds.id.tmall_point_text);
		pointsIcon = (DetailSmallIcon)rootView.findViewById(ResourceIds.id.tmall_point_icon);

    	this.promotionEntry = rootView.findViewById(ResourceIds.id.tm_detail_enter_youhui);
        this.promotionEntry.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A tap before any data arrives, or with an empty list, does nothing.
				if(promotions == null || promotions.isEmpty()) {
					return ;
				}
				// The fragment can only be started from a FragmentActivity, so any other context
				// makes the tap a no-op.
				if (ShopPromotionHolder.this.context == null
						|| !(ShopPromotionHolder.this.context instanceof FragmentActivity)) {
					return;
				}
				
				ShopPromotionFragment.startFragment((FragmentActivity)ShopPromotionHolder.this.context, "店铺优惠", promotions);
		   		TrackUtils.trackClickShopPromotionView(ShopPromotionHolder.this.context);
			}
		});

        moreView = this.rootView.findViewById(ResourceIds.id.more);
        promotionText = (TextView)this.rootView.findViewById(ResourceIds.id.youhui_text);

        cuIcon = (DetailSmallIcon)this.rootView.findViewById(ResourceIds.id.cu_icon);
		
		return rootView;
	}

	@Override
    protected void fillData(ShopPromotionVModel data) {
		if(data == null || !data.isValid()) {
			rootView.setVisibility(View.GONE);
	        clearViews();
	        return ;
		}
		
		this.promotions = data.shopPromotions;

        // The text, the "more" view and the icon are always toggled as one group, hidden when
        // promotionText is empty and shown otherwise.
        if (TextUtils.isEmpty(data.promotionText)) {
            moreView.setVisibility(View.GONE);

            promotionText.setVisibility(View.GONE);
            cuIcon.setVisibility(View.GONE);
        } else {
            promotionText.setText(data.promotionText);
            moreView.setVisibility(View.VISIBLE);

            promotionText.setVisibility(View.VISIBLE);
            cuIcon.setVisibility(View.VISIBLE);

        }

        // 积分部分
        String point = data.itemPoint;

        // A point value of "0", even with surrounding spaces, counts as no points, and both points
        // views are hidden.
        if (TextUtils.isEmpty(point) || "0".equals(point.trim())) {
            pointsIcon.setVisibility(View.GONE);
            pointsText.setVisibility(View.GONE);
        } else {
            // With pointTimes "2" and point "100", the text reads "2" + times string + "100" +
            // points string. "2" is theme-coloured, and "100" is too in the Tmall app. The span
            // starts at length minus point length right after the append, so it covers exactly the
            // point digits.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(data.pointTimes)) {
                ssb.append(data.pointTimes);
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(ResourceIds.color.detail_theme_color)), 0, data.pointTimes.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ssb.append(context.getString(ResourceIds.string.tm_detal_tmall_point_times));
            }
            ssb.append(point);
            if(DetailEnvUtils.isTmallApp()){
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(ResourceIds.color.detail_theme_color)), ssb.length() - point.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ssb.append(context.getString(ResourceIds.string.tm_detal_tmall_points));

            pointsText.setText(ssb);

            pointsIcon.setVisibility(View.VISIBLE);
            pointsText.setVisibility(View.VISIBLE);
        }

        // Styling runs on every valid bind, even when parts of the bar are hidden.
        renderViews();

    }

    private void renderViews() {
        // Both icons share the "ShopPromtLogo" key and both texts share "ShopPromtPoints", so they
        // are styled alike.
        ThemeStyleRenderer.renderView(rootView, themeConfig, "ShopPromot");

        ThemeStyleRenderer.renderView(pointsIcon, themeConfig, "ShopPromtLogo");
        ThemeStyleRenderer.renderView(pointsText, themeConfig, "ShopPromtPoints");

        ThemeStyleRenderer.renderView(cuIcon, themeConfig, "ShopPromtLogo");
        ThemeStyleRenderer.renderView(promotionText, themeConfig, "ShopPromtPoints");

        ThemeStyleRenderer.renderView(moreView, themeConfig, "ShopPromtMore");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearViews();
    }

    private void clearViews() {
        if (rootView != null) {
            rootView.removeAllViews();
            // Dropping the reference makes a second clearViews call, for example from onDestroy
            // after an invalid bind, a no-op.
            rootView = null;
        }
    }

}
