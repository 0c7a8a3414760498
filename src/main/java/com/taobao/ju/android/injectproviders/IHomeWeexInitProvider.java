/*
 * One-method contract; its only call takes the whole Application, returns nothing and reports no
 * failure.
 */
package com.taobao.ju.android.injectproviders;

import android.app.Application;

import com.taobao.tao.purchase.inject.Definition;

/**
 * 首页weex初始化
 */
public interface IHomeWeexInitProvider extends Definition {

    public void initWeex(Application application);

}
