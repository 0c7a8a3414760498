/*
 * Shows a label row with a value text, an optional description, an optional left icon and an
 * optional right link icon, and styles the text and handles a click on the link. makeView inflates
 * the layout and works out pixel sizes from the screen width once. bindData reads the bound
 * LabelComponent, shows or hides each icon, caps the value width from those sizes and then applies
 * the style. bindData depends on the views and sizes that makeView sets. A click on the link icon
 * posts a navigation event that carries the component's url.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.NavigateUrlEvent;
import com.taobao.android.purchase.kit.utils.ViewUtils2;
import com.taobao.android.purchase.protocol.inject.image.ImageLoader;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.LabelComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextStyle2;

/**
 * Description:文本组件
 *
 * 布局文件：purchase_holder_label<br/>
 *
 * 绑定数据：{@link LabelComponent}
 */
public class LabelViewHolder extends PurchaseViewHolder implements View.OnClickListener {
    /**
     * 值
     */
    protected TextView tvValue;
    /**
     * 描述
     */
    protected TextView tvDesc;
    /**
     * 右侧链接图标
     */
    protected ImageView ivLink;
    /**
     * 左侧图标（可选)
     */
    protected ImageView ivIcon;
    
    /**
     * Gap kept at the row's edges. It is taken off the screen width once, and again off each width
     * cap in bindData.
     */
    private int edgePadding;
    /**
     * Room kept for the link icon. It is taken off the no-description width only when the
     * component has a url.
     */
    private int linkGap;
    /**
     * Room kept for the left icon. It is taken off both width caps only when the component has an
     * icon url.
     */
    private int iconGap;
    private int screenWidth;
    /**
     * Base of the value cap when a description shares the row: 60% of the screen, e.g. 648 px on a
     * 1080 px screen.
     */
    private int valueMaxWidth;

    public LabelViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        this.view = View.inflate(context, R.layout.purchase_holder_label, null);
        tvValue = (TextView) view.findViewById(R.id.tv_value);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        ivLink = (ImageView) view.findViewById(R.id.iv_link);
        ivLink.setOnClickListener(this);

        screenWidth = ViewUtils2.screenWidth(context);
        valueMaxWidth = (int) (screenWidth * 0.6);
        int descPaddingLeft = (int) (screenWidth * 0.06);
        edgePadding = ViewUtils2.dp2px(context, 12);
        iconGap = ViewUtils2.dp2px(context, 21);
        linkGap = ViewUtils2.dp2px(context, 26);
        int descPaddingTop = ViewUtils2.dp2px(context, 16);
        // The description's left padding scales with the screen (6% of 1080 is 64.8, truncated to
        // 64). Its top and bottom use the fixed 16 dp value.
        tvDesc.setPadding(descPaddingLeft, descPaddingTop, 0, descPaddingTop);

        return view;
    }

    @Override
    protected void bindData() {
        LabelComponent component = (LabelComponent) this.component;
        // 值
        tvValue.setText(component.getValue());
        // 描述
        String desc = component.getDesc();
        tvDesc.setText(desc);
        // 链接按钮
        int valueExcludeLinkGapWidth = screenWidth - edgePadding;
        if (TextUtils.isEmpty(component.getUrl())) {
            // 无需显示链接图标
            ivLink.setVisibility(View.GONE);
        } else {
            // tvValue右边预留出链接图标的空间
            ivLink.setVisibility(View.VISIBLE);
            valueExcludeLinkGapWidth = valueExcludeLinkGapWidth - linkGap;
        }
        // 最大可供使用宽度
        int maxWidthWithDesc;
        int maxWidthNoDesc;
        // 左侧图标(可选)
        String iconUrl = component.getIcon();
        // With a url and an icon (iconGap 63), the no-description cap is 966−36−63=867. The
        // description cap ignores linkGap: 648−36−63=549.
        if (TextUtils.isEmpty(iconUrl)) {
            // 不包含左侧图标
            ivIcon.setVisibility(View.GONE);
            maxWidthWithDesc = (valueMaxWidth) - edgePadding;
            maxWidthNoDesc = valueExcludeLinkGapWidth - edgePadding;
        } else {
            // The image is requested at twice the icon's layout width and height.
            ImageLoader.loadImage(
                    iconUrl,
                    ivIcon.getLayoutParams().width * 2, ivIcon.getLayoutParams().height * 2,
                    ivIcon);
            ivIcon.setVisibility(View.VISIBLE);
            maxWidthWithDesc = (valueMaxWidth) - edgePadding - iconGap;
            maxWidthNoDesc = valueExcludeLinkGapWidth - edgePadding - iconGap;
        }
        //最值
        if (TextUtils.isEmpty(desc)) {
            tvValue.setMaxWidth(maxWidthNoDesc);
        } else {
            tvValue.setMaxWidth(maxWidthWithDesc);
        }
        // 样式
        applyTextStyle(component);
    }

    /**
     * Gives the value and the description the same color, strike-through and font style from the
     * component's TextStyle2. With no style, or a color string that Color.parseColor rejects by
     * throwing, they keep the Purchase_Title color, a white background, normal weight and no
     * strike-through.
     */
    private void applyTextStyle(LabelComponent component) {
        TextStyle2 textStyleCO = component.getTextStyle();
        int valueColor = context.getResources().getColor(R.color.Purchase_Title);
        int bgColor = Color.WHITE;
        // The flags start from the view's current value, less a strike-through set by an earlier
        // bind.
        int paintFlag = tvValue.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG;
        int fontFlag = Typeface.NORMAL;
        if (textStyleCO != null) {
            // color
            String color = textStyleCO.getColor();
            if (!TextUtils.isEmpty(color)) {
                try {
                    valueColor = Color.parseColor(color);
                } catch (Exception e) {
                }
            }
            // background
            String bg = textStyleCO.getBackgroundColor();
            if (!TextUtils.isEmpty(bg)) {
                try {
                    bgColor = Color.parseColor(bg);
                } catch (Exception e) {
                }
            }
            // stroke
            if (textStyleCO.isStrikeThrough()) {
                paintFlag = Paint.STRIKE_THRU_TEXT_FLAG | paintFlag;
            }
            if (textStyleCO.isBold()) {
                fontFlag = Typeface.BOLD;
            }
            // Bold and italic combine, so both flags set give BOLD_ITALIC.
            if (textStyleCO.isItalic()) {
                fontFlag = fontFlag | Typeface.ITALIC;
            }
        }
        // The background goes on the whole row root, not only on the texts.
        this.view.setBackgroundColor(bgColor);
        // 主值
        tvValue.setTextColor(valueColor);
        tvValue.setPaintFlags(paintFlag);
        // Rebuilding the typeface with NORMAL drops the style left by an earlier bind, so
        // setTypeface applies only this bind's fontFlag.
        Typeface typeface = Typeface.create(tvValue.getTypeface(), Typeface.NORMAL);
        tvValue.setTypeface(typeface, fontFlag);
        // 描述
        tvDesc.setTextColor(valueColor);
        tvDesc.setPaintFlags(paintFlag);
        typeface = Typeface.create(tvDesc.getTypeface(), Typeface.NORMAL);
        tvDesc.setTypeface(typeface, fontFlag);
    }

    @Override
    public void onClick(View v) {
        // Only the link icon has this listener, and it is visible only when the url is non-empty.
        // The event goes to the EventCenter for this context.
        LabelComponent component = (LabelComponent) this.component;
        String url = component.getUrl();
        NavigateUrlEvent e = new NavigateUrlEvent(context, component, url);
        EventCenter.getInstance(context).postEvent(e);

    }
}
