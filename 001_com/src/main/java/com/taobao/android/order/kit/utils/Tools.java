/*
 * Holds static helpers for the order views: sizing in dp, showing or hiding views by value,
 * styling prices, building action buttons, and turning code lists into ActionInfo entries.
 * convertCodeList supplies the ActionInfo objects that genButtonByOpEvent turns into buttons, each
 * tagged with its action so one shared click listener can tell them apart. increaseTouchArea hands
 * its work to TouchAreaExpander, which runs after the parent's queued work.
 */
package com.taobao.android.order.kit.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.OrderResources;
import com.taobao.android.order.kit.model.ActionInfo;
import com.taobao.order.component.detail.ItemComponent;
import com.taobao.order.component.detail.OrderComponent;
import com.taobao.order.template.TemplateItem;
import com.taobao.order.template.TemplateManager2;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tools {

    public Tools() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * An empty or null value hides the view with GONE. Otherwise the view is shown, and the
     * callback, when present, writes the value into it.
     */
    public static void fillView(View targetView, String value, Tools.FillViewCallback callback) {
        if (!TextUtils.isEmpty(value)) {
            targetView.setVisibility(View.VISIBLE);
            if (callback != null) {
                callback.fillView(targetView, value);
            }
        } else {
            targetView.setVisibility(View.GONE);
        }
    }

    /**
     * The product is truncated, not rounded: 10dp at density 2.75 gives 27.5 and returns 27. A
     * null context returns 0.
     */
    public static int dp2px(Context context, float dp) {
        if (context != null) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale);
        } else {
            return 0;
        }

    }

    // 扩大控件HitRect
    public static void increaseTouchArea(final Context context, final View target, final int extraPadding) {
        // The target must already have a View parent. Posting to the parent delays the work until
        // the parent's queued work, such as layout, has run, so the hit rect is read once the
        // target is placed.
        View parent = (View) target.getParent();

        parent.post(new TouchAreaExpander(target, context, extraPadding, parent));
    }

    /**
     * A null or empty input yields an empty span.
     */
    public static SpannableString getStyledPrice(String str, int textSize, int textColor) {
        SpannableString spanStr;
        if (TextUtils.isEmpty(str)) {
            spanStr = new SpannableString("");
        } else {
            spanStr = new SpannableString(str);
            // This first pass gives both the size and the colour to the currency sign and its
            // integer digits only.
            Pattern p = Pattern.compile("￥\\d+");
            Matcher m = p.matcher(str);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spanStr.setSpan(new AbsoluteSizeSpan(textSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(new ForegroundColorSpan(textColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // This second pass also colours any decimal part. For "￥12.50", "￥12" gets the new
            // size and colour, while ".50" gets the colour but keeps its original size.
            p = Pattern.compile("￥\\d+(\\.\\d+)?");
            m = p.matcher(str);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spanStr.setSpan(new ForegroundColorSpan(textColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spanStr;
    }

    /**
     * Codes are handled in list order, and the output keeps that order. The title and url maps are
     * keyed by code and override the text and url taken from the template.
     */
    public static List<ActionInfo> convertCodeList(List<String> codeList, String namespace, JSONObject title, JSONObject url) {
        List<ActionInfo> actions = new ArrayList<ActionInfo>();
        if (codeList != null && codeList.size() > 0) {
            for (String code : codeList) {
                ActionInfo action = new ActionInfo();
                // The template lookup goes through the namespace's view template map.
                TemplateItem ti = (TemplateItem) TemplateManager2.getTemplateManager().getViewTemplateMap(namespace).get(code);
                if (ti != null) {
                    action.highlight = ti.highlight;
                    action.text = ti.text;
                    action.event = ti;
                } else {
                    // 模板里没有的code, 根据是否有url来决定text是否有效。
                    action.event = new TemplateItem();
                    action.event.code = code;
                    // A code that has no template gets a bare TemplateItem that carries only the
                    // code, and takes the default highlight setting.
                    action.highlight = KitSettings.DEFAULT_HIGH_LIGHT_BTN;
                }

                if (url != null && url.containsKey(code)) {
                    action.url = url.getString(code);
                }

                if (title != null && title.containsKey(code)) {
                    action.text = title.getString(code);
                }

                // An action is kept only when it has text and either a url or an event id, so a
                // code without a title or template text is always dropped.
                if (!TextUtils.isEmpty(action.text) && (!TextUtils.isEmpty(action.url) || !TextUtils.isEmpty(action.event.eventId))) {
                    // 过滤出有url或者有eventId对应code
                    actions.add(action);
                }
            }
        }
        return actions;
    }

    /**
     * 根据EventObj生成Button, 点击逻辑交给调用者处理
     *
     * @param marginLeft Button的view.layoutParams.leftMargin
     * @param listener   统一的OnclickListener
     */
    public static Button genButtonByOpEvent(Context context, ActionInfo action, int marginLeft, View.OnClickListener listener) {
        Button bt;
        // A highlighted action inflates a different button layout; everything after this point is
        // the same for both.
        if (action.highlight) {
            bt = (Button) LayoutInflater.from(context).inflate(OrderResources.OrderLayoutRes.order_list_item_button_highlight, null);
        } else {
            bt = (Button) LayoutInflater.from(context).inflate(OrderResources.OrderLayoutRes.order_list_item_button, null);
        }
        bt.setFocusable(false);

        bt.setText(action.text);
        bt.setOnClickListener(listener);
        bt.setVisibility(View.VISIBLE);
        // The tag carries the ActionInfo, so the shared listener reads it from the clicked view to
        // know which action ran.
        bt.setTag(action);

        // The button height comes from the operate_btn_height dimension, and its width wraps the
        // text.
        int topbottompadding = context.getResources().getDimensionPixelSize(OrderResources.OrderDimenRes.operate_btn_height);
        LinearLayout.LayoutParams paraParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, topbottompadding);
        paraParams.leftMargin = marginLeft;
        bt.setLayoutParams(paraParams);
        return bt;
    }

    /**
     * The six event names are matched without regard to case. A null name matches none of them and
     * returns false.
     */
    public static boolean isNeedRefresh(String eventName) {
        boolean isNeed = false;
        if ("delOrder".equalsIgnoreCase(eventName) || "stepConfirm".equalsIgnoreCase(eventName)
                || "stepConfirmGood2".equalsIgnoreCase(eventName) || "cancelOrder".equalsIgnoreCase(eventName)
                || "cancelApply".equalsIgnoreCase(eventName) || "delayTimeout".equalsIgnoreCase(eventName)) {
            isNeed = true;
        }
        return isNeed;
    }

    public static class TextViewFiller implements FillViewCallback<TextView> {
        public TextViewFiller() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public void fillView(TextView view, String text) {
            view.setText(text);
        }
    }

    /**
     * The id joins the item's tag and a type with an underscore. The per-item type is used only
     * when both the item types and the sub-auction ids cover the item's index. For example, index
     * 2 with both lists of size 3 gives "tag_" plus types.get(2). If either list is shorter, the
     * order type is used instead. Either component being null returns null.
     */
    public static String getEventIdByItemComponent(ItemComponent itemComponent, OrderComponent orderComponent) {
        if (orderComponent != null && itemComponent != null) {
            int itemIndex = itemComponent.getIndex();
            List<String> types = orderComponent.getItemTypes();
            List<String> subAuctionIds = orderComponent.getSubAuctionIds();
            if (types != null && types.size() > itemIndex && subAuctionIds != null && subAuctionIds.size() > itemIndex) {
                return String.format("%s_%s", itemComponent.getTag(), types.get(itemIndex));
            } else {
                return String.format("%s_%s", itemComponent.getTag(), orderComponent.getOrderType());
            }
        }
        return null;
    }

    /**
     * Writes a non-empty value into a view of type T; fillView calls it only after making the view
     * visible.
     */
    public interface FillViewCallback<T extends View> {
        Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

        void fillView(T view, String value);
    }
}
