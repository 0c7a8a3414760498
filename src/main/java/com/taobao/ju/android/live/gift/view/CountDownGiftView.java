/*
 * Shows a free gift with a counter that refills over time. The view registers with the shared
 * TimerBus, and every 60 of its ticks adds one free gift while the count is between 1 and 5. When
 * the count drops to zero, checkCount swaps the number for a 60-second CountDownCircleView and
 * makes the gift unselectable. Its finish callback sets the count back to 1 and makes the gift
 * selectable again. State lives in the CustomGiftInfoModel that GiftView.fillData provides.
 */
package com.taobao.ju.android.live.gift.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.gift.viewmodel.CustomGiftInfoModel;
import com.taobao.ju.android.live.gift.viewmodel.GiftViewModel;
import com.taobao.ju.android.live.utils.AndroidUtils;
import com.taobao.ju.android.live.utils.TimerBus;

public class CountDownGiftView extends GiftView implements CustomGiftInfoModel.OnModelChange, TimerBus.TimerListener {

    /**
     * Ceiling for accumulated free gifts. Refilling stops once the count reaches this.
     */
    private static final int mMaxFreeGiftCount = 6;

    private JuImageView imgGift;
    private TextView tvName;
    private TextView tvPrice;
    CountDownCircleView vCountDown;
    TextView tvCount;

    private static final int CIRCLE_WIDTH = 2;

    public CountDownGiftView(Context context) {
        super(context);
        inflate(context, R.layout.jhs_live_gift_count_down_gift, this);

        imgGift = (JuImageView) findViewById(R.id.img_gift);
        tvName = (TextView) findViewById(R.id.tv_gift_name);
        tvPrice = (TextView) findViewById(R.id.tv_gift_price);
        tvPrice.setTextColor(ViewConstant.COLOR_RED);

        vCountDown = (CountDownCircleView) findViewById(R.id.v_free_gift_count_down);
        // Converts the 2 dp ring width to pixels with the screen density.
        vCountDown.setCircleWidth((int)(CIRCLE_WIDTH * AndroidUtils.getScreenDensity()));
        vCountDown.setCircleColor(ViewConstant.COLOR_PINK);
        vCountDown.setProgressLineColor(ViewConstant.COLOR_RED);
        vCountDown.setOnTimeUpListener(new CountDownCircleView.OnTimerUpListener() {
            @Override
            public void onFinish() {
                // mCustomModel is cleared by onDestroy, so a late finish after teardown changes
                // nothing.
                if(mCustomModel!=null){
                    vCountDown.setVisibility(View.GONE);
                    tvCount.setVisibility(View.VISIBLE);
                    mCustomModel.mCurrentFreeGiftCount = 1;
                    mCustomModel.selectable = true;
                    tvCount.setText(mCustomModel.mCurrentFreeGiftCount+"");
                }
            }
        });
        tvCount = (TextView) findViewById(R.id.tv_gift_count);

        TimerBus.getInstance().registerListener(this);
    }

    @Override
    public void bindData(GiftViewModel model) {
        if (model == null) {
            setVisibility(View.GONE);
        } else {
            // mCustomModel is non-null only when entered through fillData, which creates it before
            // calling bindData.
            mCustomModel.setOnModelChangeListener(this);

            imgGift.setImageUrl(model.picUrl);
            tvName.setText(model.name);
            tvPrice.setText(model.displayName);

            tvCount.setText(mCustomModel.mCurrentFreeGiftCount+"");
            checkCount();
        }
    }

    private void checkCount() {
        if(mCustomModel.mCurrentFreeGiftCount<=0){
            //显示圈圈
            mCustomModel.mCurrentFreeGiftCount=0;
            vCountDown.initTimer(60);

            vCountDown.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.GONE);

            mCustomModel.selectable=false;
        }else{
            vCountDown.setVisibility(View.GONE);
            tvCount.setVisibility(View.VISIBLE);
            mCustomModel.selectable=true;
        }
    }

    /**
     * TimerBus ticks counted since the last refill, reset to 0 after each added gift.
     */
    private int mCurrentSeconds;

    @Override
    public void onTick(long millisUntilFinished) {
        // Refills only while 0 < count < 6. At 0 the circle countdown owns the refill instead.
        if(mCustomModel!=null && mCustomModel.mCurrentFreeGiftCount<mMaxFreeGiftCount && mCustomModel.mCurrentFreeGiftCount!=0 ){
            mCurrentSeconds++;
            if(mCurrentSeconds>=60){
                mCustomModel.mCurrentFreeGiftCount++;
                mCurrentSeconds=0;
                if(tvCount!=null){
                    tvCount.setText(mCustomModel.mCurrentFreeGiftCount+"");
                }
                checkCount();
            }
        }
    }

    @Override
    public void onReduce(int oldCount) {
        // Re-evaluates the circle/number state first, then shows the count passed in by the model.
        checkCount();
        if(tvCount!=null){
            tvCount.setText(String.valueOf(oldCount));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the process-wide TimerBus so it stops holding and ticking this view.
        TimerBus.getInstance().unRegisterListener(this);
        if(vCountDown!=null){
            vCountDown.onDestroy();
        }
        super.onDestroy();
    }
}
