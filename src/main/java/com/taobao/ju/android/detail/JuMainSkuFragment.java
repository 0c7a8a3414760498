package com.taobao.ju.android.detail;

import com.taobao.tao.sku.view.MainSkuFragment;

/**
 * A SKU fragment that also reports becoming invisible to one optional listener.
 */
public class JuMainSkuFragment extends MainSkuFragment {

    private OnInVisibleListener mOnInVisibleListener;

    @Override
    protected void onInVisible() {
        super.onInVisible();
        // The base class handling runs first. With no listener set, nothing else happens.
        if(mOnInVisibleListener != null){
            mOnInVisibleListener.onInVisible();
        }
    }

    public void setOnInVisibleListener(OnInVisibleListener l) {
        mOnInVisibleListener = l;
    }


    /**
     * Interface definition for a callback to be invoked
     * when the sku fragment becomes invisible
     */
    public interface OnInVisibleListener {

        void onInVisible();
    }
}
