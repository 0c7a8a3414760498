/*
 * Flash-sale bar with one button. When showSku is set, a click posts BuyNowClickedEvent. Otherwise
 * the click runs mSeckillAim through LoginChecker, which blocks further clicks and requests a
 * question with HotAnswerRequest while the loader is shown. The class also subscribes to
 * StartHotSecKillEvent, whose handler stores the event's trade params and starts the same flow.
 * The request's outcome decides the next step: a degraded reply posts HotBuyEvent, a reply with a
 * question opens HotAnswerActivity, and anything else shows a toast.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.state;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import anetwork.channel.Response;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.activity.HotAnswerActivity;
import com.taobao.android.detail.kit.inject.definition.HotWarmLoader;
import com.taobao.android.detail.kit.inject.external.ExternalInjectors;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.bottom.BuyNowClickedEvent;
import com.taobao.android.detail.sdk.event.filter.PreventRepetitionEventFilter;
import com.taobao.android.detail.sdk.event.hot.HotBuyEvent;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.trade.StartHotSecKillEvent;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;
import com.taobao.android.detail.sdk.request.hot.HotAnswerRequest;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarHotSpotViewModel;
import com.taobao.android.trade.boost.request.mtop.RequestListener;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.wireless.lang.CheckUtils;

/**
 * 秒杀状态
 *
 */
public class SeckillState extends IBottomState implements EventSubscriber<StartHotSecKillEvent> {
    /**
     * This is set only by handleEvent. While it is null, the question screen opens with an empty
     * sku and quantity 1.
     */
    public BaseTradeParams mTradeParams;

    public LoginChecker.IAim mSeckillAim = new LoginChecker.IAim() {
        @Override
        public void doEvent() {
            // Clicks are blocked before the request starts, and both request callbacks make the
            // button clickable again.
            tvSeckill.setClickable(false);
            startHotAnswer();
        }
    };

    public HotWarmLoader mMsgLoading;
    private View vSeckillbar;
    public String mItemId;
    protected TextView tvSeckill;
    private LinearLayout llContainer;

    public SeckillState(final Context context, final BottomBarHotSpotViewModel bottomBarViewModel) {
        super(context, bottomBarViewModel);
        // The loader may be null, so every use of mMsgLoading checks for null first.
        mMsgLoading = ExternalInjectors.hotInterceptor.getHotWarmLoader(context);
        vSeckillbar = mInflater.inflate(R.layout.detail_bottombar_hotspot_seckill, null);
        mItemId = bottomBarViewModel.itemId;
        tvSeckill = (TextView) vSeckillbar.findViewById(R.id.spike);
        llContainer = (LinearLayout) vSeckillbar.findViewById(R.id.container);

        if (bottomBarViewModel.needOpenGradient) {
            llContainer.setBackgroundResource(R.drawable.detail_gradient_color_orange);
            tvSeckill.setBackgroundResource(0);
        }

        // A false buyEnable makes the button disabled and unclickable, so only the event
        // subscription can start the flow.
        if(!bottomBarViewModel.buyEnable) {
            tvSeckill.setEnabled(false);
            tvSeckill.setClickable(false);
        }
        
        tvSeckill.setText(context.getString(R.string.detail_hot_bottombar_seckill_name));
        tvSeckill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomBarViewModel.showSku) {
                    EventCenter.post(mContext, new BuyNowClickedEvent());
                }else {
                    LoginChecker.execute(mSeckillAim);
                }
            }
        });

        // 20016: start hot seckill event
        if (!EventCenter.getInstance(mContext).isWatched(20016)) {
            // The subscriber is registered only when no subscriber is watching that id, so a later
            // SeckillState on the same EventCenter instance does not register, and the existing
            // subscriber keeps receiving the event.
            EventCenter.getInstance(mContext).register(20016, this, new PreventRepetitionEventFilter());
        }
    }

    @Override
    public View getBottomView() {
        return vSeckillbar;
    }

    /**
     * Events are delivered on the main thread because the handler's flow changes views and starts
     * an activity.
     */
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    @Override
    public EventResult handleEvent(StartHotSecKillEvent event) {
        mTradeParams = event.params;
        // With an empty item id the params are still stored, but nothing starts, and the method
        // still returns SUCCESS.
        if (!CheckUtils.isEmpty(mItemId)) {
            LoginChecker.execute(mSeckillAim);
        }
        return DetailEventResult.SUCCESS;
    }

    /**
     * 获取秒杀题目
     */
    public void startHotAnswer() {
        if (mMsgLoading != null) {
            mMsgLoading.show();
        }

        // The question comes from questionApiUrl, and answerApiUrl is only passed on to
        // HotAnswerActivity.
        new HotAnswerRequest(mItemId, mBottomBarViewModel.questionApiUrl, new RequestListener<HotAnswerModel, Response>() {
                @Override
                public void onSuccess(HotAnswerModel hotAnswerModel) {
                    if (mMsgLoading != null) {
                        mMsgLoading.dismiss();
                    }

                    if(tvSeckill != null) {
                        tvSeckill.setClickable(true);
                    }
                    
                    // The degrade flag is checked before the question, so a degraded reply skips
                    // answering even if it contains a question.
                    if (hotAnswerModel != null && hotAnswerModel.isDegreade()) {
                        //直接购买
                        HotBuyEvent event = new HotBuyEvent();
                        EventCenter.getInstance(mContext).postEvent(event);
                    } else if (hotAnswerModel != null && !TextUtils.isEmpty(hotAnswerModel.question)) {
                        if (mTradeParams == null) {
                            HotAnswerActivity.startActivity(mContext, hotAnswerModel, mBottomBarViewModel.answerApiUrl, mItemId, "", 1L);
                        }
                        else {
                            // buyNum is turned into an int through its string form, and only a
                            // positive quantity opens the question screen. For example, buyNum 2
                            // opens it with skuId and 2, while buyNum 0 does nothing and shows no
                            // toast.
                            if (Integer.parseInt(String.valueOf(mTradeParams.buyNum)) > 0) {
                                HotAnswerActivity.startActivity(mContext, hotAnswerModel, mBottomBarViewModel.answerApiUrl, mItemId, mTradeParams.skuId, mTradeParams.buyNum);
                            }
                        }
                    } else {
                        // This path covers a null model, or a model that is not degraded and has
                        // an empty question.
                        Toast.makeText(mContext, mContext.getString(R.string.detail_hot_get_quest_fail), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Response response) {
                    // On failure the button becomes clickable again and the loader is dismissed
                    // before the toast, as on the success path.
                    if(tvSeckill != null) {
                        tvSeckill.setClickable(true);
                    }

                    if (mMsgLoading != null) {
                        mMsgLoading.dismiss();
                    }
                    Toast.makeText(mContext, mContext.getString(R.string.detail_hot_get_quest_fail), Toast.LENGTH_LONG).show();
                }
            }).execute();
    }
}
