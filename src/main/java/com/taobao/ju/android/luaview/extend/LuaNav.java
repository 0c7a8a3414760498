/*
 * Routes LuaView navigation to JuNavigator, building a new navigator from the given context on
 * every call, optionally carrying a Bundle of extras, then navigating to the uri.
 */
package com.taobao.ju.android.luaview.extend;

import android.content.Context;
import android.os.Bundle;

import com.taobao.ju.android.luaview.delegate.interfaces.ILuaViewNav;

import unnamed.JuNavigator;

public class LuaNav implements ILuaViewNav {

    @Override
    public boolean isInAppUrl(String uri) {
        // Null is never in-app; otherwise only the jhs prefix is checked, so any string starting
        // with it matches.
        return uri != null && uri.startsWith("jhs");
    }

    @Override
    public void openUrl(Context context, String uri) {
        JuNavigator.create(context).navigate(uri);
    }

    @Override
    public void openUrl(Context context, Bundle extras, String uri) {
        JuNavigator.create(context).setExtras(extras).navigate(uri);
    }
}
