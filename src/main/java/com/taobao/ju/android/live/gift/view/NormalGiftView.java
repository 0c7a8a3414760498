/*
 * Plain gift cell that shows the gift image, name and price text from a GiftViewModel, with no
 * counter or custom state.
 */
package com.taobao.ju.android.live.gift.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.gift.viewmodel.GiftViewModel;

public class NormalGiftView extends GiftView {

    private JuImageView imgGift;
    private TextView tvName;
    private TextView tvPrice;

    public NormalGiftView(Context context) {
        super(context);
        inflate(context,R.layout.jhs_live_gift_normal_gif,this);

        imgGift = (JuImageView) findViewById(R.id.img_gift);
        tvName = (TextView) findViewById(R.id.tv_gift_name);
        tvPrice = (TextView) findViewById(R.id.tv_gift_price);
    }

    @Override
    public void bindData(GiftViewModel model) {
        // Direct calls with null hide the cell, matching fillData.
        if (model == null) {
            setVisibility(View.GONE);
        } else {
            imgGift.setImageUrl(model.picUrl);
            tvName.setText(model.name);
            tvPrice.setText(model.displayName);//显示详细金额
        }
    }
}
