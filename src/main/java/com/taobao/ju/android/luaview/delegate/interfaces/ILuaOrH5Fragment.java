package com.taobao.ju.android.luaview.delegate.interfaces;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.taobao.ju.android.luaview.delegate.fragment.LuaOrH5FragmentDelegate;

/**
 * A page that shows a LuaView page, or its H5 page when it degrades.
 */
public interface ILuaOrH5Fragment {
    LuaOrH5FragmentDelegate getDelegate();

    Fragment createLoadingFragment();

    Fragment createLuaViewFragment();

    Fragment createDegradeFragment();

    /** @return true when the page handled the degrade itself */
    boolean onDegrade();

    void onLoadingFail();

    String getOriginalUrl();

    Bundle getArguments();

    FragmentActivity getActivity();

    FragmentManager getChildFragmentManager();
}
