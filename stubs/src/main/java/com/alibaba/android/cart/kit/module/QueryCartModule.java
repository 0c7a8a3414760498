// Stand-in for the cart kit's query module (com.alibaba.android.cart.kit.module.QueryCartModule): asks
// mtop.trade.queryBag for the cart (a first load drops what was read before, a later one adds the next page) and
// rebuilds the page from the answer, or shows the page's error view.
package com.alibaba.android.cart.kit.module;

import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.ICartView;
import com.alibaba.android.cart.kit.core.LoadStyle;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import mtopsdk.mtop.domain.MtopResponse;

public class QueryCartModule extends AbsCartModule {

    public static final int REQUEST_TYPE_QUERY = 700;

    private boolean firstQuery = true;
    private boolean querySuccess;
    private int pageNo;

    public QueryCartModule(BaseCartCore<?, ?> engine, CartTradeModuleListener listener) {
        super(engine, listener);
    }

    public void prepare(boolean isFirstLoad) {
        firstQuery = isFirstLoad;
        ICartView view = mEngine.getService(ICartView.class);
        if (view != null) {
            view.showLoading(isFirstLoad ? LoadStyle.LOADING : LoadStyle.LOADING_MORE);
        }
        JSONObject data = new JSONObject();
        data.put("cartFrom", mEngine.getCartFrom().getValue());
        data.put("isPage", !isFirstLoad);
        data.put("pageNo", isFirstLoad ? 1 : pageNo + 1);
        send("mtop.trade.queryBag", "4.1", data, REQUEST_TYPE_QUERY, isFirstLoad);
    }

    @Override
    protected void onParsed(int requestType, MtopResponse response) {
        querySuccess = true;
        JSONObject pageMeta = CartEngine.getInstance(mEngine.getCartFrom()).getContext().getPageMeta();
        pageNo = pageMeta == null ? 1 : pageMeta.getIntValue("pageNo");
        ICartView view = mEngine.getService(ICartView.class);
        if (view != null) {
            view.dismissLoading(LoadStyle.LOADING, false);
            view.dismissErrorView();
        }
        mEngine.rebuild(false);
    }

    @Override
    protected void onFailed(int requestType, MtopResponse response) {
        querySuccess = false;
        ICartView view = mEngine.getService(ICartView.class);
        if (view != null) {
            view.dismissLoading(LoadStyle.LOADING, false);
            view.showErrorView(response);
        }
    }

    public boolean isFirstQuery() {
        return firstQuery;
    }

    public boolean isQuerySuccess() {
        return querySuccess;
    }

    public boolean isBackFromCache() {
        return false;
    }
}
