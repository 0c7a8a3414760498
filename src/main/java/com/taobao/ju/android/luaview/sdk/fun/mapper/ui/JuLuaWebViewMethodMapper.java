/*
 * Exposes WebView operations to Lua scripts by extending the generic UI view mapper.
 * getAllFunctionNames adds this class's names to the parent's list. invoke subtracts the parent's
 * count from the opcode, so local index 0 maps to loadUrl and any opcode outside the local range
 * falls back to the parent. Each handler forwards to JuLuaUDWebView and wraps plain Java results
 * with valueOf.
 */
package com.taobao.ju.android.luaview.sdk.fun.mapper.ui;

import com.taobao.ju.android.luaview.sdk.userdata.ui.JuLuaUDWebView;
import com.taobao.luaview.fun.mapper.LuaViewLib;
import com.taobao.luaview.fun.mapper.ui.UIViewMethodMapper;
import com.taobao.luaview.util.LuaUtil;

import java.util.List;

import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

/**
 * Lua WebView 自定义方法映射类
 */
@LuaViewLib
public class JuLuaWebViewMethodMapper<U extends JuLuaUDWebView> extends UIViewMethodMapper<U> {
    private static final String TAG = "JuLuaWebViewMethodMapper";

    //子类增加的特有函数
    private static final String[] sMethods = new String[]{
            //WebView基本函数
            "loadUrl",
            "canGoBack",
            "canGoForward",
            "goBack",
            "goForward",
            "reload",
            "title",
            "isLoading",
            "stopLoading",
            "url",
            "pullRefreshEnable",
    };

    @Override
    public List<String> getAllFunctionNames() {
        // The position of each name in sMethods must match its case number in invoke. Inserting or
        // reordering a name shifts every later opcode and would call the wrong handler.
        return mergeFunctionNames(TAG, super.getAllFunctionNames(), sMethods);
    }

    @Override
    public Varargs invoke(int opcode, final U view, final Varargs varargs) {
        // Suppose the parent registers 40 functions. Opcode 40 then gives o = 0 (loadUrl), opcode
        // 50 gives o = 10 (pullRefreshEnable), and opcodes below 40 give a negative o that reaches
        // the default branch.
        final int o = opcode - super.getAllFunctionNames().size();
        switch (o) {
            //WebView基本函数
            case 0:
                return loadUrl(view, varargs);
            case 1:
                return canGoBack(view, varargs);
            case 2:
                return canGoForward(view, varargs);
            case 3:
                return goBack(view, varargs);
            case 4:
                return goForward(view, varargs);
            case 5:
                return reload(view, varargs);
            case 6:
                return title(view, varargs);
            case 7:
                return isLoading(view, varargs);
            case 8:
                return stopLoading(view, varargs);
            case 9:
                return url(view, varargs);
            case 10:
                return pullRefreshEnable(view, varargs);
            default:
                return super.invoke(opcode, view, varargs);
        }
    }

    /**
     * 加载URL
     */
    public LuaValue loadUrl(U view, Varargs varargs) {
        // The URL is read from argument 2, after the receiver in a call like view:loadUrl(url),
        // matching the narg() > 1 test in pullRefreshEnable.
        return view.loadUrl(LuaUtil.getString(varargs, 2));
    }

    public LuaValue canGoBack(U view, Varargs varargs) {
        return valueOf(view.canGoBack());
    }

    public LuaValue canGoForward(U view, Varargs varargs) {
        return valueOf(view.canGoForward());
    }

    public LuaValue goBack(U view, Varargs varargs) {
        return view.goBack();
    }

    public LuaValue goForward(U view, Varargs varargs) {
        return view.goForward();
    }

    public LuaValue reload(U view, Varargs varargs) {
        return view.reload();
    }

    public LuaValue title(U view, Varargs varargs) {
        return valueOf(view.title());
    }

    public LuaValue isLoading(U view, Varargs varargs) {
        return valueOf(view.isLoading());
    }

    public LuaValue stopLoading(U view, Varargs varargs) {
        return view.stopLoading();
    }

    public LuaValue url(U view, Varargs varargs) {
        return valueOf(view.url());
    }

    /**
     * 获得/设置下拉刷新是否激活
     */
    public LuaValue pullRefreshEnable(U view, Varargs varargs) {
        // Works as both getter and setter. With only the receiver (narg 1) it returns the current
        // state. With a second argument, as in view:pullRefreshEnable(false), it sets the state
        // and returns whatever the view returns.
        if (varargs.narg() > 1) {
            final boolean enable = LuaUtil.getBoolean(varargs, 2);
            return view.pullRefreshEnable(enable);
        }
        return valueOf(view.isPullRefreshEnable());
    }
}
