/*
 * Lua-created panel that fills itself with an ErrorOrLoadingView showing the no-network error
 * page. Tapping the action button runs the panel's Lua callback again through NoNetRetryListener.
 */
package com.taobao.ju.luaview.ui;

import com.taobao.ju.android.errorpage.ErrorPageType;
import com.taobao.luaview.view.LVCustomPanel;

import org.luaj.vm2.Globals;
import org.luaj.vm2.o;
import org.luaj.vm2.v;

/**
 * 自定义error页面
 */
public class CustomError extends LVCustomPanel {

    public CustomError(Globals globals, o metaTable, v initTable) {
        super(globals, metaTable, initTable);
    }

    @Override
    public void initPanel() {
        ErrorOrLoadingView mErrorOrLoadingView = new ErrorOrLoadingView(getContext());
        addView(mErrorOrLoadingView);
        // 默认按钮为没网的，提供正常网络访问重试按钮
        mErrorOrLoadingView.showErrorPage(ErrorPageType.NONET, new NoNetRetryListener(CustomError.this));
    }
}
