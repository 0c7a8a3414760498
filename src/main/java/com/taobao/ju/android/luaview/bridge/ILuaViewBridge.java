package com.taobao.ju.android.luaview.bridge;

import com.taobao.ju.android.common.widget.recycler.HomeRefreshCallBack;
import com.taobao.ju.android.luaview.bridge.ut.ILuaUT;

/**
 * 为Lua层提供native能力的桥
 *
 * @param <N> Navigation类型
 * @param <V> lua视图的类型
 */
public interface ILuaViewBridge<N, V> {


    /**
     * App导航
     *
     * @return JuLuaJitNavigation
     */
    public N getNavigation();


    /**
     * 获取参与UT的类，如JuLuaJitUT
     */
    public ILuaUT getLuaUT();


    public String getUTPageName();

    /**
     * 获取视图
     */
    public V getLuaView();

    /**
     * 页面生命周期方法，进行销毁处理
     */
    public void onDestroy();

    /**
     * 进行主页刷新,刷新结束后需要执行callback的
     * 1. reload/redraw
     * 2. onHomeRefreshEnd()
     */
    public void onHomeRefresh(HomeRefreshCallBack callBack);
}
