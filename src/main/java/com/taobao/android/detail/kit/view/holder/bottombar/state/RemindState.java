/*
 * Pre-sale reminder bar, which shows when the sale opens and a button that sets a sale reminder
 * through an injected HotMsgNotifier. At construction initDate asks the notifier whether the item
 * is already subscribed and labels the button to match. A click passes remindAim to LoginChecker,
 * and its doEvent checks again and calls setNotifyMsg if the item is not yet subscribed. A
 * successful registration turns the button into a disabled "set" label, and a failed one shows a
 * toast.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.state;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.inject.definition.HotMsgNotifier;
import com.taobao.android.detail.kit.inject.external.ExternalInjectors;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.params.ReminderParams;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarHotSpotViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 提醒购状态
 *
 */
public class RemindState extends IBottomState {

    /**
     * The subscription is checked again at click time, and a failed check counts as not subscribed
     * and goes on to register the reminder.
     */
    public LoginChecker.IAim remindAim  = new LoginChecker.IAim() {
        @Override
        public void doEvent() {
            mMsgNotify.checkNotified(mContext, mBottomBarViewModel.itemId,new HotMsgNotifier.INotifyCallback(){
                @Override
                public void onSuccess(Context context, boolean isNotified) {
                    if (isNotified && tvRemindSetting!=null){
                        //已经提醒 设置按钮为已设置提醒状态
                        tvRemindSetting.setText(mContext.getString(R.string.detail_hot_set_remind_success));
                        tvRemindSetting.setEnabled(false);
                    } else {
                        setNotifyMsg();
                    }
                }

                @Override
                public void onFailure(Context context, int errorCode, String errorMsg) {
                    //设置提醒
                    setNotifyMsg();
                }
            });
        }
    };

    /**
     * Field initializers run in declaration order after the super constructor, so vRemindbar
     * exists before llContainer searches it. mMsgNotify is only read when remindAim's doEvent
     * runs, so its later declaration causes no problem.
     */
    protected View vRemindbar = mInflater.inflate(R.layout.detail_bottombar_hotspot_remind, null);
    public HotMsgNotifier mMsgNotify = ExternalInjectors.hotInterceptor.getMsgNotify();
    protected LinearLayout llContainer = (LinearLayout) vRemindbar.findViewById(R.id.container);
    protected TextView tvRemindSetting;

    public RemindState(final Context context, BottomBarHotSpotViewModel bottomBarViewModel) {
        super(context, bottomBarViewModel);
        TextView tvTimeTip = (TextView) vRemindbar.findViewById(R.id.time_tip);
        // The start time is formatted by getTimeTipInfo, which always uses GMT+8.
        tvTimeTip.setText(getTimeTipInfo(bottomBarViewModel.saleStartTime));
        tvRemindSetting = (TextView) vRemindbar.findViewById(R.id.remind_settting);
        // initDate must run after tvRemindSetting is assigned, because it sets that view's
        // background, text and click listener.
        initDate(bottomBarViewModel);
    }

    //设置开售提醒
    public void setNotifyMsg(){
        // On success the button is disabled and made unclickable, so this button cannot start a
        // second registration.
        mMsgNotify.notifyMsg(mContext, getMsgParams(mBottomBarViewModel), new HotMsgNotifier.IMsgCallback() {
            @Override
            public void onSuccess(Context context) {
                tvRemindSetting.setText(mContext.getString(R.string.detail_hot_set_remind_success));
                tvRemindSetting.setEnabled(false);
                tvRemindSetting.setClickable(false);

            }

            @Override
            public void onFailure(Context context, int errorCode, String errorMsg) {
                Toast.makeText(mContext,mContext.getString(R.string.detail_hot_set_remind_fail),Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public View getBottomView() {
        return vRemindbar;
    }

    protected void initDate(BottomBarHotSpotViewModel viewModel){

        // With the gradient on, the container gets the green gradient and the button's own
        // background is cleared, using resource id 0, so the gradient shows through.
        if(viewModel.needOpenGradient) {
            llContainer.setBackgroundResource(R.drawable.detail_gradient_color_green);
            tvRemindSetting.setBackgroundResource(0);
        }

        //判断是否提醒
        mMsgNotify.checkNotified(mContext, mBottomBarViewModel.itemId,new HotMsgNotifier.INotifyCallback(){
            @Override
            public void onSuccess(Context context, boolean isNotified) {
                // This callback and remindAim's both set the same "set" label, and only this one
                // sets the default reminder label when the item is not subscribed or the check
                // fails.
                if (isNotified && tvRemindSetting!=null){
                    //已经提醒 设置按钮为已设置提醒状态
                    tvRemindSetting.setText(mContext.getString(R.string.detail_hot_set_remind_success));
                    tvRemindSetting.setEnabled(false);
                } else {
                    tvRemindSetting.setText(mContext.getString(R.string.detail_hot_bottombar_remind_name));
                }
            }

            @Override
            public void onFailure(Context context, int errorCode, String errorMsg) {
                tvRemindSetting.setText(mContext.getString(R.string.detail_hot_bottombar_remind_name));
            }
        });

        // The click only hands remindAim to LoginChecker.execute, and all notifier calls happen in
        // doEvent.
        tvRemindSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginChecker.execute(remindAim);
            }
        });

    }

    /**
     * The last argument is five minutes before the sale in milliseconds: 5*60*1000 is 300000, so a
     * sale at T gives T − 300000.
     */
    private ReminderParams getMsgParams(BottomBarHotSpotViewModel viewModel) {
        return new ReminderParams(
                viewModel.itemId,
                viewModel.title,
                viewModel.itemUrl,
                viewModel.images,
                viewModel.saleStartTime,
                viewModel.activityEndTime,
                viewModel.saleStartTime-5*60*1000
                );
    }

    /**
     * Fixing the zone to GMT+8 makes the shown time independent of the device's zone. For example,
     * startTime 0 formats as "01.01 08:00", followed by the fixed suffix. A new formatter is made
     * on each call.
     */
    public static String getTimeTipInfo(long startTime) {
        Date resultDate = new Date(startTime);
        SimpleDateFormat foS = new SimpleDateFormat("MM.dd HH:mm");
        foS.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return foS.format(resultDate) + "开售";
    }
}
