/*
 * Image view that can keep the last drawable of the phenix cache memory type it was given and call
 * release() on it when the drawable is replaced or the view is destroyed. Keeping is turned on
 * only when the config value allow_active_release in group android_aliweex_image_release is
 * exactly the string true. destroy() also cancels a pending PhenixTicket stored as the view tag
 * before releasing.
 */
package com.alibaba.aliweex.adapter.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.aliweex.AliWeexRuntime;
import com.taobao.weex.common.Destroyable;
import com.taobao.weex.ui.view.WXImageView;

public class AliWXImageView extends WXImageView implements Destroyable {

    //hold the drawable so it can be released actively
    private com.taobao.phenix.cache.memory.g reference = null;

    public AliWXImageView(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        //cancel the unfinished request
        try {
            // Any other kind of tag is left alone; errors from cancel are only printed, so the
            // release below still runs.
            if (getTag() instanceof com.taobao.phenix.intf.PhenixTicket) {
                ((com.taobao.phenix.intf.PhenixTicket)getTag()).cancel();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        //release the held drawable
        releaseDrawable();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // The previous drawable is released before the swap, so a replaced drawable is never kept
        // once the new one is set.
        releaseDrawable();
        super.setImageDrawable(drawable);
        if (drawable instanceof com.taobao.phenix.cache.memory.g) {
            String allowActiveRelease = AliWeexRuntime.getInstance().getConfigAdapter().getConfig("android_aliweex_image_release", "allow_active_release", "");
            // A missing value defaults to empty, and any text other than true leaves reference
            // null.
            if(!TextUtils.isEmpty(allowActiveRelease) && TextUtils.equals("true", allowActiveRelease)){
                reference = (com.taobao.phenix.cache.memory.g) drawable;
            }
        }
    }

    private void releaseDrawable() {
        if (reference != null) {
            reference.release();
            reference = null;
        }
    }

}
