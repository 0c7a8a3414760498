/*
 * Builds the seckill bottom bar and drives the question fetch that precedes buying. A tap either
 * runs SeckillAim through LoginChecker directly, or waits for a TradeParamsEvent; this class
 * subscribes to that event, stores its parameters and runs the same aim. SeckillAim calls
 * startHotAnswer, which shows the loader and sends a HotQuestionRequest. Its HotAnswerListener
 * then reads mTradeParams, mItemId, the loader and the button from this object.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.hotspot;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.kit.inject.adapter.DetailKitAdapterMgr;
import com.taobao.android.detail.kit.inject.definition.HotWarmLoader;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.trade.TradeParamsEvent;
import com.taobao.android.detail.sdk.request.hot.HotQuestionRequest;
import com.taobao.android.detail.sdk.vmodel.hot.HotNodeViewModel;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.wireless.util.StringChecker;

/**
 * 秒杀热点底部栏，点击后拉取答题问题。
 */
public class SeckillHolder extends StateRenderer implements EventSubscriber<TradeParamsEvent> {


    public LoginChecker.IAim mSeckillAim = new SeckillAim(this);

    public HotWarmLoader mMsgLoading;
    private View bottomView;

    public String mItemId;
    /**
     * Assigned in handleEvent. HotAnswerListener treats null as "use the default sku and a count
     * of 1".
     */
    public com.taobao.android.detail.sdk.event.params.CartParams mTradeParams;

    protected TextView seckillButton;

    public SeckillHolder(Context context, HotNodeViewModel viewModel){
        super(context,viewModel);

        // The loader may be null, so every use of mMsgLoading checks for null first.
        mMsgLoading = DetailKitAdapterMgr.hotInterceptor.getHotWarmLoader(context);

        bottomView = DefaultStateRenderer.inflate(R.layout.detail_bottombar_hotspot_seckill, null);
        mItemId = viewModel.itemId;

        seckillButton = (TextView) bottomView.findViewById(R.id.spike);
        // When buying isn't enabled, the button is both disabled and made unclickable.
        if(!viewModel.buyEnable){
            seckillButton.setEnabled(false);
            seckillButton.setClickable(false);
        }
        seckillButton.setText(context.getString(R.string.detail_hot_bottombar_seckill_name));
        seckillButton.setOnClickListener(new SeckillClickListener(this,viewModel));

        // Registers only if nothing already watches event id 20016 on this activity's EventCenter,
        // so building several holders adds just one subscriber.
        if(!EventCenter.getInstance(activity).isWatched(20016)){
            EventCenter.getInstance(activity).register(20016,this);
        }
    }

    @Override
    public View getBottomView(){
        return bottomView;
    }

    @Override
    public EventResult handleEvent(final TradeParamsEvent event) {
        // The parameters are stored before the aim runs so that HotAnswerListener can read them.
        // With an empty item id the parameters are kept, but no question request starts.
        mTradeParams = event.params;
        if(!StringChecker.isEmpty(mItemId))
            LoginChecker.execute(mSeckillAim);
        return DetailEventResult.SUCCESS;
    }

    public void startHotAnswer() {

        // The loader shown here is dismissed by HotAnswerListener on either outcome.
        if(mMsgLoading !=null) mMsgLoading.show();
        HotQuestionRequest request = new HotQuestionRequest(mItemId, viewModel.questionApiUrl,
                new HotAnswerListener(this));
        request.execute();
    }


    /**
     * TradeParamsEvent is delivered on the main thread, because the aim it triggers changes the
     * button's clickable state.
     */
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
