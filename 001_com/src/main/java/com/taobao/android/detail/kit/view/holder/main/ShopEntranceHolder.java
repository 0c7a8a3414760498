/*
 * Builds the shop-activity entrance row from a ShopEntranceVModel and sends the promotions on when
 * it is tapped. createView makes the EntranceList that fillData later relies on. fillData turns
 * each shown promotion into an entry of its icon text plus its content lines joined by semicolons,
 * capped at showShopActivitySize. It then attaches a fresh right-hand icon view and applies theme
 * styles to the list, the right view, every icon and every text. A click anywhere on the list
 * posts a ShopPromotionsEvent carrying the full promotion list, not just the rows shown.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.style.ThemeStyleRenderer;
import com.taobao.android.detail.kit.utils.DetailEnvUtils;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.EntranceList;
import com.taobao.android.detail.kit.view.widget.base.DetailIconFontTextView;
import com.taobao.android.detail.sdk.event.basic.ShopPromotionsEvent;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.vmodel.main.ShopEntranceVModel;
import com.taobao.android.trade.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺活动 入口展示层
 */
public class ShopEntranceHolder extends BaseViewHolder2<ShopEntranceVModel> implements View.OnClickListener {

    /**
     * Created in createView and used by fillData for data and styling, so fillData must not run
     * before createView.
     */
    private EntranceList entranceList;

    /**
     * Rebuilt on each fillData only when promotions is non-null. Otherwise the list from the
     * previous call, or null, is passed to setData.
     */
    private List<EntranceList.EntranceItem> entries;

    private String rightIcon = "";

    public ShopEntranceHolder(Context context) {
        super(context);
    }

    /**
     * Holds the whole model list, untruncated, so onClick sends every promotion even when fewer
     * rows are displayed.
     */
    private List<ResourceNode.ShopPromotion> promotions;

    @Override
    protected View createView(Context context) {
        EntranceList view = new EntranceList(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        entranceList = view;
        entranceList.setOnClickListener(this);
        return view;
    }

    @Override
    protected void fillData(ShopEntranceVModel data) {
        int showShopActivitySize = data.showShopActivitySize;
        promotions = data.shopPromotions;
        rightIcon = data.rightIcon;
        if (promotions != null) {
            entries = new ArrayList<EntranceList.EntranceItem>();
            // Takes the smaller of the list size and the cap. For example, 5 promotions with a cap
            // of 2 give 2 rows, and a cap of 0 or less gives none.
            int size = promotions.size() < showShopActivitySize ? promotions.size() : showShopActivitySize;
            for (int i = 0; i < size; i++) {
                ResourceNode.ShopPromotion promotion = promotions.get(i);
                String content = "";
                // Raw list whose elements are cast to String, so a non-String element throws
                // ClassCastException. ["A","B","C"] becomes "A;B;C", because the separator is
                // skipped after the last element.
                List list =promotion.content;
                if (list != null) {
                    StringBuilder builder = new StringBuilder();
                    for(int j=0;j<list.size();j++){
                        builder.append((String) list.get(j));
                        if(j!=list.size()-1){
                            builder.append(';');
                        }
                    }
                    content = builder.toString();
                }

                entries.add(new EntranceList.EntranceItem(promotion.iconText, content));
            }
        }
        entranceList.setData(entries, 1);
        // A new right view is created and handed to setRightView on every fillData call.
        DetailIconFontTextView rightView = new DetailIconFontTextView(entranceList.getContext());
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        rightView.setGravity(Gravity.CENTER);
        rightView.setTextColor(context.getResources().getColor(ResourceIds.color.detail_666666));
        // In the Tmall app the text is set only when rightIcon is non-empty, so an empty value
        // leaves the view blank. Elsewhere the arrow string resource is always used.
        if(DetailEnvUtils.isTmallApp()){
            if(!TextUtils.isEmpty(rightIcon))
                rightView.setText(rightIcon);
        }else{
            rightView.setText(ResourceIds.string.detail_right_arrow);
        }
        entranceList.setRightView(rightView);
        ThemeStyleRenderer.renderView(rightView, themeConfig, "EntranceIcon");
        ThemeStyleRenderer.renderView(entranceList, themeConfig, "Entrance");
        // getIcons and getTexts can return null. The guards skip styling then instead of failing.
        List<View> iconViews = entranceList.getIcons();
        if(iconViews != null) {
            for(View view : iconViews ){
                ThemeStyleRenderer.renderView(view, themeConfig, "EntranceLg");
            }
        }
        List<TextView> textViews = entranceList.getTexts();
        if(textViews != null) {
            for(TextView view : textViews){
                ThemeStyleRenderer.renderView(view, themeConfig, "EntranceTlt");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // An empty or missing list posts nothing.
        if (promotions != null && promotions.size() > 0) {
            EventBus.post(context, new ShopPromotionsEvent(promotions));
        }
    }
}
