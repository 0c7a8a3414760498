/*
 * Shows a title in a bold TextView capped at two lines with an end ellipsis. When dIconList
 * changes, it asks TitlePreIconListUtil for one bitmap built from the icon list. On success the
 * bitmap is scaled to the text height and placed as an image span in front of the current title
 * text. On failure or any exception the title is left as it was.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.android.dinamic.constructor.DTextViewConstructor;
import com.tmall.wireless.module.search.ui.mutitext.IconImageSpan;
import com.tmall.wireless.module.search.ui.mutitext.TitlePreIconListUtil;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TitleView extends DTextViewConstructor {
    private void setIconList(final TextView titleView, JSONArray arrayValue) {
        // A null or empty icon list leaves the title untouched.
        if (arrayValue == null || arrayValue.size() <= 0) {
            return;
        }

        List<IconMultiBean> iconData = JSON.parseArray(arrayValue.toJSONString(), IconMultiBean.class);
        TitlePreIconListUtil.getTitlePreIconBitmap(titleView.getContext(), iconData, 12, 5,
                new TitlePreIconListUtil.ParseLisenter() {
                    @Override
                    public void onSuccess(final Bitmap tempBitmap) {
                        try {
                            Bitmap resetBitmap;
                            int bitmapWidth = tempBitmap.getWidth();
                            int bitmapHeight = tempBitmap.getHeight();
                            // Height is the text size minus 4 pixels, and width keeps the aspect
                            // ratio. Example: text size 40 and a 120x60 bitmap give 36 high and 72
                            // wide, scaling both axes by 0.6. If anything here throws, such as a
                            // zero bitmap height in the division, the catch leaves the title
                            // without the icon.
                            int destHeight = (int) (titleView.getTextSize() - 4);
                            int destWidth = destHeight * bitmapWidth / bitmapHeight;
                            float scaleWidth = (destWidth / (float) bitmapWidth);
                            float scaleHeight = (destHeight / (float) bitmapHeight);
                            Matrix matrix = new Matrix();
                            matrix.postScale(scaleWidth, scaleHeight);
                            resetBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);

                            IconImageSpan imageSpan = new IconImageSpan(titleView.getContext(), resetBitmap, DynamicDrawableSpan.ALIGN_BASELINE);
                            // The leading x is only a placeholder character: the span over index 0
                            // draws the icon in its place. The space separates the icon from the
                            // title text as read at callback time.
                            SpannableString placeHolderStr = new SpannableString("x " + titleView.getText());
                            placeHolderStr.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            titleView.setText(placeHolderStr);
                        } catch (Throwable e) {

                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }

    @Override
    public View initializeView(String viewClassName, Context context, AttributeSet attrs) {
        TextView titleView = new TextView(context);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        return titleView;
    }

    @Override
    public void setAttributes(View view, Map<String, Object> attributes, ArrayList<String> changedAttributes, com.taobao.android.dinamic.a.a dinamicContext) {
        super.setAttributes(view, attributes, changedAttributes, dinamicContext);
        TextView titleView = (TextView) view;
        // Only a change to dIconList triggers icon work; super.setAttributes has already run with
        // the same map.
        if (changedAttributes.contains("dIconList")) {
            setIconList(titleView, (JSONArray) attributes.get("dIconList"));
        }
    }
}
