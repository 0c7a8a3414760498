/*
 * Builds HTML strings that put icons (remote images or coloured text labels) before or after a
 * title, then parses them with Html.fromHtml into a Spanned for a TextView. getIconHtml turns one
 * IconMultiBean into markup, and the getTxtHtml variants join that markup with the title wrapped
 * in a font tag. Image tags are resolved by an image getter. The IconMultiBean overloads give
 * TextImageGetter a width and height taken from the bean, and the drawable-id overload uses
 * ResourceImageGetter instead.
 */
package com.tmall.wireless.module.search.ui.mutitext;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;

import java.util.List;

/**
 * 混合文字生成器
 */

public class IconHtmlBuilder {

    /**
     * Returns null for a null bean, an img tag built from iconProp.url for type "img", and a font
     * tag holding iconProp.textValue for type "text". Any other type gives an empty string.
     */
    public static String getIconHtml(IconMultiBean iconBean) {
        if (null == iconBean)
            return null;
        StringBuilder builder = new StringBuilder();
        if ("img".equals(iconBean.type)) {
            builder.append("<img src='").append(iconBean.iconProp.url)
                    .append("' />");
        } else if ("text".equals(iconBean.type)) {
            builder.append("<font background='#ff0000' ");
            // The color attribute is written only when fontColor is non-empty, so the label then
            // keeps the TextView's own text colour.
            if (!TextUtils.isEmpty(iconBean.iconProp.fontColor)) {
                builder.append("color='" + iconBean.iconProp.fontColor + "'");
            }
            builder.append(" >").append(iconBean.iconProp.textValue)
                    .append("</font>");
        }
        return builder.toString();
    }

    /**
     * 获取HTML混合(Icon+文本)
     *
     * @param txtView 目标TextView
     */
    public static Spanned getTxtHtml(Context context, TextView txtView, IconMultiBean iconBean,
            String title) {
        StringBuilder builder = new StringBuilder();
        if (null != iconBean) {
            // The icon markup goes first, so the icon renders to the left of the title.
            builder.append(getIconHtml(iconBean));
        }

        // The title always gets a leading space inside its font tag, which keeps it apart from the
        // icon markup.
        builder.append("<font> ").append(title).append("</font>");

        Spanned htmlSpan = null;
        // The image getter is sized from this bean's iconProp width and height, and is given 0 and
        // 0 when there is no icon.
        if (null != iconBean) {
            htmlSpan = Html.fromHtml(builder.toString(), new TextImageGetter(context, txtView,
                    iconBean.iconProp.width, iconBean.iconProp.height), null);

        } else {
            htmlSpan = Html.fromHtml(builder.toString(), new TextImageGetter(context, txtView, 0, 0),
                    null);
        }

        return htmlSpan;
    }

    /**
     * 获取HTML混合(Icon+文本、多个Icon并排展示)
     *
     * @param txtView 目标TextView
     */
    public static Spanned getTxtHtml(Context context, TextView txtView, List<IconMultiBean> iconBean,
            String title) {
        StringBuilder builder = new StringBuilder();
        if (null != iconBean && iconBean.size() > 0) {
            int size = iconBean.size();
            for (int i = 0; i < size; i++) {
                builder.append(getIconHtml(iconBean.get(i)));
                // A space separates adjacent icons but none follows the last one; three icons give
                // "A B C" and then the title.
                if (i < size - 1) {
                    builder.append(" ");
                }
            }
        }
        builder.append("<font> ").append(title).append("</font>");

        Spanned htmlSpan = null;
        if (null != iconBean && iconBean.size() > 0) {
            // Every image in the string is sized from the first bean's width and height.
            htmlSpan = Html.fromHtml(builder.toString(), new TextImageGetter(context, txtView,
                    iconBean.get(0).iconProp.width, iconBean.get(0).iconProp.height), null);

        } else {
            htmlSpan = Html.fromHtml(builder.toString(), new TextImageGetter(context, txtView, 0, 0),
                    null);
        }

        return htmlSpan;
    }
    
    /**
     * Icon显示在文字后面
     * @param txtView 目标TextView
     */
    public static Spanned getTxtHtmlAfter(Context context, TextView txtView, IconMultiBean iconBean,
            String title) {
    	
        StringBuilder builder = new StringBuilder();
        // The title is written before the icon here, so the icon renders to its right.
        builder.append("<font> ").append(title).append("</font>");

        if (null != iconBean) {
            builder.append(getIconHtml(iconBean));
        }

        Spanned htmlSpan = null;
        if (null != iconBean) {
            htmlSpan = Html.fromHtml(builder.toString(), new TextImageGetter(context, txtView,
                    iconBean.iconProp.width, iconBean.iconProp.height), null);

        } else {
            htmlSpan = Html.fromHtml(builder.toString(), new TextImageGetter(context, txtView, 0, 0),
                    null);
        }

        return htmlSpan;
    }

    /**
     * 获取HTML混合(Icon+文本)
     *
     * @param txtView    目标TextView
     */
    public static Spanned getTxtHtml(Context context, TextView txtView, int drawableId,
            String title) {
        StringBuilder builder = new StringBuilder();
        builder
                .append("<img src='").append(drawableId).append("' />");

        builder.append("<font> ").append(title).append("</font>");

        Spanned htmlSpan = Html.fromHtml(builder.toString(), new ResourceImageGetter(context), null);

        return htmlSpan;
    }

}
