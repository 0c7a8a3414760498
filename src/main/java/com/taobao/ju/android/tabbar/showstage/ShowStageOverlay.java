/*
 * Shows a full-window overlay whose content is built by a Lua script that is loaded through a
 * bound service. onCreate binds that service and stores the activity and a callback. checkStrategy
 * stores and validates the scene bean, and the broadcasts handled in onBcReceiver then drive the
 * rest. preShowStage starts the timeout callback and posts loadLuaViewTask, which asks the binder
 * to build the view and adds it to the window invisible. realShowStage makes the view visible,
 * records the scene id in preferences and reschedules the callback, and removeStageFromWindow
 * tears the view down. State is shared with other components through static InteractConfig flags
 * (NEED_RUNNING, LUA_SHOWING, VIEW_SHOWING, DELAYING, IGNORE_UUID_DATA), and setHandler must run
 * before any scheduling.
 */
package com.taobao.ju.android.tabbar.showstage;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.taobao.ju.android.common.AppForeground;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider.InteractConfig;
import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.injectproviders.ILuaBridgeProvider.LuaViewServiceBinder;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.providers.PopLayerService;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.ju.track.builder.TrackBuilder;

import java.lang.ref.WeakReference;

/**
 * shou浮层逻辑处理实现类
 *
 */
public class ShowStageOverlay implements IStageOverlay {

    /**
     * Preference key holding the id of the last scene shown. Only the most recent id is stored, so
     * a scene shown earlier passes checkShowedInDb and strategyNotShowed again once another scene
     * id has overwritten it.
     */
    public static final String DATA_LAST_SHOW_ID = "last_show_id";
    /**
     * Compared with the LUA_SIGN broadcast extra so that only messages meant for this overlay show
     * or close it. The same text is passed to registerBaseLibsToShowStage.
     */
    public static final String Lua_sign = "ShowStageOverlay";
    /**
     * Name of the shared-preferences file that holds DATA_LAST_SHOW_ID.
     */
    public static final String SP_SHOW_STAGE = "sp_show_stage_file";

    /**
     * 持有的Activity上下文引用
     */
    private WeakReference<Activity> activityRef;
    /**
     * shou场景数据bean对象
     */
    private StageBean stageBean;
    /**
     * shou场景Lua加载和执行成功后返回的放置了Lua布局的View，放到Window使用
     */
    private View luaView;
    /**
     * LuaView Service的Binder
     */
    LuaViewServiceBinder luaBinder;
    /**
     * 是否已经和LuaView Service绑定成功
     */
    boolean serviceBound = false;
    /**
     * Stored and returned through setKey/getKey only; nothing else in this class reads it.
     */
    private String key;
    /**
     * UI线程Handler，通过setHandler传入
     */
    Handler handler;
    /**
     * 延迟执行的回调，由onCreate传入
     */
    private Runnable delayedCallback;

    /**
     * 标志是否创建
     */
    private boolean created = false;

    /**
     * Lua下载链接，destory时候使用
     */
    private String luaUrl;

    /**
     * Returns null before onCreate, after onDestroy clears the reference, or once the activity has
     * been garbage collected.
     */
    public Activity getActivity(){
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * Runs once per lifecycle: later calls are ignored until onDestroy resets created. A null
     * activity is ignored and leaves created false.
     */
    @Override
    public void onCreate(Activity activity, Runnable callBack){
        if(activity != null && created == false){
            Logger.d("ShowStage", " ShowStageOverlay onUiCreate() |||");
            //初始化变量
            IInteractSDKProvider.InteractConfig.SHOW_STAGE_NEED_RUNNING = false;
            // Resets the shared flags, but DELAYING is left as it is here; only onDestroy clears
            // it.
            IInteractSDKProvider.InteractConfig.SHOW_STAGE_LUA_SHOWING= false;
            IInteractSDKProvider.InteractConfig.SHOW_STAGE_VIEW_SHOWING= false;
            IInteractSDKProvider.InteractConfig.SHOW_STAGE_IGNORE_UUID_DATA = false;
            // serviceBound is set before the bind attempt, so onDestroy will call unbindService
            // even if bindService threw; that call sits inside its own try.
            serviceBound = true;
            luaUrl = null;
            //初始化变量
            activityRef = new WeakReference<>(activity);
            // Posted later by preShowStage after the timeout, and by realShowStage either 400 ms
            // after showing or at once when showing fails.
            delayedCallback = callBack;
            try {
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("com.taobao.ju.android.luaview.service.LUAVIEW_SERCIE");
                // Limits the implicit intent to this app's own package, which Android requires for
                // bindService with an action-only intent.
                serviceIntent.setPackage(getActivity().getPackageName());
                // BIND_AUTO_CREATE starts the service if needed. The binder arrives asynchronously
                // through serviceConnection, so luaBinder stays null until then and preShowStage
                // skips loading.
                activity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Marked created even when binding threw, so a retry needs onDestroy first.
            created = true;
        }
    };

    /**
     * 在onDestroy中要手动解绑定的Service
     */
    @Override
    public void onDestroy(Activity activity){
        // Clears every shared flag except IGNORE_UUID_DATA, then drops the references. Afterwards
        // setHandler and onCreate must both run again before the overlay can work.
        Logger.d("ShowStage", " ShowStageOverlay onDestroy() |||");
        //清理开关
        created = false;
        IInteractSDKProvider.InteractConfig.SHOW_STAGE_NEED_RUNNING = false;
        IInteractSDKProvider.InteractConfig.SHOW_STAGE_LUA_SHOWING= false;
        IInteractSDKProvider.InteractConfig.SHOW_STAGE_VIEW_SHOWING= false;
        IInteractSDKProvider.InteractConfig.SHOW_STAGE_DELAYING = false;
        //清理引用
        handler = null;
        luaBinder = null;
        //解绑定从而释放内存
        try {
            // serviceBound is cleared before unbinding, so a second onDestroy does not unbind
            // twice.
            if (serviceBound && activity != null) {
                serviceBound = false;
                activity.unbindService(serviceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //清理引用
        if (activityRef != null) {
            // Clearing the weak reference makes getActivity return null at once, so later
            // addViewToWindow and checkShowActivity calls fail instead of using a finished
            // activity.
            activityRef.clear();
            activityRef = null;
        }
        luaUrl = null;
    }

    @Override
    public void onStop(){
        // Removes the view with uninhibit and realStop both true. When not delaying, this records
        // the scene as shown and clears NEED_RUNNING, so stopping mid-show counts as a view.
        removeStageFromWindow(true, true);
    }

    /**
     * Created eagerly and passed this overlay. The same instance must be given to both bindService
     * and unbindService.
     */
    private ServiceConnection serviceConnection = new StageServiceConnection(this);

    /**
     * 创建并加载LuaView，成功后加到窗口中
     */
    Runnable loadLuaViewTask = new Runnable() {
        // Posted by preShowStage. It does nothing while DELAYING, or unless a bean is stored, the
        // binder is alive and no other float is showing.
        @Override
        public void run() {
            Logger.d("ShowStage", ">>>>>>> ShowStageOverlay mLoadLuaView running 01");
            if (IInteractSDKProvider.InteractConfig.SHOW_STAGE_DELAYING) {
                Logger.d("ShowStage", ">>>>>>> ShowStageOverlay mLoadLuaView running 02");
            } else if (stageBean != null && luaBinder != null && luaBinder.isBinderAlive() && checkOtherFloats()) {
                Logger.d("ShowStage", ">>>>>>> ShowStageOverlay mLoadLuaView running 03");
                // The b-channel wins: with burl empty, url/sha256 are used; otherwise burl/bsha256
                // are used. For example, burl set with an empty bsha256 skips loading and clears
                // NEED_RUNNING, even if url/sha256 are valid.
                boolean useSubChannel = TextUtils.isEmpty(stageBean.burl);
                String url = useSubChannel ? stageBean.url : stageBean.burl;
                String sha256 = useSubChannel ? stageBean.sha256 : stageBean.bsha256;
                if (TextUtils.isEmpty(url) == false && TextUtils.isEmpty(sha256) == false) {
                    Logger.d("ShowStage", ">>>>>>> ShowStageOverlay mLoadLuaView running 04");
                    // Remembered so removeStageFromWindow can tell the binder which script
                    // instance to destroy.
                    luaUrl = url;
                    // Asynchronous: onLuaViewCreated and onExecuted arrive later, possibly after
                    // the overlay has been stopped.
                    luaBinder.createAndLoadAsync(url, sha256, stageBean.luaPackage,
                            new ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback() {
                        @Override
                        public void onLuaViewCreated(View view) {
                            Logger.d("ShowStage", " ShowStageOverlay createAndLoadAsync onLuaViewCreated  01");
                            // Stored before the add attempt. If the add fails, LUA_SHOWING stays
                            // false, so isRunning is false and removeStageFromWindow ignores this
                            // view.
                            luaView = view;
                            boolean added = false;
                            if (luaView != null && luaBinder != null) {
                                Logger.d("ShowStage", " ShowStageOverlay createAndLoadAsync onLuaViewCreated  02");
                                // Gives the script its base libraries, tagged with the same text
                                // as Lua_sign.
                                luaBinder.registerBaseLibsToShowStage(luaView, "ShowStageOverlay");
                                added = addViewToWindow();
                            }
                            if (added) {
                                Logger.d("ShowStage", " ShowStageOverlay createAndLoadAsync onLuaViewCreated  03");
                                // notifyInhibition has an empty body, so a successful add has no
                                // extra effect here.
                                ShowStageOverlay.this.notifyInhibition();
                            } else {
                                // The add failed, so the pending-run state is dropped and the
                                // timeout callback is the only thing left scheduled.
                                IInteractSDKProvider.InteractConfig.SHOW_STAGE_NEED_RUNNING = false;
                            }
                            // The LuaRunning event is tracked whether or not the view was added.
                            JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_SHOW_STAGE_LuaRunning)
                                    .add(ParamType.PARAM_ITEM_ID.getName(), ShowStageOverlay.this.getStageId()));
                        }

                        @Override
                        public void onExecuted(View view, boolean success) {
                            try {
                                Logger.d("ShowStage", " ShowStageOverlay createAndLoadAsync onExecuted : " + success);
                                // A script failure removes the view and lifts inhibition, but
                                // realStop is false, so the scene id is not saved and the scene
                                // may be offered again.
                                if (!success) {
                                    ShowStageOverlay.this.removeStageFromWindow(true, false);
                                    JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_SHOW_STAGE_Interfere)
                                            .add(ParamType.PARAM_ITEM_ID.getName(), ShowStageOverlay.this.getStageId())
                                            .add(ParamType.PARAM_ERROR.getName(), "LuaScript运行出错"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    IInteractSDKProvider.InteractConfig.SHOW_STAGE_NEED_RUNNING = false;
                }
            }
        }
    };

    /**
     * True only when the app is in the foreground and the stored activity matches PopLayer's
     * current activity. That match also holds when no current activity is known, or when a
     * TabActivity's current tab is that activity. Every other outcome tracks an interference
     * event. An exception returns false without tracking.
     */
    private boolean checkShowActivity(){
        try {
            AppForeground appFg = AppForeground.get(AppHolder.getApplication());
            if(appFg.isForeground() == true){
                Activity currAct = null;
                if (PopLayerService.getBinder() != null) {
                    currAct = PopLayerService.getBinder().getCurrentActivity();
                }
                Activity shouActivity = getActivity();
                if (shouActivity != null) {
                    // An unknown current activity counts as a match.
                    if(currAct == null){
                        return true;
                    } else if (shouActivity.equals(currAct)) {
                        //Activity相同
                        Logger.d("ShowStage", " ShowStageOverlay checkShowAct() Act 相同");
                        return true;
                    } else if(shouActivity instanceof TabActivity){
                        //判断Tab切换导致的不同
                        Activity subAct = ((TabActivity) shouActivity).getCurrentActivity();
                        if (subAct != null && subAct.equals(currAct)) {
                            Logger.d("ShowStage", " ShowStageOverlay checkShowAct() TabMainAct 的当前tab相同");
                            return true;
                        }
                    }
                }
            }
            JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_SHOW_STAGE_Interfere)
                    .add(ParamType.PARAM_ITEM_ID.getName(), getStageId())
                    .add(ParamType.PARAM_ERROR.getName(), "Activity环境不支持"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when the stored scene id equals the id saved in preferences. A null bean or a null
     * scene id gives false.
     */
    private boolean checkShowedInDb(){

        try {
            if(stageBean != null){
                String showedSceneId = PrefsUtil.getString(AppHolder.getApplication(), SP_SHOW_STAGE, DATA_LAST_SHOW_ID);
                if (stageBean.showSceneId != null && stageBean.showSceneId.equals(showedSceneId)) {
                    Logger.d("ShowStage", " ShowStageOverlay checkDBShowedById() 这个场景已经显示过");
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The big float is checked before PopLayer, so only one interference event is recorded even
     * when both flags are set.
     */
    private boolean checkOtherFloats(){

        if (InteractConfig.MAIN_ACT_BIG_FLOAT_SHOWING) {
            Logger.d("ShowStage", " ShowStageOverlay checkOtherFloate() 大浮层正在显示，shou场被互斥");
            JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_SHOW_STAGE_Interfere)
                    .add(ParamType.PARAM_ITEM_ID.getName(), getStageId())
                    .add(ParamType.PARAM_ERROR.getName(), "大浮层互斥"));
            return false;
        }

        if (InteractConfig.MAIN_ACT_POPLAYER_SHOWING) {
            Logger.d("ShowStage", " ShowStageOverlay checkOtherFloate() PopLayer正在显示，shou场被互斥");
            JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_SHOW_STAGE_Interfere)
                    .add(ParamType.PARAM_ITEM_ID.getName(), getStageId())
                    .add(ParamType.PARAM_ERROR.getName(), "PopLayer互斥"));
            return false;
        }
        Logger.d("ShowStage", " ShowStageOverlay checkOtherFloate() shou场可以显示");
        return true;
    }

    /**
     * Uses the same channel choice as loadLuaViewTask, so a bean that passes here also has a
     * loadable url and hash pair. A null bean returns false without tracking.
     */
    private boolean checkLuaConfig(){
        if(stageBean != null) {
            boolean useSubChannel = TextUtils.isEmpty(stageBean.burl);
            String url = useSubChannel ? stageBean.url : stageBean.burl;
            String sha256 = useSubChannel ? stageBean.sha256 : stageBean.bsha256;
            if (TextUtils.isEmpty(url) == false && TextUtils.isEmpty(sha256) == false) {
                return true;
            }
            JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_SHOW_STAGE_Interfere)
                    .add(ParamType.PARAM_ITEM_ID.getName(), getStageId())
                    .add(ParamType.PARAM_ERROR.getName(), "LuaScript配置出错"));
        }
        return false;
    }

    @Override
    public void setKey(String key) {this.key = key;}
    @Override
    public String getKey() {return key;}
    /**
     * Empty here; called after the view is added.
     */
    @Override
    public void notifyInhibition(){
    }
    /**
     * Asks PopLayer to refresh only when data was held back because of this overlay, then clears
     * the flag so the refresh happens once.
     */
    @Override
    public void notifyUnInhibition(){
        try {
            //有被uuid屏蔽的数据时才发起更新
            if (IInteractSDKProvider.InteractConfig.SHOW_STAGE_IGNORE_UUID_DATA) {
                //通知PopLayer数据更新
                PopLayerService.notifyPoplayerDataChange();
                IInteractSDKProvider.InteractConfig.SHOW_STAGE_IGNORE_UUID_DATA = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the same PopLayer data-change notice; realShowStage calls this just before making the
     * view visible.
     */
    @Override
    public void notifyCloseAllFloate(){
        //清理所有的浮层
        PopLayerService.notifyPoplayerDataChange();
    }

    /**
     * The bean is stored before validation, so a rejected stage still replaces the current one and
     * changes what getStageId and later checks see.
     */
    @Override
    public boolean checkStrategy(Object stage){

        if(stage != null && stage instanceof StageBean) {
            stageBean = (StageBean) stage;
            if(TextUtils.isEmpty(stageBean.showSceneId) == false && checkLuaConfig()) {
                Logger.d("ShowStage", " ShowStageOverlay checkStrategy() 存在场景需求");
                return true;
            }
        }
        return false;
    }

    /**
     * Defaults to true, including for null, non-StageBean or id-less input and on exceptions. It
     * returns false only when the id was last saved as shown, or equals the stored scene while its
     * view is in the window.
     */
    @Override
    public boolean strategyNotShowed(Object stage){
        try {
            if(stage != null && stage instanceof StageBean) {
                StageBean newStage = (StageBean) stage;
                if (TextUtils.isEmpty(newStage.showSceneId) == false) {
                    String showedSceneId = PrefsUtil.getString(AppHolder.getApplication(), SP_SHOW_STAGE, DATA_LAST_SHOW_ID);
                    if (newStage.showSceneId.equals(showedSceneId) == true) {
                        Logger.d("ShowStage", " ShowStageOverlay strategyNotShowed() 这个场景已经显示过 ");
                        return false;
                    } else if (stageBean != null && newStage.showSceneId.equals(stageBean.showSceneId) == true && isRunning()) {
                        Logger.d("ShowStage", " ShowStageOverlay strategyNotShowed() 场景正在显示 ");
                        return false;
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    //------------------- 加载Lua部分代码 ---------------------

    @Override
    public void onBcReceiver(Intent intent){
        if (intent != null) {
            try {
                String stage = intent.getStringExtra("STAGE");
                String sign = intent.getStringExtra("LUA_SIGN");

                if ("ST_STAGE_REAL_SHOW".equals(stage)) {
                    //实际显示Lua
                    if (Lua_sign.equals(sign)) {
                        Logger.d("ShowStage", " ShowStageOverlay onBcReceiver() 场景View显示 : " + stage);
                        realShowStage(null);
                    }
                } else if ("ST_STAGE_CLOSE".equals(stage)) {
                    //实际关闭移除Lua
                    if (Lua_sign.equals(sign)) {
                        Logger.d("ShowStage", " ShowStageOverlay onBcReceiver() 场景关闭 : " + stage);
                        removeStageFromWindow(true, false);
                    }
                } else if ("ST_STAGE_EVENT_SHOW".equals(stage)) {
                    //Running
                    Logger.d("ShowStage", " ShowStageOverlay onBcReceiver() 场景Running : " + stage);
                    if(IInteractSDKProvider.InteractConfig.SHOW_STAGE_DELAYING == false){
                        // An EVENT_SHOW broadcast is ignored while DELAYING, so no timer or load
                        // starts then.
                        preShowStage(null);
                    }
                } else if ("ST_STAGE_DELAY".equals(stage)) {
                    //Delay
                    Logger.d("ShowStage", " ShowStageOverlay onBcReceiver() 场景延迟 : " + stage);
                    // Cancels the pending callback only when DELAYING is already set elsewhere, a
                    // handler exists and a run is pending. This broadcast does not set DELAYING
                    // itself.
                    if (IInteractSDKProvider.InteractConfig.SHOW_STAGE_DELAYING && handler != null) {
                        //移除已post的回调
                        if (IInteractSDKProvider.InteractConfig.SHOW_STAGE_NEED_RUNNING) {
                            Logger.d("ShowStage", " ShowStageOverlay onBcReceiver() mCallBack remove");
                            handler.removeCallbacks(delayedCallback);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始计时并加载lua
     */
    @Override
    public boolean preShowStage(Activity activity){

        if(stageBean != null && false == checkShowedInDb()){
            // timeOut is in seconds: "2.5" gives a post of 2500 ms. A timeout of zero or less
            // skips the run.
            float delayTime = Float.valueOf(stageBean.timeOut);
            boolean activityOk = checkShowActivity();
            boolean otherFloatOk = checkOtherFloats();

            Logger.d("ShowStage", " ShowStageOverlay  preShowStage  delay = " + delayTime + " , showAct = " + activityOk);
            //当前Activity可显示且没有其他浮层互斥时才开始计时
            if(delayedCallback != null && delayTime > 0 && (activityOk || IInteractSDKProvider.InteractConfig.SHOW_STAGE_DELAYING) && otherFloatOk){
                Logger.d("ShowStage", " ShowStageOverlay  preShowStage add post call");
                IInteractSDKProvider.InteractConfig.SHOW_STAGE_NEED_RUNNING = true;
                // While DELAYING, returns true without posting: the existing callback and load are
                // left as they are.
                if(IInteractSDKProvider.InteractConfig.SHOW_STAGE_DELAYING == false){
                    // The handler must have been set through setHandler before this point.
                    handler.postDelayed(delayedCallback, (long)(1000.0f * delayTime));

                    //Binder可用时开始加载Lua
                    if (luaBinder != null && luaBinder.isBinderAlive()) {
                        // Removing before posting keeps at most one queued load task when
                        // preShowStage repeats.
                        handler.removeCallbacks(loadLuaViewTask);
                        handler.post(loadLuaViewTask);
                        Logger.d("ShowStage", " ShowStageOverlay  preShowStage begin LoadLuaView");
                    }

                    JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_SHOW_STAGE_NeedShow)
                            .add(ParamType.PARAM_ITEM_ID.getName(), getStageId()));

                    return true;
                }else{
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 把LuaView加到Activity窗口中，初始不可见
     */
    private boolean addViewToWindow(){
        // Adds the stored luaView to the stored activity's content. Returns false when the
        // activity is gone or an exception occurs.
        Activity activity = getActivity();
        if(activity == null){
            return false;
        }

        try {
            if(luaView != null && activity != null && activity.getWindow() != null){
                Logger.d("ShowStage", " ShowStageOverlay  addViewToWindow");
                //获取现存的Window当中的View
                View viewInWindow = activity.getWindow().findViewById(R.id.jhs_main_luaview_show_stage_id);
                if(viewInWindow != null){
                    ViewParent viewParent = viewInWindow.getParent();
                    if(viewParent != null && viewParent instanceof ViewGroup){
                        Logger.d("ShowStage", " ShowStageOverlay  addViewToWindow  remove and add");
                        //存在就清理掉让新的加上去
                        ((ViewGroup)viewParent).removeView(viewInWindow);
                    }
                }
                //加到Activity窗口中
                luaView.setId(R.id.jhs_main_luaview_show_stage_id);
                // Colour 0 is fully transparent, so only the script's own drawing covers the page.
                luaView.setBackgroundColor(0);
                activity.getWindow().addContentView(luaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                luaView.bringToFront();
                // The view stays invisible until a matching REAL_SHOW broadcast reaches
                // realShowStage.
                luaView.setVisibility(View.INVISIBLE);

                // LUA_SHOWING marks the view as attached, which is what isRunning reports.
                // NEED_RUNNING is cleared because loading has finished.
                InteractConfig.SHOW_STAGE_LUA_SHOWING = true;
                InteractConfig.SHOW_STAGE_NEED_RUNNING = false;

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 显示已加到窗口中的LuaView，不满足条件时移除
     */
    @Override
    public boolean realShowStage(Activity activity){

        boolean isLoadSuccess = false;

        try {
            if(checkOtherFloats() && IInteractSDKProvider.InteractConfig.SHOW_STAGE_DELAYING == false){
                if(luaView != null
               && IInteractSDKProvider.InteractConfig.SHOW_STAGE_LUA_SHOWING
               && IInteractSDKProvider.InteractConfig.SHOW_STAGE_VIEW_SHOWING == false
               && checkShowActivity()){

                    notifyCloseAllFloate();

                    Logger.d("ShowStage", " ShowStageOverlay  realShowStage");
                    luaView.setVisibility(View.VISIBLE);

                    IInteractSDKProvider.InteractConfig.SHOW_STAGE_VIEW_SHOWING = true;

                    //保存展示过
                    if(stageBean != null && stageBean.showSceneId != null){
                        // Persisting the id makes checkShowedInDb and strategyNotShowed reject
                        // this scene from now on.
                        PrefsUtil.save(AppHolder.getApplication(), SP_SHOW_STAGE, DATA_LAST_SHOW_ID, stageBean.showSceneId);
                    }
                    //400ms后执行回调
                    if(delayedCallback != null){
                        handler.removeCallbacks(delayedCallback);
                        // Replaces the earlier timeout post, so the callback runs 400 ms after the
                        // view appears rather than at the timeout.
                        handler.postDelayed(delayedCallback, 400);
                    }

                    //调用Lua脚本执行正式显示的方法
                    if (luaBinder != null) {
                        // Calls the script's showScene function.
                        luaBinder.callLuaFunction(luaView, "showScene", null);
                    }

                    JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_SHOW_STAGE_RealShow)
                            .add(ParamType.PARAM_ITEM_ID.getName(), getStageId()));

                    isLoadSuccess = true;
                }

                // Any failed showing condition detaches the view without lifting inhibition and
                // runs the callback at once, instead of waiting for the timeout.
                if(isLoadSuccess == false){
                    //1，从容器中释放
                    removeStageFromWindow(false, false);

                    if(delayedCallback != null){
                        handler.removeCallbacks(delayedCallback);
                        handler.post(delayedCallback);
                    }
                }

            }else{
                //1，从容器中释放
                removeStageFromWindow(false, false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return isLoadSuccess;
    }

    @Override
    public void removeStageFromWindow(boolean uninhibit, boolean realStop){

        try {
            if (this.luaView != null && isRunning()) {
                Logger.d("ShowStage", " ShowStageOverlay  removeStageFromWindow");
                ViewParent parent = this.luaView.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(this.luaView);

                    // While DELAYING, the view is still removed, but the shared flags are kept.
                    if(IInteractSDKProvider.InteractConfig.SHOW_STAGE_DELAYING == false) {
                        IInteractSDKProvider.InteractConfig.SHOW_STAGE_VIEW_SHOWING = false;
                        IInteractSDKProvider.InteractConfig.SHOW_STAGE_LUA_SHOWING = false;
                        if (realStop) {
                            IInteractSDKProvider.InteractConfig.SHOW_STAGE_NEED_RUNNING = false;
                            this.saveStageShowed();
                        }
                    }
                    // Dropping the reference makes repeat calls no-ops until a new view is loaded.
                    this.luaView = null;

                    //销毁LuaView
                    if (luaBinder != null && luaBinder.isBinderAlive()) {
                        if (luaUrl != null) {
                            // Releases the binder-side script instance using the url recorded by
                            // loadLuaViewTask.
                            luaBinder.onDestroy(luaUrl);
                        }
                    }

                    if(uninhibit){
                        this.notifyUnInhibition();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * LuaView是否已加到窗口中
     */
    @Override
    public boolean isRunning(){
        // Static flag, so it reflects the shared state rather than only this instance.
        return InteractConfig.SHOW_STAGE_LUA_SHOWING;
    }

    @Override
    public boolean isRealShowing(){
        return InteractConfig.SHOW_STAGE_VIEW_SHOWING;
    }

    @Override
    public String getStageId(){
        // Null when no bean has been stored through checkStrategy.
        return stageBean != null ? stageBean.showSceneId : null;
    }

    @Override
    public void saveStageShowed(){
        try {
            if(stageBean != null){
                PrefsUtil.save(AppHolder.getApplication(), SP_SHOW_STAGE, DATA_LAST_SHOW_ID, stageBean.showSceneId);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void setHandler(Handler handler) {this.handler = handler;}

}
