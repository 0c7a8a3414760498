/*
 * Supplies drawables for img tags to Html.fromHtml. Each call returns a HolderDrawable at once;
 * its image is taken from TMImageUtil.getMemCacheDrawable when that returns one, and is otherwise
 * requested with getRemoteBitmapDrawable and filled in later by RemoteImageCallback.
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

public class RemoteImageGetter implements Html.ImageGetter {
	
    private Context context;
    int width;
    int height;

    @TargetApi(16)
    public RemoteImageGetter(Context context, TextView iconTV, int _w, int _h) {
        this.context = context;
        textView = iconTV;
		if(Build.VERSION.SDK_INT >= 16) {
            // lineOffset is negative, so draw shifts the image up by 1.4 dp plus the TextView's
            // extra line spacing; getLineSpacingExtra is read only from API 16 on.
            lineOffset = 0 - DeviceScreenUtil.dp2px(context, 1.4f)  - textView.getLineSpacingExtra();
        } else {
            lineOffset = 0 - DeviceScreenUtil.dp2px(context, 1.4f);
        }

        // The arguments are in dp and the fields are in pixels; this one size applies to every
        // image this getter serves.
        width = DeviceScreenUtil.dp2px(context, _w);
        height = DeviceScreenUtil.dp2px(context, _h);
    }

    @Override
    public Drawable getDrawable(String source) {

        HolderDrawable holder = new HolderDrawable();

        BitmapDrawable first = TMImageUtil.getMemCacheDrawable(source);

        if(first==null){
            TMImageUtil.getRemoteBitmapDrawable(context, source, width, height, false,
                    new RemoteImageCallback(RemoteImageGetter.this,holder));
        }else{
            first.setBounds(0, 0, width, height);
            holder.setBounds(0, 0, width, height);
            holder.drawable = first;
        }

        return holder;

    }
	TextView textView;
    float lineOffset;

    class HolderDrawable extends BitmapDrawable {

        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Until a drawable is attached, the holder paints nothing.
            if(drawable != null) {
                canvas.translate(0, lineOffset);
                drawable.draw(canvas);
            }
        }

    }

}
