/*
 * Loads a Lua view through a bound service and overlays it on a scanning fragment, then forwards
 * scan events to functions in the script. onCreate binds the service, marks loading as allowed and
 * starts a 4 s timeout. Loading is posted when the binder is already alive, or later from
 * onServiceConnected. The load callback adds the view to the fragment, makes it visible and
 * reports success or failure back to the fragment. onDestory undoes all of this, and event methods
 * act only while the view is showing.
 */
package com.taobao.scan;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ma.ScanConfig;

import java.lang.ref.WeakReference;

public class LuaAtmosphereLayer {
    public static final String TAG = "Scan_LuaAtomsphere";

    private ServiceConnection mConnection;
    /**
     * Posted on the main-thread handler from both preShow and onServiceConnected. Each post
     * removes any pending copy first, so only one load is queued.
     */
    public Runnable mLoadLuaViewRunnable;
    /**
     * Tells the fragment that the script did not report in time. It is cancelled only by
     * onExecuted or onDestory, so it still fires if loading never starts.
     */
    public Runnable mTimeoutRunnable;
    /**
     * Set to the script URL before loading. It is the key passed to the binder's onDestroy when
     * the view is removed.
     */
    public String mLuaViewTag;
    public Handler mHandler;
    public ILuaBridgeProvider.LuaViewServiceBinder mLuaBinder;
    public WeakReference<LuaScanFragment> mFragRef;
    /**
     * Set true as soon as bindService is requested, not when the connection arrives, so a second
     * bindLuaService call does not bind twice.
     */
    public boolean mIsBound;
    /**
     * True once a created view has been added to the fragment. Loading is skipped while it is set.
     */
    public boolean mLuaScriptRunning;
    /**
     * Gate for loading: set by preShow, cleared when the view is added or when the config lacks a
     * URL or hash.
     */
    public boolean mCouldRunning;
    public View mLuaView;
    /**
     * True only after show made the view visible. The event forwarders require it.
     */
    private boolean mViewShowing;
    /**
     * Stops onCreate from reinitialising until onDestory clears it.
     */
    private boolean mIsInit;
    public ScanConfig.LuaTab mLuaConfig;

    public static final int LUA_STATUS_EXECUTE_SUCCESS = 1;
    public static final int LUA_STATUS_EXECUTE_FAIL = 2;
    public static final int LUA_STATUS_TIMEOUT = 3;

    public LuaAtmosphereLayer() {
        mIsInit = false;
        mIsBound = false;
        mLuaScriptRunning = false;
        mCouldRunning = false;
        mViewShowing = false;

        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                JuLog.d(TAG, "onServiceConnected");
                // Only a binder of the expected type is accepted. Any other service object is
                // ignored, and no load is triggered.
                if (service instanceof ILuaBridgeProvider.LuaViewServiceBinder) {
                    mIsBound = true;
                    mLuaBinder = (ILuaBridgeProvider.LuaViewServiceBinder) service;
                    if (mLuaBinder != null && mCouldRunning && !mLuaScriptRunning) {
                        JuLog.d(TAG, "onServiceConnected, post loading");
                        // Covers the case where preShow ran before the connection existed:
                        // mCouldRunning is already set, so loading starts here instead.
                        mHandler.removeCallbacks(mLoadLuaViewRunnable);
                        mHandler.post(mLoadLuaViewRunnable);
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                JuLog.d(TAG, "onServiceDisconnected");
                mLuaBinder = null;
            }
        };

        mLoadLuaViewRunnable = new Runnable() {
            @Override
            public void run() {
                // Rechecked when the runnable runs, because the binder may have died or onDestory
                // may have cleared the flags after it was posted.
                if (mLuaBinder != null && mLuaBinder.isBinderAlive() && mCouldRunning && !mLuaScriptRunning) {
                    if (mLuaConfig != null) {
                        String url = mLuaConfig.url;
                        String sha256 = mLuaConfig.sha256;
                        String luapackage = mLuaConfig.luaPackage;
                        // Both the URL and the hash are required. Without them the layer gives up,
                        // and no later post will retry because the gate is now closed.
                        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(sha256)) {
                            mCouldRunning = false;
                            return;
                        }
                        mLuaViewTag = url;
                        ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback callback = new ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback() {
                            @Override
                            public void onLuaViewCreated(View luaview) {
                                JuLog.d(TAG, "onLuaViewCreated");
                                mLuaView = luaview;
                                if (mLuaView != null) {
                                    if (mLuaBinder != null) {
                                        mLuaBinder.registerBaseLibs(mLuaView);
                                        // Base libraries are registered before the view is
                                        // attached, so the script can use them once it is visible.
                                        addToFragment();
                                    }
                                }
                            }

                            @Override
                            public void onExecuted(View luaview, boolean success) {
                                try {
                                    if (mHandler != null) {
                                        // The null check matters because onDestory sets mHandler
                                        // to null and the callback may arrive after that.
                                        mHandler.removeCallbacks(mTimeoutRunnable);
                                    }
                                    onLuaExecutedResult(success);
                                    if (!success) {
                                        removeFromFragment();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        };
                        mLuaBinder.createAndLoadAsync(url, sha256, luapackage, callback);
                    }
                }
            }
        };

        mTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // The weak reference may already be cleared, and then nothing is reported.
                if (mFragRef != null) {
                    LuaScanFragment fragment = mFragRef.get();
                    if (fragment != null && mLuaConfig != null) {
                        fragment.onLuaTimeout(mLuaConfig.luaPackage);
                    }
                }
            }
        };
    }

    public void onCreate(LuaScanFragment fragment, ScanConfig.LuaTab luaConfig) {
        // A null fragment or a repeat call does nothing. The handler must be created before
        // preShow, which posts to it.
        if (fragment != null && !mIsInit) {

            mCouldRunning = false;
            mLuaScriptRunning = false;
            mViewShowing = false;
            mIsBound = false;
            mLuaViewTag = null;
            mFragRef = new WeakReference<LuaScanFragment>(fragment);
            mHandler = new Handler(Looper.getMainLooper());
            mIsInit = true;
            mLuaConfig = luaConfig;
            bindLuaService();

            preShow();

            // Timeout is 4000 ms from creation, counted independently of when the binder connects.
            mHandler.postDelayed(mTimeoutRunnable, 4 * 1000);
        }
    }

    /**
     * Order matters: removeFromFragment still needs mFragRef and mLuaBinder, and unBindLuaService
     * still needs the fragment's activity, so the reference is cleared last.
     */
    public void onDestory() {
        if (mLoadLuaViewRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(mLoadLuaViewRunnable);
            mHandler.removeCallbacks(mTimeoutRunnable);
        }

        mIsInit = false;
        removeFromFragment();

        mCouldRunning = false;
        mLuaScriptRunning = false;
        mViewShowing = false;
        mHandler = null;
        mLuaBinder = null;
        mLuaView = null;
        unBindLuaService();
        if (mFragRef != null) {
            mFragRef.clear();
        }
        mLuaViewTag = null;
    }

    private void preShow() {
        if (mLuaConfig != null) {
            // Runs only from a fully idle state, so a load already pending, running or shown is
            // not restarted.
            if (!mCouldRunning && !mLuaScriptRunning && !mViewShowing) {
                mCouldRunning = true;
                // If the binder is not connected yet, only the gate is set, and onServiceConnected
                // posts the load.
                if (mLuaBinder != null && mLuaBinder.isBinderAlive()) {
                    mHandler.removeCallbacks(mLoadLuaViewRunnable);
                    mHandler.post(mLoadLuaViewRunnable);
                }
            }
        }
    }

    public void show() {
        try {
            // Only the first call after a successful add changes anything. Later calls see
            // mViewShowing and skip.
            if (mLuaView != null && mLuaScriptRunning && !mViewShowing) {
                mLuaView.setVisibility(View.VISIBLE);
                mViewShowing = true;
            }
        } catch (Exception e) {
        }
    }

    public void onTargetDetected(String luaResult) {
        try {
            if (mLuaView != null && mViewShowing) {
                // Passes the scan result string to the script's onTarget function. Errors from the
                // call are swallowed so scanning continues.
                mLuaBinder.callLuaFunction(mLuaView, "onTarget", new Object[]{luaResult});
            }
        } catch (Exception e) {
        }
    }

    public void onVideoFound(String luaResult) {
        try {
            if (mLuaView != null && mViewShowing) {
                mLuaBinder.callLuaFunction(mLuaView, "onVideoFound", new Object[]{luaResult});
            }
        } catch (Exception e) {
        }
    }

    public void onVideoLost() {
        try {
            if (mLuaView != null && mViewShowing) {
                mLuaBinder.callLuaFunction(mLuaView, "onVideoLost", new Object[]{});
            }
        } catch (Exception e) {
        }
    }

    private void bindLuaService() {
        try {
            if (mFragRef != null) {
                LuaScanFragment fragment = mFragRef.get();
                Activity act = fragment == null ? null : fragment.getActivity();
                if (act != null && !mIsBound) {
                    // The action string and the app's own package select the service, and
                    // BIND_AUTO_CREATE starts it if it is not running.
                    mIsBound = true;
                    Intent intent = new Intent();
                    intent.setAction("com.taobao.ju.android.luaview.service.LUAVIEW_SERCIE");
                    intent.setPackage(act.getPackageName());
                    act.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
                }
            }
        } catch (Exception e) {
        }
    }

    private void unBindLuaService() {
        try {
            if (mFragRef != null) {
                LuaScanFragment fragment = mFragRef.get();
                Activity act = fragment == null ? null : fragment.getActivity();
                // Unbinds only when a bind was recorded and the activity is still reachable.
                // Otherwise the flag stays set.
                if (act != null && mIsBound) {
                    mIsBound = false;
                    act.unbindService(mConnection);
                }
            }
        } catch (Exception e) {
        }
    }

    public void addToFragment() {
        LuaScanFragment fragment = mFragRef.get();
        if (fragment != null) {
            fragment.addLuaView(mLuaView);
            // Added hidden, then the show call below makes it visible at once, because
            // mLuaScriptRunning is now true and mViewShowing is still false.
            mLuaView.setVisibility(View.INVISIBLE);
            mLuaScriptRunning = true;
            mCouldRunning = false;
        }
        show();
    }

    public void removeFromFragment() {
        LuaScanFragment fragment = mFragRef.get();
        if (fragment != null) {
            fragment.removeLuaView(mLuaView);
        }
        mLuaView = null;
        // Releases the script on the service side using the URL tag, but only while the binder is
        // alive.
        if (mLuaBinder != null && mLuaBinder.isBinderAlive() && mLuaViewTag != null) {
            mLuaBinder.onDestroy(mLuaViewTag);
        }
    }

    public void onLuaExecutedResult(boolean success) {
        LuaScanFragment fragment = mFragRef.get();
        if (fragment != null && mLuaConfig != null) {
            fragment.setLuaExcutedResult(success, mLuaConfig.luaPackage);
        }
    }

    public boolean isLuaAvailable() {
        return mLuaScriptRunning;
    }

    public View getLuaView() {
        return mLuaView;
    }
}
