/*
 * Loads an image from a URL into a DrawableTarget through the Phenix image library. setDrawable
 * posts the work to the UI thread. There, an empty URL clears a StaticTarget, and any other case
 * starts a fetch limited to the strategy's width and height. PhenixDrawableListener receives the
 * success event and hands the final bitmap to the target.
 */
package com.alibaba.aliweex.adapter.external;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.adapter.DrawableStrategy;
import com.taobao.weex.adapter.IDrawableLoader;

public class DrawableLoader implements IDrawableLoader {

    @Override
    public void setDrawable(final String url, final DrawableTarget target, final DrawableStrategy strategy) {
        try{
            // A 0L delay queues the work on the UI thread rather than running it inline. The
            // surrounding try only covers the post call itself, not exceptions thrown later inside
            // run.
            WXSDKManager.getInstance().postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (target != null) {
                        // An empty URL with a target that is not a StaticTarget falls through to
                        // the fetch branch with that empty URL.
                        if (TextUtils.isEmpty(url) && target instanceof StaticTarget) {
                            ((StaticTarget)target).setDrawable(null, false);
                        } else {
                            // 按策略的宽高限制尺寸加载
                            com.taobao.phenix.intf.c.instance().load(url).limitSize(null, strategy.width, strategy.height).notSharedDrawable(true)
                                    .succListener(new PhenixDrawableListener(target)).fetch();
                        }
                    }
                }
            }, 0L);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }
    private static class PhenixDrawableListener implements IPhenixListener{
        private DrawableTarget target;

        PhenixDrawableListener(DrawableTarget target) {
            this.target = target;
        }
        @Override
        public boolean onHappen(PhenixEvent event) {
            return applyDrawable((SuccPhenixEvent) event);
        }
        public boolean applyDrawable(SuccPhenixEvent event) {
            BitmapDrawable drawable = event.getDrawable();
            if (drawable != null && !event.isIntermediate()) {
                drawable.setGravity(Gravity.FILL);
                if (target instanceof StaticTarget) {
                    ((StaticTarget) target).setDrawable(drawable, true);
                }
            }
            return true;
        }
    }
}
