/*
 * Single entry point that routes a detail-page data fetch, chosen by source key, to one of five
 * backends. fetchData maps the key to a type code through UserTrack and dispatches on it. Codes 1,
 * 4 and 5 go through mtop request clients with the global ttid. Codes 2 and 3 build a plain HTTP
 * request with an optional areaId query and run it as a HotActivityRequest or a
 * FlashActivityRequest. The caller's listener must suit the path taken, because the mtop paths
 * cast it to MtopRequestListener.
 */
package com.taobao.android.detail.sdk.request;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.net.Uri;
import android.text.TextUtils;

import anetwork.channel.Request;
import anetwork.channel.entity.RequestImpl;

import com.taobao.android.detail.protocol.adapter.optional.ILocationAdapter;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.ComponentNode;
import com.taobao.android.detail.sdk.request.isv.QueryIsvUrlRequestClient;
import com.taobao.android.detail.sdk.request.isv.QueryIsvUrlRequestParams;
import com.taobao.android.detail.sdk.request.market.MarketRecommendRequestClient;
import com.taobao.android.detail.sdk.request.market.MarketRecommendRequestParams;
import com.taobao.android.detail.sdk.request.o2o.QueryO2ORequestClient;
import com.taobao.android.detail.sdk.request.o2o.QueryO2ORequestParams;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

import java.util.Map;

import mtopsdk.mtop.global.SDKConfig;

public class RequestManager {

    /**
     * Read once from the mtop SDK's global configuration when the singleton is built, then passed
     * to each mtop client call.
     */
    private String ttid;
    /**
     * Query parameter name that buildUrl uses for the shipping area id.
     */
    private String areaIdKey = "areaId";

    /**
     * Holder idiom: the JVM initializes this class on the first getInstance call, so the instance
     * is created once with no explicit locking.
     */
    private static class InstanceHolder {
        public static final RequestManager INSTANCE = new RequestManager();
    }

    private RequestManager() {
        ttid = SDKConfig.getInstance().getGlobalTtid();
    }

    public static RequestManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Same as the four-argument form with no query map; only source type 5 reads that map.
     */
    public void fetchData(String sourceKey, ComponentNode componentNode, RequestListener requestListener) {
        fetchData(sourceKey, componentNode, requestListener, null);
    }

    public void fetchData(String sourceKey, ComponentNode componentNode, RequestListener requestListener, Map queryPara) {
        // An empty or null key returns at once, and the listener is never called.
        if (TextUtils.isEmpty(sourceKey)) {
            return;
        }
        // A code outside 1 to 5 matches no case, so nothing is fetched and the listener gets no
        // callback.
        switch (UserTrack.getSourceTypeByKey(sourceKey)) {
            case 1:
                fetchMarketRecommend(componentNode, requestListener);
                break;
            case 2:
                fetchActivity(componentNode, requestListener);
                break;
            case 3:
                fetchTodayCrazy(componentNode, requestListener);
                break;
            case 4:
                fetchO2OData(componentNode, requestListener);
                break;
            case 5:
                fetchIsvData(queryPara, requestListener);
                break;
        }
    }

    /**
     * The ISV lookup builds its parameters from the caller's map alone and takes nothing from the
     * component node.
     */
    private void fetchIsvData(Map queryPara, RequestListener requestListener) {
        QueryIsvUrlRequestParams queryIsvUrlRequestParams = new QueryIsvUrlRequestParams(queryPara);
        QueryIsvUrlRequestClient isvUrlRequestClient = new QueryIsvUrlRequestClient();
        isvUrlRequestClient.execute(queryIsvUrlRequestParams, (MtopRequestListener) requestListener, ttid);
    }

    private void fetchO2OData(ComponentNode componentNode, RequestListener requestListener) {
        // A null node skips the request, and the listener gets no callback.
        if (componentNode != null) {
            String itemId = componentNode.itemNode.itemId;
            String sellerId = componentNode.sellerNode.shopId;

            ILocationAdapter locationAdapter = DetailAdapterManager.locationAdapter;
            ILocationAdapter.LocationInfo locationInfo = new ILocationAdapter.LocationInfo();
            // Without a location adapter, both coordinates default to the string "0", so the query
            // is still sent.
            if (locationAdapter == null) { //use default location info
                locationInfo.latitude = "0";
                locationInfo.longitude = "0";
            } else {
                ILocationAdapter.LocationInfo adapterLocation = locationAdapter.getLocationInfo(CommonUtils.getApplication());
                locationInfo.latitude = adapterLocation.latitude;
                locationInfo.longitude = adapterLocation.longitude;
            }
            com.taobao.android.trade.boost.request.mtop.MtopRequestListener queryItemO2OListener = (com.taobao.android.trade.boost.request.mtop.MtopRequestListener) requestListener;
            // The argument order is item id, then longitude, then latitude, with the seller's
            // shopId last.
            QueryO2ORequestParams o2oParams = new QueryO2ORequestParams(itemId, locationInfo.longitude, locationInfo.latitude, sellerId);
            QueryO2ORequestClient o2oClient = new QueryO2ORequestClient();
            o2oClient.execute(o2oParams, queryItemO2OListener, ttid);
        }
    }

    private void fetchTodayCrazy(ComponentNode componentNode, RequestListener requestListener) {

        String url = "http://shop.example/nativeApp/getTodayCrazy.do";
        // shippingNode must be non-null here. Its area id is appended only when buildUrl finds it
        // non-empty.
        Request request = new RequestImpl(buildUrl(url, componentNode.shippingNode.areaId));
        FlashActivityRequest todayCrazyRequest = new FlashActivityRequest(this, null, request, requestListener);
        // execute starts the fetch on the AsyncTask thread pool and returns at once; the listener
        // is called later on the main thread.
        todayCrazyRequest.execute();
    }

    private void fetchActivity(ComponentNode componentNode, RequestListener requestListener) {

        String url = "http://shop.example/nativeApp/getActivity.do";
        // shippingNode must be non-null here, as on the today-crazy path.
        Request request = new RequestImpl(buildUrl(url, componentNode.shippingNode.areaId));
        HotActivityRequest activityRequest = new HotActivityRequest(this, null, request, requestListener);
        activityRequest.execute();
    }

    private void fetchMarketRecommend(ComponentNode componentNode, RequestListener requestListener) {
        if (componentNode != null) {
            // A missing item node or seller node falls back to an empty string. This path sends
            // the seller's userId, while the O2O path sends shopId.
            String itemId = componentNode.itemNode != null ? componentNode.itemNode.itemId : "";
            String sellerId = componentNode.sellerNode != null ? componentNode.sellerNode.userId : "";
            // verticalNode and shippingNode must be non-null. Only a missing superMarketNode falls
            // back to an empty logic area.
            String logicArea = componentNode.verticalNode.superMarketNode != null ? componentNode.verticalNode.superMarketNode.logicArea : "";

            com.taobao.android.trade.boost.request.mtop.MtopRequestListener queryItemO2OListener = (com.taobao.android.trade.boost.request.mtop.MtopRequestListener) requestListener;
            MarketRecommendRequestParams marketRecommend = new MarketRecommendRequestParams(itemId, sellerId, logicArea, componentNode.shippingNode.areaId);
            MarketRecommendRequestClient marketRecommendClient = new MarketRecommendRequestClient();
            marketRecommendClient.execute(marketRecommend, queryItemO2OListener, ttid);
        }
    }

    /**
     * Appends areaId only when it is non-empty, and appendQueryParameter encodes the value. For
     * example, base "b" with areaId "12" gives "b?areaId=12", while a null or "" areaId returns
     * "b" unchanged.
     */
    private String buildUrl(String base, String areaId) {
        if (!TextUtils.isEmpty(areaId)) {
            return new Uri.Builder().encodedPath(base)
                    .appendQueryParameter(areaIdKey, areaId).build().toString();
        } else {
            return base;
        }
    }
}
