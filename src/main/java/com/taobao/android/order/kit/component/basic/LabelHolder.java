/*
 * Renders a label cell of the order detail page from the cell's LabelComponent: an optional icon,
 * a title with styled substrings, a description and a list of name and value rows. Binding does
 * nothing when the cell has no such component. When the component shows an arrow, the whole view
 * becomes clickable and carries the component and the cell's storage component in a keyed tag.
 * onClick reads them back, posts either a template event or a URL event, and records the click
 * through DynamicEventCommitter.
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
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.style.Style2;
import com.taobao.order.template.TemplateItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//订单详情页标签 Cell
public class LabelHolder extends AbsHolder<OrderCell> implements View.OnClickListener {

    public LabelHolder(Context context) {
        super(context);
    }

    public static class Factory implements ICellHolderFactory<LabelHolder> {
        @Override
        public LabelHolder create(Context context) {
            return new LabelHolder(context);
        }
    }

    @Override
    protected View makeViewInternal(ViewGroup root) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_label, root, false);
        return contentView;
    }

    @Override
    protected boolean bindDataInternal(OrderCell data) {
        boolean show = shouldShow(data);

        return show;
    }

    /**
     * Does all of the binding and always returns false, whether or not a label was found, so
     * bindData also returns false for this holder.
     */
    protected boolean shouldShow(OrderCell data) {
        LabelComponent labelComponent = null;
        if (data != null) {
            // The component found under the LABEL type must be a LabelComponent; any other result
            // leaves the view untouched.
            BaseComponent2 component = data.getComponent(ComponentType.LABEL, null);
            if (component != null && component instanceof LabelComponent) {
                labelComponent = (LabelComponent) component;
            }
            if (null != labelComponent) {


                AliImageView mIcon = ((AliImageView) mView.findViewById(R.id.label_icon));
                TextView mTitle = ((TextView) mView.findViewById(R.id.label_title));
                TextView mDesc = ((TextView) mView.findViewById(R.id.label_desc));

                if (!TextUtils.isEmpty(labelComponent.getIcon())) {
                    mIcon.setVisibility(View.VISIBLE);
                    // Loads the icon at the view's current width and height, then adjusts its
                    // layout for that URL; an empty icon URL hides the icon.
                    OrderImageLoader.getInstance().loadImageUrl(labelComponent.getIcon(), mIcon, mIcon.getWidth(), mIcon.getHeight(), false, 0);
                    OrderImageLoader.getInstance().setImageViewLayout(mIcon, labelComponent.getIcon());
                } else {
                    mIcon.setVisibility(View.GONE);
                }

                Tools.fillView(mTitle, buildTitleText(labelComponent.getTitle(), labelComponent.getRickText()), new Tools.TextViewFiller());
                Tools.fillView(mDesc, labelComponent.getDesc(), new Tools.TextViewFiller());
                Style2 css = labelComponent.getCSS();
                if (css != null) {
                    // Only a positive iconHeight changes the icon height. The cast requires the
                    // icon's parent in the layout to be a RelativeLayout.
                    if (css.iconHeight > 0) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIcon.getLayoutParams();
                        layoutParams.height = Tools.dp2px(mContext, css.iconHeight);
                        mIcon.setLayoutParams(layoutParams);

                    }
                    // A color that fails to parse is skipped silently, and because both settings
                    // share this try block, the font size is skipped too. When fontColor is empty,
                    // the title keeps the color it had from an earlier bind.
                    try {
                        if (!TextUtils.isEmpty(css.fontColor)) {
                            int color = Tools.parseColor(css.fontColor, Color.BLACK);
                            mTitle.setTextColor(color);
                        }
                        if (css.fontSize > 0) {
                            // The font size is taken in sp, so 14 means 14 scaled pixels.
                            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, css.fontSize);
                        }
                    } catch (Exception e) {

                    }
                }
                // The description color is set on every bind, so a reused view does not keep a
                // highlight color from an earlier bind.
                if (labelComponent.isHighLight()) {
                    mDesc.setTextColor(mContext.getResources().getColor(R.color.order_detail_highlight_text_color));
                } else {
                    mDesc.setTextColor(mContext.getResources().getColor(R.color.order_detail_head_text_color));
                }

                // Only labels with an arrow get the click listener, the shop background and the
                // arrow icon.
                if (labelComponent.isShowArrow()) {
                    mView.setOnClickListener(this);
                    mView.setBackgroundResource(R.drawable.order_list_shop_bg);
                    Map<String, Object> tagMap = new HashMap<>();
                    tagMap.put("label_component", labelComponent);
                    tagMap.put("storage_component", data.getStorageComponent());
                    // Stored under a layout id key because the plain tag already holds this
                    // holder; onClick reads the same key.
                    mView.setTag(R.layout.order_detail_label, tagMap);
                    mView.findViewById(R.id.label_arrow).setVisibility(View.VISIBLE);
                } else {
                    //bgColor 不是null的话就使用bgColor 描述
                    if (css != null && !TextUtils.isEmpty(css.bgColor)) {
                        // Without an arrow, a non-empty bgColor is used, and white is used if
                        // parsing throws.
                        try {
                            int bgColor = Tools.parseColor(labelComponent.getCSS().bgColor, Color.BLACK);
                            mView.setBackgroundColor(bgColor);
                        } catch (Exception e) {
                            mView.setBackgroundColor(getContext().getResources().getColor(R.color.order_c_white));
                        }

                    } else {
                        mView.setBackgroundColor(getContext().getResources().getColor(R.color.order_c_white));
                    }
                    mView.setOnClickListener(null);

                    mView.findViewById(R.id.label_arrow).setVisibility(View.GONE);
                }
                // Runs after both branches, so a non-empty bgColor also replaces the shop
                // background of arrow labels; this call has no try block around it.
                if (css != null) {
                    if (!TextUtils.isEmpty(css.bgColor)) {
                        int bgColor = Tools.parseColor(css.bgColor, Color.BLACK);
                        mView.setBackgroundColor(bgColor);
                    }
                }

                bindLabel(labelComponent);
            }
        }


        return false;
    }

    //支持富文本和样式替换
    private CharSequence buildTitleText(String text, List<LabelComponent.RichText> rick) {
        // Returns the plain text unchanged when the text is empty or there are no rich text
        // entries; the do-while(false) block lets break skip to the return.
        CharSequence finalValue = text;
        do {
            if (TextUtils.isEmpty(text) || rick == null || rick.size() <= 0) {
                break;
            }
            SpannableString spannableString = new SpannableString(text);
            for (LabelComponent.RichText r : rick) {
                if (r == null || TextUtils.isEmpty((r.richStr))) {
                    continue;
                }
                // Only the first occurrence is styled. For the text Total 99 yuan and the richStr
                // 99, start is 6 and end is 8, so characters 6 and 7 get the spans.
                int start = text.indexOf(r.richStr);
                if (start < 0) {
                    continue;
                }
                int end = start + r.richStr.length();

                if (r.css != null && r.css.strikeThrough) {
                    spannableString.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (r.css != null && r.css.bold) {
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (r.css != null && !TextUtils.isEmpty(r.css.color)) {
                    try {
                        int color = Tools.parseColor(r.css.color, Color.BLACK);
                        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {

                    }
                }
                if (r.css != null && r.css.fontSize > 0) {
                    // The flag true makes the font size a dip value rather than raw pixels.
                    spannableString.setSpan(new AbsoluteSizeSpan(r.css.fontSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
            finalValue = spannableString;
        } while (false);
        return finalValue;
    }

    /**
     * Each row styles its value with the same rich text list as the title, so the same substrings
     * are highlighted in both.
     */
    private void bindLabel(LabelComponent labelComponent) {
        LinearLayout labelContainer = ((LinearLayout) mView.findViewById(R.id.label_text_container));

        // Old rows are removed first; without this, every rebind would append another copy of the
        // list.
        labelContainer.removeAllViews();

        List<BaseComponent2.PayDesc> labelItems = labelComponent.getValues();

        if (labelItems != null && labelItems.size() > 0) {
            for (BaseComponent2.PayDesc i : labelItems) {
                // The row is inflated with a null parent, so the layout params on its XML root are
                // not applied and the container uses its defaults.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_label_item, null);
                TextView title = ((TextView) view.findViewById(R.id.label_detail_title));
                TextView value = ((TextView) view.findViewById(R.id.label_detail_value));
                TextView desc = ((TextView) view.findViewById(R.id.label_detail_desc));
                Tools.fillView(title, i.name, new Tools.TextViewFiller());

                Tools.fillView(value, buildTitleText(i.value, labelComponent.getRickText()), new Tools.TextViewFiller());

                Tools.fillView(desc, i.desc, new Tools.TextViewFiller());
                // An align value of justify right-aligns the value text; any other value,
                // including null, left-aligns it.
                if ("justify".equals(labelComponent.getAlign())) {
                    value.setGravity(Gravity.RIGHT);
                } else {
                    value.setGravity(Gravity.LEFT);
                }

                // Only highlighted rows change color; other rows keep the layout color, since each
                // row is newly inflated.
                if (i.highLight) {

                    value.setTextColor(mContext.getResources().getColor(R.color.order_detail_highlight_text_color));
                }

                labelContainer.addView(view);

            }
        }

    }

    @Override
    public void onClick(View v) {
        // Payload stored by shouldShow; a missing tag, or one that is not a HashMap, makes the
        // click do nothing.
        Object obj = v.getTag(R.layout.order_detail_label);
        if (obj != null && obj instanceof HashMap) {
            Map<String, Object> m = (Map<String, Object>) obj;
            LabelComponent labelComponent = (LabelComponent) m.get("label_component");

            TemplateItem templateItem = null;
            // The template is looked up by the label's tag under the orderop event code before
            // either branch runs.
            templateItem = OrderEngine.getInstance().getBasicInfoByEventCode("orderop", labelComponent.getTag());

            StorageComponent storageComponent = (StorageComponent) m.get("storage_component");

            // Triggering labels post event id 8 with the looked-up template and the storage
            // component. Other labels post event id 10 only when they have a URL, and otherwise do
            // nothing. Both paths record a clickLabelWithStorage event with cellType labelcell.
            if (labelComponent.isTriggerEvent()) {
                postEvent(8, new OrderRequest(templateItem, storageComponent));
                HashMap<String, String> params = new HashMap<String, String>() {
                    {
                        put("cellType", "labelcell");
                    }
                };
                DynamicEventCommitter.appendNativeCellTypeKV(params);
                DynamicEventCommitter.commitEventSuccessRun("clickLabelWithStorage", labelComponent, this, params);
            } else {
                //跳转路由
                if (!TextUtils.isEmpty(labelComponent.getUrl())) {
                    // A non-empty tag replaces the looked-up template with a new one that holds
                    // only that code; an empty tag keeps the looked-up template.
                    String code = labelComponent.getTag();
                    if (!TextUtils.isEmpty(code)) {
                        templateItem = new TemplateItem();
                        templateItem.code = code;
                    }
                    postEvent(10,
                            new OrderRequest(labelComponent.getUrl()).setBasicInfo(templateItem)
                                    .setStorageComponent(storageComponent));
                    HashMap<String, String> params = new HashMap<String, String>() {
                        {
                            put("cellType", "labelcell");
                        }
                    };
                    DynamicEventCommitter.appendNativeCellTypeKV(params);
                    DynamicEventCommitter.commitEventSuccessRun("clickLabelWithStorage", labelComponent, this, params);
                }
            }
        }
    }
}
