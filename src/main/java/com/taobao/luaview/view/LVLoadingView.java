/*
 * A hidden Lua-facing loading view: it fills itself with a small inverse-style spinner, starts out
 * GONE, and hands Lua the one wrapper built in its constructor. setColor tints the spinner in
 * place.
 */
package com.taobao.luaview.view;

import android.graphics.PorterDuff;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.taobao.luaview.userdata.ui.UDLoadingView;
import com.taobao.luaview.userdata.ui.UDView;
import com.taobao.luaview.util.LuaViewUtil;
import com.taobao.luaview.view.interfaces.ILVView;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

/***
 * 对话框默认加载 View
 */
public class LVLoadingView extends LVViewGroup implements ILVView {
    private ProgressBar mProgressBar;
    private UDView mLuaUserdata;

    public LVLoadingView(Globals globals, LuaValue metaTable, Varargs initParams) {
        super(globals, metaTable, initParams);
        mLuaUserdata = new UDLoadingView(this, globals, metaTable, initParams);
        init();
    }

    private void init() {
        mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmallInverse);
        RelativeLayout.LayoutParams params = LuaViewUtil.createRelativeLayoutParamsMM();
        addView(mProgressBar, params);
        // The view starts hidden, so callers must change its visibility before the spinner shows.
        setVisibility(GONE);
    }

    /**
     * 设置加载View颜色
     * @param color
     */
    public void setColor(int color) {
        // Tints only when the spinner has an indeterminate drawable. SRC_IN keeps the drawable's
        // shape but replaces its colour.
        if (mProgressBar.getIndeterminateDrawable() != null) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public UDView getUserdata() {
        return mLuaUserdata;
    }
}
