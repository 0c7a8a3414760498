/*
 * Stateless helpers for the item detail screen. They decide whether an item should redirect, map a
 * button status to an item status code, and shrink a TextView's font until the content fits a
 * width.
 */
package com.taobao.tao.detail.helper;

import android.text.TextPaint;
import android.widget.TextView;

import com.taobao.ju.android.common.model.detail.DetailItemTO;

public class DetailUtils {

    /**
     * 判断是否需要跳转<br>
     * 以下情况返回true:<code>
     * buyWay==1
     * itemDisplayStatus == 3
     * itemDisplayStatus == 4</code>
     */
    public static boolean shouldRedirect(DetailItemTO detailMainField) {
        // A null item never redirects.
        return detailMainField != null && (
                detailMainField.buyWay == 1 ||
                        3 == detailMainField.itemDisplayStatus ||
                        4 == detailMainField.itemDisplayStatus
        );
    }

    public static int getNewItemStatus(int buttonStatus) {
        //@formatter:off
        switch (buttonStatus) {
            // Only 4, 8 and 7 map (to 4, 3 and 2); any other status gives -1.
            case 4: return 4;
            case 8: return 3;
            case 7: return 2;
        }
        //@formatter:on
        return -1;
    }


    /**
     * 初步最优字号获取方法
     *
     * @param view    view
     * @param content 内容
     * @param width   宽度
     * @param minSize 最小字号
     * @param maxSize 最大字号
     */
    public static void desiredTextSize(TextView view, String content, int width, int minSize, int maxSize) {
        if (view != null && null != view.getPaint()) {
            TextPaint paint = view.getPaint();
            float textSize = (float) maxSize;
            //最初始调整一下
            view.setTextSize(1, (float) maxSize);
            while (paint.measureText(content) > (float) width) {
                textSize -= 0.5f;
                // Steps down 0.5 per pass, e.g. max 16 and min 12 try 15.5, 15, ... When the size
                // reaches 12 it settles on 12 even if the text is still too wide.
                if (textSize <= (float) minSize) {
                    view.setTextSize(1, (float) minSize);
                    return;
                }
                view.setTextSize(1, textSize);
            }
        }
    }
}
