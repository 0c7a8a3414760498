/*
 * Runs a started Android service that keeps one push-client record per requesting package, keyed
 * by the target package of the PendingIntent sent with each start intent. onStart routes each
 * action to a handler; most handlers answer with an ordered broadcast whose category is the client
 * key and which requires that key's ".permission.agoo" permission. Each ClientInfo holds the
 * device id, config, user token, pull mode and a MsgCenter. Records are serialized, Base64-encoded
 * and kept in the "agoo_info" preferences, then reloaded by a delayed handler message after
 * onCreate. Pull mode is forced to 1 whenever the battery receiver reports low battery or the
 * network is WAP.
 */
package android.taobao.agoo.service;

import android.app.Application;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.taobao.agoo.config.AgooSdkConfig;
import android.taobao.agoo.client.DO.Message;
import android.taobao.agoo.client.DO.SubscribeStatus;
import android.taobao.agoo.client.DO.SubscribeType;
import android.taobao.agoo.i.IDeviceIDManager;
import android.taobao.agoo.util.AgooLogger;
import android.taobao.agoo.util.Base64Codec;
import android.taobao.agoo.util.NetworkUtils;
import android.taobao.agoo.util.ServiceUtils;
import android.taobao.push.MsgCenter;
import android.text.TextUtils;

import com.taobao.securityjni.GlobalInit;
import com.taobao.statistic.TBS;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 用于处理客户端来的请求
 */
public class AgooService extends Service implements Handler.Callback {

    /**
     * Assigned to this in onCreate; the network checks and device-id calls read it, so it is null
     * until onCreate has run.
     */
    private Context context;
    private BatteryReceiver batteryReceiver;
    private ConnectivityReceiver connectivityReceiver;

    /**
     * Maps client key (package name) to its record. register admits a new key only when the table
     * is empty, but restoreClients can add stored records when it holds zero or one entry.
     * Hashtable rejects null keys and values.
     */
    Hashtable<String, ClientInfo> clients = new Hashtable<String, ClientInfo>();

    Handler handler;

    int counter = 0;

    /**
     * Obtained in onCreate and used to fetch, alias, save and clear device ids per app key.
     */
    private IDeviceIDManager deviceIdManager;

    @Override
    public void onCreate() {
        // A missing "used_taosdk" flag counts as true. saveAllClients writes the flag back after
        // clearing the file, so it survives every save.
        SharedPreferences saved = getSharedPreferences("agoo_info", 0);
        boolean usedTaoSdk = saved.getBoolean("used_taosdk", true);
        AgooSdkConfig.setUsedTaoSdk(usedTaoSdk);
        AgooLogger.log(TAG, "onCreate:" + usedTaoSdk);
        super.onCreate();
        deviceIdManager = AgooSdkConfig.getDeviceIdManager(this);

        connectivityReceiver = new ConnectivityReceiver(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);

        batteryReceiver = new BatteryReceiver(this);
        filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        registerReceiver(batteryReceiver, filter);

        context = this;

        // Built with no Looper, so it uses the looper of the thread running onCreate. Restore,
        // interval and reconnect work runs on that thread through handleMessage.
        handler = new Handler(this);

        int count = saved.getInt("count", 0);
        // A positive stored count means records were saved. The restore is posted 90 s later (1000
        // * 3 * 30 ms), and any earlier pending restore is removed first so only one runs.
        if (count > 0) {
            AgooLogger.log(TAG, "oncreate restoreInfo count = " + count);
            handler.removeMessages(MSG_RESTORE);
            handler.sendEmptyMessageDelayed(MSG_RESTORE, 1000 * 3 * 30);
        }

    }

    public static final String TAG = "AgooService";

    /**
     * Requests are dropped silently, with no broadcast, when the intent is null, has no
     * PendingIntent under "app", or has an unknown action.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        if (intent == null) {
            return;
        }

        String key = null;
        // The key is the package that created the PendingIntent, as the system reports it, not a
        // string chosen in the intent extras.
        Parcelable parcelable = intent.getParcelableExtra("app");
        if (parcelable instanceof PendingIntent) {
            PendingIntent pendingIntent = (PendingIntent)parcelable;
            key = pendingIntent.getTargetPackage();
        }

        if (key == null) {
            return;
        }

        String action = intent.getAction();

        if (TextUtils.equals(action, "android.taobao.agoo.intent.TO_REGISTER")) {
            register(intent, key);
        } else if (TextUtils.equals(action, "android.taobao.agoo.intent.TO_UNREGISTER")) {
            unregister(intent, key);
        } else if (TextUtils.equals(action, "android.taobao.agoo.intent.TO_GET_SUBSCIRBE")) {
            getSubscribe(intent, key);
        } else if (TextUtils.equals(action, "android.taobao.agoo.intent.TO_UPDATE_SUBSCIRBE")) {
            updateSubscribe(intent, key);
        } else if (TextUtils.equals(action, "android.taobao.agoo.intent.TO_UPDATE_CONFIG")) {
            updateConfig(intent, key);
        } else if (TextUtils.equals(action, "android.taobao.agoo.intent.TO_BIND_USER")) {
            bindUser(intent, key);
        } else if (TextUtils.equals(action, "android.taobao.agoo.intent.TO_UNBIND_USER")) {
            unbindUser(intent, key);
        } else if (TextUtils.equals(action, "android.taobao.agoo.intent.TO_GET_MSG_CONTENT")) {
            getMessageContent(intent, key);
        } else if (TextUtils.equals(action, "android.taobao.agoo.intent.TO_READ_MESSAGES")) {
            readMessages(intent, key);
        }

    }

    /**
     * Reports each passed message as statistics event 20005 with the client's device id and the
     * value 4. Unlike the other handlers, it sends no error broadcast for an unknown or disabled
     * client.
     */
    private void readMessages(Intent intent, String key) {
        ClientInfo client = clients.get(key);
        if (client != null && client.enabled) {
            Parcelable[] pl = intent.getParcelableArrayExtra("messages");
            Message[] msgs = null;
            if (pl != null && pl.length > 0) {
                msgs = new Message[pl.length];
                for (int i = 0; i < pl.length; i++) {
                    if (pl[i] instanceof Message) {
                        msgs[i] = (Message)pl[i];
                    }
                }
            }

            if (msgs != null && msgs.length > 0) {
                for (Message message : msgs) {
                    TBS.Ext.commitEvent("agoo", 20005,
                        client.deviceId, Integer.valueOf(4), message.getMessage_id());
                }
            }

        }

    }

    /**
     * 保存单个的用户配置信息
     */
    private void saveClientInfo(ClientInfo info, int count) {
        // Each record goes under "info" plus its slot index, for example slot 0 becomes "info0".
        // Clone and write errors are printed and swallowed, so that slot stays missing and
        // restoreClients skips it.
        SharedPreferences saved = getSharedPreferences("agoo_info", 0);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ClientInfo clone = (ClientInfo)info.clone();
            clone.msgCenter = null;// 磁盘不保存引用
            ObjectOutputStream out = new ObjectOutputStream(baos);
            AgooLogger.log("AgooService", "saveInfo:" + clone.toString());
            out.writeObject(clone);
            String value = new String(Base64Codec.encode(baos.toByteArray()));
            SharedPreferences.Editor edit = saved.edit();
            AgooLogger.log("AgooService", "save key:info" + count + " --saveInfo  = " + value);
            edit.putString("info" + count, value);
            edit.commit();
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取存盘的每个客户端的配置信息
     */
    private void restoreClients() {
        // Reads slots 0 to count-1. It skips empty slots, undecodable data, records with an empty
        // client key, and keys already in the table. Each accepted record is stored, given a new
        // MsgCenter, has its config applied in restore mode, and starts receiving only if enabled.
        SharedPreferences saved = getSharedPreferences("agoo_info", 0);

        int count = saved.getInt("count", 0);

        AgooLogger.log(TAG, "restoreInfo count = " + count);
        // With two or more live clients the restore is abandoned entirely. With zero or one, it
        // merges stored records whose keys are absent.
        if (clients.size() > 1) {
            return;
        }

        for (int i = 0; i < count; i++) {
            String temp = saved.getString("info" + i, null);
            // Empty slots are expected. saveAllClients counts every client but writes only enabled
            // ones. For example, two clients with the second disabled give count 2 and only
            // "info0".
            if (TextUtils.isEmpty(temp)) {
                AgooLogger.log(TAG, "restoreInfo  = " + temp);
                continue;
            }
            byte[] decode = Base64Codec.decode(temp.getBytes());
            ByteArrayInputStream bais = new ByteArrayInputStream(decode);
            ObjectInputStream in;
            try {
                in = new ObjectInputStream(bais);
                try {
                    ClientInfo clientInfo = (ClientInfo)in.readObject();

                    if (clientInfo == null) {
                        continue;
                    }
                    String appKey = clientInfo.appKey;

                    if (TextUtils.isEmpty(clientInfo.clientKey) || clients.containsKey(clientInfo.clientKey)) {
                        AgooLogger.log(TAG, "restoreInfo  already registered:" + clientInfo.appKey);
                        continue;
                    }

                    AgooLogger.log(TAG, "restoreInfo config:" + clientInfo.toString());
                    // The record enters the table before its MsgCenter exists. The MsgCenter is
                    // created on the next lines, after deserialization leaves it null.
                    clients.put(clientInfo.clientKey, clientInfo);

                    clientInfo.msgCenter = createMsgCenter(clientInfo.appVersion, clientInfo.clientKey,
                        clientInfo.appKey);

                    applyConfig(clientInfo, true);
                    // Sets the stored pushType directly after applyConfig. Any low-battery or WAP
                    // value of 1 that applyConfig chose is replaced here.
                    clientInfo.msgCenter.setPullMode(clientInfo.pushType);

                    if (!clientInfo.enabled) {
                        continue;
                    }
                    AgooLogger.log(TAG, "restoreInfo  start app key:" + appKey);
                    clientInfo.msgCenter.startReceive();

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 存储所有的客户端的数据信息
     */
    private void saveAllClients(boolean release) {

        // Rewrites the whole preferences file. It clears it, restores the SDK flag, writes the
        // entry count, then saves each enabled client at its position in the entry array.
        SharedPreferences saved = getSharedPreferences("agoo_info", 0);
        SharedPreferences.Editor editor = saved.edit();
        // Clearing removes slots left from an earlier, larger save. It also wipes "used_taosdk"
        // and "count", which is why both are written again below.
        editor.clear();
        editor.commit();

        editor.putBoolean("used_taosdk", AgooSdkConfig.isUsedTaoSdk());
        editor.commit();

        // Takes a snapshot of the entries. Hashtable iteration order is unspecified, so a client's
        // slot index can change between saves.
        Object[] array = clients.entrySet().toArray();

        editor = saved.edit();
        // The count includes disabled and null entries even though they are not written, so the
        // restore must handle empty slots.
        editor.putInt("count", array.length);
        editor.commit();

        for (int i = 0; i < array.length; i++) {
            ClientInfo clientInfo = ((Map.Entry<String, ClientInfo>)array[i]).getValue();
            if (clientInfo != null && clientInfo.enabled) {
                saveClientInfo(clientInfo, i);
            }
            // With release set, every record is released whether or not it was saved, but it stays
            // in the table.
            if (release) {
                clientInfo.release();
            }
        }
    }

    @Override
    public void onDestroy() {
        AgooLogger.log(TAG, "onDestroy");
        // Saves and releases all clients before the receivers are removed; the table itself is
        // left populated.
        saveAllClients(true);
        try {
            // unregisterReceiver throws if the receiver is not registered. Each call is wrapped
            // separately so one failure does not skip the other or super.onDestroy.
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (batteryReceiver != null) {
                unregisterReceiver(batteryReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; clients talk to the service only through start intents and broadcast
        // replies.
        return null;
    }

    /**
     * 注册客户端
     */
    private void register(Intent intent, String clientKey) {

        String appKey = intent.getStringExtra("app_key");
        if (TextUtils.isEmpty(appKey)) {
            sendRegistrationResult(clientKey, "ER_PARAM_APP_KEY");
            return;
        }

        // May be null. Then the ttid, alias, secret and server-type steps are skipped, and
        // applyConfig later does nothing.
        HashMap<String, String> config = (HashMap<String, String>)intent
            .getSerializableExtra("config");

        // 已经注册
        if (clients.containsKey(clientKey)) {
            sendRegistrationResult(clientKey, "ERROR_ALREADY_REGISTERED");
            return;
        }

        // 目前只支持一个客户端
        if (clients.size() >= 1) {
            sendRegistrationResult(clientKey, "ERROR_NOT_SUPPORT_MULTI_DEVICE");
            return;
        }

        ClientInfo client = new ClientInfo();
        client.clientKey = clientKey;

        client.config = config;
        if (config != null) {
            client.ttid = config.get("agoo_ttid");
            if (TextUtils.isEmpty(client.ttid)) {// ttid不能为空
                client.ttid = "agoo";
            }

            // Runs before the device id is known, so the alias stays saved even if registration
            // then fails.
            deviceIdManager.saveDeviceIdAlias(context, appKey, client.ttid);

            // Applies only when the SDK flag is false. A non-empty app secret saves a device id;
            // otherwise the security library is initialised asynchronously.
            if (!AgooSdkConfig.isUsedTaoSdk()) {
                String appSecret = config.get("agoo_app_secret");
                if (!TextUtils.isEmpty(appSecret)) {
                    deviceIdManager.saveDeviceId(context, appKey, appSecret);
                } else {
                    GlobalInit.GlobalSecurityInitAsyncSo(this);
                }
            }

            String type = client.config.get("EXTRA_AGOO_TYPE_SERVER");
            ServiceUtils.setServerType(context, type);
        }

        String deviceId = intent.getStringExtra("device_id");
        if (TextUtils.isEmpty(deviceId)) {
            String agooDeviceId;
            // Marked before the fetch, so resolveError knows to clear this id from the manager
            // later.
            client.deviceIdCreated = true;
            Future<String> future = deviceIdManager.fetchDeviceId(this, appKey);
            try {
                // Blocks the calling thread for up to 3 s. A timeout, interrupt or failure leaves
                // deviceId null, which the check below reports as ERROR_CREATE_DEVICE_ID.
                agooDeviceId = future.get(3, TimeUnit.SECONDS);
                client.deviceId = agooDeviceId;
            } catch (TimeoutException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        } else {
            client.deviceIdCreated = false;
            client.deviceId = deviceId;
        }

        if (TextUtils.isEmpty(client.deviceId)) {
            sendRegistrationResult(clientKey, "ERROR_CREATE_DEVICE_ID");
            return;
        }

        // The record is stored only after a device id exists. A failed registration leaves the
        // table unchanged.
        clients.put(clientKey, client);
        client.appKey = appKey;

        client.appVersion = intent.getStringExtra("version");

        // The app key is passed as createMsgCenter's userKey. The MsgCenter's own app key and
        // secret come from ServiceUtils instead.
        client.msgCenter = createMsgCenter(client.appVersion, clientKey, appKey);
        // restore=true makes app_background take effect at once instead of through the 90 s
        // deferred message.
        applyConfig(client, true);
        client.msgCenter.registerDevice();
    }

    /**
     * Removal also saves the remaining clients and releases the record. The reply is "SUCCESS" or
     * ERROR_NOT_REGISTERED.
     */
    private void unregister(Intent intent, String clientKey) {
        String retCode = "ERROR_NOT_REGISTERED";
        if (clients.containsKey(clientKey)) {
            ClientInfo client = (ClientInfo)clients.get(clientKey);
            removeClient(client);
            retCode = "SUCCESS";
        }

        // Stops the service whenever the table is empty, even if this key was never registered.
        // stopSelf only requests the stop, so the broadcast below is still sent.
        if (clients.isEmpty()) {
            stopSelf();
        }

        Intent sucess = new Intent("android.taobao.agoo.intent.UNREGISTRATION");
        sucess.putExtra("ret_code", retCode);
        sucess.addCategory(clientKey);

        sendOrderedBroadcast(sucess, clientKey + ".permission.agoo");
    }

    /**
     * Requests the subscription of the given type for the current user token, which is null until
     * bindUser runs. No broadcast is sent from here on success.
     */
    private void getSubscribe(Intent intent, String clientKey) {
        ClientInfo client = (ClientInfo)clients.get(clientKey);
        if (client != null && client.enabled) {

            String type = intent.getStringExtra("subcribe_type");
            SubscribeType subscribeType = SubscribeType.fromString(type);
            client.msgCenter.bindSubscribe(client.userToken, subscribeType);
        } else {
            Intent sucess = new Intent("android.taobao.agoo.intent.GET_SUBSCIRBE");
            sucess.putExtra("ret_code", "ERROR_NOT_REGISTERED");
            sucess.addCategory(clientKey);

            sendOrderedBroadcast(sucess, clientKey + ".permission.agoo");
        }
    }

    private void updateSubscribe(Intent intent, String clientKey) {
        ClientInfo client = (ClientInfo)clients.get(clientKey);
        if (client != null && client.enabled) {
            String strStatus = intent.getStringExtra("subcribe_status");
            SubscribeStatus status = SubscribeStatus.fromString(strStatus);

            // The list is passed to sendSubscribe unchecked; it is null if the extra is missing.
            ArrayList list = intent.getParcelableArrayListExtra("subcribe_list");

            client.msgCenter.sendSubscribe(client.userToken, status, list);
        } else {
            Intent sucess = new Intent("android.taobao.agoo.intent.UPDATE_SUBSCIRBE");
            sucess.putExtra("ret_code", "ERROR_NOT_REGISTERED");
            sucess.addCategory(clientKey);

            sendOrderedBroadcast(sucess, clientKey + ".permission.agoo");
        }
    }

    /**
     * Replaces the whole config rather than merging it, and may set it to null. The reply is
     * "SUCCESS" with the new config even if no key parsed.
     */
    private void updateConfig(Intent intent, String clientKey) {
        ClientInfo client = (ClientInfo)clients.get(clientKey);
        if (client != null && client.enabled) {
            client.config = (HashMap<String, String>)intent.getSerializableExtra("config");
            // Saves only when applyConfig reports a change, which happens only when a valid "push"
            // value was present.
            if (applyConfig(client, false)) {
                saveAllClients(false);
            }

            Intent sucess = new Intent("android.taobao.agoo.intent.UPDATE_CONFIG");
            sucess.putExtra("ret_code", "SUCCESS");
            sucess.putExtra("config", client.config);
            sucess.addCategory(clientKey);

            sendOrderedBroadcast(sucess, clientKey + ".permission.agoo");
        } else {
            Intent sucess = new Intent("android.taobao.agoo.intent.UPDATE_CONFIG");
            sucess.putExtra("ret_code", "ERROR_NOT_REGISTERED");
            sucess.addCategory(clientKey);
            sendOrderedBroadcast(sucess, clientKey + ".permission.agoo");
        }

    }

    /**
     * 把客户端配置应用到消息中心，返回推送方式是否被更新
     */
    private boolean applyConfig(ClientInfo info, boolean resotre) {
        boolean change = false;
        if (info != null && info.config != null) {
            HashMap<String, String> config = info.config;
            try {
                String start = config.get("start_time");
                String end = config.get("end_time");

                if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                    int s = Integer.parseInt(start);
                    // Only the start is shifted. The offset comes from ServiceUtils using 30 * 60
                    // and the device id; end is used as given.
                    int offset = ServiceUtils.getTimeOffset(30 * 60, info.deviceId);
                    s = s + offset;
                    int e = Integer.parseInt(end);
                    // The third argument is true only for live updates, that is when not
                    // restoring.
                    info.msgCenter.setInterval(s, e, !resotre);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                String pullInterval = config.get("pull_interval");
                if (!TextUtils.isEmpty(pullInterval)) {
                    int pull = Integer.parseInt(pullInterval);
                    info.msgCenter.setPullInterval(pull);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                String readHead = config.get("msg_head_only");
                if (!TextUtils.isEmpty(readHead)) {
                    // Any value above 0 enables, for example "1" gives true and "0" gives false.
                    boolean only = Integer.parseInt(readHead) > 0;
                    info.msgCenter.setNotifyEnabled(only);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                String push = config.get("push");
                if (!TextUtils.isEmpty(push)) {
                    // The mapping is inverted: push "1" stores pushType 0, and push "0" stores 1.
                    // The stored value is kept unforced, but 1 is sent when the battery is low or
                    // the network is WAP.
                    int emPush = Integer.parseInt(push) > 0 ? 0 : 1;
                    info.pushType = emPush;
                    if ((batteryReceiver != null && !batteryReceiver.isBatteryOk())
                        || NetworkUtils.isWapNetwork(context)) {
                        emPush = 1;
                    }

                    info.msgCenter.setPullMode(emPush);
                    change = true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                String front = config.get("app_background");
                if (!TextUtils.isEmpty(front)) {
                    // Values above 0 map to 1, otherwise 0. When restoring, this overwrites
                    // pushType, so app_background wins if "push" is also present.
                    int app = Integer.parseInt(front) > 0 ? 1 : 0;
                    if (resotre) {
                        info.pushType = app;
                        // Only mode 0 needs forcing, since mode 1 is already the forced value.
                        if ((NetworkUtils.isWapNetwork(context) || (batteryReceiver != null && !batteryReceiver
                            .isBatteryOk())) && app == 0) {
                            app = 1;
                        }

                        info.msgCenter.setPullMode(app);
                    } else {
                        // appBackground changes only here. After a change the mode is applied 90 s
                        // later by MSG_INTERVAL, carrying the record in obj and the mode in arg1.
                        if (app != info.appBackground) {
                            info.appBackground = app;

                            int defer = 1000 * 3 * 30;
                            android.os.Message msg = android.os.Message.obtain();
                            msg.what = MSG_INTERVAL;
                            msg.arg1 = app;
                            msg.obj = info;
                            // Removes every pending MSG_INTERVAL, for any client, so only the
                            // latest change within the delay takes effect.
                            handler.removeMessages(msg.what);//只处理最后一条消息
                            handler.sendMessageDelayed(msg, defer);
                        }
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return change;
    }

    /**
     * 用户和设备绑定
     */
    private void bindUser(Intent intent, String clientKey) {
        // A missing "token" extra stores null and binds with null.
        ClientInfo client = (ClientInfo)clients.get(clientKey);
        if (client != null && client.enabled) {
            String userToken = intent.getStringExtra("token");
            client.userToken = userToken;
            client.msgCenter.bind(client.userToken);
        } else {
            Intent sucess = new Intent("android.taobao.agoo.intent.BIND_USER");
            sucess.putExtra("ret_code", "ERROR_NOT_REGISTERED");
            sucess.addCategory(clientKey);
            sendOrderedBroadcast(sucess, clientKey + ".permission.agoo");
        }
    }

    /**
     * 用户和设备解除绑定
     */
    private void unbindUser(Intent intent, String clientKey) {
        ClientInfo client = (ClientInfo)clients.get(clientKey);
        if (client != null && client.enabled) {
            // The token is cleared before unbinding, so later getSubscribe and updateSubscribe
            // calls pass null.
            client.userToken = null;
            client.msgCenter.unbind();
        } else {
            Intent sucess = new Intent("android.taobao.agoo.intent.UNBIND_USER");
            sucess.putExtra("ret_code", "ERROR_NOT_REGISTERED");
            sucess.addCategory(clientKey);
            sendOrderedBroadcast(sucess, clientKey + ".permission.agoo");
        }

    }

    /**
     * 根据msg_ids向服务器获取详细消息
     */
    private void getMessageContent(Intent intent, String clientKey) {
        ClientInfo client = (ClientInfo)clients.get(clientKey);
        if (client != null && client.enabled) {
            String[] ids = intent.getStringArrayExtra("message_ids");
            if (ids == null || ids.length <= 0) {
                Intent sucess = new Intent("android.taobao.agoo.intent.MESSAGE_CONTENT");
                sucess.putExtra("ret_code", "ER_PARAM_MESSAGE_IDS");
                sucess.addCategory(clientKey);
                sendOrderedBroadcast(sucess, clientKey + ".permission.agoo");
            } else {
                client.msgCenter.bindTags(ids);
            }
        } else {
            Intent sucess = new Intent("android.taobao.agoo.intent.MESSAGE_CONTENT");
            sucess.putExtra("ret_code", "ERROR_NOT_REGISTERED");
            sucess.addCategory(clientKey);
            sendOrderedBroadcast(sucess, clientKey + ".permission.agoo");
        }
    }

    /**
     * Initialises the instance from getInstance with the application, app key and secret from
     * ServiceUtils, a callback, the version and userKey. It then adds message and connection
     * observers bound to clientKey, so context must already be set.
     */
    private MsgCenter createMsgCenter(String version, String clientKey, String userKey) {
        MessageListener msglistener = new MessageListener(this, clientKey);
        ConnectionListener conListener = new ConnectionListener(this, clientKey);

        MsgCenter msgCenter = MsgCenter.getInstance();
        Application app = getApplication();
        String appKey = ServiceUtils.getAppKey(context);
        String secret = ServiceUtils.getAppSecret(context);
        msgCenter.init(app, appKey, secret, new MsgCallback(this, clientKey), version, userKey);
        msgCenter.addMessageObserver(msglistener);
        msgCenter.addCenterObserver(conListener);
        return msgCenter;
    }

    /**
     * 发送注册错误信息到客户端
     */
    private void sendRegistrationResult(String clientKey, String retCode) {
        Intent intent = new Intent("android.taobao.agoo.intent.REGISTRATION");
        intent.putExtra("ret_code", retCode);
        intent.addCategory(clientKey);
        sendOrderedBroadcast(intent, clientKey + ".permission.agoo");
    }

    /**
     * 移除这个客户端
     */
    private void removeClient(ClientInfo client) {
        if (client != null) {
            clients.remove(client.clientKey);
            client.release();
            saveAllClients(false);
        }
    }

    private String resolveErrorForced(String retCode, String clientKey) {
        return resolveError(retCode, clientKey, true);
    }

    /**
     * Maps a server code to a reply code and drops the client when needed. For example, with
     * register=true and a retryable ER_DEVICE_NOT_FOUND, a caller-supplied id removes the client
     * and returns the code unchanged. An auto-created id is also cleared and the method returns
     * ERROR_REGISTERED_OUT_OF_DATE.
     */
    private String resolveError(String retCode, String clientKey, boolean register) {
        ClientInfo client = clients.get(clientKey);
        // An app mismatch removes the client, clearing its id only if the service created it; the
        // code is returned unchanged.
        if (client != null && TextUtils.equals(retCode, "ER_DEVICE_APP_NOT_MATCH")) {
            if (client.deviceIdCreated) {
                deviceIdManager.clearDeviceId(this, client.appKey);
            }
            removeClient(client);
        } else if (ServiceUtils.isRetryableError(retCode)) {// 可恢复错误
            if (client != null && (TextUtils.equals(retCode, "ER_PARAM_DEVICE_ID")
                || TextUtils.equals(retCode, "ER_DEVICE_DEV_ID_NOT_MATCH")
                || TextUtils.equals(retCode, "ER_DEVICE_NOT_FOUND"))) {

                if (client.deviceIdCreated) {// Agoo自动生成的
                    if (register) {
                        retCode = "ERROR_REGISTERED_OUT_OF_DATE";
                    }
                    deviceIdManager.clearDeviceId(this, client.appKey);
                    removeClient(client);
                } else {// 从客户端上传的
                    removeClient(client);
                }
            } else {
                // Retryable codes other than the three device-id ones also drop the client;
                // removeClient ignores a null client.
                if (register) {
                    retCode = "ERROR_REGISTERED_OUT_OF_DATE";
                }
                removeClient(client);
            }
        } else {// 其他错误码
            // For non-retryable codes only the reported code may change, and only for register
            // calls on an unknown or disabled client.
            if (register && (client == null || !client.enabled)) {
                retCode = "ERROR_NOT_REGISTERED";
            }
        }
        return retCode;
    }

    /**
     * MSG_RECONNECT is package-private, unlike these two, so code elsewhere in the package can
     * post it.
     */
    private static final int MSG_INTERVAL = 100;
    private static final int MSG_RESTORE = 101;

    @Override
    public boolean handleMessage(android.os.Message msg) {

        // Returns true only for MSG_INTERVAL. For the other codes false lets the Handler's own
        // handleMessage run after this.
        boolean handle = true;
        switch (msg.what) {
            case MSG_INTERVAL:
                ClientInfo info = (ClientInfo)msg.obj;

                if (info != null) {
                    int intel = msg.arg1;
                    // The unforced mode is persisted only when it changes. The mode actually
                    // applied below may still be forced to 1.
                    if (info.pushType != intel) {
                        info.pushType = intel;
                        saveAllClients(false);
                    }
                    if (NetworkUtils.isWapNetwork(context) || ((batteryReceiver != null && !batteryReceiver
                        .isBatteryOk()))) {
                        intel = 1;
                    }
                    // Disabled or released records are skipped, but their pushType may still have
                    // been saved above.
                    if (info.msgCenter != null && info.enabled) {
                        info.msgCenter.setPullMode(intel);
                    }
                }

                break;
            case MSG_RESTORE:
                restoreClients();
                handle = false;
                break;
            case MSG_RECONNECT:
                restartClients(true);
                handle = false;
                break;
            default:
                handle = false;
        }

        return handle;
    }

    static final int MSG_RECONNECT = 102;

    /**
     * For each enabled client while connected, it works out the wanted mode (pushType, or 1 on low
     * battery or WAP). It restarts receiving with that mode; with no network every client is
     * skipped.
     */
    final void restartClients(boolean restart) {
        if (clients != null) {
            boolean connected = NetworkUtils.isNetworkConnected(context);
            boolean type = NetworkUtils.isWapNetwork(context);
            for (Map.Entry<String, ClientInfo> entry : clients.entrySet()) {
                ClientInfo value = entry.getValue();
                if (value == null) {
                    continue;
                }
                AgooLogger.log("AgooService", "client :[" + value.toString() + "]");

                if (!value.enabled) {
                    continue;
                }
                if (!connected) {
                    AgooLogger.log("AgooService", "network connect failed");
                    continue;
                }
                if (type) {
                    AgooLogger.log("AgooService", "start network is *wap");
                }

                int pull = value.pushType;
                if ((batteryReceiver != null && !batteryReceiver.isBatteryOk()) || type) {
                    pull = 1;
                }
                // Without restart, an unchanged mode is left alone; for example pushType 0 on a
                // good battery and non-WAP network with mode 0 running. With restart, as from
                // MSG_RECONNECT, every enabled client is stopped and started again.
                if (value.msgCenter.getPullMode() == pull && !restart) {
                    continue;
                }
                value.msgCenter.stopReceive();
                value.msgCenter.setPullMode(pull);
                value.msgCenter.startReceive();
            }
        }
    }
}
