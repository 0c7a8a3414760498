/*
 * Standalone web view that JuLuaViewFragment uses as its H5 fallback when the tab flag is false.
 * updateActionBar builds a new action bar adapter that hides the tab bar, shows a refresh button
 * on the right and, once a title is known, enables a left button carrying that title. updateTitle
 * stores each title so a later rebuild keeps it, and writes it into the current adapter
 * immediately. The refresh button reloads the web view and records a click event.
 */
package com.taobao.ju.android.compat.luaview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.taobao.aliadapter.actionbar.ActionBarAdapter;
import com.taobao.aliadapter.interfaces.IAliActionBar;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.fragment.JuWindVaneFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.track.param.CtrlParams;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

public class JuLuaWebViewFragment extends JuWindVaneFragment {

    /**
     * Replaced on every updateActionBar call and null until the first one, so titles that arrive
     * earlier are only stored in mTitle.
     */
    ActionBarAdapter mActionBarAdapter;
    /**
     * Last title received while the fragment was attached or visible; reused when the bar is
     * rebuilt after the fragment is shown again.
     */
    private String mTitle;

    /**
     * 获取fragment实例
     */
    public static JuLuaWebViewFragment newInstance(final Bundle args) {
        // Returns null for null arguments.
        JuLuaWebViewFragment fgLuaTabWebViewFragment = null;
        if (args != null) {
            fgLuaTabWebViewFragment = new JuLuaWebViewFragment();
            fgLuaTabWebViewFragment.setArguments(args);
        }
        return fgLuaTabWebViewFragment;
    }

    @Override
    public void updateActionBar() {

        // Any exception while building the bar is printed and swallowed, leaving whatever bar was
        // already there.
        try {
            if (!isDetached() || isVisible()) {
                mActionBarAdapter = new ActionBarAdapter(getActivity());

                mActionBarAdapter.setHidesTabbar(true);
                mActionBarAdapter.setShowTitleImage(false);

                // add right button
                mActionBarAdapter.setButtonIcon(IAliActionBar.ActionBarPosition.RIGHT, R.drawable.abc_refresh);
                // 设置按钮响应
                mActionBarAdapter.setButtonClickListener(IAliActionBar.ActionBarPosition.RIGHT, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        JuLuaWebViewFragment.this.retry(v);
                    }
                });

                // set navigation left/home button
                if (!TextUtils.isEmpty(mTitle)) {
                    mActionBarAdapter.setButtonEnabled(IAliActionBar.ActionBarPosition.LEFT, true);

                    // 设置主文字
                    mActionBarAdapter.setButtonText(IAliActionBar.ActionBarPosition.LEFT, mTitle);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void retry(View view){
        // webView comes from JuWindVaneFragment; the reload is requested before the click is
        // tracked.
        webView.reload();
        com.taobao.jusdk.usertrack.UserTrack.click(view, CtrlParams.make(UTCtrlParam.H5_REFRESH)
                .add(ParamType.PARAM_ACTION.getName(), "refresh"));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            updateActionBar();
        }
    }

    @Override
    public void updateTitle(WebView view, String title) {
        // Titles that arrive while the fragment is detached and not visible are dropped, so the
        // next rebuild keeps the previous title.
        if (!isDetached() || isVisible()) {
            mTitle = title;
            if (mActionBarAdapter != null) {
                // 启用HomeButton
                mActionBarAdapter.setButtonEnabled(IAliActionBar.ActionBarPosition.LEFT, true);
                // 设置主文字
                mActionBarAdapter.setButtonText(IAliActionBar.ActionBarPosition.LEFT, title);

            }
        }
    }

}
