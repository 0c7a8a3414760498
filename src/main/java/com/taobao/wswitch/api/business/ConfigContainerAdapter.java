/*
 * Wraps a lazily bound IConfigCenterService in a process-wide singleton that answers config
 * lookups with the caller's defaults until the service is available. The accessors check the
 * static service field; while it is null they call initService, which uses INIT_LOCK_MAP as a
 * once-only guard to start a background AsyncTask that fetches the service and clears the guard if
 * binding failed. Group names given to the deprecated init before binding are queued with that
 * call's app parameters and drained once the service exists. A per-appKey broadcast receiver turns
 * refresh broadcasts into Observable notifications on a background thread. init(Context) has to
 * run first, because without a context neither binding nor receiver registration happens.
 */
package com.taobao.wswitch.api.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.taobao.android.service.Services;
import com.taobao.wswitch.api.model.Config;
import com.taobao.wswitch.api.service.IConfigCenterService;
import com.taobao.wswitch.api.util.LogUtil;
import com.taobao.wswitch.api.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Extends Observable so that refresh broadcasts can reach registered observers; all service, queue
 * and guard state is static, so the single instance carries only the observer list and changed
 * flag.
 */
public class ConfigContainerAdapter extends Observable{
    private static final String TAG="wswitch.ConfigContainerAdapter";
    /**
     * Set by init(Context); while null, initService and registerDefaultBoradcastReceiver return
     * without doing anything.
     */
    public static Context context;
    /**
     * Bounded to 200 names; once full, offer returns false and further names are not queued.
     */
    private static final BlockingQueue<String> WAIT_INIT_GROUP_NAMES = new LinkedBlockingQueue<String>(200);
    /**
     * Parameters of the most recent pre-binding init call; each such call overwrites them, so
     * names queued by earlier calls are initialized with the last call's values.
     */
    private static volatile String waitInitAppKey;
    private static volatile String waitInitDeviceId;
    private static volatile String waitInitAppVersion;
    private static volatile boolean waitInitIsPrd = true;
    /**
     * Written by the background task and read by every caller thread; volatile so a completed
     * binding is visible without locking.
     */
    public static volatile IConfigCenterService        configCenterService;
    /**
     * Keys act as one-shot guards through putIfAbsent: "configCenterService" for the binding task
     * and each broadcast action name for its receiver.
     */
    public static final ConcurrentHashMap<String, Object> INIT_LOCK_MAP             = new ConcurrentHashMap<String, Object>();

    /**
     * Holder idiom: the JVM creates the instance when this class is first loaded on getInstance,
     * which gives thread-safe lazy creation.
     */
    private static class ConfigContainerAdapterInstanceHolder{
        public static ConfigContainerAdapter instance = new ConfigContainerAdapter();
    }

    public static ConfigContainerAdapter getInstance(){
        return ConfigContainerAdapterInstanceHolder.instance;
    }

    private ConfigContainerAdapter(){

    }

    public void init(Context context){
        if(context==null){
            LogUtil.Logw(TAG,"[init]context is null.init error");
            return;
        }
        // Keeps the application context, which lives as long as the process, so the static field
        // does not hold on to the caller's context.
        ConfigContainerAdapter.context=context.getApplicationContext();
        initService();
    }

    private void initService(){
        if(context==null){
            LogUtil.Logw(TAG,"[initService]context is null.initService error");
            return;
        }
        if(configCenterService == null){
            // putIfAbsent returns null only for the first caller, so concurrent callers do not
            // start a second task while one is running.
            if(INIT_LOCK_MAP.putIfAbsent("configCenterService",new Object()) == null){
                // The true argument selects the binding branch of the task.
                new initServiceAsyncTask().execute(true);
            }
        }
    }

    public void notifyRegisteredObservers(){
        //设置已改变标示（使观察者可以进行刷新）
        setChanged();
        // setChanged is needed first because Observable.notifyObservers does nothing unless the
        // changed flag is set; it clears the flag afterwards.
        notifyObservers();
    }

    /**
     * @param appKey
     * @param deviceId
     * @param appVersion
     * @param isPrd
     * @param groupNames
     * @return void
     * @Title: init
     */
    @Deprecated
    public void init(String appKey, String deviceId, String appVersion,boolean isPrd,String[] groupNames){
        // A null or empty array returns before the receiver is registered and before anything is
        // queued.
        if(groupNames==null || groupNames.length==0){
            return;
        }

        try {
            LogUtil.Logd(TAG, "[init]ConfigContainerAdapter init entry");
            // Runs before the service check, so pre-binding calls also start listening for refresh
            // broadcasts; the guard map keeps it to one receiver per action name.
            registerDefaultBoradcastReceiver(appKey);
            if(configCenterService == null){
                //保存需要初始化的配置键值至等待队列中，待服务获取的时候执行加载
                waitInitAppKey = appKey;
                waitInitDeviceId = deviceId;
                waitInitAppVersion = appVersion;
                waitInitIsPrd = isPrd;
                for (String groupName : groupNames) {
                    if(groupName == null){
                        continue;
                    }
                    // Null names are skipped here. Queued names are drained once the service is
                    // bound, or by a later init() call made after that.
                    WAIT_INIT_GROUP_NAMES.offer(groupName);
                }
                // Only triggers binding; the queued names reach the service later through the
                // background task.
                initService();
                return;
            }

            long initStart = System.currentTimeMillis();
            LogUtil.Logi(TAG, "[init]ConfigContainerAdapter init start:" + initStart);
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
            // add calls below would throw; null entries in groupNames are not filtered on this
            // path.
            List<String> initGroupNameList= new ArrayList<String>(Arrays.asList(groupNames));

            if(!WAIT_INIT_GROUP_NAMES.isEmpty()){
                String groupName = null;
                //这里防止进入死循环，最多循环200次
                for(int i= 0 ; i < 200 ; i++){
                    groupName = WAIT_INIT_GROUP_NAMES.poll();
                    if(groupName == null){
                        break;
                    }
                    initGroupNameList.add(groupName);
                }
            }
            configCenterService.init(appKey, deviceId, appVersion, isPrd,initGroupNameList.toArray(new String[initGroupNameList.size()]));

            long initStop = System.currentTimeMillis();
            LogUtil.Logi(TAG, "[init]ConfigContainerAdapter init stop:" + initStop + ", cost=" + (initStop-initStart));
        } catch (Throwable e) {
            LogUtil.Loge(TAG,"[init]configCenterService init exception,appKey:"+appKey+",deviceId:"+deviceId+",appVersion:"+appVersion+",groupNames:"+groupNames+",isPrd"+isPrd+",detail:"+e.getMessage());
        }
    }

    public void initialize(String[] groupNames ){
        // Passes no app key, device id or version and always the isPrd=true setting.
        init(null , null , null , true ,groupNames );
    }

    /**
     * Boolean parameter chooses the work: true binds the service and flushes queued group names,
     * false notifies observers of a refresh.
     */
    class initServiceAsyncTask extends AsyncTask<Boolean ,Void, Void>{

        @Override
        protected Void doInBackground(Boolean... params) {
            try {
                if(params[0] ){
                    try {
                        //进行服务初始化
                        configCenterService = Services.get(context, IConfigCenterService.class);
                        if(configCenterService != null){
                            // Only one name is polled here; the init call then merges whatever is
                            // left in the queue. Example: queue [a, b, c] yields a, and init(...,
                            // [a]) polls b and c, so the service receives [a, b, c] in one call.
                            String waitGroupName = WAIT_INIT_GROUP_NAMES.poll();
                            if(waitGroupName != null){
                                init(waitInitAppKey, waitInitDeviceId, waitInitAppVersion, waitInitIsPrd, new String[]{waitGroupName});
                            }
                        }
                    } catch (Throwable e) {
                        LogUtil.Loge(TAG, "[doInBackground]ConfigContainerAdapter init service failed"+e.getMessage());
                    }finally{
                        // Removing the guard only when no service was obtained lets the next
                        // initService call retry; after a successful bind the guard stays, and the
                        // null check in initService already stops further tasks.
                        if(configCenterService == null){
                            INIT_LOCK_MAP.remove("configCenterService");
                        }
                    }
                }else{
                    try {
                        // Observers' update methods therefore run on the AsyncTask background
                        // thread, not on the thread that received the broadcast.
                        notifyRegisteredObservers();
                    }catch(Throwable e){
                        LogUtil.Logw(TAG, "[doInBackground] notifyRegisteredObservers error.---" +e.getMessage());
                    }
                }

            }catch (Exception e){
                LogUtil.Loge(TAG, "[doInBackground]  initService execute error ---" +e.getMessage());
            }
            return null;
        }
    }

    /**
     * @param appKey
     * @param groupName
     * @param isPrd
     * @return void
     * @Title: addExtraGroup
     * @Description: 注册额外的配置Group
     */
    @Deprecated
    public void addExtraGroup(String appKey,String groupName,boolean isPrd){
        // While unbound, the group name is not stored; the call only starts binding.
        if(configCenterService == null){
            initService();
            return;
        }
        try {
            configCenterService.addExtraGroup(appKey, groupName, isPrd);
        } catch (Exception e) {
            LogUtil.Loge(TAG,"[addExtraGroup]configCenterService addExtraGroup exception,appKey:"+appKey+",groupName"+groupName+",detail:"+e.getMessage());
        }
    }

    /**
     * @param groupName
     * @return void
     * @Title: addExtraGroup
     * @Description: 注册额外的配置Group, 提供给外部使用者调用
     */
    @Deprecated
    public void addExtraGroup(String groupName) {
        addExtraGroup(null,groupName, true);
    }

    /**
     * @param groupName
     * @param key
     * @param def
     * @return String
     * @Title: getConfig
     * @Description: 根据 groupName,key获取相关的value
     */
    public String getConfig(String groupName,String key,String def){
        // The caller's default is returned when the service is unbound and also when the service
        // call throws.
        String value = def;
        if(configCenterService == null){
            initService();
            return value;
        }
        try {
            value=configCenterService.getConfig(groupName,key,def);
        } catch (Exception e) {
            LogUtil.Loge(TAG,"[getConfig]configCenterService getConfig exception,groupName:"+groupName+",key:"+key+",detail:"+e.getMessage());
        }
        return value;
    }

    public String getConfig(String appKey,String groupName,String key,String def){
        String value = def;
        if(configCenterService == null){
            initService();
            return value;
        }
        try {
            // This variant adds the app key and goes through getConfigRecommend; as above, def is
            // the result when unbound or on exception.
            value=configCenterService.getConfigRecommend(appKey, groupName, key,def);
        } catch (Exception e) {
            LogUtil.Loge(TAG,"[getConfig]configCenterService getConfig exception,appKey:"+appKey+",groupName"+groupName+",key:"+key+",detail:"+e.getMessage());
        }
        return value;
    }


    /**
     * @param groupName
     * @return
     * @Title: getConfigContent
     * @Description: 根据groupname获取整个配置content
     */
    public Config getConfigContent(String groupName){
        // Null covers three cases: service unbound, blank content, or content that fastjson cannot
        // parse into Config.
        if(configCenterService == null){
            initService();
            return null;
        }
        String contents = null;
        try {
            contents = configCenterService.getConfigContent(groupName);
        } catch (Exception e) {
            LogUtil.Loge(TAG,"[getConfigContent]configCenterService getConfig exception,groupName:"+groupName+",detail:"+e.getMessage());
        }
        if(StringUtils.isBlank(contents)){
            return null;
        }
        try{
            return JSON.parseObject(contents, Config.class);
        } catch(Exception e){
            LogUtil.Loge(TAG,"[getConfigContent]JSON.parseObject exception,contents:"+contents+",detail:"+e.getMessage());
        }
        return null;
    }

    /**
     * @param appKey
     * @param groupName
     * @return
     * @Title: getConfigContent
     * @Description: 根据appKey, groupname获取整个配置content
     */
    public Config getConfigContent(String appKey, String groupName){
        if(configCenterService == null){
            initService();
            return null;
        }
        String contents = null;
        try {
            // Same flow as the single-argument version, but fetched with the app key through
            // getConfigContentRecommand.
            contents = configCenterService.getConfigContentRecommand(appKey, groupName);
        } catch (Exception e) {
            LogUtil.Loge(TAG,"[getConfigContent]configCenterService getConfig exception,appKey:"+appKey+",groupName:"+groupName+",detail:"+e.getMessage());
        }
        if(StringUtils.isBlank(contents)){
            return null;
        }
        try{
            return JSON.parseObject(contents, Config.class);
        } catch(Exception e){
            LogUtil.Loge(TAG,"[getConfigContent]JSON.parseObject exception,contents:"+contents+",detail:"+e.getMessage());
        }
        return null;
    }
    /**
     * @param appKey
     * @Title: registerDefaultBoradcastReceiver
     * @Description: 注册默认的动态刷新receiver
     */
    private void registerDefaultBoradcastReceiver(String appKey){
        // Without a context no receiver is registered and nothing is logged.
        if(context!=null){
            try{
                String actionName=getDefaultIActionName(appKey);
                // Distinct app keys give distinct action names and so each gets its own receiver.
                if(INIT_LOCK_MAP.putIfAbsent(actionName,new Object())==null){
                    IntentFilter filter = new IntentFilter();
                    ConfigContainertDefaultReceiver defaultReceiver = new ConfigContainertDefaultReceiver(actionName);
                    filter.addAction(actionName);
                    context.registerReceiver(defaultReceiver, filter);
                }
            }
            catch(Exception e){
                LogUtil.Loge(TAG, "[registerDefaultBoradcastReceiver] register DefaultBoradcastReceiver error");
            }
        }
    }

    /**
     * Example: appKey "abc" gives "com.taobao.taobao.config.update.notify_abc"; a null or blank
     * appKey gives the base name alone.
     */
    private String getDefaultIActionName(String appKey){
        //appKey不为空时，默认的intentactionName 会接上appKey
        StringBuilder suffix=new StringBuilder(64);
        suffix.append("com.taobao.taobao.config.update.notify");
        if(StringUtils.isBlank(appKey)){
            return suffix.toString();
        }
        suffix.append("_");
        suffix.append(appKey);
        return suffix.toString();
    }
    /**
     * @Title: ConfigContainertDefaultReceiver
     * @Description: 默认的动态刷新receiver
     */
    private class ConfigContainertDefaultReceiver extends BroadcastReceiver {
        /**
         * Action name this receiver was registered for, compared against each incoming intent.
         */
        private String iActionName = null;

        public ConfigContainertDefaultReceiver(String iActionName){
            this.iActionName = iActionName;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.Logi(TAG, "ConfigContainertDefaultReceiver onReceive");
            if (intent != null) {
                String action = intent.getAction();
                LogUtil.Logi(TAG, "action : " + action);
                // Comparison ignores case; blank or null actions are dropped before comparing.
                if (!StringUtils.isBlank(action) && action.equalsIgnoreCase(iActionName)) {
                    // 收到刷新广播
                    new initServiceAsyncTask().execute(false);
                }
            }
        }
    }

    /**
     * @param appKey
     * @param groupName
     * @param key
     * @param dev
     * @return List
     * @Title: getConfigListByKey
     * @Description: 和getConfig相同的机制,只不过将value转换成list<string>自动返回.
     */
    public List<String> getConfigListByKey(String appKey,String groupName,String key,String dev){
        // Goes through the app-key getConfig, so dev is the value used while the service is
        // unbound.
        String value = getConfig(appKey,groupName,key,dev);
        if(StringUtils.isBlank(value)){
            // A blank value gives an immutable empty list, while a parse failure gives a new
            // mutable list, so callers should not rely on being able to add to the result.
            return Collections.emptyList();
        }
        List<String> result = null;
        try{
            // Value must be a JSON array of strings; for example ["a","b"] parses to a two-element
            // list.
            result = JSON.parseObject(value, new TypeReference<List<String>>(){});
        }catch(Exception e){
            LogUtil.Loge(TAG, "[getConfigListByKey]string value to list action fail! content:"+value+",detail:"+e.getMessage());
            result = new ArrayList<String>();
        }
        return result;
    }

    /**
     * @param appKey
     * @param groupName
     * @param key
     * @param dev
     * @return Map
     * @Title: getConfigMapByKey
     * @Description: 和getConfig相同的机制,只不过将value转换成map<string,string>自动返回.
     */
    public Map<String,String> getConfigMapByKey(String appKey,String groupName,String key,String dev){
        String value = getConfig(appKey,groupName,key,dev);
        if(StringUtils.isBlank(value)){
            // As with the list variant, blank gives an immutable empty map and a parse failure a
            // new mutable HashMap.
            return Collections.emptyMap();
        }
        Map<String,String> result = null;
        try{
            // Value must be a JSON object; for example {"k":"v"} parses to a one-entry map.
            result = JSON.parseObject(value, new TypeReference<Map<String,String>>(){});
        }catch(Exception e){
            LogUtil.Loge(TAG, "[getConfigMapByKey]string value to map action fail! content:"+value+",detail:"+e.getMessage());
            result = new HashMap<String, String>();
        }
        return result;
    }

    /**
     * @param groupNames
     * @Title: addIntentActionGroupNames
     * @Description: 传入广播监听的groupnames
     */
    public void addIntentActionGroupNames(String[] groupNames){
        if(groupNames == null || groupNames.length <= 0){
            return;
        }
        // Names passed while unbound are not kept; binding is started and the call returns after
        // logging.
        if(configCenterService == null){
            initService();
            LogUtil.Loge(TAG, "[addIntentActionGroupNames]configCenterService didn't init,groupNames:"+groupNames);
            return;
        }
        try {
            configCenterService.addIntentActionGroupNames(groupNames);
        } catch (Exception e) {
            LogUtil.Loge(TAG,"[addIntentActionGroupNames]configCenterService addIntentActionGroupNames exception,groupNames:"+groupNames+",detail:"+e.getMessage());
        }
    }


    public String getIntentActionNameByGroupName(String groupName){
        if(StringUtils.isBlank(groupName) ){
            return null;
        }
        // While unbound, the fallback is the action name without an appKey suffix, the same one
        // the receiver for a blank appKey listens on.
        if(configCenterService == null){
            initService();
            String actionName = getDefaultIActionName(null);
            LogUtil.Loge(TAG,"[getIntentActionNameByGroupName]configCenterService didn't init,groupNames:"+groupName+",actionName="+actionName);
            return actionName;
        }
        try {
            return configCenterService.getIntentActionNameByGroupName(groupName);
        } catch (Exception e) {
            LogUtil.Loge(TAG,"[getIntentActionNameByGroupName]configCenterService getIntentActionNameByGroupName exception,groupName:"+groupName+",detail:"+e.getMessage());
        }
        // Reached only when the service call throws.
        return null;
    }
}
