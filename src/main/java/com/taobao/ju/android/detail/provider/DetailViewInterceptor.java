/*
 * Registers the detail page's loading, error and empty views through the @Implementation
 * annotation, which targets ExternalInjectors for static injection. Each getter builds a new
 * wrapper and passes this interceptor to it. The wrappers then inflate their own layouts on
 * demand.
 */
package com.taobao.ju.android.detail.provider;

import com.taobao.android.detail.kit.inject.definition.ErrorViewWrapper;
import com.taobao.android.detail.kit.inject.definition.ViewInterceptor;
import com.taobao.android.detail.kit.inject.definition.ViewWrapper;
import com.taobao.android.detail.kit.inject.external.ExternalInjectors;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

/**
 * 详情异常页拦截
 */
@Implementation(injectType = InjectType.STATIC, target = ExternalInjectors.class)
public class DetailViewInterceptor implements ViewInterceptor {


    @Override
    public ViewWrapper getLoadingViewWrapper() {
        return new LoadingViewWrapper(this);
    }

    @Override
    public ErrorViewWrapper getErrorViewWrapper() {
        return new DetailErrorViewWrapper(this);
    }

    @Override
    public ViewWrapper getEmptyViewWrapper() {
        return new EmptyViewWrapper(this);
    }
}
