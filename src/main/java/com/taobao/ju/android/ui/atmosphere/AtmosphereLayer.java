/*
 * Shows a Lua-rendered full-screen atmosphere overlay on top of an activity, driven by the cached
 * and pushed HOTSSPOT misc data. onCreate subscribes to data changes and stage broadcasts, then
 * applies the cached data. Valid data binds the Lua view service and schedules a load. When the
 * binder is available, the load runnable creates the Lua view asynchronously, adds it invisibly to
 * the window, and waits for a stage broadcast that either reveals it or closes it. Five boolean
 * flags track progress: created, serviceBound, loadScheduled, layerAttached and stageShown. Each
 * step checks and updates them so that it does not repeat or skip earlier steps.
 */
package com.taobao.ju.android.ui.atmosphere;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder;

import java.lang.ref.WeakReference;

public class AtmosphereLayer {

    /**
     * Serves as the log tag and as the key passed to the Lua binder. Stage broadcasts must carry
     * this value in their LUA_SIGN extra for this layer to handle them.
     */
    public static final String Lua_sign = "AtmosphereLayer";

    public final static String TAG = Lua_sign;

    private boolean created = false;//是否显示创建
    /**
     * Set to true as soon as bindService is requested, before the connection arrives. This stops a
     * second bind from being requested while the first is still pending.
     */
    boolean serviceBound = false;//是否绑定
    boolean layerAttached = false;//绑定后attached到窗口上
    /**
     * True from preShowStage until the view is added, or until a load is cancelled.
     * onServiceConnected posts the load only while this is true.
     */
    boolean loadScheduled = false;//加载计划
    private boolean stageShown = false;//场景--显示

    /**
     * Held weakly so the layer does not keep a destroyed activity alive. getActivity returns null
     * once it has been collected or cleared.
     */
    private WeakReference<Activity> activityRef;
    AtmosphereInfo info;

    Handler handler;

    ILuaBridgeProvider.LuaViewServiceBinder luaBinder;
    View atmosphereView;
    /**
     * The script URL of the current load. removeStageFromWindow later uses it as the key when
     * destroying that Lua instance.
     */
    String loadedUrl;

    /**
     * @return the host activity, or null
     */
    public Activity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    /////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////
    //                                                                                 //
    //                      Life cycle                                                         //
    //                                                                                 //
    /////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////

    public void onCreate(Activity activity) {
        if (activity == null) {
            return;
        }

        // A second onCreate without an onDestroy in between is ignored, so listeners are not
        // registered twice.
        if (created) {
            return;
        }
        Logger.d(TAG, " AtmosphereLayer onUiCreate() |||");


        loadScheduled = false;
        layerAttached = false;
        stageShown = false;
        serviceBound = false;

        loadedUrl = null;

        activityRef = new WeakReference<Activity>(activity);
        // The handler is created before applyAtmosphereInfo runs below, because preShowStage posts
        // to it without a null check.
        handler = new Handler(Looper.getMainLooper());
        try {
            MiscDataUtil.registerMiscDataChangedListener(MiscType.HOTSSPOT, miscDataListener);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.taobao.ju.android.stage.event");
            LocalBroadcastManager.getInstance(activity).registerReceiver(stageReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        created = true;
        // Applies whatever data is already cached, so the layer can appear without waiting for a
        // change notification.
        MiscData miscData = getMiscAtmosphereInfo();
        applyAtmosphereInfo(miscData);
    }

    public void onDestroy(Activity activity) {
        Logger.d(TAG,
            " AtmosphereLayer onDestroy() |||");

        created = false;
        // The view is removed first, while atmosphereView, layerAttached and loadedUrl still hold
        // the values that removeStageFromWindow checks.
        removeStageFromWindow(true, false);

        loadScheduled = false;
        layerAttached = false;
        stageShown = false;

        if (luaBinder != null) {
            luaBinder.onDestroy(Lua_sign);
        }

        // The handler is cleared before unbinding. A connection callback arriving late then sees a
        // null handler and posts nothing.
        handler = null;
        luaBinder = null;
        atmosphereView = null;

        // This must run before activityRef is cleared below, because unbindLuaService needs
        // getActivity to return the activity.
        unbindLuaService();
        if (activity != null) {
            try {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(stageReceiver);
                MiscDataUtil.unregisterMiscDataChangedListener(MiscType.HOTSSPOT, miscDataListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }

        loadedUrl = null;
    }

    /************************************/
    /************ stage  ***************/
    /***********************************/
    public MiscData getMiscAtmosphereInfo() {
        return MiscDataUtil.getCacheData(MiscType.HOTSSPOT, false);
    }

    /**
     * Called from onCreate with cached data and from the listener with pushed data. info is reset
     * first, so null data or a null dataValue leaves info null. That fails validation, and any
     * shown layer is removed.
     */
    void applyAtmosphereInfo(MiscData miscData) {
        try {
            info = null;

            if (miscData != null && miscData.dataValue != null) {
                info = JSON.parseObject(miscData.dataValue, AtmosphereInfo.class);
                Logger.d(TAG,
                    " getMTopActiveInfo  parseObject");
            }

            if (isLuaDataValid()) {
                // Binding happens at most once while serviceBound is true. preShowStage then
                // either posts the load now or leaves loadScheduled set for onServiceConnected to
                // act on.
                bindLuaService();
                Logger.d(TAG,
                    " getMTopActiveInfo  bindLuaService");
                //调用显示
                preShowStage();
            } else {
                removeStageFromWindow(true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //////////////////////////////////////////////////////////////////////////
    //                                                                      //
    //              lua 服务         & 数据                                       //
    //                                                                      //
    //////////////////////////////////////////////////////////////////////////
    private void bindLuaService() {
        try {
            final Activity activity = getActivity();
            if (activity != null && !serviceBound) {
                Logger.d(TAG,
                    " bindLuaService  act true");

                serviceBound = true;

                Intent intent = new Intent();
                intent.setAction("com.taobao.ju.android.luaview.service.LUAVIEW_SERCIE");
                intent.setPackage(activity.getPackageName());
                // The explicit package restricts the lookup to a service in this app.
                // BIND_AUTO_CREATE starts the service if it is not running.
                activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

                Logger.d(TAG,
                    " bindLuaService  real bind");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unbindLuaService() {
        try {
            final Activity activity = getActivity();
            if (activity != null && serviceBound) {
                serviceBound = false;
                Logger.d(TAG,
                    " unBindLuaService  real unbind");
                activity.unbindService(serviceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            Logger.d(TAG,
                " AtmosphereLayer onServiceConnected");

            serviceBound = true;
            if (service instanceof ILuaBridgeProvider.LuaViewServiceBinder) {
                luaBinder = (ILuaBridgeProvider.LuaViewServiceBinder)service;
                // Covers the case where preShowStage ran before the binder existed. The load was
                // only scheduled then, and it is posted here once the binder is available.
                if (handler != null
                    && loadScheduled
                    && !isLayerAttached()) {
                    Logger.d(TAG,
                        " AtmosphereLayer onServiceConnected mLoadLuaView running");

                    // Removing the callback before posting keeps at most one pending copy of the
                    // load on the handler.
                    handler.removeCallbacks(loadLuaViewRunnable);
                    handler.post(loadLuaViewRunnable);
                }
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            Logger.d(TAG,
                " AtmosphereLayer onServiceDisconnected");

            luaBinder = null;
        }
    };


    /**
     * Requires info, the on switch and an acceptable SDK level. An empty burl selects the
     * url/sha256 pair, and otherwise burl/bsha256 is used. Example: with burl "b" and bsha256
     * empty, the result is false even when url and sha256 are both set.
     */
    boolean isLuaDataValid() {
        boolean result = false;
        if (info != null
            && info.hotSpotSwitch
            && isSdkVersionOk()) {
            boolean oldMode = TextUtils.isEmpty(info.burl);
            String url = (oldMode) ? info.url : info.burl;
            String sha256 = (oldMode) ? info.sha256 : info.bsha256;
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(sha256)) {
                result = true;

                Logger.d(TAG,
                    " AtmosphereLayer  checkLuaData true");
            }
        }
        if (!result) {
            Logger.d(TAG,
                " AtmosphereLayer  checkLuaData false");
        }

        return result;
    }

    private boolean isSdkVersionOk() {
        boolean result = false;
        if (info != null) {
            result = true;
            Logger.d(TAG,
                " AtmosphereLayer  checkSdkVersion local: "
                    + Build.VERSION.SDK_INT
                    + " , limit = "
                    + info.androidMinSdk
            );
            // A minimum of zero or below means no limit. Example: a minimum of 21 on a device at
            // level 19 gives false.
            if (info.androidMinSdk > 0) {
                result = Build.VERSION.SDK_INT >= info.androidMinSdk;
            }
        }

        if (!result) {
            Logger.d(TAG,
                " AtmosphereLayer  checkSdkVersion false");
        }
        return result;
    }


    //////////////////////////////////////////////////////////////////////////
    //                                                                      //
    //              MiscDataChanged &AtmosphereInfo get                                        //
    //                                                                      //
    //////////////////////////////////////////////////////////////////////////
    /************************************/
    /************ listener ***************/
    /***********************************/
    protected MiscDataChangedListener miscDataListener = new MiscDataChangedListener() {
        // Each HOTSSPOT change reapplies the data. Other misc types are ignored.
        @Override
        public void onMiscDataChanged(final MiscType miscType, final MiscData miscData) {
            if (MiscType.HOTSSPOT == miscType) {
                Logger.i(TAG, "数据获取 MiscDataChangedListener  " + ((miscData == null) ? false : true));
                applyAtmosphereInfo(miscData);
            }
        }
    };


    ///////////////////////////////////////////////////////////////////////////
    //                                                                       //
    //                           broadcast                                    //
    //                                                                       //
    ///////////////////////////////////////////////////////////////////////////
    /************************************/
    /************ receiver ***************/
    /***********************************/
    private BroadcastReceiver stageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            try {
                String action = intent.getAction();
                String from = intent.getStringExtra("LUA_SIGN");
                Logger.d(TAG,
                    " AtmosphereLayer onReceive action:" + action);
                // The same action also reaches other local receivers, so the LUA_SIGN check
                // confines this layer to events tagged with its own sign.
                if ("com.taobao.ju.android.stage.event".equals(action)
                    && Lua_sign.equals(from)) {
                    onStageBroadcast(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    void onStageBroadcast(Intent intent) {
        if (intent != null) {
            try {
                String stage = intent.getStringExtra("STAGE");

                // Only two STAGE values have an effect. REAL_SHOW reveals the attached layer,
                // CLOSE removes it, and any other value is ignored.
                if ("ST_STAGE_REAL_SHOW".equals(stage)) {
                    Logger.d(TAG,
                        " AtmosphereLayer onBcReceiver() 场景View显示 : " + stage);

                    realShowStage();
                } else if ("ST_STAGE_CLOSE".equals(stage)) {
                    Logger.d(TAG,
                        " AtmosphereLayer onBcReceiver() 场景关闭 : " + stage);

                    removeStageFromWindow(true, false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////
    //                                                                                 //
    //                    声明周期逻辑                                                       //
    //                                                                                 //
    /////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////
    private boolean preShowStage() {
        boolean result = false;

        // The flags make this a no-op while a load is pending, while the view is already attached,
        // or after the stage has been shown, so repeated data pushes do not start parallel loads.
        if (info != null
            && !loadScheduled
            && !layerAttached
            && !stageShown) {
            Logger.d(TAG,
                " getMTopActiveInfo  preShowStage mCouldRunning");
            loadScheduled = true;
            result = true;
            // If the binder is not alive yet, loadScheduled stays true and onServiceConnected
            // posts the load later.
            if (luaBinder != null && luaBinder.isBinderAlive()) {
                handler.removeCallbacks(loadLuaViewRunnable);
                handler.post(loadLuaViewRunnable);

                Logger.d(TAG,
                    " AtmosphereLayer  preShowStage begin LoadLuaView");
            }
        }
        return result;
    }

    Runnable loadLuaViewRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.d(TAG,
                ">>>>>>> AtmosphereLayer mLoadLuaView running 01"
            );

            //数据有效性检查
            if (isLuaDataValid()
                && luaBinder != null
                && luaBinder.isBinderAlive()
                && loadScheduled
                && !layerAttached) {
                Logger.d(TAG,
                    ">>>>>>> AtmosphereLayer mLoadLuaView running 02"
                );

                final boolean oldMode = TextUtils.isEmpty(info.burl);
                final String url = (oldMode) ? info.url : info.burl;
                final String sha256 = (oldMode) ? info.sha256 : info.bsha256;

                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(sha256)) {
                    Logger.d("TAG",
                        ">>>>>>> AtmosphereLayer mLoadLuaView running 03"
                    );
                    loadedUrl = url;
                    // The callbacks arrive later. onLuaViewCreated attaches the view and
                    // onExecuted reports whether the script ran.
                    luaBinder.createAndLoadAsync(url, sha256, info.luaPackage, new ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback() {
                        @Override
                        public void onLuaViewCreated(View luaView) {
                            Logger.d("TAG",
                                " AtmosphereLayer createAndLoadAsync onLuaViewCreated  01"
                                );
                            atmosphereView = luaView;
                            boolean result = false;

                            if (atmosphereView != null && luaBinder != null) {
                                Logger.d("TAG",
                                    " AtmosphereLayer createAndLoadAsync onLuaViewCreated  02"
                                );
                                // Registers the stage libraries under this layer's sign before the
                                // view is attached. The stage broadcasts checked in stageReceiver
                                // carry the same sign.
                                luaBinder.registerBaseLibsToShowStage(atmosphereView, Lua_sign);
                                result = addViewToWindow();
                            }

                            if (result) {
                                Logger.d("TAG",
                                    " AtmosphereLayer createAndLoadAsync onLuaViewCreated  03"
                                );
                            } else {
                                //当前进行的加载 取消
                                loadScheduled = false;
                            }
                        }

                        @Override
                        public void onExecuted(View view, boolean result) {
                            try {
                                Logger.d(TAG,
                                    " AtmosphereLayer createAndLoadAsync onExecuted : " + result);

                                // A failed script run removes any layer that onLuaViewCreated has
                                // already attached.
                                if (!result) {
                                    removeStageFromWindow(true, false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_HotSpot_Data));

                } else {
                    //当前进行的加载 取消
                    loadScheduled = false;
                }
            }
        }
    };


    /**
     * 添加到窗口显示，但是还不显示，显示时机场景判断，需要隐藏？
     *
     * @return true when the view was added to the window
     */
    synchronized boolean addViewToWindow() {
        final Activity activity = getActivity();
        try {
            if (activity != null) {
                if (atmosphereView != null && activity.getWindow() != null) {
                    Logger.d(TAG, " AtmosphereLayer  addViewToWindow");
                    // A view left with the same id from an earlier load is removed first, so
                    // repeated loads do not stack layers in the window.
                    View oldView = activity.getWindow().findViewById(R.id.jhs_main_luaview_atmosphere_layer_id);
                    if (oldView != null) {
                        ViewParent parent = oldView.getParent();
                        if (parent != null && parent instanceof ViewGroup) {
                            Logger.d(TAG,
                                " AtmosphereLayer  addViewToWindow  remove and add");
                            ((ViewGroup)parent).removeView(oldView);
                        }
                    }
                    atmosphereView.setId(R.id.jhs_main_luaview_atmosphere_layer_id);
                    atmosphereView.setBackgroundColor(Color.TRANSPARENT);
                    activity.getWindow().addContentView(atmosphereView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    atmosphereView.bringToFront();
                    // The view is attached full-screen, transparent and on top, but stays
                    // invisible until a REAL_SHOW broadcast reaches realShowStage.
                    atmosphereView.setVisibility(View.INVISIBLE);

                    layerAttached = true;
                    loadScheduled = false;
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private boolean realShowStage() {
        boolean result = false;
        try {
            // Reveals the view only once per attach and only if the data is still valid. In every
            // other case the layer is removed instead.
            if (atmosphereView != null && layerAttached
                && !stageShown && isLuaDataValid()) {
                Logger.d(TAG, " AtmosphereLayer  realShowStage");
                result = true;
                atmosphereView.setVisibility(View.VISIBLE);
                stageShown = true;

                if (luaBinder != null) {
                    // Calls the script's showScene function with no arguments once the view is
                    // visible.
                    luaBinder.callLuaFunction(atmosphereView, "showScene", null);
                }

                JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_HotSpot_Show));
            }

            if (!result) {
                removeStageFromWindow(false, false);
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    void removeStageFromWindow(boolean unBindService, boolean removeBrocastListeners) {
        try {
            // Acts only when a view exists and is marked attached. After removal, a close event is
            // tracked and the Lua instance keyed by loadedUrl is destroyed, provided the binder is
            // still alive.
            if (atmosphereView != null && isLayerAttached()) {
                Logger.d(TAG, " AtmosphereLayer  removeStageFromWindow");

                ViewParent parent = atmosphereView.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup)parent).removeView(atmosphereView);
                    atmosphereView = null;

                    JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_HotSpot_Close));

                    if (luaBinder != null && luaBinder.isBinderAlive()) {
                        if (loadedUrl != null) {
                            luaBinder.onDestroy(loadedUrl);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    boolean isLayerAttached(){
        return layerAttached;
    }

}
