/*
 * Turns IconMultiBean icons into HTML markup and renders it with caller text into a Spanned
 * through Html.fromHtml. getIconHtml builds the markup for one icon; the other methods put one or
 * more icons before or after the text and pass an image getter that resolves each img source.
 */
package com.tmall.wireless.module.search.ui.mutitext;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;

import java.util.List;

public class IconHtmlUtil {

    /**
     * Returns null for a null bean and an empty string for any type other than "img" or "text";
     * for "img" the url goes straight into src, giving <img src='URL' />.
     */
    public static String getIconHtml(IconMultiBean iconBen){

        String result = null;
        if(iconBen == null){
            return result;
        }
        StringBuilder iconHtml = new StringBuilder();
        if ("img".equals(iconBen.type)) { //图片

            iconHtml.append("<img src='");
            iconHtml.append(iconBen.iconProp.url);
            iconHtml.append("' />");

        } else if ("text".equals(iconBen.type)) { //文字

            iconHtml.append("<font background='#ff0000'");
            if (!TextUtils.isEmpty(iconBen.iconProp.fontColor)) {
                iconHtml.append(" color='" + iconBen.iconProp.fontColor + "'");
            }
            // A text icon becomes a font tag around textValue, with a color attribute added only
            // when fontColor is non-empty.
            iconHtml.append(" >").append(iconBen.iconProp.textValue).append("</font>");

        }
        result = iconHtml.toString();

        return result;
    }

    public static Spanned getTxtHtml(Context context,TextView view,IconMultiBean iconBen,String txt){


        StringBuilder iconHtml = new StringBuilder();


        // 头部Icon
        if(iconBen!=null){

            iconHtml.append(getIconHtml(iconBen));

        }

        // The space inside the font tag separates the icon from the text that follows it.
        iconHtml.append("<font> ").append(txt).append("</font>");
        return iconBen!=null ? Html.fromHtml(iconHtml.toString(), new RemoteImageGetter(context,view,iconBen.iconProp.width,iconBen.iconProp.height), null) : Html.fromHtml(iconHtml.toString(), new RemoteImageGetter(context,view,0,0), null);

    }


    public static Spanned getTxtHtml(Context context,TextView view,List<IconMultiBean> iconBens,String txt){


        StringBuilder iconHtml = new StringBuilder();


        // 头部Icon
        if(iconBens!=null && iconBens.size() > 0){

            // count is the list size and marks the last icon, so a space goes only between icons:
            // three icons give icon, space, icon, space, icon.
            int pos,count = iconBens.size();

            for (pos = 0; pos < iconBens.size(); pos++) {

                iconHtml.append(getIconHtml(iconBens.get(pos)));

                if(pos<count-1){
                    iconHtml.append(" "); //Icon之间的空格
                }

            }

        }

        iconHtml.append("<font> ").append(txt).append("</font>");
        // Every remote image in the string is sized by the first icon's width and height.
        return iconBens!=null && iconBens.size() > 0 ? Html.fromHtml(iconHtml.toString(), new RemoteImageGetter(context,view,iconBens.get(0).iconProp.width,iconBens.get(0).iconProp.height), null) : Html.fromHtml(iconHtml.toString(), new RemoteImageGetter(context,view,0,0), null);

    }

    public static Spanned getTxtHtmlAfter(Context context,TextView view,IconMultiBean iconBen,String txt){


        StringBuilder iconHtml = new StringBuilder();

        // Here the text comes first and the icon follows it directly, with no space added between
        // them.
        iconHtml.append("<font> ").append(txt).append("</font>");

        if(iconBen!=null){

            iconHtml.append(getIconHtml(iconBen));

        }
        return iconBen!=null ? Html.fromHtml(iconHtml.toString(), new RemoteImageGetter(context,view,iconBen.iconProp.width,iconBen.iconProp.height), null) : Html.fromHtml(iconHtml.toString(), new RemoteImageGetter(context,view,0,0), null);

    }

    public static Spanned getTxtHtml(Context context,TextView view,int resourceId,String txt){


        StringBuilder iconHtml = new StringBuilder();

        iconHtml.append("<img src='");
        iconHtml.append(resourceId);
        iconHtml.append("' />");

        iconHtml.append("<font> ").append(txt).append("</font>");
        return Html.fromHtml(iconHtml.toString(), new ResourceImageGetter(context), null);

    }

}
