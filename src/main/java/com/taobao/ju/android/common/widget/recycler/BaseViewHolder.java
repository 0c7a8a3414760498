/*
 * Base for holders used by BaseRecyclerAdapter: bind stores the item, its info, position and
 * bundle, then calls the subclass bind. It follows the grid's scroll state to tell subclasses when
 * the list is idle, through onViewIdel, or moving, through onViewScroll. After scrolling stops,
 * the idle signal waits 600ms and is dropped if scrolling resumes or the holder is recycled.
 */
package com.taobao.ju.android.common.widget.recycler;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private static final int MSG_IDEL = 1;
    protected T mItem;
    protected RecyclerDataMap.ItemInfo mItemInfo;
    protected Context mContext;
    protected int mPosition;
    protected Bundle mBundle;
    protected int mScrollState = 0;
    boolean mIsRecycled = false;

    private Handler mIdelHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_IDEL:
                    // Checked again on delivery, since the holder may have been recycled during
                    // the delay.
                    if (mScrollState == 0 && !mIsRecycled) {
                        onViewIdel(true);
                    }
                    break;
            }
        }
    };

	public BaseViewHolder(Context context, View itemView) {
		super(itemView);
		mContext = context;
	}

    public void bind(T item, int position, RecyclerDataMap.ItemInfo info, Bundle bundle) {
        mItem = item;
        mItemInfo = info;
        mPosition = position;
        mBundle = bundle;
        // A recycled holder becomes live again when rebound.
        mIsRecycled = false;
        bind(mItem, mPosition);
        // Binding while idle reports idle at once with relayout false; the delayed path after a
        // scroll passes true.
        if (mScrollState == 0) {
            onViewIdel(false);
        }
    }

	public abstract void bind(T item, int position);
    public void onViewIdel(boolean relayout) {}
    public void onViewScroll() {}
    public void onViewRecycled() {
        mIsRecycled = true;
    }
	public void onViewAttachedToWindow(View itemView) {}
	public void onViewDetachedFromWindow(View itemView) {}
    public void onResume() {}
    public void onStop() {}
    public void onPause() {}
    public void onDestroy() {}

    /**
     * Each change cancels any pending idle message, so several stops within 600ms yield one idle
     * call.
     */
    public void onScrollStateChanged(int state) {
        mIdelHandler.removeMessages(MSG_IDEL);
        mScrollState = state;
        if (mScrollState != 0) {
            onViewScroll();
        } else {
            mIdelHandler.sendEmptyMessageDelayed(MSG_IDEL, 600);
        }
    }

    public boolean isRecycled() {
        return mIsRecycled;
    }

}
