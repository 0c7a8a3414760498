/*
 * Builds a one-line, bold, centred TextView badge from the iconProp of an IconMultiBean,
 * registered under the type "text". The parse method sets the size, the right margin and the
 * padding. It then adds an optional rounded background with a border from
 * createBackgroundDrawable, followed by the text colour, size and content. Every size that comes
 * in as dp is converted to pixels with DeviceScreenUtil.dp2px.
 */
package com.tmall.wireless.module.search.ui.mutitext;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbase.beans.icon.IconProp;
import com.tmall.wireless.search.R;

/**
 * 文本
 */
public class TextIconParser extends IconGenerator {

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public View parse(Context context, IconMultiBean iconBean, int rightMargin) {
        // Passes a null convertView, so this form always creates a new TextView.
        return this.parse(context, null, iconBean, rightMargin);
    }

    @Override
    public View parse(Context context, View convertView, IconMultiBean iconBean, int rightMargin) {
        if (null == iconBean) {
            return null;
        }
        TextView tv = null;
        // A convertView is reused only when it is a TextView; any other view is ignored and a new
        // one is made.
        if (null != convertView && TextView.class.isInstance(convertView)) {
            tv = (TextView) convertView;
        } else {
            tv = new TextView(context);
        }
        IconProp iconProp = iconBean.iconProp;
        int width = DeviceScreenUtil.dp2px(context, iconProp.width);
        int height = DeviceScreenUtil.dp2px(context, iconProp.height);
        // Non-positive sizes fall back to WRAP_CONTENT, so a width of 0 lets the text decide the
        // badge width.
        width = width <= 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : width;
        height = height <= 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : height;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.setMargins(0, 0, DeviceScreenUtil.dp2px(context, rightMargin), 0);
        // The horizontal padding is 3dp on each side, with none vertically, so the text fills the
        // badge height.
        tv.setPadding(DeviceScreenUtil.dp2px(context, 3.0F), 0, DeviceScreenUtil.dp2px(context, 3.0F), 0);
        tv.setLayoutParams(lp);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // 自动省略
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setMaxLines(1);
        // 强制为单行
        tv.setSingleLine();

        // 生成背景色背景
        GradientDrawable bgDrawable = createBackgroundDrawable(context, iconProp);
        if (null != bgDrawable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tv.setBackground(bgDrawable);
            } else {
                tv.setBackgroundDrawable(bgDrawable);
            }
        }
        // 设置文字颜色
        if (!TextUtils.isEmpty(iconProp.fontColor)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            tv.setTextColor(Color.parseColor(iconProp.fontColor));
        } else {
            tv.setTextColor(context.getResources().getColor(
                    R.color.tm_search_text_color_gray));
        }
        // 设置文字大小
        if (!TextUtils.isEmpty(iconProp.textSize) && TextUtils.isDigitsOnly(iconProp.textSize)) {
            // The size is used only when the string is all digits; "12" gives 12dip, while "12.5"
            // falls to the height-based size.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(iconProp.textSize));
        } else {
            // The fallback text size is two-thirds of the icon height, so a height of 15 gives
            // 10dip.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iconBean.iconProp.height * 2 / 3);
        }
        // 设置文字内容
        if (!TextUtils.isEmpty(iconProp.textValue)) {
            // With an empty textValue, setText is skipped, so a reused view keeps its earlier
            // text.
            tv.setText(iconProp.textValue);
        }
        // 文字居中
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * 生成背景图形
     */
    private GradientDrawable createBackgroundDrawable(Context context, IconProp iconBean) {
        // Returns null when neither a background colour nor a border colour is set, and the view's
        // background is then left as it was.
        GradientDrawable bgDrawable = null;
        if (!TextUtils.isEmpty(iconBean.backgroundColor) || !TextUtils.isEmpty(iconBean.borderColor)) {
            // 初始化背景图形
            bgDrawable = new GradientDrawable();
            // 设置背景色
            if (!TextUtils.isEmpty(iconBean.backgroundColor)) {
                bgDrawable.setColor(Color.parseColor(iconBean.backgroundColor));
            }

            // 设置边框颜色
            if (!TextUtils.isEmpty(iconBean.borderColor)) {
                // The border is a fixed 0.5dp stroke in the border colour.
                bgDrawable.setStroke(DeviceScreenUtil.dp2px(context, 0.5f),
                        Color.parseColor(iconBean.borderColor));
            }
            // 设置圆角
            if (!TextUtils.isEmpty(iconBean.cornerRadius) && TextUtils.isDigitsOnly(iconBean.cornerRadius)) {
                // The corner radius is applied only when it is given as whole digits, read as dp.
                bgDrawable.setCornerRadius(DeviceScreenUtil.dp2px(context, Integer.parseInt(iconBean.cornerRadius)));
            }
        }
        return bgDrawable;
    }

    @Override
    public String getType() {
        return "text";
    }

}
