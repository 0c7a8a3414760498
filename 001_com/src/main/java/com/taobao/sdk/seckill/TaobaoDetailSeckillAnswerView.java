/*
 * Runs the answer screen's view: codes produced after the question is answered are either
 * forwarded to the app callback or dropped, and the hosting activity is then closed. initData must
 * supply that activity before any code arrives, and the optional image loader draws the images and
 * is released in onDestroy.
 */
package com.taobao.sdk.seckill;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.sdk.seckill.bean.SeckillQstBean;

public class TaobaoDetailSeckillAnswerView extends DetailSecKillAnswerView {

    private Activity mActivity;
    private SeckillImageLoader mSeckillImageLoader;

    public TaobaoDetailSeckillAnswerView(Context context) {
        this(context, null);
    }

    public TaobaoDetailSeckillAnswerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaobaoDetailSeckillAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setSeckillMessageHandler(new SeckillMessageHandler() {
            @Override
            public void handleMessage(int msg) {
                switch (msg) {
                    // Returns before finish, leaving the screen open for another try.
                    case SeckillManager.STOCK_RESUBMIT:
                        return;
                    case SeckillManager.CREATE_ORDER:
                        // order creation only closes the answer screen
                        break;
                    default:
                        // Any exception from the app callback is swallowed so the activity is
                        // still finished.
                        try {
                            SeckillManager.getInstance().getApplicationInfoCallback().handleMessage(msg);
                        } catch (Exception e) {
                        }
                        break;
                }
                mActivity.finish();
            }
        });
    }

    public void initData(Activity activity, SeckillQstBean data) {
        mActivity = activity;
        super.initData(data);
    }

    public void setSeckillImageLoader(SeckillImageLoader mSeckillImageLoader) {
        this.mSeckillImageLoader = mSeckillImageLoader;
    }

    @Override
    public void loadImageDrawable(String url, ImageView view) {
        // Without a url or a loader the image is left unloaded.
        if (null != url && null != mSeckillImageLoader) {
            mSeckillImageLoader.loadImage(url, view);
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (null != mSeckillImageLoader) {
            mSeckillImageLoader.release();
        }
    }
}
