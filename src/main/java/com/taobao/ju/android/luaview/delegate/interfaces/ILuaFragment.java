package com.taobao.ju.android.luaview.delegate.interfaces;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.taobao.ju.android.luaview.delegate.fragment.LuaOrH5FragmentDelegate;
import com.taobao.luaview.global.LuaView;

/**
 * A page that runs one LuaView script: where the script comes from and where its view goes.
 */
public interface ILuaFragment {
    View getRootViewOfLayout();

    void onPreExecute();

    void extendsLuaView(LuaView luaView);

    String getScriptUrl(String packageName);

    String getScriptPathFromAssets(String packageName);

    String getScriptSha256(String packageName);

    LuaOrH5FragmentDelegate getLuaOrH5FragmentDelegate();

    Bundle getArguments();

    FragmentActivity getActivity();
}
