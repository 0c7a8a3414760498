/*
 * Request for mtop.ju.user.collection.all at version 1.0, and the only request in this set with
 * both the ecode and session flags on. It adds queryType and fetchForecast as parameters, and
 * every field has a getter and setter.
 */
package api.mtop.ju.model.collection;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class MtopJuUserCollectionAllRequest extends BaseNetRequest {
    
    private String  API_NAME      = "mtop.ju.user.collection.all";

    private String  VERSION       = "1.0";

    private boolean NEED_ECODE    = true;

    private boolean NEED_SESSION  = true;

    /**
     * Defaults to 0 until setQueryType is called.
     */
    private long   queryType     = 0;
    
    /**
     * Defaults to true, so forecast data is asked for unless turned off.
     */
    private boolean fetchForecast = true;

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String aPI_NAME) {
        API_NAME = aPI_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String vERSION) {
        VERSION = vERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean nEED_ECODE) {
        NEED_ECODE = nEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean nEED_SESSION) {
        NEED_SESSION = nEED_SESSION;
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
