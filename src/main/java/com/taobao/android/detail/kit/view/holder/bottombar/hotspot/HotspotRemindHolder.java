/*
 * Bottom bar for an item not yet on sale, showing the sale start time and a remind button. While
 * it is built, it asks the injected notifier whether a reminder already exists. It then shows
 * either the done label on a disabled button or the invite label. A click goes through
 * LoginChecker and checks again, and registers through notifyRemind when no reminder is found or
 * the check fails. Registration success locks the button, and failure shows a toast.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.hotspot;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.inject.definition.HotMsgNotifier;
import com.taobao.android.detail.kit.inject.registry.InjectRegistry;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.params.RemindParams;
import com.taobao.android.detail.sdk.vmodel.secondary.HotItemViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class HotspotRemindHolder extends BottomBarHolder {

    /**
     * Comes from the injected hot interceptor and is dereferenced with no null check in every call
     * below.
     */
    private HotMsgNotifier notifier;
    protected View rootView;
    protected TextView remindView;
    protected LinearLayout container;

    public HotspotRemindHolder(Context context, HotItemViewModel ivm) {
        super(context, ivm);
        rootView = inflater.inflate(ResourceIds.layout.detail_bottombar_hotspot_remind, null);
        notifier = InjectRegistry.hotInterceptor.getMsgNotify();
        TextView timeView = (TextView) rootView.findViewById(ResourceIds.id.time_tip);
        timeView.setText(getTimeTipInfo(ivm.saleStartTime));
        remindView = (TextView) rootView.findViewById(ResourceIds.id.remind_settting);
        container = (LinearLayout) rootView.findViewById(ResourceIds.id.container);
        // This must run after remindView and container are looked up, because bindRemindState and
        // the HotspotWarmHolder override both dereference them. It runs inside the constructor,
        // before any subclass field initializers.
        bindRemindState(ivm);

    }

    @Override
    public View getBottomView() {
        return rootView;
    }

    /**
     * The check is repeated at click time, so the state may have changed since construction.
     */
    private LoginChecker.IAim remindAction = new LoginChecker.IAim() {

        @Override
        public void doEvent() {
            /*
             * 先检测有没有订阅过，如果有就修改remindView的状态就Ok了，
             * 如果没有，再注册订阅，并且修改remindView的状态。
             */
            HotMsgNotifier.INotifyCallback callback = new HotMsgNotifier.INotifyCallback() {
                @Override
                public void onSuccess(Context context, boolean hasNotified) {
                    if(hasNotified && remindView!=null){
                        // HotspotRemindHolder.this.context is needed because the callback's own
                        // context parameter shadows the holder's field.
                        remindView.setText(HotspotRemindHolder.this.context.getString(ResourceIds.string.detail_hot_set_remind_success));
                        remindView.setEnabled(false);
                    }else{
                        notifyRemind();
                    }
                }



                @Override
                public void onFailure(Context context, int err, String msg) {
                    // A failed check is treated like "not subscribed", so the click still tries to
                    // register.
                    notifyRemind();
                }
            };
            notifier.checkNotified(context, viewModel.itemId, callback);
        }
    };

    protected void bindRemindState(HotItemViewModel ivm) {
        // The gradient goes on the container, and the button's own background is cleared so the
        // gradient shows through.
        if (ivm.needOpenGradient) {
            container.setBackgroundResource(ResourceIds.drawable.detail_gradient_color_green);
            remindView.setBackgroundResource(0);//删掉绿色背景
        }
        // This callback only sets the initial state and never registers a reminder; both "not
        // subscribed" and a failed check show the invite label.
        HotMsgNotifier.INotifyCallback callback = new HotMsgNotifier.INotifyCallback() {
            @Override
            public void onSuccess(Context context, boolean hasNotified) {
                if(hasNotified && remindView != null){
                    remindView.setText(HotspotRemindHolder.this.context.getString(ResourceIds.string.detail_hot_set_remind_success));
                    remindView.setEnabled(false);
                }else{
                    remindView.setText(HotspotRemindHolder.this.context.getString(ResourceIds.string.detail_hot_bottombar_remind_name));
                }
            }

            @Override
            public void onFailure(Context context, int err, String msg) {
                remindView.setText(HotspotRemindHolder.this.context.getString(ResourceIds.string.detail_hot_bottombar_remind_name));
            }
        };
        notifier.checkNotified(context, viewModel.itemId, callback);
        // The listener is attached whatever the check returns; clicks go through
        // LoginChecker.execute with remindAction instead of acting directly.
        remindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                LoginChecker.execute(remindAction);
            }
        });
    }

    private void notifyRemind() {
        notifier.notifyMsg(context, buildRemindParams(viewModel), new HotMsgNotifier.IMsgCallback() {

            @Override
            public void onSuccess(Context context) {
                // The button is both disabled and made unclickable, so this view cannot register
                // the reminder again.
                remindView.setText(HotspotRemindHolder.this.context.getString(ResourceIds.string.detail_hot_set_remind_success));
                remindView.setEnabled(false);
                remindView.setClickable(false);
            }

            @Override
            public void onFailure(Context context, int errorCode, String errorMsg) {
                // Only a toast is shown, the button keeps its invite label, and the user can try
                // again.
                Toast.makeText(HotspotRemindHolder.this.context,
                        HotspotRemindHolder.this.context.getString(ResourceIds.string.detail_hot_set_remind_fail),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The notify time is five minutes before sale start, and 5 * 60 * 1000 = 300000 ms. For
     * example, a saleStartTime of 1000000000 gives 999700000. saleStartTime is passed both as the
     * start time and as the base of this offset.
     */
    private RemindParams buildRemindParams(HotItemViewModel ivm) {
        return new RemindParams(ivm.itemId, ivm.title, ivm.itemUrl, ivm.images, ivm.saleStartTime,
                ivm.activityEndTime, ivm.saleStartTime - 5 * 60 * 1000);
    }

    /**
     * Formats an epoch-millisecond timestamp as "MM.dd HH:mm" in GMT+8 whatever the device time
     * zone is, then appends the on-sale suffix. For example, 0 gives "01.01 08:00" followed by the
     * suffix.
     */
    public static String getTimeTipInfo(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat format = new SimpleDateFormat("MM.dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String dt = format.format(date);
        return dt + "开售";
    }

}
