/*
 * Shows a promotion bar with a points section and a shop promotion entry. fillData hides the whole
 * bar for null or invalid data. Otherwise it stores the promotion list for PromotionClickListener
 * and shows the promotion text, icon and more view only when the text is present. It builds a
 * coloured points line only when the point count is non-empty and not zero. Theme styles are
 * applied last, and onDestroy empties the bar.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeStyler;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.DetailSmallIcon;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.vmodel.main.ShopPromotionViewModel;

import java.util.ArrayList;

/**
 * 天猫积分、店铺优惠
 */
public class ShopPromotionHolder extends DetailViewHolder<ShopPromotionViewModel> {
    private LinearLayout barLayout;

    /**
     * 积分信息
     **/
    private TextView pointsText;
    private DetailSmallIcon tmallPointIcon;

    /**
     * 优惠信息
     **/
    private View youhuiEntry;
    private TextView youhuiText;
    private DetailSmallIcon cuIcon;
    private View moreView;

    /**
     * Package-private so PromotionClickListener can read it at click time. It is replaced on each
     * valid bind.
     */
    ArrayList<ResourceNode.ResourceItem> promotionList;

    public ShopPromotionHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        barLayout = (LinearLayout) View.inflate(context, R.layout.detail_main_shop_promotion_bar, null);
        pointsText = (TextView) barLayout.findViewById(R.id.tmall_point_text);
        tmallPointIcon = (DetailSmallIcon) barLayout.findViewById(R.id.tmall_point_icon);
        youhuiEntry = barLayout.findViewById(R.id.tm_detail_enter_youhui);
        // The listener keeps this holder and reads its current list when clicked, not the list at
        // creation.
        youhuiEntry.setOnClickListener(new PromotionClickListener(this));
        moreView = barLayout.findViewById(R.id.more);
        youhuiText = (TextView) barLayout.findViewById(R.id.youhui_text);
        cuIcon = (DetailSmallIcon) barLayout.findViewById(R.id.cu_icon);
        return barLayout;
    }

    @Override
    protected void fillData(ShopPromotionViewModel data) {
        // Hides the bar; a later valid bind shows it again.
        if (data == null || !data.isValid()) {
            barLayout.setVisibility(View.GONE);
            return;
        }
        // Shown again here because an earlier invalid bind may have hidden it.
        barLayout.setVisibility(View.VISIBLE);
        promotionList = data.shopPromotions;

        //优惠券更多图标
        if (TextUtils.isEmpty(data.promotionText)) {
            moreView.setVisibility(View.GONE);
            youhuiText.setVisibility(View.GONE);
            cuIcon.setVisibility(View.GONE);
        }else{
            youhuiText.setText(data.promotionText);
            moreView.setVisibility(View.VISIBLE);
            youhuiText.setVisibility(View.VISIBLE);
            cuIcon.setVisibility(View.VISIBLE);
        }



        //积分
        String pointCount = data.itemPoint;
        // The count is trimmed before the comparison, so " 0 " also hides the section. Any other
        // non-empty value is shown as given, even if it is not numeric.
        if (TextUtils.isEmpty(pointCount) || "0".equals(pointCount.trim())) {
            tmallPointIcon.setVisibility(View.GONE);
            pointsText.setVisibility(View.GONE);
        } else {
            // The line is built from optional times text (coloured, then the times string), then
            // the count, then the points string. For times "2" and count "100", this gives "2" +
            // times string + "100" + points string, with "2" coloured.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String pointTimesStr = data.pointTimes;
            if (!TextUtils.isEmpty(pointTimesStr)) {
                spannableStringBuilder.append(pointTimesStr);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.detail_theme_color)), 0,
                        data.pointTimes.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableStringBuilder.append(context.getString(R.string.tm_detal_tmall_point_times));
            }
            spannableStringBuilder.append(pointCount);

            if (AppUtils.isTmallApp()) {
                //天猫是积分数量变色
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.detail_theme_color)),
                        spannableStringBuilder.length() - pointCount.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            spannableStringBuilder.append(context.getString(R.string.tm_detal_tmall_points));

            pointsText.setText(spannableStringBuilder);
            tmallPointIcon.setVisibility(View.VISIBLE);
            pointsText.setVisibility(View.VISIBLE);
        }

        // Styling runs after text and visibility are set. The cu icon and promotion text reuse the
        // points style keys.
        renderViews();
    }

    private void renderViews() {
        ThemeStyler.renderView(barLayout,data,"ShopPromot");

        ThemeStyler.renderView(tmallPointIcon,data,"ShopPromtLogo");
        ThemeStyler.renderView(pointsText,data,"ShopPromtPoints");

        ThemeStyler.renderView(cuIcon,data,"ShopPromtLogo");
        ThemeStyler.renderView(youhuiText,data,"ShopPromtPoints");

        ThemeStyler.renderView(moreView,data,"ShopPromtMore");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        clearViews();
    }

    private void clearViews(){
        if(barLayout != null){
            // Removes the inflated children and drops the reference.
            barLayout.removeAllViews();
            barLayout = null;
        }
    }
}
