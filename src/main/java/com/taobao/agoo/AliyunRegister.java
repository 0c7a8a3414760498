/*
 * Static entry points for registering an app with the push service and reporting what the user did
 * with a notification. register saves the app key through Config and the secret in a shared static
 * field on R2, then binds through the ACCS instance for that key. clickMessage and dismissMessage
 * each build a new MessageReporter and NotifyMessageManager, update the local notification record,
 * then report the same status code. The switch methods pass a mode number to ACCSManager.setMode.
 */
package com.taobao.agoo;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.accs.ACCSManager;
import com.taobao.accs.IAliyunAppReceiver;
import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.R2;

import org.android.agoo.common.Config;
import org.android.agoo.common.NotifyMessage;
import org.android.agoo.control.MessageReporter;
import org.android.agoo.control.NotifyMessageManager;

/**
 * Agoo注册相关接入接口
 * <p>
 * 提供注册、消息点击与删除上报以及环境切换接口
 */

public final class AliyunRegister {

    protected static final String TAG = "AliyunRegister";

    /**
     * Throwing here also blocks reflective instantiation, so the class is only reachable through
     * its static methods.
     */
    private AliyunRegister() {
        throw new UnsupportedOperationException();
    }

    /**
     * 注册接口
     *
     * @param context     上下文对象
     * @param agooAppKey  注册的应用key
     * @param appReceiver 业务自己的回调实例
     */
    public static void register(Context context,
                                String agooAppKey, IAliyunAppReceiver appReceiver) {
        // Passes a null secret, so this overload also overwrites R2.mAgooAppSecret with null.
        register(context, agooAppKey, null, appReceiver);
    }

    /**
     * 注册接口
     *
     * @param context       上下文对象
     * @param agooAppKey    注册的应用Key
     * @param agooAppSecret 注册的应用Secret
     * @param appReceiver   业务自己的回调实例
     */
    public static void register(Context context,
                                String agooAppKey, String agooAppSecret, IAliyunAppReceiver appReceiver) {
        // Every failure, including the two checks below, is caught and logged, so a null context
        // or empty key makes this a no-op with no callback.
        try {
            if (context == null) {
                throw new NullPointerException("Context==null");
            }
            if (TextUtils.isEmpty(agooAppKey)) {
                throw new NullPointerException("appkey==null");
            }
            // The key is saved only after both checks above pass, so invalid input leaves earlier
            // settings untouched.
            Config.setAgooAppKey(context, agooAppKey);
            // This is one process-wide static value, so each register call replaces the secret
            // from any earlier call.
            R2.mAgooAppSecret = agooAppSecret;
            ALog.i(TAG, "aliyun register", "appkey", agooAppKey);
            // The instance is looked up by the same key that is bound, and the caller's receiver
            // is passed wrapped in a UserTrack.
            ACCSManager.getAccsInstance(context, agooAppKey).bindApp(context, agooAppKey,
                agooAppSecret, "aliyun", new UserTrack(appReceiver));
        } catch (Throwable e) {
            ALog.e(TAG, "register,error=" + e);
        }
    }

    /**
     * 上报消息点击
     *
     * @param context   上下文对象
     * @param messageId 消息Id
     */
    public static void clickMessage(Context context, String messageId) {
        try {
            // The level check avoids building the log string when debug logging is off.
            if (ALog.isPrintLog(ALog.Level.D)) {
                ALog.d(TAG, "clickMessage,messageId=" + messageId);
            }
            if (TextUtils.isEmpty(messageId)) {
                ALog.d(TAG, "messageId == null");
                return;
            }
            // The reporter is initialised before being passed to NotifyMessageManager.init, which
            // receives it as a collaborator.
            MessageReporter messageControl = new MessageReporter();
            messageControl.init(context);
            NotifyMessageManager notifyControl = new NotifyMessageManager();
            notifyControl.init(context, messageControl, null);
            // Status "8" marks a click; the same code goes into the local update and the report
            // below, so the two must change together.
            notifyControl.updateNotifyMsg(messageId, "8");
            NotifyMessage notifyMessage = new NotifyMessage();
            notifyMessage.msgIds = messageId;
            notifyMessage.messageSource = "accs";
            notifyMessage.msgStatus = "8";
            // Any exception from the report is caught below, so the caller gets no signal that
            // reporting failed.
            messageControl.reportNotifyMessage(notifyMessage);
        } catch (Throwable e) {
            ALog.e(TAG, "clickMessage,error=" + e);
        }
    }

    /**
     * 上报消息删除
     *
     * @param context   上下文对象
     * @param messageId 消息Id
     */
    public static void dismissMessage(Context context, String messageId) {
        try {
            if (ALog.isPrintLog(ALog.Level.D)) {
                ALog.d(TAG, "clickMessage,messageId=" + messageId);
            }
            if (TextUtils.isEmpty(messageId)) {
                ALog.d(TAG, "messageId == null");
                return;
            }
            MessageReporter messageControl = new MessageReporter();
            messageControl.init(context);
            NotifyMessageManager notifyControl = new NotifyMessageManager();
            notifyControl.init(context, messageControl, null);
            // Status "9" marks a dismissal; apart from that code, the steps match clickMessage.
            notifyControl.updateNotifyMsg(messageId, "9");
            NotifyMessage notifyMessage = new NotifyMessage();
            notifyMessage.msgIds = messageId;
            notifyMessage.messageSource = "accs";
            notifyMessage.msgStatus = "9";
            messageControl.reportNotifyMessage(notifyMessage);
        } catch (Throwable e) {
            ALog.e(TAG, "clickMessage,error=" + e);
        }
    }

    /**
     * 切换到日常环境
     *
     * @param context 上下文对象
     */
    public static void switchDaily(Context context) {
        // Mode values are 2 for daily, 1 for preview and 0 for release; unlike register, these
        // methods have no try/catch, so exceptions from setMode reach the caller.
        ACCSManager.setMode(context, 2);
    }

    /**
     * 切换到预发环境
     *
     * @param context 上下文对象
     */
    public static void switchPreview(Context context) {
        ACCSManager.setMode(context, 1);
    }

    /**
     * 切换到生产环境
     *
     * @param context 上下文对象
     */
    public static void switchRelease(Context context) {
        ACCSManager.setMode(context, 0);
    }
}
