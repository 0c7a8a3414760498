/*
 * Drives the presale bottom bar through three states taken from the view model's status: before
 * the start it offers a remind toggle, while the sale runs a buy button, and after the end a
 * disabled buy button. fillData pulls the item detail model from DetailActivityCache and hands off
 * to updateStatus, which sets the background, text, click listener and tips. In the first two
 * states a main-thread Handler fires a one-shot RefreshDetailEvent at the start or end time, and
 * onDestroy cancels it. The remind state is a Boolean tag on tvPresaleBtn, set by initCollectArea
 * and read by the remind click listener.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarWgtViewHolder;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEvent;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.basic.RefreshDetailEvent;
import com.taobao.android.detail.sdk.event.bottom.BuyNowClickedEvent;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarPresaleViewModel;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.callback.CollectCallback;
import com.taobao.ju.android.detail.event.RemindEvent;
import com.taobao.ju.android.detail.model.RemindParam;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import mtopsdk.mtop.global.SDKUtils;

public class BottomBarPresaleViewHolder extends BottomBarWgtViewHolder<BottomBarPresaleViewModel>
        implements EventSubscriber<DetailEvent> {
    
    protected TextView tvPresaleBtn;
    
    protected TextView tvPresaleTips;
    
    protected LinearLayout btnPresale;
    
    private Runnable mCountDownTimer;
    
    /**
     * Created on the first fillData in status 1 or 2; the null check guards the scheduling, so
     * later fillData calls never reschedule, even when the first delay was not positive.
     */
    private Handler mCountDownTimerHandler;
    
    /**
     * Set in fillData; initCollectArea reads isCollected from it and does nothing while it is
     * null.
     */
    private ItemDetailTO mDetailInfo;
    
    /**
     * Not-started click: an invalid session only starts login, and nothing else is posted on that
     * click. Otherwise it posts a RemindEvent whose status is true when the tag is true, and false
     * when the tag is false or absent.
     */
    private View.OnClickListener notGoingClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            if (!DetailAdapterManager.loginAdapter.checkSessionValid()) {
                DetailAdapterManager.loginAdapter.login(true);
            } else {
                if (getGoNextTag() != null && (Boolean) getGoNextTag()) {
                    RemindParam remindParam = new RemindParam();
                    remindParam.collectCallback = mCollectCallback;
                    remindParam.status = true;
                    EventCenter.getInstance(mContext).postEvent(new RemindEvent(remindParam));
                    
                } else {
                    RemindParam remindParam = new RemindParam();
                    remindParam.collectCallback = mCollectCallback;
                    remindParam.status = false;
                    EventCenter.getInstance(mContext).postEvent(new RemindEvent(remindParam));
                }
            }
            
        }
    };
    
    private View.OnClickListener onGoingClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            EventCenter.post(mContext, new BuyNowClickedEvent());
        }
    };
    
    public BottomBarPresaleViewHolder(Context context) {
        super(context);
    }
    
    @Override
    protected View getView(Context context) {
        // Views are looked up once here, and every other method uses these fields, so getView must
        // run before fillData.
        LinearLayout llRootView = (LinearLayout) View.inflate(context, R.layout.detail_bottombar_presale, null);
        tvPresaleBtn = (TextView) llRootView.findViewById(R.id.presell_btn);
        tvPresaleTips = (TextView) llRootView.findViewById(R.id.presell_tips);
        btnPresale = (LinearLayout) llRootView.findViewById(R.id.ll_presell_btn);
        return llRootView;
    }
    
    @Override
    protected void fillData(BottomBarPresaleViewModel viewModel) {
        super.fillData(viewModel);
        // Without a live detail activity and controller nothing below runs, and the bar keeps the
        // state it had.
        if (DetailActivityCache.getCurrent().detailActivity != null
                && DetailActivityCache.getCurrent().detailActivity.getController() != null) {
            mDetailInfo = DetailActivityCache.getCurrent().detailActivity.getController().getJuDetailModel();
            updateStatus(viewModel);
        }
        
    }
    
    private void updateStatus(BottomBarPresaleViewModel viewModel) {
        
        // The case comes from mViewModel.status, while texts and times come from the viewModel
        // argument; other status values change nothing.
        switch (mViewModel.status) {
            // Not started: registers for event 29905 so handleEvent can lock the button once a
            // reminder is set, then shows the remind toggle.
            case 1:
                //即将开始
                EventCenter.getInstance(mContext).register(29905, this);
                
                changePresellBg(R.drawable.jhs_detail_bottombar_common_waiting_bg);
                
                initCollectArea();
                
                btnPresale.setClickable(true);
                
                btnPresale.setOnClickListener(notGoingClickListener);
                
                setPresellTips(viewModel.prefixText, viewModel.extraText);
                //定时
                if (mCountDownTimerHandler == null) {
                    // Delay is the start time minus server-adjusted now, with the offset scaled by
                    // 1000 to milliseconds. Example: startTime 1,000,000, offset 2 and now 990,000
                    // give 1,000,000 − (2,000 + 990,000) = 8,000 ms. A delay of zero or less
                    // schedules nothing.
                    mCountDownTimerHandler = new Handler(Looper.getMainLooper());
                    long countdownTime = viewModel.startTime
                            - (SDKUtils.getTimeOffset() * 1000L + System.currentTimeMillis());
                    if (countdownTime > 0) {
                        mCountDownTimer = new CountDownTimer();
                        mCountDownTimerHandler.postDelayed(mCountDownTimer, countdownTime);
                    }
                }
                
                break;
            case 2:
                //进行中
                changePresellBg(R.drawable.detail_bottombar_presale_buy_bg);
                tvPresaleBtn.setText("立刻购买");
                if (!TextUtils.isEmpty(viewModel.buyText)) {
                    tvPresaleBtn.setText(viewModel.buyText);
                }
                btnPresale.setClickable(true);
                btnPresale.setOnClickListener(onGoingClickListener);
                setPresellTips(viewModel.prefixText, viewModel.extraText);
                //定时
                if (mCountDownTimerHandler == null) {
                    // Same scheduling as the not-started case, but aimed at endTime.
                    mCountDownTimerHandler = new Handler(Looper.getMainLooper());
                    long countdownTime = viewModel.endTime
                            - (SDKUtils.getTimeOffset() * 1000L + System.currentTimeMillis());
                    if (countdownTime > 0) {
                        mCountDownTimer = new CountDownTimer();
                        mCountDownTimerHandler.postDelayed(mCountDownTimer, countdownTime);
                    }
                }
                break;
            case 3:
                //已结束
                changePresellBg(R.drawable.detail_bottombar_presale_buy_bg);
                // Ended: grey label and setClickable(false); no listener is set afterwards, since
                // setting one would make the view clickable again.
                tvPresaleBtn.setTextColor(mContext.getResources().getColor(
                        R.color.detail_bottom_presell_txt_invisable));
                tvPresaleBtn.setText("立刻购买");
                if (!TextUtils.isEmpty(viewModel.buyText)) {
                    tvPresaleBtn.setText(viewModel.buyText);
                }
                
                btnPresale.setClickable(false);
                setPresellTips(viewModel.prefixText, viewModel.extraText);
                break;
        }
    }
    
    /**
     * Syncs label and tag with mDetailInfo.isCollected; runs on entering status 1 and from
     * mCollectCallback.
     */
    public void initCollectArea() {
        if (mDetailInfo != null) {
            if (mDetailInfo.isCollected) {
                tvPresaleBtn.setText(" 取消提醒");
                setGoNextTag(true);
            } else {
                tvPresaleBtn.setText(" 提醒我");
                setGoNextTag(false);
            }
        }
    }
    
    private void changePresellBg(int resId) {
        tvPresaleBtn.setBackgroundResource(resId);
        tvPresaleTips.setBackgroundResource(resId);
    }
    
    /**
     * Both texts empty hides the tips; otherwise the non-empty texts are shown, the prefix at size
     * 12 and the extra text at size 10.
     */
    private void setPresellTips(String prefixTxt, String extText) {
        
        if (TextUtils.isEmpty(prefixTxt) && TextUtils.isEmpty(extText)) {
            tvPresaleTips.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(prefixTxt) && !TextUtils.isEmpty(extText)) {
            // Example: prefix "AB" and extra "CDE" give "AB\nCDE" of length 6; the size-12 span
            // covers 0–2, the size-10 span 3–6, and the newline at index 2 gets neither.
            String text = prefixTxt + '\n' + extText;
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.SIZE_12), 0, prefixTxt.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.SIZE_10), prefixTxt.length() + 1, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPresaleTips.setText(spannableString);
        } else if (!TextUtils.isEmpty(prefixTxt) && TextUtils.isEmpty(extText)) {
            String str = prefixTxt;
            tvPresaleTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tvPresaleTips.setText(str);
        } else if (TextUtils.isEmpty(prefixTxt) && !TextUtils.isEmpty(extText)) {
            String str = extText;
            tvPresaleTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            tvPresaleTips.setText(str);
        }
        
    }
    
    /**
     * One-shot runnable for the start or end time; it posts RefreshDetailEvent, and does nothing
     * once mContext is null.
     */
    private class CountDownTimer implements Runnable {
        
        @Override
        public void run() {
            if (mContext != null) {
                RefreshDetailEvent event = new RefreshDetailEvent();
                EventCenter.post(mContext, event);
            }
        }
    }
    
    @Override
    public EventResult handleEvent(DetailEvent event) {
        // FAILURE when there is no payload or the view is not built yet.
        if (event == null || event.getParam() == null || tvPresaleBtn == null) {
            return DetailEventResult.FAILURE;
        }
        // Boolean.valueOf on the payload text is true only for "true" in any letter case, so any
        // other payload changes nothing.
        boolean isCollected = Boolean.valueOf(event.getParam().toString());
        // Only the not-started state is locked: grey text and no clicks.
        if (isCollected && mViewModel.status == 1) {
            tvPresaleBtn.setText("已设置提醒");
            tvPresaleBtn.setTextColor(mContext.getResources().getColor(R.color.detail_bottom_presell_txt_invisable));
            btnPresale.setClickable(false);
        }
        return DetailEventResult.SUCCESS;
    }
    
    /**
     * Asks EventCenter to call handleEvent on the main thread, where the view updates must run.
     */
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
    
    /**
     * Only onCollectStateChanged does work: it re-reads the collected flag through
     * initCollectArea.
     */
    public CollectCallback mCollectCallback = new CollectCallback() {
        
        @Override
        public void onOperationBefore() {
        }
        
        @Override
        public void onOperationEnd() {
        }
        
        @Override
        public void onCollectStateChanged() {
            initCollectArea();
        }
    };
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending refresh so it cannot fire after destroy.
        if (mCountDownTimerHandler != null) {
            mCountDownTimerHandler.removeCallbacksAndMessages(null);
        }
    }
    
    /**
     * The tag lives on tvPresaleBtn, so it is only usable after getView.
     */
    public void setGoNextTag(Object object) {
        tvPresaleBtn.setTag(object);
    }
    
    public Object getGoNextTag() {
        return tvPresaleBtn.getTag();
    }
}
