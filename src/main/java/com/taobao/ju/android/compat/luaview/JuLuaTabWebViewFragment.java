/*
 * Tab-style web page that JuLuaViewFragment uses as its H5 fallback when the tab flag is true or
 * absent. It updates the action bar only while the main activity is showing its parent fragment,
 * and repeats that update each time it becomes visible.
 */
package com.taobao.ju.android.compat.luaview;

import android.os.Bundle;

import com.taobao.ju.android.compat.activity.juplugin.JuMainActivity;
import com.taobao.ju.android.compat.fragment.JuTabWebViewFragment;

public class JuLuaTabWebViewFragment extends JuTabWebViewFragment {

    /**
     * 获取fragment实例
     */
    public static JuLuaTabWebViewFragment newInstance(final Bundle args) {
        // Returns null when args is null; changeFragment ignores a null fragment.
        JuLuaTabWebViewFragment fgLuaTabWebViewFragment = null;
        if (args != null) {
            fgLuaTabWebViewFragment = new JuLuaTabWebViewFragment();
            fgLuaTabWebViewFragment.setArguments(args);
        }
        return fgLuaTabWebViewFragment;
    }

    @Override
    public void updateActionBar() {
        // 仅当JuMainActivity当前展示的是父Fragment时更新
        if ((Object) getActivity() instanceof JuMainActivity && (((JuMainActivity) (Object) getActivity()).getCurrentFragment() == getParentFragment())) {
            super.updateActionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            updateActionBar();
        }
    }

}
