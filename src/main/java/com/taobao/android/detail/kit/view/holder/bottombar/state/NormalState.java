/*
 * Builds the ordinary bar with a buy button and an add-to-cart button. Each button's text and
 * enabled flag are copied from the view model, and each click becomes an event posted through
 * EventCenter for other code to handle.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.state;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.tao.sku.profile.PathTracker;
import com.taobao.android.detail.sdk.event.bottom.AddCartClickedEvent;
import com.taobao.android.detail.sdk.event.bottom.BuyNowClickedEvent;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarHotSpotViewModel;
import com.taobao.android.trade.event.EventCenter;

public class NormalState extends IBottomState{
    /**
     * This field initializer runs after the IBottomState constructor, so mInflater is already set,
     * and tvBuy's lookup below depends on this field being declared first.
     */
    private View mNormalBottombar = mInflater.inflate(R.layout.detail_bottombar_hotspot_normal, null);
    private TextView tvBuy = (TextView) mNormalBottombar.findViewById(R.id.buy);
    private TextView tvCart;


    public NormalState( final Context context, BottomBarHotSpotViewModel bottomBarViewModel) {
        super(context, bottomBarViewModel);

        tvBuy.setText(bottomBarViewModel.buyText);
        // When buyEnable is false the button is disabled, and Android does not deliver clicks to a
        // disabled view, so BuyNowClickedEvent is not posted.
        tvBuy.setEnabled(bottomBarViewModel.buyEnable);
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventCenter.post(mContext,new BuyNowClickedEvent());
            }
        });

        tvCart = (TextView) mNormalBottombar.findViewById(R.id.cart);
        tvCart.setText(bottomBarViewModel.cartText);
        tvCart.setEnabled(bottomBarViewModel.cartEnable);
        tvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking call runs before the event is posted, so a click is recorded even
                // if no subscriber handles the event.
                PathTracker.trackClickBottomBarAddToCartButton(mContext);
                AddCartClickedEvent event = new AddCartClickedEvent();
                EventCenter.post(mContext, event);
            }
        });
    }

    @Override
    public View getBottomView() {
        return mNormalBottombar;
    }
}
