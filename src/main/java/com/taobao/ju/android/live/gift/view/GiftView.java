/*
 * Base class for gift cells. fillData is the entry point. It hides the cell for a null model and
 * otherwise keeps the model. It then attaches this view's CustomGiftInfoModel, created once and
 * reused on later fills, to the incoming model before subclasses render it in bindData.
 */
package com.taobao.ju.android.live.gift.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.ju.android.live.gift.viewmodel.CustomGiftInfoModel;
import com.taobao.ju.android.live.gift.viewmodel.GiftViewModel;

public abstract class GiftView extends RelativeLayout {
    protected GiftViewModel mViewModel;
    protected Context mContext;

    /**
     * Per-view custom state, such as the free-gift count, shared with GiftViewModel through
     * customGiftInfoModel.
     */
    protected CustomGiftInfoModel mCustomModel;

    public GiftView(Context context) {
        super(context);
        mContext = context;
    }

    public void fillData(GiftViewModel model) {

        if (model == null) {
            setVisibility(View.GONE);
            return;
        }

        mViewModel = model;

        // Created lazily, so refilling the same view keeps its counter state. After onDestroy, a
        // new one is made.
        if (mCustomModel == null) {
            mCustomModel = new CustomGiftInfoModel();
        }
        //记得要将自定义的model注入到交给GiftViewModel
        model.customGiftInfoModel = mCustomModel;
        bindData(mViewModel);
    }

    //将Context，model清空
    public void onDestroy() {
        mContext = null;
        mCustomModel=null;
        mViewModel = null;
    }

    /**
     * Renders the model. Subclasses may rely on mCustomModel being set when called from fillData.
     */
    public abstract void bindData(GiftViewModel model);
}
