/*
 * Adds nothing to the Lua-or-H5 fragment delegate: each constructor hands its fragment, UT
 * reporter and remote-request arguments, plus the content id in the second form, straight to the
 * matching superclass constructor.
 */
package com.taobao.ju.android.luaview.extend;

import com.taobao.ju.android.luaview.delegate.fragment.LuaOrH5FragmentDelegate;
import com.taobao.ju.android.luaview.delegate.interfaces.ILuaOrH5Fragment;
import com.taobao.ju.android.luaview.delegate.interfaces.ILuaViewRemoteRequest;
import com.taobao.ju.android.luaview.delegate.interfaces.ILuaViewUT;

public class JuLuaViewFragmentDelegate extends LuaOrH5FragmentDelegate {
	public JuLuaViewFragmentDelegate(ILuaOrH5Fragment fragment, ILuaViewUT luaViewUT, ILuaViewRemoteRequest remoteRequest) {
		super(fragment, luaViewUT, remoteRequest);
	}

	public JuLuaViewFragmentDelegate(ILuaOrH5Fragment fragment, ILuaViewUT luaViewUT, ILuaViewRemoteRequest remoteRequest, int luaviewContentId) {
		super(fragment, luaViewUT, remoteRequest, luaviewContentId);
	}
}
