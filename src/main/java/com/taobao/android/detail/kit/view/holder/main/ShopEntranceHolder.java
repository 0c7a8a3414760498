/*
 * Shows the shop's promotions as rows of an EntranceList. Each row is the item's icon text plus
 * its content lines joined with semicolons, and the row count is capped at the view model's
 * showShopActivitySize. fillData builds the rows, attaches a new right-side icon font view, and
 * applies theme styles to the list, its icons and its texts. A click anywhere on the list posts an
 * OpenShopPromotionEvent that carries the full promotion list, not only the rows shown.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeStyler;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.EntranceList;
import com.taobao.android.detail.kit.view.widget.base.DetailIconFontTextView;
import com.taobao.android.detail.sdk.event.basic.OpenShopPromotionEvent;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.vmodel.main.ShopEntranceViewModel;
import com.taobao.android.trade.event.EventCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺优惠信息
 * <p/>
 */
public class ShopEntranceHolder extends DetailViewHolder<ShopEntranceViewModel> implements View.OnClickListener {

    private EntranceList entranceList;

    /**
     * Full promotion list from the last bind. onClick reads it, so a click always acts on whatever
     * fillData stored last.
     */
    private List<ResourceNode.ResourceItem> promotions;

    /**
     * Rows handed to the EntranceList. They are rebuilt on each bind whose promotions are
     * non-null. Otherwise the rows from an earlier bind are passed again, or null if there was
     * none.
     */
    private List<EntranceList.EntranceItem> entranceItems;

    private String rightIconText = "";//优惠券右侧icon

    public ShopEntranceHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        entranceList = new EntranceList(context);
        entranceList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The whole list is a single click target; see onClick.
        entranceList.setOnClickListener(this);
        return entranceList;
    }

    @Override
    protected void fillData(ShopEntranceViewModel data) {
        int showShopActivitySize = data.showShopActivitySize;
        promotions = data.shopPromotions;
        rightIconText = data.rightIcon;

        if (promotions != null) {
            entranceItems = new ArrayList<>();
            // Shows at most showShopActivitySize rows. For example, 5 promotions with a size of 3
            // give 3 rows, while 2 promotions give 2.
            int showSize = promotions.size() < showShopActivitySize ? promotions.size() : showShopActivitySize;

            for (int i = 0; i < showSize; i++) {
                ResourceNode.ResourceItem item = promotions.get(i);
                List<String> content = item.content;
                String jointText = "";
                if (content != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins with ';' and adds no trailing separator, so ["A","B","C"] becomes
                    // "A;B;C". A null or empty content list gives an empty string.
                    for (int index = 0; index < content.size(); index++) {
                        stringBuilder.append(content.get(index));
                        if (index != content.size() - 1) {
                            stringBuilder.append(';');
                        }
                    }
                    jointText = stringBuilder.toString();
                }
                entranceItems.add(new EntranceList.EntranceItem(item.iconText, jointText));
            }
        }

        entranceList.setData(entranceItems, 1);
        // A fresh right view is created on every bind and handed to setRightView.
        DetailIconFontTextView textView = new DetailIconFontTextView(entranceList.getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(R.color.detail_666666));

        // In the Tmall app the right view shows the model's rightIcon text, and stays blank if
        // that text is empty. In other apps it shows the arrow string resource.
        if (AppUtils.isTmallApp()) {
            if (!TextUtils.isEmpty(rightIconText)) {
                textView.setText(rightIconText);
            }
        } else {
            textView.setText(R.string.detail_right_arrow);
        }

        entranceList.setRightView(textView);

        // Each part gets its own theme key: the right view, the list, and every icon and text view
        // the list returns.
        ThemeStyler.renderView(textView,this.data,"EntranceIcon");
        ThemeStyler.renderView(entranceList,this.data,"Entrance");
        List<View> icons = entranceList.getIcons();
        if(icons!= null && icons.size() > 0){
            for(View icon : icons){
                ThemeStyler.renderView(icon,this.data,"EntranceLg");
            }

        }

        List<TextView> texts = entranceList.getTexts();
        if(texts!= null && texts.size() > 0){
            for(TextView text : texts){
                ThemeStyler.renderView(text,this.data,"EntranceTlt");
            }

        }

    }

    @Override
    public void onClick(View v) {
        // Posts only when there is at least one promotion.
        if (promotions != null && promotions.size() > 0) {
            EventCenter.post(context,new OpenShopPromotionEvent(promotions));
        }
    }
}
