/*
 * Drives the atmosphere overlays for configured pages from one shared instance. init builds a
 * handler on the calling thread's looper, loads a table that maps a page URL to a start delay from
 * misc data, and hooks activity lifecycle callbacks. Only activities whose page URL is in that
 * table are tracked. On create, a delayed message fires a buying-list request, and a non-empty
 * answer adds an invisible BuyingView to the window and stores the models in that page's
 * PageState. While the page is resumed, PageState shows one model at a time with random gaps; stop
 * pauses that chain, resume restarts it, and destroy drops the state and halts the view.
 */
package com.taobao.ju.android.atmosphere;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.util.SparseArray;
import android.view.Window;
import android.widget.FrameLayout;

import com.taobao.ju.android.atmosphere.model.BuyingModel;
import com.taobao.ju.android.atmosphere.net.BuyingListModel;
import com.taobao.ju.android.atmosphere.net.BuyingListRequester;
import com.taobao.ju.android.atmosphere.ui.BuyingView;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.nav.fragment.FragmentFactory;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 展示气氛浮层的统一控制类，
 * 所有和气氛浮层相关的操作都在这里处理。
 *
 */
public class AtmosphereManager {

    /**
     * Eagerly created singleton; getInstance returns this same object, and the lifecycle callbacks
     * reach the manager through it.
     */
    public static final AtmosphereManager INSTANCE = new AtmosphereManager();
    static final String TAG = "AtmosphereViewManager";

    //定时器
    private Handler handler;
    //timeout设置
    Map<String,Integer> delayConfig = new HashMap<String,Integer>();

    /**
     * Created by the first onPageCreate and reused for every later page request.
     */
    private BuyingListRequester netRequester;

    /**
     * Guards init so a repeated call neither registers the lifecycle callbacks a second time nor
     * replaces the handler.
     */
    private boolean initialized = false;

    private AtmosphereManager(){}

    public static AtmosphereManager getInstance(){
        return INSTANCE;
    }

    /**
     * Must run before any onPageCreate, which posts to the handler built here, and on a thread
     * with a looper, because the no-argument Handler binds to the calling thread's looper.
     */
    public void init(){
        if(!initialized){
            handler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    // Messages carry their work as a Runnable in obj; any other message is
                    // ignored.
                    if(msg.obj instanceof Runnable) {
                        ((Runnable) msg.obj).run();
                    }
                }
            };

            // The config arrives asynchronously, so a page created before it lands finds an empty
            // table and gets no overlay.
            loadDelayConfig();
            //注册生命周期
            SdkContext.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                // Turns an activity into its lookup key in delayConfig.
                private String getPageUrl(Activity activity){
                    String pageUrl = FragmentFactory.getUrlByClazz(activity.getClass());
                    if(pageUrl != null && pageUrl.equals("jhs://go/ju/tab")){
                        Intent intent = activity.getIntent();
                        int tabIndex = intent.getIntExtra("index", 0);
                        pageUrl = pageUrl + "/" + tabIndex;
                    }
                    // An unknown class becomes an empty string so callers can look the key up
                    // without a null check.
                    if (pageUrl == null) {
                        pageUrl = "";
                    }
                    return pageUrl;
                }
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    Logger.d("AtmosphereViewManager","onActivityCreated, activity -> "+activity);
                    String pageUrl = getPageUrl(activity);
                    if(delayConfig.containsKey(pageUrl)){
                        String url = pageUrl;
                        // Item detail pages send a request URL carrying the ju_id and item_id
                        // extras, while the delay is still read with the plain page URL; other
                        // pages send the page URL unchanged.
                        if ("jhs://go/ju/item_detail".equals(pageUrl)) {
                            Intent intent = activity.getIntent();
                            url = pageUrl + "/ju_id=" + intent.getStringExtra("ju_id") + "&" + "item_id=" + intent.getStringExtra("item_id");
                        }
                        // Asks for a page size of 10, with the configured delay in milliseconds
                        // before the request is made.
                        AtmosphereManager.getInstance().onPageCreate((JuActivity) activity, url, 10, delayConfig.get(pageUrl));
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    String pageUrl = getPageUrl(activity);
                    // Resume, stop and destroy repeat the table check, so they only act on pages
                    // that create could have tracked.
                    if(delayConfig.containsKey(pageUrl)){
                        AtmosphereManager.getInstance().onPageResume(activity);
                    }

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {
                    String pageUrl = getPageUrl(activity);
                    if(delayConfig.containsKey(pageUrl)){
                        AtmosphereManager.getInstance().onPageStop(activity);
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    String pageUrl = getPageUrl(activity);
                    if(delayConfig.containsKey(pageUrl)){
                        AtmosphereManager.getInstance().onPageDestory(activity);
                    }
                }
            });
            initialized = true;
        }
    }

    private void loadDelayConfig() {
        // Asks misc data for the entry keyed atmosphere with value android.
        HashMap<String, String> keyDatas = new HashMap<>();
        keyDatas.put("atmosphere", "android");
        MiscDataManager.getInstance(SdkContext.getApplication()).getMiscdata(keyDatas, false, new MiscDataCallback() {
            @Override
            public void onSuccess(ArrayList<MiscData> resultList) {
                try {
                    if (resultList != null && resultList.size() != 0) {
                        Map<String, Object> map = MiscDataUtil.getMapValue(resultList.get(0));
                        Logger.d("AtmosphereViewManager","map.size -> "+map.size());
                        // Each item is a page URL with an optional trailing #delay in
                        // milliseconds.
                        List<String> list = (List<String>) map.get("list");
                        // A successful load replaces the whole table instead of merging with
                        // earlier entries.
                        delayConfig.clear();
                        for(String cofigName : list){
                            Logger.d("AtmosphereViewManager","cofig -> "+cofigName);
                            int delayCofig = -1;
                            int pos = cofigName.lastIndexOf("#");
                            // pos must be above 0, so a string that starts with # counts as having
                            // no delay and is kept whole.
                            if(pos > 0){
                                String timeoutStr = cofigName.substring(pos+1);
                                Logger.d("AtmosphereViewManager","cofig -> "+cofigName+", delayCofig -> "+timeoutStr);
                                try{
                                    // A non-numeric suffix leaves delayCofig at -1.
                                    delayCofig = Integer.parseInt(timeoutStr);
                                }catch (Exception e){

                                }
                            }
                            if(delayCofig > 0){
                                delayConfig.put(cofigName.substring(0,pos),delayCofig);
                            }else{
                                // Fallback for no suffix, a bad number, or a value of 0 or less:
                                // the whole string, suffix included, becomes the key with a 500 ms
                                // delay, so an entry like x#abc matches only a page URL of exactly
                                // x#abc.
                                delayConfig.put(cofigName,500);
                            }
                        }
                    } else {
                        Logger.d("AtmosphereViewManager","data is empty -> "+resultList);
                    }
                } catch (Exception e) {
                    Logger.e("AtmosphereViewManager",e);
                }
            }
            @Override
            public void onFail(int errorCode) {
                Logger.e("AtmosphereViewManager","loadMiscDataConfig fail");
            }
        });

    }

    /**
     * 页面创建的时候进行初始化操作
     * @param clazz 页面url
     */
    public void onPageCreate(final JuActivity activity, final String clazz, int pageSize, int delay){
        Logger.d("AtmosphereViewManager","onPageCreate url -> "+clazz+", delay -> "+delay+"activity --> "+activity);
        // The activity's hashCode is the key; stop, resume and destroy compute the same key to
        // find this state.
        final int pageHashCode = activity.hashCode();
        final PageState state = new PageState();
        state.createTime = System.currentTimeMillis();
        // Stored before the request so stop, resume and destroy can find the page while the
        // request is still pending.
        mPageMap.put(pageHashCode, state);
        Logger.d("AtmosphereViewManager","onPageCreate, pageHashCode --> "+pageHashCode+", mPageMap.size -> "+mPageMap.size());
        if(netRequester == null){
            netRequester = new BuyingListRequester(SdkContext.getApplication(), null);
        }
        Message message = Message.obtain();
        message.what = 0;
        message.obj = new Runnable(){
            @Override
            public void run() {
                // Cleared once the delayed message has run, since it is no longer queued.
                state.pendingMessage = null;
                netRequester.getBuyingList(clazz, pageSize, new INetEventAdapter() {
                    @Override
                    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) throws GenericException {
                        // Looked up again instead of reusing the captured state, so a page
                        // destroyed while the request was in flight is skipped.
                        PageState state = mPageMap.get(pageHashCode);
                        if (state != null) {
                            BuyingListModel listModel = (BuyingListModel) baseOutDo.getData();
                            List<BuyingModel> models = listModel == null ? null : listModel.model;
                            // A null or empty list leaves the page without a view, so later
                            // scheduleNext calls do nothing.
                            if (models != null && models.size() != 0) {
                                // Copied into the page's own list, which showNext later swaps for
                                // the shared empty list.
                                state.models = new ArrayList<>(models.size());
                                state.models.addAll(models);

                                Window window = activity.getWindow();
                                BuyingView view = new BuyingView(window.getContext());
                                float density = window.getContext().getResources().getDisplayMetrics().density;
                                // Wrap-content size, placed 70 dp from the top and 12 dp from the
                                // left; at density 3 that is 210 and 36 pixels.
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                                params.topMargin = (int) (70 * density);
                                params.leftMargin = (int) (12 * density);
                                // Starts transparent so nothing shows until the first enter
                                // animation fades it in.
                                ViewCompat.setAlpha(view, 0.0f);
                                window.addContentView(view, params);
                                state.view = view;
                                // Starts the chain only if the page is already resumed; otherwise
                                // onPageResume starts it later.
                                showAtmosphereView(pageHashCode);
                            }
                        }
                    }

                    @Override
                    public void onError(int i, MtopResponse mtopResponse, Object o) throws GenericException {
                        Logger.d("AtmosphereViewManager","onError");
                    }

                    @Override
                    public void onException(int i, Object o, GenericException e) {
                        Logger.d("AtmosphereViewManager","onException",e);
                    }
                });
            }
        };
        state.pendingMessage = message;
        // The message runs delay milliseconds after creation, so the request waits that long.
        handler.sendMessageDelayed(message, delay);
    }


    private void showAtmosphereView(int pageHashCode) {
        Logger.d("AtmosphereViewManager","startShowAtmosphereView, pageHashCode --> "+pageHashCode+", mPageMap.size -> "+mPageMap.size());
        PageState state = mPageMap.get(pageHashCode);
        // A paused page keeps its view and models until it is resumed.
        if (state != null && state.resumed) {
            state.scheduleNext();
        }
    }

    /**
     * A page with no state only logs a warning.
     */
    public void onPageStop(Activity activity){
        int pageHashCode = activity.hashCode();
        Logger.d("AtmosphereViewManager","onPageStop, pageHashCode --> "+pageHashCode+", mPageMap.size -> "+mPageMap.size());
        PageState state = mPageMap.get(pageHashCode);
        if(state == null){
            Logger.w("AtmosphereViewManager","mismatch onPageStop, probably onPageCreate on called.");
            return;
        }
        Logger.d("AtmosphereViewManager", "stop page");
        // Clearing resumed also stops showNext from rescheduling if its task is already running.
        state.resumed = false;
        state.unscheduleNext();
    }

    public void onPageResume(Activity activity){
        int pageHashCode = activity.hashCode();
        Logger.d("AtmosphereViewManager","onPageResume, pageHashCode --> "+pageHashCode+", mPageMap.size -> "+mPageMap.size());
        PageState state = mPageMap.get(pageHashCode);
        if(state != null) {
            state.resumed = true;
            Logger.d("AtmosphereViewManager", "resume page");
            // Removing first keeps a single pending show task even if resume is reported twice,
            // and the restarted chain waits a fresh nextDelay.
            state.unscheduleNext();
            state.scheduleNext();
        }
    }

    /**
     * After this, request callbacks for the page find no state and do nothing.
     */
    public void onPageDestory(Activity activity){
        int pageHashCode = activity.hashCode();
        Logger.d("AtmosphereViewManager","onPageDestory, pageHashCode --> "+pageHashCode+", mPageMap.size -> "+mPageMap.size());
        PageState state = mPageMap.get(pageHashCode);
        if(state != null){
            handler.removeMessages(0,state.pendingMessage);
            state.pendingMessage = null;
            // Removed before destroy so a response arriving afterwards finds nothing to attach to.
            mPageMap.delete(pageHashCode);
            state.destroy();
            Logger.d("AtmosphereViewManager", "destory page");
        }
    }


    /**
     * Holds one PageState per tracked activity, keyed by its hashCode, from onPageCreate until
     * onPageDestory.
     */
    public SparseArray<PageState> mPageMap = new SparseArray<PageState>(5);


    /**
     * Per-page display state: the view, the models still to show, the next index and whether the
     * page is resumed; each shown entry schedules the next one while resumed.
     */
    static class PageState {
        long createTime;
        BuyingView view;
        Object pendingMessage;
        boolean resumed = false;

        private static final Random random = new Random();
        /**
         * Shared empty list; models points here both before data arrives and after every entry has
         * been shown, which ends scheduling.
         */
        private static final List<BuyingModel> emptyModels = new ArrayList<BuyingModel>(0);

        List<BuyingModel> models = emptyModels;
        /**
         * Index of the next model to show; it is never reset, so each list is shown once.
         */
        int index = 0;

        /**
         * One task object per page, so removeCallbacks with it removes exactly this page's pending
         * show.
         */
        Runnable scheduleTask = new Runnable() {
            @Override
            public void run() {
                showNext();
            }
        };
        /**
         * Posts on the view's queue and needs both a view and models left, so it does nothing
         * before data arrives or after the last entry.
         */
        public void scheduleNext(){
            if(view != null && models.size() > 0) {
                Logger.d("AtmosphereViewManager","schduleNext");
                view.postDelayed(scheduleTask, nextDelay());
            }
        }
        public void unscheduleNext(){
            if(view != null){
                Logger.d("AtmosphereViewManager","unSchduleNext");
                view.removeCallbacks(scheduleTask);
            }
        }
        /**
         * With three models, successive calls show indexes 0, 1 and 2; after the third, models
         * becomes empty, so the reschedule at the end posts nothing.
         */
        public void showNext(){
            int size = models.size();
            if(view != null && size > 0 && index < size) {
                BuyingModel model = models.get(index);
                view.init(model);
                view.enter();
                ++index;
                if(index >= size){
                    models = emptyModels;
                }
            }

            // Only a resumed page keeps the chain going; a stopped page waits for onPageResume.
            if (resumed) {
                scheduleNext();
            }
        }
        /**
         * Cancels the pending show and the view's own exit task and animation; with no view there
         * is nothing to stop.
         */
        public void destroy(){
            if(view != null) {
                unscheduleNext();
                view.destory();
            }
        }

        /**
         * The first entry appears 1000 to 3999 ms after scheduling and later ones 7000 to 14999 ms
         * after. That is longer than the view's 2900 ms of entering and holding plus its 400 ms
         * exit, so entries do not overlap.
         */
        int nextDelay(){
            if(index == 0){
                return 1000 + random.nextInt(3000);
            }
            return 7000 + random.nextInt(8000);
        }
    }

}
