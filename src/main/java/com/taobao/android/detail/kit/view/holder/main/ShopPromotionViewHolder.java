/*
 * Binds a bar with two parts: a shop promotion entry that opens a ShopPromotionFragment listing
 * the promotions, and a Tmall points line. getView inflates the bar and wires the entry's click.
 * fillData stores the promotion list in shopPromotionList, which the click listener reads later,
 * shows or hides each part depending on whether its text is present, then applies theme styles.
 * onDestroy strips the root's children and drops the root reference.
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

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.fragment.ShopPromotionFragment;
import com.taobao.tao.sku.profile.PathTracker;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.DetailSmallIcon;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.vmodel.main.ShopPromotionViewModel;

import java.util.ArrayList;

/**
 * 店铺优惠信息入口，以及天猫积分信息
 */
public class ShopPromotionViewHolder extends DetailViewHolder<ShopPromotionViewModel> {

    private LinearLayout mRootView;
	
	//天猫积分
    private DetailSmallIcon tmallPointIcon;
    private TextView tmallPointText;

	//优惠券
    private View youhuiMoreTv;
    private TextView youhuiText;
    private DetailSmallIcon youhuiIcon;
    private View youhuiItemView;

    public ShopPromotionViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        mRootView = (LinearLayout) View.inflate(context, R.layout.detail_main_shop_promotion_bar,null);
        tmallPointText = (TextView) mRootView.findViewById(R.id.tmall_point_text);
        tmallPointIcon = (DetailSmallIcon) mRootView.findViewById(R.id.tmall_point_icon);

        youhuiItemView = mRootView.findViewById(R.id.tm_detail_enter_youhui);
        // The listener reads shopPromotionList when clicked, so it uses whatever the latest
        // fillData stored.
        youhuiItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment opens only for a non-empty list and a FragmentActivity context;
                // otherwise the click does nothing.
                if(shopPromotionList != null && !shopPromotionList.isEmpty() && mContext != null && mContext instanceof FragmentActivity) {
                    ShopPromotionFragment.startFragment((FragmentActivity)mContext,"店铺优惠", shopPromotionList);
                    PathTracker.trackClickShopPromotionView(mContext);
                }
            }
        });
        youhuiMoreTv = mRootView.findViewById(R.id.more);
        youhuiText = (TextView) mRootView.findViewById(R.id.youhui_text);
        youhuiIcon = (DetailSmallIcon) mRootView.findViewById(R.id.cu_icon);

        return mRootView;
    }

    /**
     * Written by fillData and read by the entry's click listener.
     */
    ArrayList<ResourceNode.ShopPromotion> shopPromotionList;
    @Override
    protected void fillData(ShopPromotionViewModel viewModel) {
        if(viewModel!=null && viewModel.isValid()){
            mRootView.setVisibility(View.VISIBLE);
			
			//店铺信息
            shopPromotionList = viewModel.shopPromotions;
            // The promotion text, its icon and the more view are hidden or shown together as one
            // unit.
            if(TextUtils.isEmpty(viewModel.promotionText)) {
                youhuiMoreTv.setVisibility(View.GONE);
                youhuiText.setVisibility(View.GONE);
                youhuiIcon.setVisibility(View.GONE);
            } else {
                youhuiText.setText(viewModel.promotionText);
                youhuiMoreTv.setVisibility(View.VISIBLE);
                youhuiText.setVisibility(View.VISIBLE);
                youhuiIcon.setVisibility(View.VISIBLE);
            }


            String tmallPoint = viewModel.itemPoint;  // 天猫积分，表示买当前宝贝后获得多少个积分
            // Points are shown only when the value is non-empty and is not "0" after trimming; for
            // example, " 0 " hides the points line.
            boolean enableTmallPoint = !TextUtils.isEmpty(tmallPoint) && !"0".equals(tmallPoint.trim());

            if (enableTmallPoint) {
                // 拼装成型
                SpannableStringBuilder spannable = new SpannableStringBuilder();
                // An optional multiplier comes first, in the theme colour, followed by its suffix
                // string; the points value and the points suffix come after it.
                if (!TextUtils.isEmpty(viewModel.pointTimes)) {
                    spannable.append(viewModel.pointTimes);
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.detail_theme_color)), 0, viewModel.pointTimes.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.append(mContext.getString(R.string.tm_detal_tmall_point_times));
                }
				
				//积分数值，天猫app中用主题色标识
                spannable.append(tmallPoint);
                if (DetailUtils.isTmallApp()) {
                    // The span is measured back from the end: if the builder held 4 characters and
                    // "100" was appended, the length is 7 and the span covers 4 to 7.
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.detail_theme_color)),
                            spannable.length() - tmallPoint.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                spannable.append(mContext.getString(R.string.tm_detal_tmall_points));

                tmallPointText.setText(spannable);

                tmallPointIcon.setVisibility(View.VISIBLE);
                tmallPointText.setVisibility(View.VISIBLE);
            } else {
                tmallPointIcon.setVisibility(View.GONE);
                tmallPointText.setVisibility(View.GONE);
            }

            // Styles are applied after visibility is settled; the two icons share one style key
            // and the two texts share another.
            applyStyle();
        } else {
            // The root is only hidden; its children are removed in onDestroy.
            mRootView.setVisibility(View.GONE);
        }
    }

    private void applyStyle() {
        ThemeEngine.renderView(mRootView, mViewModel, "ShopPromot");
        ThemeEngine.renderView(tmallPointIcon, mViewModel, "ShopPromtLogo");
        ThemeEngine.renderView(tmallPointText, mViewModel, "ShopPromtPoints");

        ThemeEngine.renderView(youhuiIcon, mViewModel, "ShopPromtLogo");
        ThemeEngine.renderView(youhuiText, mViewModel, "ShopPromtPoints");
        ThemeEngine.renderView(youhuiMoreTv, mViewModel, "ShopPromtMore");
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
        // The reference is cleared after the removal, so repeat calls skip this block.
        if (mRootView != null) {
            mRootView.removeAllViews();
            mRootView = null;
        }
    }
}
