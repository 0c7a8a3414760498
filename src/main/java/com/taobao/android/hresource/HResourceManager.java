/*
 * Process-wide entry point that gates hardware-resource calls behind a remote switch and forwards
 * them to a device-specific ResourceInteractor chosen from Build.MANUFACTURER. initWithContext
 * must run first: it records the package name, builds HResourceEnv and registers this object as
 * its StatusListener, which sets openStatus. enterPage resolves an activity name through
 * HResourceEnv into a scene id, and enterScene turns that id into a JSON string passed to submit.
 * The query, update, apply and version calls go straight to the interactor without checking the
 * switch; only enterScene and submit check it.
 */
package com.taobao.android.hresource;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.taobao.android.hresource.callback.SystemStatusCallback;
import com.taobao.android.hresource.interactors.ResourceInteractor;
import com.taobao.android.hresource.interactors.ResourceInteractorFactory;
import com.taobao.android.hresource.model.ResourceRequest;
import com.taobao.android.hresource.model.SceneStatus;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 硬件资源调用管理器
 */
public class HResourceManager implements HResourceEnv.StatusListener, ResourceInteractor {

    /**
     * Set by compareAndSet, so every initWithContext call after the first does nothing.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);// 初始化标识
    /**
     * Written only from onStatusChanged, both when the listener is set and on later config
     * changes.
     */
    private final AtomicBoolean openStatus = new AtomicBoolean(false);//是否开启
    /**
     * Holds the most recent scene id accepted by enterScene; 0 means none yet.
     */
    private final AtomicInteger lastSceneId = new AtomicInteger(0);// 当前的sceneId
    private String packageName;

    private static final String logTag = HResourceManager.class.getSimpleName();

    private HResourceEnv envHelper;

    private final ResourceInteractor interactor;


    @Override
    public void onStatusChanged(final boolean open) {
        boolean oldStatus = this.openStatus.getAndSet(open);
        Log.e(logTag, "onStatusChanged, old=" + oldStatus + ", new=" + open);
    }

    /**
     * Holder
     */
    private static class SingletonHolder {
        /**
         * The holder defers construction, and with it the interactor factory call, until
         * getInstance is first called. Class initialization ensures this happens once.
         */
        private static final HResourceManager instance = new HResourceManager();
    }

    private HResourceManager() {
        //初始化
        interactor = ResourceInteractorFactory.create(Build.MANUFACTURER);
    }

    /**
     * 获取接口实例对象
     */
    public static HResourceManager getInstance() {
        return SingletonHolder.instance;
    }

    public void initWithContext(Context context) {
        if (initialized.compareAndSet(false, true)) {
            this.packageName = context.getPackageName();
            String msg = "packageName: " + packageName;
            // HResourceEnv's constructor registers the config listener, and setStatusListener
            // immediately calls onStatusChanged with the cached switch. As a result, openStatus
            // reflects the cache when this returns.
            this.envHelper = new HResourceEnv(context);
            this.envHelper.setStatusListener(this);
        }
    }

    public void enterPage(String pageName, long startTime) {
        // Before initWithContext has run, envHelper is null and the page is dropped.
        if (envHelper != null) {
            envHelper.loadPage(pageName, new PageEnterRunnable(this, startTime));
        }
    }

    public void idlePage(Activity activity) {
        // do nothing
    }

    public void report(String fileDir, String fileName, String jsonString) {
        // do nothing
    }

    @Override
    public void querySystemStatus(SystemStatusCallback callback) {
        interactor.querySystemStatus(callback);
    }

    @Override
    public void updateSceneStatus(SceneStatus sceneStatus) {
        interactor.updateSceneStatus(sceneStatus);
    }

    @Override
    public boolean applyResource(ResourceRequest request) {
        return interactor.applyResource(request);
    }

    @Override
    public String getVersion() {
        return interactor.getVersion();
    }

    public boolean enterScene(int sceneId) {
        return enterScene(sceneId, null);
    }

    public boolean enterScene(int sceneId, String sceneName) {
        boolean result = false;
        // Scene id 0 is rejected, matching the initial value of lastSceneId. Both the initialized
        // flag and the switch must be true for anything to be submitted.
        if (sceneId != 0) {
            if (initialized.get() && openStatus.get()) {
                int oldSceneId = lastSceneId.get();
                int newSceneId = lastSceneId.getAndSet(sceneId);
                long timeStamp = System.currentTimeMillis();
                // {"sceneId": 1,"apply": 1,"pkg": "package","timestamp": 1234567890}
                String data = String.format(Locale.US, "{\"sceneId\": %d,\"apply\": %d,\"pkg\": \"%s\",\"timestamp\": %d}", sceneId, 1, packageName, timeStamp);
                submit(data);
                result = true;
            } else {
                String msg = "enterScene failed, openStatus=" + openStatus.get();
            }
        }
        return result;
    }

    @Override
    public void submit(String data) {
        // Checked again here because submit is public through ResourceInteractor and can be called
        // without going through enterScene.
        if (openStatus.get()) {
            interactor.submit(data);
        }
    }
}
