/*
 * Fetches hot patch update information for one group through a synchronous mtop GET and turns the
 * answer into a QueryResultListener callback. A single shared instance from getInstance holds the
 * application context, the ttid and the listener. setTtid and setQueryResult must therefore be
 * called before queryHotPatchUpdateInfo for that query to use them. The request carries the
 * caller's versions and group plus the device brand, model, API level and a wifi flag. The JSON
 * reply becomes a HotPatchInfoResponse whose data leads to notifyToDownload, to queryNextGroup or
 * to no callback.
 */
package com.taobao.updatecenter.query;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

import mtopsdk.mtop.cache.CacheResponseSplitListener;
import mtopsdk.mtop.cache.SplitedCacheItem;
import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.common.MtopHeaderEvent;
import mtopsdk.mtop.common.MtopProgressEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.MtopConvert;

/**
 * 热修复业务触发
 *
 */
public class HotPatchBusiness implements CacheResponseSplitListener, MtopCallback.MtopCacheListener, MtopCallback.MtopFinishListener, MtopCallback.MtopHeaderListener, MtopCallback.MtopProgressListener {

    private static final String CONN_TYPE_WIFI = "wifi";
    private static final String CONN_TYPE_NONE = "none";
    /**
     * Created lazily in getInstance; the method is synchronized so concurrent first calls still
     * share one instance.
     */
    private static HotPatchBusiness instance = null;
    private Application mContext;
    /**
     * When null or empty, the query falls back to the literal "600000" passed to build instead of
     * a ttid.
     */
    private String mTtid;
    public static final int REQ_TYPE_QUERY_HOTPATCH_UPDATE_LIST = 1;
    /**
     * Only one listener is kept; while it is null, every result is dropped without a callback.
     */
    private QueryResultListener queryResultListener;

    private HotPatchBusiness() {

    }

    public synchronized static HotPatchBusiness getInstance(){
        if (instance == null){
            instance = new HotPatchBusiness();
        }
        return instance;
    }

    /**
     * 触发热补丁查询。
     *
     * @param application
     *            触发热补丁查询业务的上下文
     */
    public void queryHotPatchUpdateInfo(Application application,String mainVer,String patchVer,String group) {
        // Each query overwrites the stored context, which getNetConnType and Mtop.instance then
        // use.
        this.mContext = application;
        // 构建request对象
        GetHotpatchUpdateInfoRequest mtopRequest = new GetHotpatchUpdateInfoRequest();
        mtopRequest.setMainVersion(mainVer);
        // Sent as the decimal string of SDK_INT, for example 28 becomes "28".
        mtopRequest.setApiLevel(String.valueOf(android.os.Build.VERSION.SDK_INT));
        mtopRequest.setPatchVersion(patchVer);
        mtopRequest.setGroup(group);
        mtopRequest.setBrand(Build.MANUFACTURER);
        mtopRequest.setModel(Build.MODEL);
        String result = getNetConnType(mContext);
        // Connected wifi gives "10"; mobile data or no network both give "1", because
        // getNetConnType only tells wifi apart.
        mtopRequest.setNetStatus(CONN_TYPE_WIFI.equals(result) ? "10" : "1");

        MtopBuilder builder = null;
        if (TextUtils.isEmpty(mTtid)) {
            builder = Mtop.instance(mContext).build(mtopRequest, "600000");
        } else {
            builder = Mtop.instance(mContext, mTtid).build(mtopRequest, mTtid);
        }
        // 使用GET方式同步请求
        builder.reqMethod(MethodEnum.GET);
        // The call blocks the calling thread until mtop returns a response.
        MtopResponse response = builder.syncRequest();

        // On any result other than API success, the branches below do nothing, so the listener
        // hears nothing.
        if (response.isApiSuccess()) {
            String resultStatus = "response result = " + response.isApiSuccess();

            // If the body cannot be converted, the method returns without a callback.
            BaseOutDo mtopOutputData = MtopConvert.jsonToOutputDO(response.getBytedata(), HotPatchInfoResponse.class);
            if (mtopOutputData == null) {
                return;
            }

            HotPatchInfoResponse patchInfoResponse = (HotPatchInfoResponse) mtopOutputData;
            HotPatchResultData mtopResultData = patchInfoResponse.getData();
            if (mtopResultData != null){
                // Only the exact string "true" enables the update check; null, "TRUE" or anything
                // else reports no download with null info.
                boolean isUseSupport = "true".equals(mtopResultData.getUseSupport()) ? true : false;
                if (!isUseSupport) {
                    if (queryResultListener != null) {
                        queryResultListener.notifyToDownload(group, false, null);
                    }
                } else {
                    HotPatchInfo updateInfo = mtopResultData.getUpdateInfo();
                    // The group is supported but has no update, so the listener is asked to move
                    // on, with the group just queried passed in.
                    if (updateInfo == null){
                        if (queryResultListener != null){
                            queryResultListener.queryNextGroup(group);
                        }
                    } else {
                        String packageUrl = updateInfo.getPackageUrl();
                        // An empty or null size counts as 0; a non-numeric size throws
                        // NumberFormatException out of this method. For example, "2048" gives
                        // 2048.
                        int pkgSize = !TextUtils.isEmpty(updateInfo.getSize()) ? Integer.parseInt(updateInfo.getSize()) : 0;
                        // A download is reported only with a non-empty URL and a positive size;
                        // otherwise no callback is made at all.
                        if (!TextUtils.isEmpty(packageUrl) && pkgSize > 0) {
                            String logMsg = "queryResultListener = " + (queryResultListener != null ? queryResultListener.getClass() : null);
                            if (queryResultListener != null) {
                                queryResultListener.notifyToDownload(group, true, updateInfo);
                            }
                        }
                    }
                }
            }

        } else if (response.isSessionInvalid()) {
        } else if (response.isSystemError()) {

        } else if (response.isNetworkError()) {
        } else if (response.isExpiredRequest()) {
        } else if (response.is41XResult()) {
        } else if (response.isApiLockedResult()) {
        } else if (response.isMtopSdkError()) {
            // 在此判断是否是MTOP SDK内的错误
        }

    }

    public void setTtid(String ttid) {
        this.mTtid = ttid;
    }

    /**
     * The mtop listener methods below return null or do nothing.
     */
    @Override
    public List<SplitedCacheItem> onSplit(MtopResponse mtopResponse) {
        return null;
    }

    @Override
    public void onFinished(MtopFinishEvent mtopFinishEvent, Object object) {

    }

    @Override
    public void onHeader(MtopHeaderEvent mtopHeaderEvent, Object object) {

    }

    @Override
    public void onDataReceived(MtopProgressEvent mtopProgressEvent, Object object) {

    }

    @Override
    public void onCached(MtopCacheEvent mtopCacheEvent, Object object) {

    }


    /**
     * Returns "wifi" only when the wifi NetworkInfo state is CONNECTED. A missing
     * ConnectivityManager, missing wifi info or any other state yields "none", even if mobile data
     * is up.
     */
    private String getNetConnType(Context context) {
        String result = CONN_TYPE_NONE;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return result;
        }
        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null) {
            NetworkInfo.State state = wifi.getState();
            if (NetworkInfo.State.CONNECTED == state) {
                result = CONN_TYPE_WIFI;
                return result;
            }
        }
        return result;
    }

    /**
     * Replaces any earlier listener; passing null turns off result callbacks.
     */
    public void setQueryResult(QueryResultListener queryResultListener){
        this.queryResultListener = queryResultListener;
    }

}
