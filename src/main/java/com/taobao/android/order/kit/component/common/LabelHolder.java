/*
 * Binds a label (section title) row: an optional icon, a rich-styled title, a description, an
 * optional clickable arrow and a list of name/value lines. bindLabel reads the cell's LABEL
 * component and passes the title and each value through buildStyledTitle, which applies span
 * styles. fillValues rebuilds the value lines on every bind. When the arrow shows, the label and
 * storage components are stored in the view tag under the layout id, and onClick reads them back
 * to post event 8 (trigger) or event 10 (open URL). A click can therefore act only after a bind
 * has stored that tag.
 */
package com.taobao.android.order.kit.component.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.event.ActionRequest;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.BaseComponent2.PayDesc;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.TemplateItem;

import java.util.HashMap;
import java.util.List;

/**
 * 区域标题
 */
public class LabelHolder extends AbsHolder implements View.OnClickListener {


    /**
     * Passes on bindLabel's result, which is false for every input.
     */
    @Override
    protected boolean bindDataInternal(Object data) {
        return bindLabel((OrderCell) data);
    }


    public LabelHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup viewGroup) {
        return LayoutInflater.from(getContext()).inflate(R.layout.order_detail_label, viewGroup, false);
    }


    /**
     * Precondition: the cell must carry a LABEL component, because that component is used without
     * a null check. A null cell leaves the view unchanged. Each branch below sets both states
     * (visible or gone, listener or none), so every bind fully determines the view, whatever an
     * earlier bind did.
     */
    protected boolean bindLabel(OrderCell data) {
        if (data != null) {
            LabelComponent componentLabel = (LabelComponent) data.getComponent(ComponentType.LABEL, null);
            AliImageView labelIcon = (AliImageView) mView.findViewById(R.id.label_icon);
            TextView labelTitle = (TextView) mView.findViewById(R.id.label_title);
            TextView labelDesc = (TextView) mView.findViewById(R.id.label_desc);
            if (!TextUtils.isEmpty(componentLabel.getIcon())) {
                labelIcon.setVisibility(View.VISIBLE);
                OrderImageLoader.getInstance().loadImageUrl(componentLabel.getIcon(), labelIcon, labelIcon.getWidth(), labelIcon.getHeight(), false, 0);
            } else {
                labelIcon.setVisibility(View.GONE);
            }
            Tools.fillView(labelTitle, buildStyledTitle(componentLabel.getTitle(), componentLabel
                .getRickText()), new Tools.TextViewFiller());
            Tools.fillView(labelDesc, componentLabel.getDesc(), new Tools.TextViewFiller());

            // Highlighting recolors only the description; the title keeps its own styling.
            if (componentLabel.isHighLight()) {
                labelDesc.setTextColor(mContext.getResources().getColor(R.color.order_detail_highlight_text_color));
            } else {
                labelDesc.setTextColor(mContext.getResources().getColor(R.color.order_detail_head_text_color));
            }
            // Only rows with an arrow are clickable. The other branch clears the listener and
            // resets the background to white, so a previous arrow state does not carry over.
            if (componentLabel.isShowArrow()) {
                mView.setOnClickListener(this);
                mView.setBackgroundResource(R.drawable.order_list_shop_bg);
                HashMap<String, Object> map = new HashMap<>();
                map.put("label_component", componentLabel);
                map.put("storage_component", data.getStorageComponent());
                // The layout resource id serves as a unique tag key, and onClick reads the map
                // back with the same key.
                mView.setTag(R.layout.order_detail_label, map);
                mView.findViewById(R.id.label_arrow).setVisibility(View.VISIBLE);
            } else {
                mView.setBackgroundColor(getContext().getResources().getColor(R.color.order_c_white));
                mView.setOnClickListener(null);
                mView.findViewById(R.id.label_arrow).setVisibility(View.GONE);
            }

            fillValues(componentLabel);
        }
        return false;
    }

    /**
     * Styles only the first occurrence of each rich text's string within str. For example, in
     * "Total ¥10 ¥10" the rich string "¥10" gets spans over 6..9 only. Entries that are null,
     * empty or not found are skipped. The plain str, possibly null, is returned when str is empty
     * or there are no rich texts.
     */
    private CharSequence buildStyledTitle(String str, List<LabelComponent.RichText> richTexts) {
        if (!TextUtils.isEmpty(str) && richTexts != null && richTexts.size() > 0) {
            SpannableString spannable = new SpannableString(str);
            for (LabelComponent.RichText richText : richTexts) {
                if (richText == null || TextUtils.isEmpty(richText.richStr)) {
                    continue;
                }
                int index = str.indexOf(richText.richStr);
                if (index >= 0) {
                    int end = index + richText.richStr.length();
                    // 加删除线
                    if (richText.css != null && richText.css.strikeThrough) {
                        // EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of the span
                        // does not take on the style.
                        spannable.setSpan(new StrikethroughSpan(), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // 加粗
                    if (richText.css != null && richText.css.bold) {
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), index, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // 设置颜色
                    if (richText.css != null && !TextUtils.isEmpty(richText.css.color)) {
                        try {
                            // Color.parseColor throws IllegalArgumentException for an unknown
                            // color string. Catching it drops only the color span and keeps the
                            // other styles.
                            int color = Color.parseColor(richText.css.color);
                            spannable.setSpan(new ForegroundColorSpan(color), index, end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            //ignore
                        }
                    }

                    // 字体大小
                    if (richText.css != null && richText.css.fontSize > 0) {
                        // The true flag makes fontSize count in dp rather than pixels.
                        spannable.setSpan(new AbsoluteSizeSpan(richText.css.fontSize, true), index, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            return spannable;
        }
        return str;
    }

    /**
     * 填充子项目
     */
    private void fillValues(LabelComponent componentLabel) {
        LinearLayout labelTextContainer = (LinearLayout) mView
            .findViewById(R.id.label_text_container);
        labelTextContainer.removeAllViews();
        List<PayDesc> values = componentLabel.getValues();
        if (values != null && values.size() > 0) {
            for (PayDesc value : values) {
                View labelDetailView = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_label_item, null);
                TextView tvName = (TextView) labelDetailView.findViewById(R.id.label_detail_title);
                TextView tvValue = (TextView) labelDetailView.findViewById(R.id.label_detail_value);
                TextView tvDesc = (TextView) labelDetailView.findViewById(R.id.label_detail_desc);
                Tools.fillView(tvName, value.name, new Tools.TextViewFiller());
                // Values are styled with the same rich-text list as the title, so a rich string
                // matches in either place.
                Tools.fillView(tvValue, buildStyledTitle(value.value, componentLabel.getRickText()), new Tools.TextViewFiller());
                Tools.fillView(tvDesc, value.desc, new Tools.TextViewFiller());
                // The align value "justify" right-aligns the values, and any other value
                // left-aligns them.
                if ("justify".equals(componentLabel.getAlign())) {
                    tvValue.setGravity(Gravity.RIGHT);
                } else {
                    tvValue.setGravity(Gravity.LEFT);
                }
                if (value.highLight) {
                    tvValue.setTextColor(mContext.getResources().getColor(R.color.order_detail_highlight_text_color));
                }
                labelTextContainer.addView(labelDetailView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Reads the map that bindLabel stored. The instanceof check also rejects a null tag.
        Object tagValue = v.getTag(R.layout.order_detail_label);
        if (tagValue != null && tagValue instanceof HashMap) {
            HashMap<String, Object> map = (HashMap<String, Object>) tagValue;
            LabelComponent component = (LabelComponent) map.get("label_component");
            // The template item is looked up by the "orderop" event code and the label's tag.
            TemplateItem basicInfo = OrderEngine.getInstance()
                .getBasicInfoByEventCode("orderop", component.getTag());
            StorageComponent localComponent = (StorageComponent) map.get("storage_component");
            // Trigger mode takes precedence and posts event 8 with the looked-up template and the
            // storage component. Otherwise a non-empty URL posts event 10. With neither, the click
            // does nothing.
            if (component.isTriggerEvent()) {
                postEvent(8, new ActionRequest(basicInfo, localComponent));
            } else if (!TextUtils.isEmpty(component.getUrl())) {
                String tag = component.getTag();
                // A non-empty tag replaces the looked-up template with a bare TemplateItem whose
                // code is the tag. An empty tag keeps the lookup result.
                if (!TextUtils.isEmpty(tag)) {
                    basicInfo = new TemplateItem();
                    basicInfo.code = tag;
                }
                postEvent(10,
                          new ActionRequest(component.getUrl()).setBasicInfo(basicInfo)
                              .setStorageComponent(localComponent));
            }
        }
    }

    /**
     * Builds a new LabelHolder for the given context.
     */
    public static class LabelFactory implements ICellHolderFactory<LabelHolder> {

        @Override
        public LabelHolder create(Context context) {
            return new LabelHolder(context);
        }
    }
}
