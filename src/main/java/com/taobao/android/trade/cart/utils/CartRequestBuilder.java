/*
 * Static factory methods that build the cart's network request objects from the singleton
 * CartEngine state. The query, delete, add-favorite, update-quantity and update-SKU builders turn
 * engine data into JSON, store it as the request's P field and attach the context's feature JSON.
 * When the context's feature flag "gzip" is true, P is gzipped and Base64-encoded.
 * buildQueryRequest also records the query's API name and version in static fields, which the
 * getters and setters read and overwrite.
 */
package com.taobao.android.trade.cart.utils;

import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.cart.listener.CartQueryRequest;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ActionType;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartAddBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartAddFavorRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartBaseRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartDeleteRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartRecommendItemsRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartUpdateQuantityRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartUpdateSkuRequest;
import com.taobao.wireless.trade.mcart.sdk.co.param.CartQueryParam;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineContext;
import com.taobao.wireless.trade.mcart.sdk.engine.SubmitModule;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * CartRequest构建类
 */
public class CartRequestBuilder {
    /**
     * Shared static state, written by each buildQueryRequest call and by the setters, so a reader
     * sees whichever wrote last.
     */
    private static String apiName;
    private static String apiVersion;

    /**
     * 根据查询类型和参数构建QueryRequest对象
     */
    public static CartQueryRequest buildQueryRequest(final CartQueryType type, final CartQueryParam param) {
        final CartQueryRequest queryRequest = new CartQueryRequest();

        queryRequest.setExtStatus(type.getCode());

        // Page data, net type and data MD5 are attached only for paged queries; otherwise only ext
        // status and refresh-cache are set.
        if (param.isPage()) {
            queryRequest.setPage(param.isPage());

            if (param.getNetType() != null) {
                queryRequest.setNetType(param.getNetType().getCode());
            }

            // buildPageData returns null without an engine context or page meta, and then P and
            // feature stay unset.
            JSONObject pageData = buildPageData();
            if (pageData != null) {
                queryRequest.setP(compressIfNeeded(JSONObject.toJSONString(pageData)));
                queryRequest.setFeature(getFeatureJson());
            }

            // Runs even when no page data was built; it sets an MD5 only for page 1 with an eTag
            // present.
            applyDataMd5(queryRequest);
        }

        queryRequest.setRefreshCache(param != null ? param.isRefreshCache() : false);
        // POST is chosen only for a payload sent without an MD5. For example, page 2 with page
        // data has P set and no MD5, so it is posted. Page 1 with an eTag carries the MD5, so post
        // keeps its default.
        if (queryRequest.getP() != null && queryRequest.getDataMd5() == null) {
            queryRequest.setPost(true);
        }

        // Captures the query request's API identity so other code can read it through the static
        // getters.
        apiName = queryRequest.getAPI_NAME();
        apiVersion = queryRequest.getVERSION();

        return queryRequest;
    }

    /**
     * 构建删除条目请求
     */
    public static CartDeleteRequest buildDeleteRequest(final CartQueryType type, final List<CartComponent> components,
            final boolean deleteInvlid) {
        final CartDeleteRequest deleteRequest = new CartDeleteRequest();

        // Without a submit module nothing can be serialized, so the builder returns null before
        // setting any field.
        final SubmitModule submitEngine = CartEngine.getInstance().getSubmitModule();
        if (submitEngine == null) {
            return null;
        }

        final JSONObject requestData = submitEngine.generateAsyncRequestData(components,
                deleteInvlid ? ActionType.DELETE_INVALID : ActionType.DELETE);
        // Unlike the favorite and update builders, delete returns null when the engine produces no
        // request data.
        if (requestData == null) {
            return null;
        }

        deleteRequest.setExtStatus(type.getCode());
        deleteRequest.setP(compressIfNeeded(JSONObject.toJSONString(requestData)));
        deleteRequest.setFeature(getFeatureJson());

        return deleteRequest;
    }

    /**
     * 构建添加到收藏请求
     */
    public static CartAddFavorRequest buildAddFavorRequest(final CartQueryType type, final List<CartComponent> components) {
        final CartAddFavorRequest addFavRequest = new CartAddFavorRequest();

        final SubmitModule submitEngine = CartEngine.getInstance().getSubmitModule();
        if (submitEngine == null) {
            return null;
        }

        final JSONObject requestData = submitEngine.generateAsyncRequestData(components, ActionType.ADD_FAVORITE);
        // When no request data is produced, the request is still returned, with none of its fields
        // set here.
        if (requestData != null) {
            addFavRequest.setExtStatus(type.getCode());
            addFavRequest.setP(compressIfNeeded(JSONObject.toJSONString(requestData)));
            addFavRequest.setFeature(getFeatureJson());
        }

        return addFavRequest;
    }

    /**
     * 构建加入购物车请求
     */
    public static CartAddBagRequest buildAddBagRequest(final String itemId, final String skuId, final long quantity, final String
            exParams) {
        // Fields come straight from the arguments. No engine payload is built, and only the
        // feature JSON comes from the engine.
        final CartAddBagRequest request = new CartAddBagRequest();

        request.setItemId(itemId);
        request.setSkuId(skuId);
        request.setQuantity(quantity);
        request.setExParams(exParams);

        request.setFeature(getFeatureJson());

        return request;
    }

    /**
     * Builds the quantity update. Like the favorite builder, it returns null only when the submit
     * module is missing.
     */
    public static CartUpdateQuantityRequest buildUpdateQuantityRequest(final CartQueryType type,
                                                                       final List<CartComponent> components) {
        final CartUpdateQuantityRequest updateQuantityRequest = new CartUpdateQuantityRequest();

        final SubmitModule submitEngine = CartEngine.getInstance().getSubmitModule();
        if (submitEngine == null) {
            return null;
        }

        final JSONObject requestData = submitEngine.generateAsyncRequestData(components, ActionType.UPDATE_QUANTITY);
        if (requestData != null) {
            updateQuantityRequest.setExtStatus(type.getCode());
            updateQuantityRequest.setP(compressIfNeeded(JSONObject.toJSONString(requestData)));
            updateQuantityRequest.setFeature(getFeatureJson());
        }

        return updateQuantityRequest;
    }

    /**
     * Builds the SKU update in the same way as the quantity update, using the UPDATE_SKU action.
     */
    public static CartUpdateSkuRequest buildUpdateSKUsRequest(final CartQueryType type, final List<CartComponent> components) {
        final CartUpdateSkuRequest updateSKUsRequest = new CartUpdateSkuRequest();

        final SubmitModule submitEngine = CartEngine.getInstance().getSubmitModule();
        if (submitEngine == null) {
            return null;
        }

        final JSONObject requestData = submitEngine.generateAsyncRequestData(components, ActionType.UPDATE_SKU);
        if (requestData != null) {
            updateSKUsRequest.setExtStatus(type.getCode());
            updateSKUsRequest.setP(compressIfNeeded(JSONObject.toJSONString(requestData)));
            updateSKUsRequest.setFeature(getFeatureJson());
        }

        return updateSKUsRequest;
    }

    /**
     * Needs no engine state: only the app id and the given parameter map are set, with no feature
     * JSON.
     */
    public static CartRecommendItemsRequest buildGetRecommendItemsRequest(final long tppKey, final HashMap<String, String> params) {
        final CartRecommendItemsRequest getRecommendItemsRequest = new CartRecommendItemsRequest();

        getRecommendItemsRequest.setAppId(tppKey);
        getRecommendItemsRequest.setParams(params);

        return getRecommendItemsRequest;
    }

    private static JSONObject buildPageData() {
        final CartEngineContext context = CartEngine.getInstance().getContext();
        if (context == null || context.getPageMeta() == null) {
            return null;
        }

        // Resulting shape: {"operate":{"query":[]}, "hierarchy":{"structure":...},
        // "pageMeta":...}, with the structure and page meta taken from the engine context.
        final JSONObject pageData = new JSONObject();

        // operate
        final JSONObject operate = new JSONObject();
        operate.put("query", new JSONArray());
        pageData.put("operate", operate);

        // hierarchy
        final JSONObject hierarchy = new JSONObject();
        hierarchy.put("structure", context.getStructure());
        pageData.put("hierarchy", hierarchy);

        // pageMeta
        pageData.put("pageMeta", context.getPageMeta());

        return pageData;
    }

    private static String compressIfNeeded(final String data) {
        // Callers must accept either form of P, because gzipEncode falls back to the plain text
        // when compression fails.
        return isGzipEnabled() ? gzipEncode(data) : data;
    }

    private static boolean isGzipEnabled() {
        final CartEngineContext context = CartEngine.getInstance().getContext();
        if (context == null) {
            return false;
        }

        final JSONObject feature = context.getFeature();
        if (feature == null) {
            return false;
        }

        // A missing "gzip" key reads as false, so compression is opt-in.
        return feature.getBooleanValue("gzip");
    }

    private static String getFeatureJson() {
        final CartEngineContext context = CartEngine.getInstance().getContext();
        if (context == null) {
            // An empty string, not null, is sent when there is no context or no feature object.
            return "";
        }

        JSONObject feature = context.getFeature();
        return feature != null ? JSONObject.toJSONString(feature) : "";
    }

    // gzip压缩后再Base64编码，压缩失败时返回原文
    private static String gzipEncode(final String src) {
        // Null or empty input yields "" and skips compression entirely.
        if (src == null || src.isEmpty()) {
            return "";
        }

        boolean ok = false;

        final ByteArrayOutputStream bout = new ByteArrayOutputStream(src.length());

        GZIPOutputStream gout = null;
        try {
            gout = new GZIPOutputStream(bout);
            // The text is encoded as UTF-8, so the output holds compressed bytes, not chars.
            gout.write(src.getBytes("utf-8"));
            ok = true;
        } catch (final IOException e) {
        } finally {
            if (gout != null) {
                try {
                    // Closing writes the gzip trailer. If that fails, ok is cleared so a truncated
                    // stream is never encoded.
                    gout.close();
                } catch (final IOException e) {
                    ok = false;
                }
            }
        }

        if (!ok) {
            try {
                bout.close();
            } catch (final IOException e) {
            }

            // Failure returns the uncompressed source unchanged, not an error.
            return src;
        }

        byte[] rawData = null;
        try {
            rawData = bout.toByteArray();
        } finally {
            try {
                bout.close();
            } catch (final IOException e) {
            }
        }

        // Base64.DEFAULT wraps lines, so the result contains newline characters.
        final String result = Base64.encodeToString(rawData, Base64.DEFAULT);

        return result;
    }

    private static void applyDataMd5(final CartBaseRequest request) {
        final CartEngineContext context = CartEngine.getInstance().getContext();
        // Without a pageNo in the page meta, no MD5 is attached.
        if (context == null || context.getPageMeta() == null || context.getPageMeta().getInteger("pageNo") == null) {
            return;
        }

        // Only the first page sends the cached eTag as data MD5, so later pages always carry their
        // full payload.
        if (context.getPageMeta().getIntValue("pageNo") == 1) {
            final JSONObject controlParams = context.getControlParas();

            if (controlParams != null) {
                request.setDataMd5(controlParams.getString("eTag"));
            }
        }
    }

    /**
     * Returns null until a query has been built or a value has been set.
     */
    public static String getAPI_VERSION() {
        return apiVersion;
    }

    public static void setAPI_VERSION(final String aPI_VERSION) {
        apiVersion = aPI_VERSION;
    }

    public static String getAPI_NAME() {
        return apiName;
    }

    public static void setAPI_NAME(final String aPI_NAME) {
        apiName = aPI_NAME;
    }
}
