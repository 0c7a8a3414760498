/*
 * Supplies drawables for images embedded in Html text shown by one TextView. getDrawable returns a
 * wrapper at once; the picture comes straight from the memory cache, or from a remote load that
 * later fills the wrapper and invalidates the view. The wrapper draws its picture shifted up by
 * baselineOffset so that it lines up with the surrounding text.
 */
package com.tmall.wireless.module.search.ui.mutitext;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.ui.util.TMImageUtil;

public class TextImageGetter implements Html.ImageGetter {
    private Context context;
    private int width;
    private int height;
    TextView textView;
    float baselineOffset;

    /**
     * baselineOffset is minus lineSpacingExtra minus dp2px(1.4): with 6px of extra spacing and
     * dp2px giving 4, images draw 10px higher. Before API 16 the spacing getter does not exist, so
     * only the 1.4dp shift applies; width and height arrive in dp and are kept in px.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public TextImageGetter(Context context, TextView textView, int width, int height) {
        this.context = context;
        this.textView=textView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.baselineOffset = -Float.valueOf(textView.getLineSpacingExtra()).floatValue() - DeviceScreenUtil
                    .dp2px(context, 1.4F);
        } else {
            this.baselineOffset = -DeviceScreenUtil.dp2px(context, 1.4F);
        }
        this.width = DeviceScreenUtil.dp2px(context, width);
        this.height = DeviceScreenUtil.dp2px(context, height);
    }

    @Override
    public Drawable getDrawable(String s) {
        final AlignedDrawable aligned = new AlignedDrawable();
        // The source string from the Html img tag is the key for both the memory cache and the
        // remote load.
        BitmapDrawable bitmapDrawable= TMImageUtil.getMemCacheDrawable(s);
        if(bitmapDrawable==null){
            TMImageUtil.getRemoteBitmapDrawable(context, s,width,height,false,new TMImageUtil.LoadImageListener(){

                @Override
                public void onSuccess(BitmapDrawable drawable) {
                    aligned.setBounds(0,0,width,height);
                    drawable.setBounds(0,0,width,height);
                    aligned.drawable=drawable;
                    textView.invalidate();
                }

                @Override
                public void onFail() {
                    // On failure the wrapper keeps its size but has no picture, so the text keeps
                    // a blank gap of width by height.
                    aligned.setBounds(0,0,width,height);
                    textView.invalidate();
                }
            });
        }else{
            aligned.setBounds(0,0,width,height);
            bitmapDrawable.setBounds(0,0,width,height);
            aligned.drawable=bitmapDrawable;
        }
        return aligned;
    }

    /**
     * Draws nothing until a picture is set, and the translate moves the inner picture by
     * baselineOffset.
     */
    class AlignedDrawable extends BitmapDrawable {
        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                canvas.translate(0, baselineOffset);
                drawable.draw(canvas);
            }
        }
    }
}
