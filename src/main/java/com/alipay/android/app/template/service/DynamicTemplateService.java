/*
 * Declares the contract for the dynamic template layer. It turns a template id plus JSON data into
 * an Android View, then drives that view through the back key, layout locking, script execution,
 * data reset and teardown. It also keeps template packages cached and updated. Its nested types
 * carry the results: TResult for most operations, TemplateStatus for processing template
 * responses, and TemplateItem for a template's raw page data together with the service that holds
 * it.
 */
package com.alipay.android.app.template.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alipay.alipay.android.app.rpc.TemplateRpcManager;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.template.TNativeResult;
import com.alipay.android.app.template.TemplateKeyboardService;
import com.alipay.android.app.template.TemplatePasswordService;
import com.alipay.android.app.template.event.TElementEventHandler;
import com.alipay.android.app.template.manager.Template;

import java.util.List;
import java.util.Map;

/**
 * @description 动态化服务
 */
public interface DynamicTemplateService {
    /**
     * Interface members are implicitly public and static, so this class and OPTION_DEFER_DOWNLOAD
     * are reachable as DynamicTemplateService.Constants and
     * DynamicTemplateService.OPTION_DEFER_DOWNLOAD without an implementation.
     */
    static final class Constants {
        public static final String ENV_KEY_VERSION = "version";

    }

    static final String OPTION_DEFER_DOWNLOAD = "deferDownload";

    /**
     * Image loading callback. It receives the target view, a flag for whether the source is a web
     * image, its name, the requested width and height, and the tail and defImg strings.
     */
    public static interface LoadImageCallback {
        void doLoadImage(View imageView, boolean isWebImage, String name, int width, int height, String tail,
                         String defImg);
    }

    /**
     * 处理入口事件
     */
    public TResult callOnreload(String pageUuid, View rootView);

    /**
     * 生成layout
     */
    public View generateView(String tplId, JSONObject data, TElementEventHandler handler, String reqUuid,
                             Activity activity, View cachedLayout, boolean reuse);
    
    
    /**
     * 生成layout【不使用复用机制】
     */
    public View generateViewForUnreusePage(String tplId, JSONObject data, String reqUuid, 
    									   Activity activity, View cachedLayout);
    
    /**
     * Same inputs as generateViewForUnreusePage, plus a keyboard service and a password service
     * supplied by the caller.
     */
    public View generateViewForUnreusePageWithKeyboard(String tplId, JSONObject data, String reqUuid,
	 									    		   Activity activity, View cachedLayout, TemplateKeyboardService keyboardService, 
	 									    		   TemplatePasswordService passwordService);

    /**
     * 清除底层缓存
     */
    public void clearCache();

    /**
     * 窗口显示关闭事件
     */
    public void destoryView(String wndUuid, View layout);

    /**
     * 返回键事件
     */
    public boolean onBackPressed(View layout);

    /**
     * 锁定布局
     */
    public boolean lockLayout(View layout);

    /**
     * 解锁布局
     */
    public boolean unlockLayout(View layout);

    /**
     * 执行脚本（JavaScript）
     */
    public TNativeResult executeScript(String script, View layout);

    /**
     * Deprecated preload entry points. handleBirdResponse takes the same map of seeds and reports
     * a TemplateStatus per entry instead of one TResult.
     */
    @Deprecated
    public TResult preLoadTemplate(String tplSeed, String env, Context context);

    @Deprecated
    public TResult preLoadTemplate(Map<String, String> hashSeeds, Context context);

    /**
     * Processes page data for one hash seed and reports one TemplateStatus: failed, added, needing
     * an update, or already present.
     */
    public TemplateStatus handleBirdResponseForUnreusePage(String pageData, String hashSeed, TElementEventHandler handler, Activity activity,
    					String reqUuid, TemplateRpcManager rpcManager);
    
    /**
     * 调用预处理框架接口，将数据作为参数传值
     */
    public Map<String, TemplateStatus> handleBirdResponse(Map<String, String> hashSeed, Context context);

    /**
     * 获取某一场景下的缓存模板
     */
    public Template getCachedTemplate(String hashSeed, Context context);

    public Template getTemplateById(String tmpId);

    public TResult saveTemplates(List<Template> templates);

    /**
     * Reports completion with an exception and a native context object.
     */
    public interface GenerateCallback {
        void onDone(Exception exception, Object nativeContext);
    }

    /**
     * 获取动态化衍生参数
     */
    public String birdParams(String scene);

    /**
     * 获取动态化衍生信息
     */
    public String birdParams(String scene, Context context);

    /**
     * Result codes: OK means success, and each other value names the failed step, from argument
     * checks through template lookup and content to network, RPC and JavaScript calls.
     */
    enum TResult {
        OK, ERR_INVALID_ARGUMENTS, ERR_TEMPLATE_NOT_FOUND,

        /**
         * 模板内容为空
         */
        ERR_TEMPLATE_EMPTY_CONTENT,

        /**
         * 模板内容不合法
         */
        ERR_TEMPLATE_ILLEGAL_FORMAT,

        /**
         * 网络不可用
         */
        ERR_NETWORK_NOT_AVAILABLE,

        /**
         * RPC 传输失败
         */
        ERR_RPC_TRANSPORT_FAILED,

        /**
         * RPC 请求到生产者后，返回失败
         */
        ERR_RPC_BIZ_BACKEND_FAILED,

        ERR_CALL_JS_METHOD_FAILED
    };

    /**
     * Outcome of processing one template; these are the values of the map that handleBirdResponse
     * returns.
     */
    public enum TemplateStatus {
        FAIL, // 预处理失败
        ADD, // 更新成功
        UPDATE, // 原有版本，需更新
        EXIST; // 无需要更新,并且有可用版本
    }

    public static class TemplateItem {
        public String id; //tmpId
        public String time; //处理时间
        public String pageData;//模板包和数据
        public JSONObject pageDataCache;//模板包和数据
        public DynamicTemplateService dynamicTemplateService;//缓存执行对象

        /**
         * The constructor leaves pageDataCache null, and all the fields stay public and can be
         * reassigned.
         */
        public TemplateItem(String id, String time, String pageData, DynamicTemplateService service) {
            this.id = id;
            this.time = time;
            this.pageData = pageData;
            this.dynamicTemplateService = service;
        }
    }

    /**
     * 模板更新筛选回调
     */
    public interface TplFilter {
        /**
         * Filter passed to triggerTemplateUpdate; accept receives a template id and an md5 string
         * and returns a boolean.
         */
        boolean accept(String tmpId, String md5);
    }

    public TResult triggerTemplateUpdate(TplFilter filter);

    public void onQuikpayActivityCreate(Activity activity);

    public void onPayFinish(int resultStatus);
    
    /**
     * 获取动态化环境信息
     * */
    public Map<String, String> getBirdNestEnv(); 

    public void resetViewData(JSONObject data, Activity activity, View layout);
    
}
