package com.taobao.ju.android.cart.recommend;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.cart.kit.core.ViewHolder;
import com.alibaba.android.cart.kit.core.container.a;
import com.alibaba.android.cart.kit.event.CartEventType;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.cart.recommend.event.RequestRecommendEvent;
import com.taobao.ju.android.cart.recommend.event.ResetRecommendEvent;
import com.taobao.ju.android.cart.recommend.holder.RecommendRowHolder;
import com.taobao.ju.android.cart.recommend.holder.RecommendTitleHolder;
import com.taobao.ju.android.cart.recommend.model.RecommendItem2;
import com.taobao.ju.android.cart.recommend.model.RecommendRow;
import com.taobao.ju.android.cart.recommend.model.RecommendTitle;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.RecommendBusiness;
import com.taobao.ju.android.common.model.recommend.items.RecommendData;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * The "guess you like" block below the cart: once the cart's rows are built it asks mtop.ju.recommend.items.vo for
 * items near the cart's first line and shows a heading and rows of two item cards; a pull-down asks again.
 */
public class RecommendContainer extends a {

    private static final int COUNT = 10;

    private final List<Object> rows = new ArrayList<Object>();
    private boolean isGetRecommendSuccess;
    private boolean requesting;
    private String title;

    @Override
    protected void onAttach() {
        mEngine.getEventCenter().register(CartEventType.EVENT_ON_BUILD_BODY, new RequestRecommendEvent());
        mEngine.getEventCenter().register(CartEventType.EVENT_ON_PULL_DOWN_REFRESH, new ResetRecommendEvent());
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof RecommendTitle ? 0 : 1;
    }

    @Override
    public View onCreateView(ViewGroup parent, int position) {
        ViewHolder holder = rows.get(position) instanceof RecommendTitle
                ? new RecommendTitleHolder(parent.getContext(), mEngine, RecommendTitle.class)
                : new RecommendRowHolder(parent.getContext(), mEngine, RecommendRow.class);
        View view = holder.createView(parent);
        view.setTag(holder);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindView(View view, int position) {
        ((ViewHolder) view.getTag()).bind(rows.get(position));
    }

    /** Asks for the recommendations unless they are loaded or on their way. */
    @Override
    public void onRequestData(Object param) {
        if (isGetRecommendSuccess || requesting || mEngine == null) {
            return;
        }
        requesting = true;
        JSONObject json = new JSONObject();
        json.put("count", String.valueOf(COUNT));
        if (CartEngine.getInstance(mEngine.getCartFrom()).getContext() != null) {
            for (Object c : CartEngine.getInstance(mEngine.getCartFrom()).getContext().getIndex().values()) {
                if (c instanceof CartItem) {
                    json.put("itemId", ((CartItem) c).getItemId());
                    break;
                }
            }
        }
        new RecommendBusiness(mEngine.getContext(), null).getRecommendItems("cart", json.toJSONString(), new INetListener() {
            @Override
            public void onUIBefore(int requestCode, Object obj) {
            }

            @Override
            public void onException(int requestCode, Object obj, com.taobao.ju.android.sdk.exception.GenericException e) {
                requesting = false;
            }

            @Override
            public void onSuccess(int requestCode, MtopResponse response, BaseOutDo baseOutDo, Object obj) {
                requesting = false;
                RecommendData data = baseOutDo == null ? null : (RecommendData) baseOutDo.getData();
                if (data != null && data.model != null) {
                    isGetRecommendSuccess = true;
                    show(data);
                }
            }

            @Override
            public void onError(int requestCode, MtopResponse response, Object obj) {
                requesting = false;
            }

            @Override
            public void onUITaskEnd(int requestCode, Object obj) {
            }
        }, RecommendBusiness.REQUEST_GET_RECOMMEND_ITEMS);
    }

    /** A heading, then the items two a row (an odd last item is left out, a row always holds two). */
    private void show(RecommendData data) {
        rows.clear();
        title = data.title;
        if (data.model.size() >= 2) {
            rows.add(new RecommendTitle(title == null ? mEngine.getContext().getString(com.taobao.ju.android.cart.R.string.jhs_cart_recommend_title) : title));
        }
        for (int i = 0; i + 1 < data.model.size(); i += 2) {
            RecommendRow row = new RecommendRow();
            row.getChildren().add(new RecommendItem2(data.model.get(i), i));
            row.getChildren().add(new RecommendItem2(data.model.get(i + 1), i + 1));
            rows.add(row);
        }
        notifyChanged();
    }

    public String getGuessYouLikeTip() {
        return title;
    }

    public void resetIsGetRecommendSuccess() {
        isGetRecommendSuccess = false;
    }
}
