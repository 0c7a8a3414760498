/*
 * Builds the bottom bar for an item that is not yet on sale. It inflates the remind layout, shows
 * the sale start time, and wires the reminder button. On construction it asks the injected
 * HotMsgNotifier whether the item is already reminded. A tap runs RemindLoginAim through
 * LoginChecker; that aim checks again and, through RemindNotifyCallback, either marks the button
 * as done or registers a reminder with setNotifyMsg.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.hotspot;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.kit.inject.adapter.DetailKitAdapterMgr;
import com.taobao.android.detail.kit.inject.definition.HotMsgNotifier;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.params.PresellReminderParams;
import com.taobao.android.detail.sdk.vmodel.hot.HotNodeViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 抢提醒底部栏：展示开售时间，点击后设置开售提醒。
 */
public class RemindHolder  extends StateRenderer{


    /**
     * This is a field initialiser, so it is set before the constructor body runs and is ready when
     * RemindSettingClickListener hands it to LoginChecker.
     */
    public LoginChecker.IAim remindAim = new RemindLoginAim(this);

    protected View bottomView;
    public HotMsgNotifier mMsgNotify;
    protected TextView remindTextView;

    public RemindHolder(final Context context, HotNodeViewModel node){
        super(context,node);
        bottomView = DefaultStateRenderer.inflate(R.layout.detail_bottombar_hotspot_remind,null);
        mMsgNotify = DetailKitAdapterMgr.hotInterceptor.getMsgNotify();
        ((TextView) bottomView.findViewById(R.id.time_tip)).setText(getTimeTipInfo(node.saleStartTime));
        remindTextView = (TextView) bottomView.findViewById(R.id.remind_settting);

        // bindRemind is called from this constructor, so an override such as WarmHolder's runs
        // before the subclass's own fields are assigned. It may rely only on fields set above,
        // such as remindTextView and activity.
        bindRemind(node);
    }

    public void setNotifyMsg(){


        mMsgNotify.notifyMsg(activity,buildRemindParams(this.viewModel),new RemindMsgCallback(this));

    }

    @Override
    public View getBottomView() {
        return bottomView;
    }

    protected void bindRemind(HotNodeViewModel node){
        // Asks the notifier whether this item already has a reminder and passes the answer to
        // RemindCheckCallback.
        mMsgNotify.checkNotified(activity,viewModel.itemId,new RemindCheckCallback(this));
        remindTextView.setOnClickListener(new RemindSettingClickListener(this));
    }

    private PresellReminderParams buildRemindParams(HotNodeViewModel model) {
        PresellReminderParams params = new PresellReminderParams(model.itemId, model.title,
                model.itemUrl, model.images, model.saleStartTime, model.activityEndTime, model.saleStartTime - 5 * 60 * 1000);
        return params;
    }

    /**
     * Formats a millisecond timestamp as month.day hour:minute in GMT+8, then appends the Chinese
     * word for "on sale". For example, 0 ms gives "01.01 08:00" followed by that suffix.
     */
    public static String getTimeTipInfo(long timeStamp){
        Date date = new Date(timeStamp);
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM.dd HH:mm");
        mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String time = mSimpleDateFormat.format(date);

        StringBuilder builder = new StringBuilder();
        builder.append(time);
        builder.append("开售");
        return builder.toString();
    }
}
