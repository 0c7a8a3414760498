/*
 * A Box that renders a Lua script in a LuaView. load validates the model, reads the action URL,
 * creates the view through a per-box engine, registers a refresh listener and starts loading the
 * script. The script URL and hash come from the data map by key priority. Once compiled, the view
 * is sized to the box. After execution, a failed bundle is cleared and a box update is scheduled.
 * onRefresh reloads the script, and onDestroy detaches the listener and destroys the engine.
 */
package com.taobao.ju.android.luaview.box;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taobao.luaview.global.LuaScriptLoader;
import com.taobao.luaview.scriptbundle.ScriptBundle;

import java.util.Map;

import org.luaj.vm2.LuaValue;

import unnamed.Box;
import unnamed.BoxHost;
import unnamed.BoxManager;
import unnamed.BoxModel;
import unnamed.DataMapHelper;
import unnamed.RefreshPauseListener;
import unnamed.ResumeStopListener;

/**
 * LuaView类型的Box子
 */
public class LuaViewBox extends Box implements View.OnClickListener {

    /**
     * 每个Box的LuaViewEngine
     */
    private JuLuaViewEngine mLuaViewEngine = null;

    /**
     * Taken from the actionURL entry of the data map and copied into the bridge.
     */
    public String internalUrl = null;

    /**
     * Box状态回调
     */
    private RefreshPauseListener mBoxListener = new RefreshPauseListener() {
        /**
         * 下拉刷新时
         */
        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads the script using the model's current data map.
            loadLuaView(handler.getContext());
        }

        /**
         * 当成页面不可见时
         */
        @Override
        public void onPause() {

        }

        /**
         * 当整个界面即将销毁时
         */
        @Override
        public void onStop() {
        }

        /**
         * 当成页面可见时
         */
        @Override
        public void onResume() {

        }
    };

    /**
     * Synchronized lazy creation; onDestroy resets the field, so a later call builds a new engine.
     */
    private synchronized JuLuaViewEngine getLuaViewEngine() {
        if (mLuaViewEngine == null) {
            mLuaViewEngine = new JuLuaViewEngine();
        }
        return mLuaViewEngine;
    }

    @Override
    public boolean load(double x, double y, double width, double height, BoxHost handler, BoxModel model) {
        if (super.load(x, y, width, height, handler, model)) {
            LuaViewBoxModel luaViewBoxModel = (LuaViewBoxModel) model;
            // Even after the base load succeeds, a missing model or data map makes this load fail
            // with no view created.
            if (luaViewBoxModel == null || luaViewBoxModel.dataMap == null) {
                return false;//数据无效
            }

            this.internalUrl = DataMapHelper.getString(dataMap, LuaViewBoxModel.KEY_ACTION_URL);

            // Without a host, load still returns true but creates no view and loads no script.
            if (handler != null) {
                this.boxView = getLuaViewEngine().createLuaView(handler.getContext(), this, trackParams);//创建View
                // The view id is set to the box id.
                boxView.setId(getId());

                handler.addListener(mBoxListener);

                loadLuaView(handler.getContext());
            }

            return true;
        }
        return false;
    }

    /**
     * 开始加载LuaView
     */
    public void loadLuaView(Context context) {
        if (boxView != null && model != null) {
            Map<String, String> dataMap = model.dataMap;
            if (dataMap != null) {//获取数据
                // Example: a map holding both surl and url gives surl; if all three keys are
                // absent, null is passed on as the URL.
                String scriptUrl = getString(dataMap, LuaViewBoxModel.KEY_B_URL, LuaViewBoxModel.KEY_S_URL, LuaViewBoxModel.KEY_URL);
                String sha256 = getString(dataMap, LuaViewBoxModel.KEY_B_SHA256, LuaViewBoxModel.KEY_S_SHA256, LuaViewBoxModel.KEY_SHA256);
                load(scriptUrl, sha256);
            }
        }
    }

    /**
     * 依次获取各个key的值,返回第一个非空者
     */
    private String getString(Map<String, String> map, String... keys) {
        // Null values are skipped, but an empty string counts as found.
        if (map != null && keys != null) {
            for (String key : keys) {
                String value = map.get(key);
                if (value != null) {
                    return value; //找到有效值
                }
            }
        }
        return null;
    }

    /**
     * 加载Lua脚本
     */
    private void load(String url, String sha256) {
        JuLuaViewEngine engine = getLuaViewEngine();
        // The engine cannot be null here because the getter creates one; the real guard is on the
        // host and its context.
        if (engine == null || this.handler == null || this.handler.getContext() == null) {
            return; //空值处理
        }
        // This returns the LuaView already created in createLuaView, unless createLuaView has not
        // run yet.
        getLuaViewEngine().getLuaViewEngine(this.handler.getContext()).load(url, sha256, new LuaScriptLoader.ScriptExecuteCallback() {
            public boolean onScriptPrepared(ScriptBundle scriptBundle) {
                return false;
            }

            public boolean onScriptCompiled(LuaValue compiled, LuaValue firstArg, LuaValue secondArg) {
                //为LuaView设置Box的宽高
                if (boxView != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The box's double size is truncated to int, e.g. 120.7 becomes 120.
                    params.width = (int) width;
                    params.height = (int) height;
                    boxView.setLayoutParams(params);
                }

                return false;
            }

            public void onScriptExecuted(String url, boolean success) {
                // On failure the stored bundle for that url is cleared; the update below is
                // scheduled either way.
                if (!success) { //加载失败，清除无效的脚本包
                    LuaScriptLoader.clearInvalidBundle(url);
                }
                BoxManager.scheduleUpdate(LuaViewBox.this);
            }
        });


    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        // The listener is removed first so refresh callbacks stop reloading into this box once
        // teardown starts.
        if (handler != null) {
            handler.removeListener(mBoxListener);
        }
        if (mLuaViewEngine != null) {
            mLuaViewEngine.onDestroy();
            // Cleared so getLuaViewEngine would build a fresh engine if the box is used again.
            mLuaViewEngine = null;
        }
        super.onDestroy();
    }

    @Override
    public ResumeStopListener getBoxListener() {
        return mBoxListener;
    }

    public BoxModel getModel() {
        return model;
    }

    /**
     * Raw map that JuLuaViewBoxBridge reads for getData and getString.
     */
    public Map getDataMap() {
        return dataMap;
    }

}
