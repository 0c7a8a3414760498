/*
 * Binding adapters that let layouts set a JuImageView's url and width and a TextView's paint
 * flags.
 */
package com.taobao.ju.android.profile.binding;

import android.databinding.BindingAdapter;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.JuImageView;

/**
 * 数据与View绑定的适配类
 */
public class BindingAdapters {

    @BindingAdapter("juimage_setUrl")
    public static void setImageUrl(JuImageView view, String url) {
        // A null url is ignored, leaving whatever image the view already shows.
        if (url != null) {
            view.setImageUrl(url);
        }
    }

    @BindingAdapter("juimage_setWidth")
    public static void setImageWidth(JuImageView view, int width) {
        view.getLayoutParams().width = width;
    }

    @BindingAdapter("textview_decorate")
    public static void setDecorateLine(TextView textView, int flag) {
        // setFlags replaces all paint flags with the given value rather than adding to them.
        textView.getPaint().setFlags(flag);
    }

}
