/*
 * Base holder for AnimaAdapter rows that stores the bound item and gives subclasses empty hooks
 * for lifecycle, attach and visibility events. When the list is idle at bind time,
 * onDelayedShow(false) runs at once. When scrolling stops, a message fires 600 ms later and calls
 * onDelayedShow(true) if the list is still idle and the holder is not released. Scrolling again
 * cancels that message and calls onShow.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AnimaViewHolder<T> extends RecyclerView.ViewHolder {

    public T data;
    public SparseListMap.ItemLocation itemInfo;
    public Bundle extras;
    protected int position;
    protected int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    public boolean released = false;
    public Context context;
    /**
     * Uses the looper of the thread that creates the holder; message 1 is the delayed show.
     */
    private Handler delayHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE && !released) {
                        onDelayedShow(true);
                    }
                    break;
            }
        }
    };

    public AnimaViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public void bind(T data, int position,
                     SparseListMap.ItemLocation itemHolder, Bundle extras) {
        this.data = data;
        this.itemInfo = itemHolder;
        this.position = position;
        this.extras = extras;
        // Rebinding clears the flag set when the holder was last recycled.
        released = false;
        bindItem(data, position);
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            onDelayedShow(false);
        }
    }

    public void onDelayedShow(boolean postDelayed) {

    }

    public void onShow() {

    }

    public void release() {
        released = true;
    }

    public void onStart() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onStop() {

    }

    public void setScrollState(int state) {
        // Cancelling first means that, of several idle transitions within 600 ms, only the last
        // one reaches onDelayedShow.
        delayHandler.removeMessages(1);
        scrollState = state;
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            onShow();
        } else {
            delayHandler.sendEmptyMessageDelayed(1, 600);
        }
    }

    public void onAttach(View itemView) {

    }

    public void onDetach(View itemView) {

    }

    public abstract void bindItem(T data, int position);

}
