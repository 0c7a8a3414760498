/*
 * Shows the buy button area: getView inflates a ButtonBuyLayout, and fillData hands the view model
 * to its renderBuyInfo or hides the container when the model is null.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.WidgetViewHolder;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.ButtonBuyViewModel;
import com.taobao.ju.android.detail.widget.ButtonBuyLayout;

public class ButtonBuyViewHolder extends WidgetViewHolder<ButtonBuyViewModel> {
    
    private ButtonBuyLayout mContainer;
    
    public ButtonBuyViewHolder(Context context) {
        super(context);
    }
    
    @Override
    protected View getView(Context context) {
        // mContainer is kept for fillData, so getView must run first.
        mContainer = (ButtonBuyLayout) View.inflate(mContext, R.layout.jhs_detail_button_buy_layout, null);
        return mContainer;
    }
    
    @Override
    protected void fillData(ButtonBuyViewModel data) {
        // Null data hides the container and skips rendering.
        if (data == null) {
            mContainer.setVisibility(View.GONE);
            return;
        }
        
        mContainer.renderBuyInfo(data);
        
    }
}
