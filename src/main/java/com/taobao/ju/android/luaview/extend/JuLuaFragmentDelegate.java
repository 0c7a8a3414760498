/*
 * Specializes the Lua fragment delegate so that willLifecycleBeCalled reports true for every
 * instance, and hands both constructor arguments straight to the parent delegate.
 */
package com.taobao.ju.android.luaview.extend;

import com.taobao.ju.android.luaview.delegate.fragment.LuaFragmentDelegate;
import com.taobao.ju.android.luaview.delegate.interfaces.ILuaFragment;
import com.taobao.ju.android.luaview.delegate.interfaces.ILuaViewUT;

/**
 * Ju体系相关的定制
 *
 */
public class JuLuaFragmentDelegate extends LuaFragmentDelegate {

    public JuLuaFragmentDelegate(ILuaFragment fragment, ILuaViewUT luaViewUT) {
        super(fragment, luaViewUT);
    }

    /**
     * 是否需要调用lifeCycle
     */
    @Override
    public boolean willLifecycleBeCalled() {
        // The value is fixed, so it never depends on the fragment or on any delegate state.
        return true; //Ju的生命周期调用都要经过
    }
}
