/*
 * Describes the request that fetches the user's collection through mtop.ju.user.collection.all at
 * version 1.0. Unlike the category request, the constructor sets both NEED_ECODE and NEED_SESSION
 * to true. Every field has a getter and setter, so a caller can adjust any value before the
 * request is sent.
 */
package com.taobao.ju.android.common.model.collection;

import com.taobao.ju.android.common.model.BaseNetRequest;
import com.taobao.verify.Verifier;

/**
 * 获取我的收藏
 *
 */
public class MtopJuUserCollectionAllRequest extends BaseNetRequest {
    private String API_NAME;
    private String VERSION;
    private boolean NEED_ECODE;
    private boolean NEED_SESSION;
    /**
     * Field initializers run before the constructor body, so each new instance starts with
     * queryType 0 and fetchForecast true until a setter replaces them.
     */
    private long queryType = 0;
    private boolean fetchForecast = true;

    public MtopJuUserCollectionAllRequest() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.API_NAME = "mtop.ju.user.collection.all";
        this.VERSION = "1.0";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }

    /**
     * The API name and version setters overwrite the values the constructor chose, so changing
     * them alters which call and version this object describes.
     */
    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

    public long getQueryType() {
        return queryType;
    }

    public void setQueryType(long queryType) {
        this.queryType = queryType;
    }

    public boolean isFetchForecast() {
        return fetchForecast;
    }

    public void setFetchForecast(boolean fetchForecast) {
        this.fetchForecast = fetchForecast;
    }
}
