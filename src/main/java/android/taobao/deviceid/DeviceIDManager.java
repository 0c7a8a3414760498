/*
 * Provides a process-wide device identifier. It looks first in memory, then in a SharedPreferences
 * store, and finally asks the server with an MTOP request built from hardware and telephony
 * identifiers. getDeviceID runs that lookup on a Coordinator background task and hands back a
 * Future, reusing the previous Future while it is still pending. getLocalDeviceID does only the
 * memory and preference steps, on the caller's thread. A successful remote answer is cached in
 * mDeviceId and written to preferences as a JSON object with a created flag, and clear drops the
 * cached and stored identifier but leaves that flag set.
 */
package android.taobao.deviceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.taobao.apirequest.ApiRequestMgr;
import android.taobao.apirequest.ApiResult;
import android.taobao.apirequest.MTOPConnectorHelper;
import android.taobao.common.i.IDeviceIDManager;
import android.taobao.util.PhoneInfo;
import android.taobao.util.TaoLog;
import android.text.TextUtils;

import com.taobao.android.task.Coordinator;
import com.taobao.statistic.core.Device;
import com.taobao.statistic.core.DeviceInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import mtop.sys.newDeviceId.Data;
import mtop.sys.newDeviceId.Request;
import mtop.sys.newDeviceId.Response;

import org.json.JSONObject;

public class DeviceIDManager implements IDeviceIDManager {
    private static final String DEVICEID = "deviceId";
    private static final String DEVICEID_CREATED = "deviceId_created";
    /**
     * Preference key holding JSON text of the form {"deviceId": ...}; an empty string there means
     * no identifier is stored.
     */
    private static final String DEVICEID_JSONINFO = "deviceId_jsoniInfo";
    /**
     * Name of the private SharedPreferences file (mode 0) used by every read, save and delete
     * below.
     */
    private static final String DEVICEID_STORE = "deviceId_store";
    private static final String TAG = "DeviceIdManager";
    private static DeviceIDManager sInstance;
    /**
     * True once the created flag "1" has been read back from preferences. Only
     * getSharePreferenceDeviceID sets it, and nothing resets it.
     */
    private boolean mCreated;
    /**
     * Cached identifier shared by the lookup task and getLocalDeviceID; null or empty means it is
     * not yet known.
     */
    String mDeviceId;
    /**
     * Future of the most recent lookup, kept so that callers arriving during a pending lookup
     * share that task instead of starting another.
     */
    private Future<String> mLastFuture;

    /**
     * Lazily creates the single instance; the private constructor keeps other code from making
     * more.
     */
    public static synchronized DeviceIDManager getInstance() {
        DeviceIDManager deviceIDManager;
        synchronized (DeviceIDManager.class) {
            if (sInstance == null) {
                sInstance = new DeviceIDManager();
            }
            deviceIDManager = sInstance;
        }
        return deviceIDManager;
    }

    private DeviceIDManager() {
    }

    /**
     * Forgets the identifier in memory and in preferences, so the next lookup falls through to the
     * remote request; the str argument is not used.
     */
    public void clear(Context context, String str) {
        this.mDeviceId = null;
        deleteDeviceID(context);
    }

    /**
     * Asks the server for an identifier and blocks on syncConnect, so getDeviceID calls it from
     * the background task. Returns null when the combined id is empty or the call fails; on
     * success it also persists the result.
     */
    final String getRemoteDeviceID(Context context) {
        String str = null;
        Request request = new Request();
        Device device = DeviceInfo.getDevice(context);
        // The global id is the three Device values joined without separators, e.g. "u1" + "i2" +
        // "s3" gives "u1i2s3".
        String str2 = device.getUdid() + device.getImei() + device.getImsi();
        if (!TextUtils.isEmpty(str2)) {
            request.setDevice_global_id(str2);
            // Reports a new device unless mCreated was set earlier by reading the created flag
            // "1".
            request.setNew_device(!this.mCreated);
            request.setC0(Build.BRAND);
            request.setC1(Build.MODEL);
            request.setC2(PhoneInfo.getOriginalImei(context));
            request.setC3(PhoneInfo.getOriginalImsi(context));
            request.setC4(PhoneInfo.getLocalMacAddress(context));
            request.setC5(PhoneInfo.getSerialNum());
            request.setC6(PhoneInfo.getAndroidId(context));
            MTOPConnectorHelper mTOPConnectorHelper = new MTOPConnectorHelper(Response.class);
            mTOPConnectorHelper.setInputObj(request);
            Object syncConnect = ApiRequestMgr.getInstance().syncConnect(mTOPConnectorHelper, null);
            // The id is taken only if the result is an ApiResult whose transport and API-level
            // success checks both pass; any other result leaves str null.
            if (!(syncConnect == null || !(syncConnect instanceof ApiResult) || !((ApiResult) syncConnect).isSuccess() || !((ApiResult) syncConnect).isApiSuccess())) {
                str = ((Data) ((Response) ((ApiResult) syncConnect).data).getData()).getDevice_id();
                saveDeviceID(context, str);
            }
        }
        return str;
    }

    /**
     * Returns the stored identifier, or null when context is null, nothing is stored or the JSON
     * cannot be parsed; optString yields "" if the key is absent. As a side effect it sets
     * mCreated when the created flag is "1".
     */
    final String getSharePreferenceDeviceID(Context context) {
        String str = null;
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DEVICEID_STORE, 0);
            String string = sharedPreferences.getString(DEVICEID_JSONINFO, "");
            String string2 = sharedPreferences.getString(DEVICEID_CREATED, "0");
            if (TextUtils.equals(string2, "1")) {
                this.mCreated = true;
            }
            TaoLog.Logi(TAG, "mydeviceId  getSharedPreferences  deviceInfo:" + string);
            if (!TextUtils.isEmpty(string)) {
                try {
                    str = new JSONObject(string).optString(DEVICEID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }

    /**
     * Caches and persists a non-empty id; a null or empty id is ignored and nothing is written.
     * commit writes synchronously before returning.
     */
    private void saveDeviceID(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            this.mDeviceId = str;
            Map hashMap = new HashMap();
            hashMap.put(DEVICEID, str);
            SharedPreferences.Editor edit = context.getSharedPreferences(DEVICEID_STORE, 0).edit();
            JSONObject jSONObject = new JSONObject(hashMap);
            TaoLog.Logi(TAG, "mydeviceId savejson:" + jSONObject.toString());
            edit.putString(DEVICEID_JSONINFO, jSONObject.toString());
            // Marks the store as having held an id, so later remote requests send new_device false
            // once this flag has been read back.
            edit.putString(DEVICEID_CREATED, "1");
            edit.commit();
        }
    }

    /**
     * Blanks only the JSON entry; the created flag stays "1", so after clear the device is not
     * reported as new.
     */
    private void deleteDeviceID(Context context) {
        TaoLog.Logi(TAG, "deleteSharePreferenceId");
        SharedPreferences.Editor edit = context.getSharedPreferences(DEVICEID_STORE, 0).edit();
        edit.putString(DEVICEID_JSONINFO, "");
        edit.commit();
    }

    /**
     * Returns the pending lookup if there is one. Otherwise it builds a task that tries memory,
     * then preferences, then the server, and posts it to Coordinator. Example: two calls made
     * before the first task finishes get the same Future, while a call after it is done starts a
     * new task, which returns at once if mDeviceId is already set.
     */
    public Future<String> getDeviceID(final Context context, String str) {
        Future future;
        if (this.mLastFuture == null || this.mLastFuture.isDone()) {
            TaoLog.Logi(TAG, "getDeviceID work");
            final FutureTask futureTask = new FutureTask(new Callable<String>() {
                public String call() {
                    if (TextUtils.isEmpty(DeviceIDManager.this.mDeviceId)) {
                        DeviceIDManager.this.mDeviceId = DeviceIDManager.this.getSharePreferenceDeviceID(context);
                    }
                    if (TextUtils.isEmpty(DeviceIDManager.this.mDeviceId)) {
                        DeviceIDManager.this.mDeviceId = DeviceIDManager.this.getRemoteDeviceID(context);
                    }
                    return DeviceIDManager.this.mDeviceId;
                }
            });
            Coordinator.postTask(new Coordinator.TaggedRunnable("getDeviceID task") {
                public void run() {
                    futureTask.run();
                }
            });
            future = futureTask;
            // Remembered so that the check above hands this same Future to callers until it
            // completes.
            this.mLastFuture = futureTask;
        } else {
            TaoLog.Logi(TAG, "getDeviceID return last");
            future = this.mLastFuture;
        }
        return future;
    }

    /**
     * Runs the memory and preference lookup on the caller's thread and never contacts the server;
     * returns null or empty when no id has been stored.
     */
    public String getLocalDeviceID(Context context, String str) {
        if (TextUtils.isEmpty(this.mDeviceId)) {
            this.mDeviceId = getSharePreferenceDeviceID(context);
        }
        return this.mDeviceId;
    }
}
