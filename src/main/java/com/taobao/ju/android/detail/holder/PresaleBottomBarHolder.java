/*
 * Drives the presale bottom bar button and its tip text from a PresaleViewModel status: 1 shows a
 * remind toggle, 2 a buy button and 3 a non-clickable buy label. bindModel reads the current item
 * detail from DetailActivityCache and then applies the status. Reminder clicks post a CollectEvent
 * whose callback refreshes the toggle, and buy clicks post a BuyRequestEvent. For statuses 1 and
 * 2, a main-thread handler schedules a RefreshEvent at the start or end time, corrected by the SDK
 * time offset, and onDestroy cancels it.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarItemHolder;
import com.taobao.android.detail.protocol.utils.DetailConstants;
import com.taobao.android.detail.protocol.adapter.DetailAdapters;
import com.taobao.android.detail.sdk.event.DetailEvent;
import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.event.trade.BuyRequestEvent;
import com.taobao.android.detail.sdk.event.basic.RefreshEvent;
import com.taobao.android.detail.sdk.vmodel.secondary.PresaleViewModel;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.callback.CollectCallback;
import com.taobao.ju.android.detail.event.CollectEvent;
import com.taobao.ju.android.detail.model.CollectModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import mtopsdk.mtop.global.SDKUtils;

/**
 * Description: 预售状态bottombar
 */
public class PresaleBottomBarHolder extends BottomBarItemHolder<PresaleViewModel> implements EventSubscriber<DetailEvent> {

    protected TextView tipsView;
    protected TextView presellButton;
    protected LinearLayout presellButtonLayout;
    /**
     * Created on the first bind with status 1 or 2. Once it is non-null, later binds do not
     * schedule another reminder task.
     */
    private Handler handler;

    private Runnable reminderTask;
    private ItemDetailTO itemDetail;

    public PresaleBottomBarHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        LinearLayout buttonLayout = (LinearLayout) View.inflate(context,
                DetailResources.LayoutResource.detail_bottombar_presale, null);
        presellButton = (TextView) buttonLayout.findViewById(DetailResources.IdResource.presell_btn);
        tipsView = (TextView) buttonLayout.findViewById(DetailResources.IdResource.presell_tips);
        presellButtonLayout = (LinearLayout) buttonLayout.findViewById(DetailResources.IdResource.ll_presell_btn);

        return buttonLayout;
    }

    @Override
    protected void bindModel(PresaleViewModel model) {
        super.bindModel(model);
        // Without a current detail activity and controller, nothing is updated and the button
        // keeps its inflated state.
        if (null != DetailActivityCache.getCurrent().detailActivity && DetailActivityCache.getCurrent().detailActivity.getController() != null) {
            itemDetail = DetailActivityCache.getCurrent().detailActivity.getController().getJuDetailModel();
            updateStatus(model);
        }
    }

    /**
     * 更新相应状态value
     */
    private void updateStatus(PresaleViewModel model) {
        switch (this.model.status) {
            case 1://设置提醒
                // Subscribes to event 29905 so that handleEvent can mark the reminder as set.
                EventBus.getInstance(context).register(29905, this);
                setButtonBackground(DetailResources.DrawableResource.jhs_detail_bottombar_common_waiting_bg);

                //更新提醒状态
                updateCollectState();
                //点击事件
                presellButtonLayout.setClickable(true);
                // Clicks go to remindClickListener, which reads the tag written by
                // updateCollectState to choose between adding and cancelling.
                presellButtonLayout.setOnClickListener(remindClickListener);

                //处理倒计时
                setTipsText(model.prefixText, model.extraText);
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                    // The delay runs until startTime, with the offset scaled by 1000 and added to
                    // the device clock. For example, a start 60000 ms after the corrected now
                    // posts the task after 60 seconds, while a start already past schedules
                    // nothing.
                    long remindTime = model.startTime - (SDKUtils.getTimeOffset() * 1000L + System.currentTimeMillis());
                    if (remindTime > 0) {
                        reminderTask = new ReminderTask();
                        handler.postDelayed(reminderTask, remindTime);
                    }
                }
                break;
            case 2://可以立刻购买
                setButtonBackground(DetailResources.DrawableResource.common_bottombar_presale_buy_bg);
                // This is the default label; a non-empty buyText from the model replaces it.
                presellButton.setText("立刻购买");
                if(!TextUtils.isEmpty(model.buyText)){
                    presellButton.setText(model.buyText);
                }
                presellButtonLayout.setClickable(true);

                //描述文字
                setTipsText(model.prefixText, model.extraText);

                //立即购买
                presellButtonLayout.setOnClickListener(buyClickListener);

                //处理倒计时
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                    // Uses the same calculation as status 1 but measures to endTime, so the
                    // refresh fires at the end time.
                    long remindTime = model.endTime - (SDKUtils.getTimeOffset() * 1000L + System.currentTimeMillis());
                    if (remindTime > 0) {
                        reminderTask = new ReminderTask();
                        handler.postDelayed(reminderTask, remindTime);
                    }
                }
                break;
            case 3://不要显示
                setButtonBackground(DetailResources.DrawableResource.common_bottombar_presale_buy_bg);

                // Status 3 applies the detail_bottom_presell_txt_invisable color and turns
                // clicking off; no listener or countdown is set.
                presellButton.setTextColor(context.getResources().getColor(DetailResources.ColorResource.detail_bottom_presell_txt_invisable));
                presellButton.setText("立刻购买");
                if(!TextUtils.isEmpty(model.buyText)){
                    presellButton.setText(model.buyText);
                }
                presellButtonLayout.setClickable(false);

                setTipsText(model.prefixText, model.extraText);
                break;
            default:
                break;
        }
    }

    /**
     * 修改提醒状态
     */
    private void updateCollectState() {
        // Without an item detail, the text and tag are left unchanged. Otherwise isCollected picks
        // the cancel or remind label and stores true or false as the tag.
        if (null != itemDetail) {
            if (itemDetail.isCollected) {
                presellButton.setText(" 取消提醒");
                setGoNextTag(true);
            } else {
                presellButton.setText(" 提醒我");
                setGoNextTag(false);
            }
        }
    }

    /**
     * 设置button状态
     */
    private void setButtonBackground(int background) {
        // The same background is applied to both the button and the tip view.
        presellButton.setBackgroundResource(background);
        tipsView.setBackgroundResource(background);
    }

    /**
     * 设置描述
     */
    private void setTipsText(String prefixText, String extraText) {
        //没有描述信息时
        if (TextUtils.isEmpty(prefixText) && TextUtils.isEmpty(extraText)) {
            // With neither text present, the tip view is hidden.
            tipsView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(prefixText) && !TextUtils.isEmpty(extraText)) {
            //两行
            String temp = prefixText + "\n" + extraText;
            // When both texts are present, one string carries a 12-size span over the prefix and a
            // 10-size span over the extra text. For example, prefix ab and extra cde give ab\ncde
            // of length 6, with spans [0,2) and [3,6), leaving the newline at index 2 unsized.
            SpannableString spannableString = new SpannableString(temp);
            spannableString.setSpan(new AbsoluteSizeSpan(DetailConstants.SIZE_12), 0, prefixText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DetailConstants.SIZE_10), prefixText.length() + 1, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipsView.setText(spannableString);
        } else if (!TextUtils.isEmpty(prefixText) && TextUtils.isEmpty(extraText)) {
            //只显示第一行
            tipsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            // A single line uses setTextSize in dip instead of spans: 12 for prefix only and 10
            // for extra only.
            tipsView.setText(prefixText);
        } else if (TextUtils.isEmpty(prefixText) && !TextUtils.isEmpty(extraText)) {
            //只显示第二行
            tipsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            tipsView.setText(extraText);
        }
    }

    @Override
    public EventResult handleEvent(DetailEvent event) {
        // Fails when there is no parameter or before createView has set the button.
        if (null == event || null == event.getParam() || presellButton == null) {
            return EventResultCode.FAILURE;
        }
        // The parameter's string form is parsed as a boolean. Only true combined with status 1
        // turns the button into a grayed, non-clickable already-set state; every other non-null
        // parameter still returns SUCCESS.
        if (Boolean.valueOf(event.getParam().toString()) && model.status == 1) {
            presellButton.setText("已设置提醒");
            presellButton.setTextColor(context.getResources().getColor(DetailResources.ColorResource.detail_bottom_presell_txt_invisable));
            presellButtonLayout.setClickable(false);
        }
        return EventResultCode.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending reminder task and message from this handler.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    //设置预定、收藏状态tag
    public void setGoNextTag(Object status) {
        // The tag holds the Boolean reminder flag written by updateCollectState; the click
        // listener treats null the same as false.
        presellButton.setTag(status);
    }

    //获取预定、收藏状态
    public Object getGoNextTag() {
        return presellButton.getTag();
    }

    //设置提醒点击事件
    private View.OnClickListener remindClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //未登录，跳去登录
            if (!DetailAdapters.getLoginAdapter().checkSessionValid()) {
                //去登录
                DetailAdapters.getLoginAdapter().login(true);
                // Without a valid session, login is requested and no collect event is posted.
                return;
            }
            // A true tag posts a CollectEvent with status true, the cancel path; null or false
            // posts status false to add the reminder. Both carry collectCallback so that the label
            // refreshes after the change.
            if (null != getGoNextTag() && ((Boolean) getGoNextTag())) {
                //取消提醒
                CollectModel model = new CollectModel();
                model.collectCallback = collectCallback;
                model.status = true;
                EventBus.getInstance(context).postEvent(new CollectEvent(model));

            } else {
                //添加提醒
                CollectModel model = new CollectModel();
                model.collectCallback = collectCallback;
                model.status = false;
                EventBus.getInstance(context).postEvent(new CollectEvent(model));
            }
        }
    };

    /**
     * Posts a BuyRequestEvent for its subscribers; this holder does not look at any result.
     */
    private View.OnClickListener buyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //真正的预定
            EventBus.post(context,new BuyRequestEvent());
        }
    };


    //提醒成功回调
    private CollectCallback collectCallback = new CollectCallback() {
        @Override
        public void onOperationBefore() {
        }

        @Override
        public void onOperationEnd() {
        }

        @Override
        public void onCollectStateChanged() {
            // Only the state change is handled: it rereads itemDetail.isCollected to reset the
            // label and tag.
            updateCollectState();
        }
    };

    /**
     * Run by the handler at the start or end time; it posts a RefreshEvent through the context's
     * event bus and skips this when context is null.
     */
    private class ReminderTask implements Runnable {
        @Override
        public void run() {
            if (context != null) {
                RefreshEvent refreshEvent = new RefreshEvent();
                EventBus.post(context, refreshEvent);
            }
        }
    }
}
