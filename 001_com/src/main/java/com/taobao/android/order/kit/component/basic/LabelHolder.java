/*
 * Renders a label cell of an order page. It pulls the label component out of an OrderCell and
 * fills an inflated layout with an icon, a rich-text title, a description and a list of name/value
 * rows, then applies the component's CSS colors and sizes. The base holder calls makeViewInternal
 * once to inflate the layout and bindDataInternal on each bind, which hands off to bindLabel;
 * bindLabel runs the title through buildRichText and ends with fillValues. When the label shows an
 * arrow, bindLabel stores the label and storage components in a keyed view tag that onClick later
 * reads to post an event and commit a tracking record.
 */
package com.taobao.android.order.kit.component.basic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.holder.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.ImageLoader2;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.BasicInfoManager;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.OrderComponent;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.StorageComponent;

import java.util.HashMap;
import java.util.List;

public class LabelHolder extends AbsHolder implements View.OnClickListener {

    public LabelHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and adding the view is
        // left to the caller.
        return LayoutInflater.from(getContext()).inflate(R.layout.order_detail_label, parent, false);
    }

    @Override
    protected boolean bindDataInternal(Object data) {
        // The cast expects an OrderCell; any other non-null data type fails here with a
        // ClassCastException.
        return bindLabel((OrderCell) data);
    }

    protected boolean bindLabel(OrderCell orderCell) {

        if ((null == orderCell)) {
            return false;
        }

        // Only a LabelComponent registered under the LABEL type is used; a missing or different
        // component leaves the view untouched and returns false.
        OrderComponent component = orderCell.getComponent(ComponentType.LABEL, null);
        LabelComponent labelComponent = null;
        if (component != null && component instanceof LabelComponent) {
            labelComponent = (LabelComponent) component;
        }
        if (labelComponent == null) {
            return false;
        }

        // Views are looked up again on every bind from the view built by makeViewInternal, so
        // makeView must have run before binding.
        AliImageView iconView = (AliImageView) mView.findViewById(R.id.label_icon);
        TextView titleView = (TextView) mView.findViewById(R.id.label_title);
        TextView descView = (TextView) mView.findViewById(R.id.label_desc);

        // An empty icon URL hides the icon with GONE so it takes no room; otherwise it is loaded
        // and its layout is adjusted for that URL.
        if (!TextUtils.isEmpty(labelComponent.getIcon())) {
            iconView.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImageUrl(labelComponent.getIcon(), iconView, iconView.getWidth(), iconView.getHeight(), false, 0);
            ImageLoader2.getInstance().setImageViewLayout(iconView, labelComponent.getIcon());
        } else {
            iconView.setVisibility(View.GONE);
        }


        // The title goes through buildRichText so substrings named by the rich-text entries get
        // their own styles; with no entries the plain title string is shown.
        Tools.fillView(titleView, buildRichText(labelComponent.getTitle(), labelComponent.getRickText()), new Tools.FillOptions());
        Tools.fillView(descView, labelComponent.getDesc(), new Tools.FillOptions());

        com.taobao.order.style.CssInfo cssInfo = labelComponent.getCSS();
        if (cssInfo != null) {
            // iconHeight is taken as dp and converted to pixels, and only the height is
            // overridden; zero or less keeps the layout's own height, and the cast expects the
            // icon to sit in a RelativeLayout.
            if (cssInfo.iconHeight > 0) {
                RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
                iconParams.height = Tools.dp2px(mContext, cssInfo.iconHeight);
                iconView.setLayoutParams(iconParams);
            }

            // fontColor and fontSize share one try, so a color that fails to parse also skips the
            // sp font size that follows it.
            try {
                if (!TextUtils.isEmpty(cssInfo.fontColor)) {
                    titleView.setTextColor(Tools.parseColor(cssInfo.fontColor, 0xFF000000));
                }
                if (cssInfo.fontSize > 0) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, cssInfo.fontSize);
                }
            } catch (Exception e) {

            }
        }

        // The description color is set in both branches, so a reused view never keeps the previous
        // cell's color.
        if (labelComponent.isHighLight()) {
            descView.setTextColor(mContext.getResources().getColor(R.color.order_detail_highlight_text_color));
        } else {
            descView.setTextColor(mContext.getResources().getColor(R.color.order_detail_head_text_color));
        }

        // With an arrow the whole row becomes clickable; the map is stored under the layout id as
        // key because the plain tag already holds the holder, set by makeView.
        if (labelComponent.isShowArrow()) {
            mView.setOnClickListener(this);
            mView.setBackgroundResource(R.drawable.order_list_shop_bg);

            // onClick reads exactly these two keys, so renaming one here must be matched there.
            HashMap<String, Object> map = new HashMap<>();
            map.put("label_component", labelComponent);
            map.put("storage_component", orderCell.getStorageComponent());
            mView.setTag(R.layout.order_detail_label, map);
            mView.findViewById(R.id.label_arrow).setVisibility(View.VISIBLE);
        } else {
            // Without an arrow the click listener is cleared; the CSS bgColor is used when it
            // parses, otherwise the row falls back to white.
            if (cssInfo != null && !TextUtils.isEmpty(cssInfo.bgColor)) {
                try {
                    mView.setBackgroundColor(Tools.parseColor(labelComponent.getCSS().bgColor, 0xFF000000));
                } catch (Exception e) {
                    mView.setBackgroundColor(getContext().getResources().getColor(R.color.order_c_white));
                }
            } else {
                mView.setBackgroundColor(getContext().getResources().getColor(R.color.order_c_white));
            }
            mView.setOnClickListener(null);
            mView.findViewById(R.id.label_arrow).setVisibility(View.GONE);
        }

        // This runs after both branches, so a CSS bgColor also replaces the background set for
        // arrow labels.
        if (null != cssInfo && (!TextUtils.isEmpty(cssInfo.bgColor))) {
            mView.setBackgroundColor(Tools.parseColor(cssInfo.bgColor, 0xFF000000));
        }

        fillValues(labelComponent);

        return false;
    }

    /**
     * Returns the title unchanged when it is empty or there are no rich-text entries; otherwise
     * each usable entry styles its match in a SpannableString copy of the title.
     */
    private CharSequence buildRichText(String title, List<LabelComponent.RichText> titleRichesList) {
        if (TextUtils.isEmpty(title) || titleRichesList == null || titleRichesList.size() <= 0) {
            return title;
        }

        SpannableString spannableString = new SpannableString(title);

        for (LabelComponent.RichText richItem : titleRichesList) {
            if (richItem == null || TextUtils.isEmpty(richItem.richStr)) {
                continue;
            }

            // indexOf finds only the first match: for title "Total 12.00" and richStr "12.00",
            // start is 6 and end is 11, and a later repeat stays unstyled; a string not in the
            // title is skipped.
            int start = title.indexOf(richItem.richStr);
            if (start < 0) {
                continue;
            }

            int end = start + richItem.richStr.length();

            // Each style is an independent span over the same range, so strike-through, bold,
            // color and size can all stack.
            if (richItem.css != null && richItem.css.strikeThrough) {
                spannableString.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (richItem.css != null && richItem.css.bold) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (richItem.css != null && !TextUtils.isEmpty(richItem.css.color)) {
                try {
                    int color = Tools.parseColor(richItem.css.color, Color.BLACK);
                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (richItem.css != null && richItem.css.fontSize > 0) {
                // The true flag makes AbsoluteSizeSpan read fontSize as dp rather than pixels.
                spannableString.setSpan(new AbsoluteSizeSpan(richItem.css.fontSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }

    private void fillValues(LabelComponent labelComponent) {
        LinearLayout textContainer = (LinearLayout) mView.findViewById(R.id.label_text_container);
        // Old rows are removed first so repeated binds don't pile up rows from earlier data.
        textContainer.removeAllViews();

        List<OrderComponent.ValueItem> valueList = labelComponent.getValues();
        if (valueList != null && valueList.size() > 0) {
            for (OrderComponent.ValueItem labelValue : valueList) {
                // With a null parent the item layout's root layout attributes are not applied, and
                // addView later gives the row the container's default params.
                View rowView = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_label_item, null);

                TextView tvTitle = (TextView) rowView.findViewById(R.id.label_detail_title);
                TextView tvValue = (TextView) rowView.findViewById(R.id.label_detail_value);
                TextView tvDesc = (TextView) rowView.findViewById(R.id.label_detail_desc);

                Tools.fillView(tvTitle, labelValue.name, new Tools.FillOptions());
                // Row values reuse the label's own rich-text list, so a styled substring is
                // matched in each value as well as in the title.
                Tools.fillView(tvValue, buildRichText(labelValue.value, labelComponent.getRickText()), new Tools.FillOptions());
                Tools.fillView(tvDesc, labelValue.desc, new Tools.FillOptions());

                // Only the exact string "justify" right-aligns values; null or any other align
                // left-aligns them.
                if ("justify".equals(labelComponent.getAlign())) {
                    tvValue.setGravity(Gravity.RIGHT);
                } else {
                    tvValue.setGravity(Gravity.LEFT);
                }
                // The highlight color is only set, never reset, which is enough because every row
                // is freshly inflated on each bind.
                if (labelValue.highLight) {
                    tvValue.setTextColor(mContext.getResources().getColor(R.color.order_detail_highlight_text_color));
                }

                textContainer.addView(rowView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The keyed tag exists only after an arrow label was bound; without it the click is
        // ignored.
        Object object = v.getTag(R.layout.order_detail_label);
        if (null == object || !(object instanceof HashMap<?, ?>)) {
            return;
        }

        HashMap<String, Object> map = (HashMap<String, Object>) object;
        LabelComponent labelComponent = (LabelComponent) map.get("label_component");

        BasicInfoManager orderEventCenter = BasicInfoManager.getInstance();
        // Looks up the basic info registered under the "orderop" event code for the label's tag.
        com.taobao.order.template.BasicInfo orderBasicInfo = orderEventCenter.getBasicInfoByEventCode("orderop", labelComponent.getTag());

        StorageComponent storageComponent = (StorageComponent) map.get("storage_component");
        // A label that triggers an event posts event id 8 with that basic info and storage
        // component, then commits a "clickLabelWithStorage" tracking record with the native cell
        // type.
        if (labelComponent.isTriggerEvent()) {
            //执行事件
            postEvent(8, new com.taobao.android.order.kit.event.OrderEventParam(orderBasicInfo, storageComponent));

            HashMap<String, String> kvMap = new HashMap<String, String>() {};
            com.taobao.android.order.kit.dynamic.track.EventTrackUtils.appendNativeCellTypeKV(kvMap);
            com.taobao.android.order.kit.dynamic.track.EventTrackUtils.commitEventSuccessRun("clickLabelWithStorage", labelComponent, this, kvMap);
        } else if (!TextUtils.isEmpty(labelComponent.getUrl())){
            String tag = labelComponent.getTag();
            if (!TextUtils.isEmpty(tag)) {
                orderBasicInfo = new com.taobao.order.template.BasicInfo();
                orderBasicInfo.code = tag;
            }

            postEvent(10, new com.taobao.android.order.kit.event.OrderEventParam(labelComponent.getUrl()).setBasicInfo(orderBasicInfo).setStorageComponent(storageComponent));

            HashMap<String, String> kvMap = new HashMap<String, String>() {};
            com.taobao.android.order.kit.dynamic.track.EventTrackUtils.appendNativeCellTypeKV(kvMap);
            com.taobao.android.order.kit.dynamic.track.EventTrackUtils.commitEventSuccessRun("clickLabelWithStorage", labelComponent, this, kvMap);
        }


    }

    /**
     * Creates a new holder per call, bound to the given context.
     */
    public static class LabelHolderFactory implements ICellHolderFactory<LabelHolder>{

        @Override
        public LabelHolder create(Context context) {
            return new LabelHolder(context);
        }
    }

}
