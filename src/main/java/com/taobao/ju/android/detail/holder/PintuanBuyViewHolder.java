/*
 * Inflates a PintuanBuyLayout and passes the whole view model to its renderBuyInfo, hiding the
 * layout when the model is null.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.WidgetViewHolder;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.PintuanBuyViewModel;
import com.taobao.ju.android.detail.widget.PintuanBuyLayout;

public class PintuanBuyViewHolder extends WidgetViewHolder<PintuanBuyViewModel> {

    private PintuanBuyLayout mContainer;

    public PintuanBuyViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        mContainer = (PintuanBuyLayout) View.inflate(mContext, R.layout.jhs_detail_pintuan_buy_layout,null);
        return mContainer;
    }


    @Override
    protected void fillData(PintuanBuyViewModel pintuanBuyViewModel) {
        // The null path only sets GONE; the non-null path does not change visibility, so the view
        // stays at whatever visibility it already has.
        if(pintuanBuyViewModel == null){
            mContainer.setVisibility(View.GONE);
        }else {
            mContainer.renderBuyInfo(pintuanBuyViewModel);
        }
    }
}
