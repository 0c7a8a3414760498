/*
 * Loads the first icon of a list as a Bitmap to be shown in front of a title, and reports the
 * result through a ParseLisenter. Only an image-type first icon can succeed: a text icon, or a
 * null or empty list, reports failure at once. An image is fetched asynchronously with Phenix, so
 * its result arrives later through the listener.
 */
package com.tmall.wireless.module.search.ui.mutitext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbase.beans.icon.IconProp;

import java.util.List;

/**
 * 生成title前面icon的Bitmap
 * <p>
 * 只处理list中的第一个icon
 */
public class TitlePreIconListUtil {

    public interface ParseLisenter {
        void onSuccess(Bitmap bitmap);

        void onFailed();
    }


    public static IconGenerator txtGeneration = new TextIconParser();


    /**
     * 返回图片，目前只用得上返回图片
     */
    public static void getTitlePreIconBitmap(final Context context, List<IconMultiBean> list, int height, int width,
                                             final ParseLisenter listener) {

        // The listener is null-checked only in the text branch, so the other paths require a
        // non-null listener.
        if (list != null &&list.size() > 0) {
            IconMultiBean iconMultiBean = list.get(0);

            // A first bean whose type is neither text nor img gets no callback at all, and a null
            // type throws.
            if(iconMultiBean.type.equals(IconGenerator.TXT)) {
                if (listener != null) {
                    listener.onFailed();
                }

            } else if (iconMultiBean.type.equals(IconGenerator.IMG)) {

                // Rescales the bean in place to the requested height while keeping the aspect
                // ratio, so 40x20 at height 15 becomes 30x15; a zero height leaves it as it is.
                if(iconMultiBean.iconProp.height != 0) {
                    iconMultiBean.iconProp.width = iconMultiBean.iconProp.width * height / iconMultiBean.iconProp.height;
                    iconMultiBean.iconProp.height = height;
                }

                IconProp iconProp = iconMultiBean.iconProp;
                int pxWidth = DeviceScreenUtil.dp2px(context, iconProp.width);
                int pxHeight = DeviceScreenUtil.dp2px(context, iconProp.height);

                Phenix.instance().with(context)
                        .load(iconMultiBean.iconProp.url)
                        .succListener(new IPhenixListener<SuccPhenixEvent>() {
                                    @Override
                                    public boolean onHappen(SuccPhenixEvent successEvent) {
                                        BitmapDrawable drawable = successEvent.getDrawable();

                                        Log.d("scancodeEncode", "phenix success~~~~~~~~~");
                                        // A success event without a drawable or bitmap calls
                                        // neither callback.
                                        if (drawable != null && drawable.getBitmap() != null) {
                                            listener.onSuccess(drawable.getBitmap());
                                        }
                                        return false;
                                    }
                                })
                        .failListener(new IPhenixListener<FailPhenixEvent>() {
                            @Override
                            public boolean onHappen(FailPhenixEvent failEvent) {
                                listener.onFailed();
                                return false;
                            }
                        }).fetch();
            }
        } else {
            listener.onFailed();
        }

    }
}
