/*
 * Requests hot search words over RemoteBusiness for each observer, passes the resulting
 * HotqueryBean back and caches GET results per BizContext. A shared instance maps each observer to
 * a RemoteListener that is both the network callback and a delayed progress Runnable. The listener
 * finds its observer by searching that map, so an observer removed from it receives nothing
 * further. Request fields come from the public vmarketSrc, searchType and g_extendParam fields,
 * from login details and from the app configuration, so callers set those before onRequest.
 */
package com.tmall.wireless.module.search.xbiz.input.network;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.module.search.adapter.ConfigAdapter;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.xbiz.input.bean.HotqueryBean;
import com.tmall.wireless.module.search.xbiz.input.bean.TMInputHotqueryParams;
import com.tmall.wireless.module.search.xbiz.input.bean.TMInputHotqueryResponse;
import com.tmall.wireless.module.search.xbiz.input.model.BizContext;
import com.tmall.wireless.module.search.xutils.AppMonitorStat;
import com.tmall.wireless.module.search.xutils.SearchBucket;
import com.tmall.wireless.module.search.xutils.SearchLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 搜索输入框热词请求，按业务语境缓存结果
 */
public class TMInputHotqueryMtopManager {

    private static volatile TMInputHotqueryMtopManager instance = new TMInputHotqueryMtopManager();

    public interface HotqueryObserver {
        void onHotqueryReceived(HotqueryBean bean);
        void onHotqueryProgressUpdate();
    }

    /**
     * ConcurrentHashMap lets findObserver iterate while entries are added or removed without a
     * ConcurrentModificationException.
     */
    private Map<HotqueryObserver, RemoteListener> listeners = new ConcurrentHashMap<HotqueryObserver, RemoteListener>();
    private Map<BizContext, HotqueryBean> cachedBeans = new HashMap<BizContext, HotqueryBean>();
    /**
     * Taken once in the constructor; if no LoginAdapter is available at that point, requests carry
     * no user fields for the life of the instance.
     */
    private LoginAdapter loginAdapter;

    public static final String SRC_SEARCH = "tmall_app";
    public static final String SRC_MARKET = "chaoshi.index.m";
    public static final String SRC_GLOBAL = "tmallhk.list.app";
    public String vmarketSrc = SRC_SEARCH;

    public String searchType = "default";//搜索类型
    public String g_extendParam = null;//扩充字段

    public static TMInputHotqueryMtopManager getInstance() {
        return instance;
    }

    private TMInputHotqueryMtopManager() {
        loginAdapter = AdapterFactoryLoader.getAdapter(LoginAdapter.class);
    }

    /**
     * Created with the no-argument constructor while the static instance is initialized, so it
     * posts to the looper of the thread that first loads this class.
     */
    private Handler handler = new Handler();

    private class RemoteListener implements IRemoteBaseListener, Runnable {

        /**
         * Set by onFinish after any network outcome; onRequest reads it to decide whether the
         * observer may start another request.
         */
        public boolean isFinished = false;
        private BizContext bizContext;
        private EHotqueryAction action;

        public RemoteListener(BizContext bizContext, EHotqueryAction action) {
            this.bizContext = bizContext;
            this.action = action;
        }

        @Override
        public void onSuccess(int reqFlag, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object object) {
            HotqueryObserver observer = findObserver();
            if (observer != null && baseOutDo != null) {
                HotqueryBean bean = (HotqueryBean) baseOutDo.getData();
                observer.onHotqueryReceived(bean);
                // Only GET results are cached; a REFRESH result goes to the observer but leaves
                // the cached bean unchanged.
                if (action == EHotqueryAction.GET) {
                    cachedBeans.put(bizContext, (HotqueryBean) baseOutDo.getData());
                }
            } else {
                StringBuilder msg = new StringBuilder();
                msg.append("biz=").append(bizContext).append(" hotquery motp network ok but something wrong :")
                        .append(" response=").append(mtopResponse).append(" observer=").append(observer);
                SearchLog.w("search.hotquery", msg.toString());
            }
            onFinish();
        }

        @Override
        public void onSystemError(int reqFlag, MtopResponse mtopResponse, Object object) {
            // System errors are handled exactly like business errors.
            onError(reqFlag, mtopResponse, object);
        }

        @Override
        public void onError(int i, MtopResponse mtopResponse, Object o) {
            HotqueryObserver observer = findObserver();
            if(observer != null) {
                // Errors reach the observer as a bean with success false and the server message,
                // so observers see one callback type for both outcomes.
                HotqueryBean bean = new HotqueryBean();
                bean.success = false;
                bean.errMsg = mtopResponse.getRetMsg();
                observer.onHotqueryReceived(bean);
            }
            SearchLog.e("search.hotquery", "hotquery mtop system error: " + mtopResponse );
            onFinish();
            AppMonitorStat.commitAlarmFailed("Search", "networkFailureMonitor",
                    "-152",mtopResponse.getRetCode()+" "+mtopResponse.getRetMsg());
        }

        @Override
        public void run() {
            HotqueryObserver observer = findObserver();
            // Runs 250 ms after the request starts; a finished listener or a removed observer
            // skips the progress callback.
            if (observer != null && !isFinished) {
                observer.onHotqueryProgressUpdate();
            }
        }

        private void onFinish() {
            isFinished = true;
            // Removing the pending runnable means a response within 250 ms produces no progress
            // callback.
            handler.removeCallbacks(this);
        }

        private HotqueryObserver findObserver() {
            HotqueryObserver retObserver = null;
            for (Map.Entry<HotqueryObserver, RemoteListener> entry : listeners.entrySet()) {
                if (entry.getValue() == this) {
                    retObserver = entry.getKey();
                    break;
                }
            }
            return retObserver;
        }
    }

    public boolean onRequest(@NonNull HotqueryObserver observer, @NonNull BizContext bizContext, @NonNull EHotqueryAction action) {
        boolean isRequested = false;
        final RemoteListener oldListener = listeners.get(observer);
        // A request still in flight for this observer blocks a new one, and false is returned.
        // Unlike the history manager, this one does not cancel the earlier request.
        if (oldListener==null || oldListener.isFinished) {
            TMInputHotqueryParams reqParams = new TMInputHotqueryParams(searchType);
            reqParams.src = vmarketSrc;
            if (action == EHotqueryAction.REFRESH) {
                reqParams.rf = "1";
            }
            reqParams.bucketid = SearchBucket.getHotqueryBucket();

            if (loginAdapter != null) {
                reqParams.u = loginAdapter.getNick();
                reqParams.userid = loginAdapter.getUserId();
            }
            ConfigAdapter configAdapter = AdapterFactoryLoader.getAdapter(ConfigAdapter.class);
            if (configAdapter != null && configAdapter.isTmall()) {
                reqParams.from = SRC_SEARCH;
                reqParams.activity = "on";
            } else {
                reqParams.from = "tmall_icon";
                reqParams.activity = null;
            }
            reqParams.searchType = searchType;
            reqParams.g_extendParam = g_extendParam;
            RemoteListener newListener = new RemoteListener(bizContext, action);
            RemoteBusiness.build(reqParams).registeListener(newListener)
                    .startRequest(TMInputHotqueryResponse.class);
            // The listener is stored after the request starts, and it finds the observer through
            // this entry when the response arrives.
            listeners.put(observer, newListener);
            handler.postDelayed(newListener, 250);
            isRequested = true;
        }
        return isRequested;
    }

    public boolean unregisterObserver(HotqueryObserver observer) {
        if(null!=observer){
            // Only the mapping is removed and the request keeps running. Its callbacks then find
            // no observer, so they only log and mark the listener finished.
            final RemoteListener listener = listeners.remove(observer);
        }
        return true;
    }

    public HotqueryBean getCachedResponse(BizContext bizContext) {
        // Returns the last GET bean stored for that context, or null for a null context or when
        // nothing is cached yet.
        return bizContext != null ? cachedBeans.get(bizContext) : null;
    }
}
