/*
 * Owns one LuaView for a host Context and loads a Lua script bundle into it, with a bundle built
 * into assets as fallback. Creation comes first: create or createAsync stores the view in
 * mLuaView, and every load path checks that field and reports failure through the callback when it
 * is null. load picks network-first or local-first order; both go through loadUri, which runs the
 * bundle, records MeasureReporter points and errors, and clears the cached bundle when execution
 * fails, while loadAssetWhenNetworkEnd retries with the asset bundle. onDestroy releases the
 * Context and destroys the view, after which creation does nothing.
 */
package com.taobao.ju.android.luaview.global;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.luaview.global.LuaScriptLoader;
import com.taobao.luaview.global.LuaView;
import com.taobao.luaview.scriptbundle.LuaScriptManager;
import com.taobao.luaview.scriptbundle.ScriptBundle;
import com.taobao.luaview.scriptbundle.asynctask.ScriptBundleDownloadTask;
import com.taobao.luaview.util.AssetUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.luaj.vm2.LuaValue;

import unnamed.MeasureReporter;

/**
 * 管理luaview对象的类
 */
public class JuLuaViewManager {
    public LuaView mLuaView;//lua view对象
    /**
     * Held weakly so this manager does not keep the Context alive; once it is collected or
     * onDestroy runs, getContext returns null and creation is skipped.
     */
    private WeakReference<Context> mContext;

    public JuLuaViewManager(Context context) {
        mContext = new WeakReference<Context>(context);
    }

    public Context getContext() {
        return mContext != null ? mContext.get() : null;
    }

    public void createAndLoadAsync(final String uri, final String sha256, final String assetForDegrade, final ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback callback) {
        createAndLoadAsync(uri, sha256, assetForDegrade, true, callback);
    }

    /**
     * 异步创建LuaView后加载
     */
    public void createAndLoadAsync(final String uri, final String sha256, final String assetForDegrade, boolean isNetworkFirst, final ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback callback) {
        // The combined callback hears both steps: onLuaViewCreated right after creation, then
        // onExecuted when load finishes, using the view created or reused by createAsync.
        createAsync(new LuaView.CreatedCallback() {
            @Override
            public void onCreated(LuaView luaView) {
                if (callback != null) {
                    callback.onLuaViewCreated(luaView);
                }
                load(uri, sha256, assetForDegrade, isNetworkFirst, callback);
            }
        });
    }

    /**
     * 创建LuaView对象
     *
     * @return
     */
    public LuaView create() {
        Context context = getContext();
        // Without a Context the current mLuaView, possibly null, is returned unchanged.
        if (context != null) {
            mLuaView = LuaView.create(context);
        }
        return mLuaView;
    }

    /**
     * 异步创建LuaView对象
     *
     * @param callback LuaView对象创建后的回调
     */
    public synchronized void createAsync(final LuaView.CreatedCallback callback) {
        // With no Context the callback is never called; a stored view is handed straight to the
        // callback, otherwise mLuaView is only set once the async creation completes, inside its
        // callback.
        Context context = getContext();
        if (context != null) {
            if (mLuaView == null) {
                LuaView.createAsync(context, new LuaView.CreatedCallback() {
                    @Override
                    public void onCreated(final LuaView luaView) {
                        mLuaView = luaView;
                        if (callback != null) {
                            callback.onCreated(luaView);
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onCreated(mLuaView);
                }
            }
        }
    }

    /**
     * 获得View
     */
    public LuaView getLuaView() {
        return mLuaView;
    }

    /**
     * 加载lua，网络优先
     *
     * @param uri          远程或本地的lua bundle地址
     * @param sha256       bundle的校验值
     * @param defaultUri   asset中内置包的名称，加载失败时兜底用
     * @param callback     执行后回调
     */
    public void load(final String uri, final String sha256, final String defaultUri, final ILuaBridgeProvider.LuaViewExecutedCallback callback) {
        load(uri, sha256, defaultUri, true, callback);
    }

    /**
     * 加载lua
     *
     * @param uri            远程或本地的lua bundle地址
     * @param sha256         bundle的校验值
     * @param defaultUri     asset中内置包的名称，加载失败时兜底用
     * @param isNetworkFirst 是否是网络优先的方式
     * @param callback       执行后回调
     */
    public void load(final String uri, final String sha256, final String defaultUri, final boolean isNetworkFirst, final ILuaBridgeProvider.LuaViewExecutedCallback callback) {
        // Loading needs a created view; without one the callback gets null and false at once.
        if (mLuaView != null) {
            if (isNetworkFirst) {
                loadNetworkFirst(uri, sha256, defaultUri, callback);
            } else {
                loadLocalFirst(uri, sha256, defaultUri, callback);
            }
        } else if (callback != null) {
            callback.onExecuted(mLuaView, false);
        }
    }

    /**
     * 网络优先的方式
     */
    private void loadNetworkFirst(final String uri, final String sha256, final String defaultUri, final ILuaBridgeProvider.LuaViewExecutedCallback callback) {
        final String utMonitorName = getMonitorNameForUT(uri, defaultUri);
        // Remote bundle first; whatever its outcome, loadAssetWhenNetworkEnd decides whether to
        // fall back to the asset bundle.
        loadUri(uri, sha256, new ILuaBridgeProvider.LuaViewExecutedCallback() {
            @Override
            public void onExecuted(View luaView, boolean isSuccess) {
                loadAssetWhenNetworkEnd(isSuccess, defaultUri, callback, utMonitorName);
            }
        }, utMonitorName);
    }

    /**
     * 本地优先的方式
     */
    private void loadLocalFirst(final String uri, final String sha256, final String defaultUri, final ILuaBridgeProvider.LuaViewExecutedCallback callback) {
        final String utMonitorName = getMonitorNameForUT(uri, defaultUri);
        //1. 如果本地存在，使用本地的
        if (isLocalFileExists(uri)) {
            // The local copy is still checked against sha256 and falls back to the asset bundle if
            // it fails.
            loadUri(uri, sha256, new ILuaBridgeProvider.LuaViewExecutedCallback() {
                @Override
                public void onExecuted(View luaView, boolean isSuccess) {
                    loadAssetWhenNetworkEnd(isSuccess, defaultUri, callback, utMonitorName);
                }
            }, utMonitorName);
        }
        //2. 如果不存在，则先使用asset资源，再去下载最新的
        else if (isAssetsExists(defaultUri)) {
            // The asset bundle is loaded without a sha256, and its result goes directly to the
            // caller with no further fallback.
            loadUri(defaultUri, null, callback, utMonitorName);
            //异步下载最新的Bundle
            Context context = getContext();
            if (context != null) {
                // The remote bundle is fetched in the background with the same uri and sha256; the
                // current load neither waits for nor uses that result.
                new ScriptBundleDownloadTask(context, null).execute(uri, sha256);
            }
        }
        //3. 如果都不存在，那么就只能是返回false了
        else if (callback != null) {
            callback.onExecuted(mLuaView, false);
        }
    }

    /**
     * 若加载失败，且asset中存在内置包，则加载内置包
     *
     * @param isSuccess   是否成功
     * @param defaultUri  内置包的名称
     * @param callback    成功失败后的回调
     * @param utMonitorName ut对应的监控名
     */
    public void loadAssetWhenNetworkEnd(final boolean isSuccess, final String defaultUri, final ILuaBridgeProvider.LuaViewExecutedCallback callback, String utMonitorName) {
        // Falls back only on failure and only if the asset bundle exists, and a failed asset load
        // then reports false without retrying; a success, or a failure with no asset, is passed
        // through as is.
        if (!isSuccess && isAssetsExists(defaultUri)) {
            loadUri(defaultUri, null, callback, utMonitorName);
        } else if (callback != null) {
            callback.onExecuted(mLuaView, isSuccess);
        }
    }

    /**
     * 加载uri，带校验的功能，校验不通过则不使用该bundle
     *
     * @param uri           uri
     * @param sha256        bundle的校验值
     * @param callback      加载成功与否的回调
     * @param utMonitorName ut对应的监控名
     */
    private void loadUri(final String uri, final String sha256, final ILuaBridgeProvider.LuaViewExecutedCallback callback, final String utMonitorName) {
        if (mLuaView != null) {
            // Set when the prepared bundle is non-empty, so an execution failure can be told apart
            // from a missing or empty bundle already reported in onScriptPrepared.
            final AtomicBoolean isScriptOk = new AtomicBoolean(false);
            mLuaView.loadUrl(uri, sha256, new LuaScriptLoader.ScriptExecuteCallback() {
                @Override
                public boolean onScriptPrepared(ScriptBundle scriptBundle) {
                    //ut监控
                    if (scriptBundle != null && scriptBundle.size() > 0) {
                        if (isScriptOk != null) {
                            isScriptOk.set(true);
                        }
                    } else {
                        //本地不存在视为下载失败，否则视为bundle无效
                        boolean isDownloadFailed = !isLocalFileExists(uri);
                        utScriptPrepared(isDownloadFailed, utMonitorName);
                    }
                    return false;
                }

                @Override
                public boolean onScriptCompiled(LuaValue script, LuaValue callback, LuaValue onRenderCompletedCallback) {
                    return false;
                }

                @Override
                public void onScriptExecuted(String script, boolean result) {
                    if (result) {//执行成功的ut埋点
                        utScriptExecutedSuccess(utMonitorName);
                    } else {
                        //如果bundle没有问题，但执行有错误
                        if (isScriptOk != null && isScriptOk.get()) {
                            // Error 30042 is recorded only when the bundle itself was fine, so an
                            // empty bundle is not reported twice.
                            utScriptExecutedFial(utMonitorName);
                        }
                        //清除本地缓存的Bundle
                        LuaScriptLoader.clearInvalidBundle(uri);
                    }
                    //执行结束
                    if (callback != null) {
                        callback.onExecuted(mLuaView, result);
                    }
                }
            });
        } else if (callback != null) {
            callback.onExecuted(mLuaView, false);
        }
    }

    /**
     * 本地是否存在配置文件
     *
     */
    public boolean isLocalFileExists(String zipScriptFullPath) {
        return LuaScriptManager.existsScriptBundle(zipScriptFullPath);
    }

    /**
     * 验证Asset目录
     */
    private boolean isAssetsExists(String assetScriptPath) {
        Context context = getContext();
        // A null or empty name, or a lost Context, means no asset fallback.
        if (context != null && !TextUtils.isEmpty(assetScriptPath)) {
            //获取asset目录下的文件信息
            String fullPath = "luaview/bundle/" + assetScriptPath + ".lvbundle";
            if (AssetUtil.exists(context, fullPath) && LuaScriptManager.existsScriptBundle(assetScriptPath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 逻辑中的onDestory
     */
    public void onDestroy() {
        if (mContext != null) {
            // Once cleared, later create and createAsync calls do nothing.
            mContext.clear();
            mContext = null;
        }

        if (mLuaView != null) {
            // The view is destroyed before the field is nulled, so later load calls report failure
            // at once.
            mLuaView.onDestroy();
            mLuaView = null;
        }
    }

    /**
     * Code 30037, treated as a failed download, when no local bundle exists for the uri; 30038
     * when one exists but the prepared bundle was null or empty.
     */
    public void utScriptPrepared(boolean isDownloadFailed, String utMonitor) {
        String errorCode;
        if (isDownloadFailed) {
            errorCode = JUTPermanceParam.ERROR_30037.getValue();
        } else {
            errorCode = JUTPermanceParam.ERROR_30038.getValue();
        }
        String msg = isDownloadFailed ? JUTPermanceParam.ERROR_30037_MSG.getValue() : JUTPermanceParam.ERROR_30038_MSG.getValue();
        MeasureReporter.recordErrorWithArg(JUTPermanceParam.LUAVIEW.getValue(), JUTPermanceParam.LOAD.getValue(), utMonitor, errorCode, msg);
    }

    public void utScriptExecutedSuccess(String utMonitor) {
        // Success is recorded with the monitor name as its arg, so one load can be traced by its
        // asset and remote names.
        MeasureReporter.recordPointArg(JUTPermanceParam.LUAVIEW.getValue(), JUTPermanceParam.LOAD.getValue(), utMonitor);
    }

    public void utScriptExecutedFial(String utMonitor) {
        MeasureReporter.recordErrorWithArg(JUTPermanceParam.LUAVIEW.getValue(), JUTPermanceParam.LOAD.getValue(), utMonitor, JUTPermanceParam.ERROR_30042.getValue(), JUTPermanceParam.ERROR_30042_MSG.getValue());
    }

    /**
     * 获取ut监测名
     *
     * @param remoteUri  远程bundle的uri
     * @param defaultUri asset中内置包的名称
     * @return
     */
    private String getMonitorNameForUT(String remoteUri, String defaultUri) {
        //ut监控
        String utMonitor = defaultUri + "-" + remoteUri;
        // Plain concatenation with no null check: asset home and remote x.zip give home-x.zip, and
        // a null asset name gives null-x.zip.
        return utMonitor;
    }
}
