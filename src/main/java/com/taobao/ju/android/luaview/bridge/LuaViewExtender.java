/*
 * Sets up a LuaView for this app's scripts: it adds the network and web view libraries, the image
 * provider, custom and third-party panels, and binds the given bridge plus the UT performance and
 * orange bridges to fixed global names. Scripts can then call Java by those names.
 */
package com.taobao.ju.android.luaview.bridge;

import com.taobao.ju.android.luaview.bridge.orange.OrangeBridge;
import com.taobao.ju.android.luaview.bridge.ut.JuLuaViewBridgeUTPerformance;
import com.taobao.ju.android.luaview.sdk.fun.binder.net.MtopBinder;
import com.taobao.ju.android.luaview.sdk.fun.binder.ui.LuaWebViewBinder;
import com.taobao.ju.android.luaview.sdk.provider.PhenixImageProvider;
import com.taobao.ju.android.luaview.ui.custom.CustomError;
import com.taobao.ju.android.luaview.ui.custom.CustomLoading;
import com.taobao.ju.android.luaview.ui.goldeneye.GELuaPanel;
import com.taobao.ju.android.luaview.ui.transition3d.CustomTransition3dButtonView;
import com.taobao.ju.android.luaview.ui.video.DWVideoLuaPanel;
import com.taobao.ju.android.luaview.ui.video.VideoLuaPanel;
import com.taobao.luaview.global.LuaView;

/**
 * LuaView扩展类
 */
public class LuaViewExtender {

    /**
     * @param luaView   LuaView
     * @param luaBridge lua bridge
     */
    public static void registerNameForLuaView(LuaView luaView, JuLuaViewBridge luaBridge) {
        // Passes null as outBridge, so no "outBridge" name is registered.
        registerNameForLuaView(luaView, luaBridge, null);
    }

    /**
     * @param luaView   LuaView
     * @param luaBridge lua bridge
     * @param outBridge 第三方bridge，可为null
     */
    public static void registerNameForLuaView(LuaView luaView, JuLuaViewBridge luaBridge, Object outBridge) {
        // With a null LuaView nothing is registered at all, including the image provider, which is
        // set statically.
        if (luaView != null) {
            //注册对应的扩展类库
            luaView.registerLibs(new MtopBinder());
            luaView.registerLibs(new LuaWebViewBinder());

            //设置LuaImage Provider
            LuaView.registerImageProvider(PhenixImageProvider.class);

            //注册panel
            luaView.registerPanel(CustomError.class);
            luaView.registerPanel(CustomLoading.class);
            // Registered under an explicit name, whereas the two panels above are registered by
            // class alone.
            luaView.registerPanel("ThreeDimensionsView", CustomTransition3dButtonView.class);

            //第三方扩展panel
            GELuaPanel.initForLuaView(luaView);
            VideoLuaPanel.initForLuaView(luaView);
            DWVideoLuaPanel.initForLuaView(luaView);

            // 注册lua bridge, 两个命名空间
            luaView.register("viewController", luaBridge);
            // The same bridge instance is bound to both names, so scripts using either one share
            // its state.
            luaView.register("bridge", luaBridge);

            if (outBridge != null) {
                //注册第三方bridge
                luaView.register("outBridge", outBridge);
            }

            // 注册UT性能bridge
            luaView.register("jutp", new JuLuaViewBridgeUTPerformance());

            //orange专用bridge
            luaView.register("orange", new OrangeBridge());
        }
    }
}
