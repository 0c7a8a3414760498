/*
 * Shows a combo entry card whose content arrives asynchronously. fillData only starts the
 * ComboRequestHolder's load with this holder as the listener, and onSuccess or onFailure then fill
 * or clear the view. A non-empty successful response sets the combo name and adds up to three item
 * rows, each with an image and a price, separated by icon-font views. The root starts hidden and
 * becomes visible only at that point. A click on the root tracks the action and posts a
 * UrlNavigationEvent for the bound model's jumpUrl.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.utils.PriceFormatter;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.uikit.TIconFontTextView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.basic.UrlNavigationEvent;
import com.taobao.android.detail.sdk.model.network.combo.QueryComboData;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.vmodel.main.ComboRequestHolder;
import com.taobao.android.trade.event.EventCenter;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 搭配的ViewHolder
 */
public class ComboViewHolder extends DetailViewHolder<ComboRequestHolder> implements View.OnClickListener, MtopRequestListener<QueryComboData> {

    private TextView comboNameText;
    private LinearLayout comboListLayout;

    public ComboViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        View view = null;
        // An existing root view is returned as is, so the child references found on the first
        // inflation are kept.
        if (rootView != null) {
            view = rootView;
        } else {
            view = View.inflate(context, R.layout.detail_vh_combo, null);
            comboNameText = (TextView) view.findViewById(R.id.tv_combo_name);
            TIconFontTextView arrowImage = (TIconFontTextView) view.findViewById(R.id.tv_combo_ic);
            arrowImage.setText(R.string.taodetail_iconfont_right);

            comboListLayout = (LinearLayout) view.findViewById(R.id.ll_combo_item_list);
            view.setOnClickListener(this);
            // The card stays hidden until onSuccess receives at least one combo item.
            view.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    protected void fillData(ComboRequestHolder data) {
        data.load(context, this);
    }

    @Override
    public void onSuccess(QueryComboData data) {
        // Any missing level of the response, or an empty item list, hides the card through
        // clearItems.
        if (data == null || data.currentCombo == null
                || data.currentCombo.itemsForApp == null
                || data.currentCombo.itemsForApp.isEmpty()) {
            clearItems();
            return;
        }

        if (comboListLayout.getChildCount() > 0) {
            comboListLayout.removeAllViews();
        }
        comboNameText.setText(TextUtils.isEmpty(data.currentCombo.name) ? "自由搭配" : data.currentCombo.name);
        // Only indices 0 to 2 are shown, so with five items the last two are ignored. A separator
        // goes before every row whose index is above 0.
        for (int i = 0; i < data.currentCombo.itemsForApp.size() && i < 3; i++) {
            QueryComboData.ComboItemInfoModel infoModel = data.currentCombo.itemsForApp.get(i).itemInfoModel;
            if (infoModel == null) {
                continue;
            }
            View view = View.inflate(context, R.layout.detail_include_combo_item, null);
            AliImageView picImg = (AliImageView) view.findViewById(R.id.img_combo_item);
            TextView priceText = (TextView) view.findViewById(R.id.tv_combo_item_price);
            // Image failures, such as a null or empty picsPath, are swallowed so that one bad item
            // does not stop the row list.
            try {
                ImageLoaders.getLoader(context).loadImage(picImg, infoModel.picsPath.get(0));
            } catch (Throwable e) {

            }

            String[] rangePrices = null;
            QueryComboData.ComboPriceUnit mixUnit = findMinPriceUnit(infoModel.priceUnits);
            if (mixUnit != null) {
                if (TextUtils.isEmpty(mixUnit.rangePrice)) {
                    rangePrices = null;
                } else {
                    // For example, "10.00-20.00" splits into two parts. Each part is formatted and
                    // followed by a dash, giving "¥a-b-" before the last character is cut.
                    rangePrices = mixUnit.rangePrice.split("-");
                }

                StringBuilder priceRange = new StringBuilder();
                priceRange.append("¥");
                if (rangePrices != null) {
                    for (String price : rangePrices) {
                        priceRange.append(PriceFormatter.formatPrice(price)).append("-");
                    }
                }
                // Dropping the last character removes the trailing dash. With no range it turns
                // the lone "¥" into an empty string. If there is no price unit, the layout's
                // default text stays.
                priceText.setText(priceRange.substring(0, priceRange.length() - 1));
            }

            if (i > 0) {
                View separator = createSeparator();
                comboListLayout.addView(separator);
            }
            comboListLayout.addView(view);
        }
        rootView.setVisibility(View.VISIBLE);
    }

    private View createSeparator() {
        TIconFontTextView separator = new TIconFontTextView(context);
        separator.setText(R.string.taodetail_iconfont_add);
        separator.setPadding(CommonUtils.SIZE_8, 0, CommonUtils.SIZE_8, 0);
        separator.setTextColor(context.getResources().getColor(R.color.detail_9));
        return separator;
    }

    /**
     * Returns the unit with the largest display value, keeping the earlier one on a tie. Null or
     * empty input gives null.
     */
    private QueryComboData.ComboPriceUnit findMinPriceUnit(List<QueryComboData.ComboPriceUnit> units) {
        if (units == null || units.isEmpty()) {
            return null;
        }

        QueryComboData.ComboPriceUnit minPriceUnit = null;
        for (QueryComboData.ComboPriceUnit unit : units) {
            if (minPriceUnit == null) {
                minPriceUnit = unit;
            } else {
                minPriceUnit = unit.display > minPriceUnit.display ? unit : minPriceUnit;
            }
        }
        return minPriceUnit;
    }

    /**
     * Acts only when rootView is a ViewGroup. It removes every combo item row and hides the root.
     */
    private void clearItems() {
        if (rootView instanceof ViewGroup) {
            comboListLayout.removeAllViews();
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(MtopResponse failureResponse) {
        clearItems();
    }

    @Override
    public void onClick(View v) {
        // Reads the holder's bound model, so a click before any bind, or with an empty jumpUrl,
        // does nothing.
        if (data == null || TextUtils.isEmpty(data.jumpUrl)) {
            return;
        }

        ActionTracker.trackClickComboView(context);

        UrlNavigationEvent event = new UrlNavigationEvent(data.jumpUrl);
        EventCenter.post(context, event);
    }
}
