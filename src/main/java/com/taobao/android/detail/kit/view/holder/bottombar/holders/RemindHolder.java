/*
 * Bottom bar offering a reminder for a sale that has not started. The constructor shows the
 * formatted start time and calls bindData, which styles the view, asks the injected notifier
 * whether a reminder exists and wires the button. A tap goes through LoginChecker to
 * RemindLoginAim, whose callback either marks the reminder set or calls sendRemindMsg.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.inject.definition.HotMsgNotifier;
import com.taobao.android.detail.kit.inject.external.ExternalInjectors;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.params.ReminderParams;
import com.taobao.android.detail.sdk.vmodel.widget.HotActivityViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class RemindHolder extends BottomBarHolder {

    protected View remindView;
    protected TextView remindText;
    HotMsgNotifier notifier;
    /**
     * Field initializers run before the constructor body, so loginAim already exists when bindData
     * wires the click listener.
     */
    LoginChecker.IAim loginAim = new RemindLoginAim(this);
    protected LinearLayout container;

    public RemindHolder(Context context, HotActivityViewModel itemModel) {
        super(context, itemModel);
        remindView = this.inflater.inflate(R.layout.detail_bottombar_hotspot_remind, null);
        // The notifier must be set before bindData, which calls checkNotified on it.
        notifier = ExternalInjectors.hotInterceptor.getMsgNotify();
        container = (LinearLayout) remindView.findViewById(R.id.container);
        TextView timeTip = (TextView) remindView.findViewById(R.id.time_tip);
        timeTip.setText(getTimeTipInfo(itemModel.saleStartTime));
        remindText = (TextView) remindView.findViewById(R.id.remind_settting);
        // Called last because it uses both container and remindText. An override in a subclass
        // runs here, before that subclass's own field initializers and constructor body.
        bindData(itemModel);
    }

    protected void bindData(HotActivityViewModel itemModel) {
        if (itemModel.needOpenGradient) {
            container.setBackgroundResource(R.drawable.detail_gradient_color_green);
            remindText.setBackgroundResource(0);
        }
        notifier.checkNotified(this.context, this.itemModel.itemId, new RemindCheckCallback(this));
        remindText.setOnClickListener(new RemindClickListener(this));
    }

    final void sendRemindMsg() {
        notifier.notifyMsg(this.context, buildRemindParams(this.itemModel), new RemindMsgCallback(this));
    }

    private ReminderParams buildRemindParams(HotActivityViewModel itemModel) {
        // The last argument is saleStartTime minus 5 * 60 * 1000 = 300000 ms, five minutes
        // earlier; a start of 1000000 ms gives 700000.
        return new ReminderParams(itemModel.itemId, itemModel.title, itemModel.itemUrl, itemModel.images, itemModel.saleStartTime, itemModel.activityEndTime, itemModel.saleStartTime - 5L * 60L * 1000);
    }

    @Override
    public View getBottomView() {
        return this.remindView;
    }

    public static String getTimeTipInfo(long startTime) {
        Date date = new Date(startTime);
        SimpleDateFormat format = new SimpleDateFormat("MM.dd HH:mm");
        // The time is always formatted in GMT+8, whatever the device zone, as month.day
        // hour:minute, followed by a fixed suffix.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(date) + "开售";
    }
}
