/*
 * Lua-created panel that adds an ErrorOrLoadingView when initPanel runs and switches it to loading
 * mode. Only the progress bar then shows, and the prompt container is hidden.
 */
package com.taobao.ju.luaview.ui;

import com.taobao.luaview.view.LVCustomPanel;

import org.luaj.vm2.Globals;
import org.luaj.vm2.o;
import org.luaj.vm2.v;

/**
 * 空白页面的Loading模式
 */
public class CustomLoading extends LVCustomPanel {

    public CustomLoading(Globals globals, o metaTable, v initTable) {
        super(globals, metaTable, initTable);
    }

    @Override
    public void initPanel() {
        ErrorOrLoadingView mErrorOrLoadingView = new ErrorOrLoadingView(getContext());
        addView(mErrorOrLoadingView);
        mErrorOrLoadingView.showLoading();
    }
}
