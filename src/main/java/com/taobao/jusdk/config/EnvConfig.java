/*
 * Holds the app's environment settings and resolves each one against a single static run mode.
 * Three nested holders keep the endpoints, credentials and image host lists for DAILY, PREDEPLOY
 * and PRODUCTION. The static getters switch on runMode and read from the matching holder, and most
 * fall back to the production values for any other mode. The run mode is changed through
 * setRunMode, setRunModeAndSave, restoreSavedRunMode, setEnvConfig or addAppKeyAndSecret, and each
 * of these notifies every registered OnEnvConfigChangeListener after runMode is updated. The
 * version fields stay null until init is called with a Context.
 */
package com.taobao.jusdk.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import com.alibaba.akita.a.d;

import java.util.ArrayList;
import java.util.regex.Pattern;

import mtopsdk.mtop.domain.EnvModeEnum;

/**
 * 定义环境变量
 * 
 */
public class EnvConfig {
    /** The device id that the old requests send (JuSdk's config sets it). */
    public String utdid;

    /**
     * 环境配置变量的是否已改变的通知
     */
    public interface OnEnvConfigChangeListener {
        /**
         * Called synchronously, on the caller's thread, right after runMode has been reassigned,
         * so implementations can re-read any getter and get values for the new mode.
         */
        void onEnvConfigChange();
    }

    /** 定义集合来记录变化监听**/
    private static ArrayList<OnEnvConfigChangeListener> envConfigListeners = new ArrayList<OnEnvConfigChangeListener>(
            1);

    /**
     * daily环境参数
     */
    public static class DailyEnvUrls {
        /** 基础网址 */
        public static String baseUrl = "http://api.waptest.taobao.com/rest/api3.do";

        /** 安全鉴权 key **/
        public static String appKey = "YOUR_DAILY_APP_KEY";

        /** 安全鉴权 secret **/
        public static String appSecret = null;
        /** 支付处理 */
        public static String payDomain = "http://mali.alipay.net";
        /**
         * Returned by getPaySuccessUrl when runMode is DAILY.
         */
        public static String paySuccessUrl = "http://wapp.waptest.taobao.com/jhsm/h5-app-payment-complete.html";

        /** M版个人中心网址 **/
        public static String myjuUrl = "http://wapp.waptest.taobao.com/jhsm/h5-app-android-my.html";

        /** 图片网址 **/
        public static final String[] imageServerPrefix = {"http://img01.daily.taobaocdn.net/bao/uploaded/",
                "http://img02.daily.taobaocdn.net/bao/uploaded/", "http://img03.daily.taobaocdn.net/bao/uploaded/",};
        /**
         * This list has four entries while the daily imageServerPrefix has three, so the same
         * input string can land on a different index in the two lookups.
         */
        public static final String[] brandImageServerPrefix = {"http://img01.taobaocdn.net/bao/uploaded/",
                "http://img02.taobaocdn.net/bao/uploaded/", "http://img03.taobaocdn.net/bao/uploaded/",
                "http://img04.taobaocdn.net/bao/uploaded/",};

        /** 五秒抢H5地址 **/
        public static String fiveSecondRush = "http://wapp.waptest.taobao.com/jhsm/h5-app-five.html";
    }

    /**
     * predeploy环境参数
     */
    public static class PredeployEnvUrls {
        /** 基础网址 */
        public static String baseUrl = "http://api.wapa.taobao.com/rest/api3.do";

        /** 安全鉴权 key **/
        public static String appKey = "YOUR_APP_KEY";

        /** 安全鉴权 secret **/
        public static String appSecret = null;

        /** 支付处理 */
        public static String payDomain = "http://mali.alipay.com";
        /**
         * Returned by getPaySuccessUrl when runMode is PREDEPLOY.
         */
        public static String paySuccessUrl = "http://wapp.wapa.taobao.com/jhsm/h5-app-payment-complete.html";

        /** M版个人中心网址 **/
        public static String myjuUrl = "http://wapp.wapa.taobao.com/jhsm/h5-app-android-my.html";

        /** 图片网址 **/
        public static final String[] imageServerPrefix = {"http://img01.taobaocdn.com/bao/uploaded/",
                "http://img02.taobaocdn.com/bao/uploaded/", "http://img03.taobaocdn.com/bao/uploaded/",
                "http://img04.taobaocdn.com/bao/uploaded/",};
        /**
         * The four entries set the modulus used by getBrandImageServerPrefix in PREDEPLOY mode.
         */
        public static final String[] brandImageServerPrefix = {"http://gju1.alicdn.com/bao/uploaded/",
                "http://gju2.alicdn.com/bao/uploaded/", "http://gju3.alicdn.com/bao/uploaded/",
                "http://gju4.alicdn.com/bao/uploaded/",};

        /** 五秒抢H5地址 **/
        public static String fiveSecondRush = "http://wapp.wapa.taobao.com/jhsm/h5-app-five.html";
    }

    /**
     * production环境参数
     */
    public static class ProductionEnvUrls {
        /** 基础网址 */
        public static String baseUrl = "http://api.m.taobao.com/rest/api3.do";

        /** 安全鉴权 key **/
        public static String appKey = "YOUR_APP_KEY";

        /** 安全鉴权 secret **/
        public static String appSecret = null;

        /** 支付处理 */
        public static String payDomain = "http://mali.alipay.com";
        /**
         * Returned by getPaySuccessUrl in PRODUCTION mode and also for any mode the switch does
         * not list.
         */
        public static String paySuccessUrl = "http://h5.m.taobao.com/jhsm/h5-app-payment-complete.html";

        /** M版个人中心网址 **/
        public static String myjuUrl = "http://h5.m.taobao.com/jhsm/h5-app-android-my.html";

        /** 图片网址 **/
        public static final String[] imageServerPrefix = {"http://img01.taobaocdn.com/bao/uploaded/",
                "http://img02.taobaocdn.com/bao/uploaded/", "http://img03.taobaocdn.com/bao/uploaded/",
                "http://img04.taobaocdn.com/bao/uploaded/",};
        /**
         * Also used by getBrandImageServerPrefix for any run mode outside the three listed cases.
         */
        public static final String[] brandImageServerPrefix = {"http://gju1.alicdn.com/bao/uploaded/",
                "http://gju2.alicdn.com/bao/uploaded/", "http://gju3.alicdn.com/bao/uploaded/",
                "http://gju4.alicdn.com/bao/uploaded/",};

        /** 五秒抢H5地址 **/
        public static String fiveSecondRush = "http://h5.m.taobao.com/jhsm/h5-app-five.html";
    }

    /** App Version Number */
    public static Integer APP_VERSION_NUMBER;
    /** App Version Name (Description) */
    public static String APP_VERSION;
    /**
     * Filled by init from the installed package's info, together with the two version fields
     * above; all three stay null if init is never called or fails.
     */
    public static String APP_PKG_NAME;

    /** 支付组件运行安全校验模式 */
    public static boolean useSecurity = true;

    /** 是否使用MINIPAY */
    public static boolean useMinipay = true;

    /** 设置环境变量，正式发布此值为PRODUCTION */
    public static AppConfig.RunMode runMode = AppConfig.RunMode.PRODUCTION;

    /**
     * 初始化版本信息
     * 
     * @param context
     */
    public static void init(Context context) {
        // 读取版本信息
        PackageInfo pinfo;
        // Any exception from the package lookup is caught here, so init never throws and a failure
        // leaves the three version fields at their previous values.
        try {
            // Flag 0 asks for the basic package info only, which is enough for versionCode,
            // versionName and packageName.
            pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            EnvConfig.APP_VERSION_NUMBER = pinfo.versionCode;
            EnvConfig.APP_VERSION = pinfo.versionName;
            EnvConfig.APP_PKG_NAME = pinfo.packageName;
        } catch (Exception e) {
            // The message carries only the exception text; callers get no other signal that the
            // version fields were not set.
            d.e("SystemConfig-getAppVersion", "读取版本号异常: " + e.toString());
        }
    }

    /**
     * 添加Mtop API的AppKey，AppSecret
     * 
     * @param runMode
     * @param appKey
     * @param appSecret
     */
    public static void addAppKeyAndSecret(AppConfig.RunMode runMode, String appKey, String appSecret) {
        // setRunMode notifies listeners before the key and secret below are stored, so a listener
        // that calls getAppKey or getAppSecret during the callback still sees the previous values.
        setRunMode(runMode);
        // Switching on the field just set keeps the stored credentials tied to the mode that is
        // now active; the other two holders keep whatever they had.
        switch (EnvConfig.runMode) {
            case PRODUCTION: {
                ProductionEnvUrls.appKey = appKey;
                ProductionEnvUrls.appSecret = appSecret;
                break;
            }
            case PREDEPLOY: {
                PredeployEnvUrls.appKey = appKey;
                PredeployEnvUrls.appSecret = appSecret;
                break;
            }
            case DAILY: {
                DailyEnvUrls.appKey = appKey;
                DailyEnvUrls.appSecret = appSecret;
                break;
            }
        }
    }

    /**
     * Only the security flag and run mode are applied, in that order, so listeners fired by
     * setRunMode already see the new useSecurity value.
     */
    public static void setEnvConfig(String key, boolean enableSecurity, AppConfig.RunMode runMode) {
        setUseSecurity(enableSecurity);
        setRunMode(runMode);
    }

    /**
     * 函数功能描述:设置是否启用支付组件的安全校验模式 参数与返回说明:
     * 
     * @param enableSecurity true表示启用
     */
    public static void setUseSecurity(boolean enableSecurity) {
        // Read by the payment code elsewhere; changing it here fires no listener.
        useSecurity = enableSecurity;
    }

    /**
     * 函数功能描述:设置环境配置，在DAILY、PREDEPLOY、PRODUCTION中选择
     * 
     * @param runMode 环境配置
     */
    public static void setRunMode(AppConfig.RunMode runMode) {
        // Reassigned before the loop so every listener reads the new mode; nothing is persisted,
        // so the mode reverts to the saved or default value on the next start unless
        // setRunModeAndSave was used.
        EnvConfig.runMode = runMode;
        // Iterates the shared list directly, so a listener that adds or removes listeners from
        // inside onEnvConfigChange changes the list during iteration.
        for (OnEnvConfigChangeListener listener : envConfigListeners) {
            listener.onEnvConfigChange();
        }
    }

    /**
     * 函数功能描述:设置环境配置，在DAILY、PREDEPLOY、PRODUCTION中选择 参数与返回说明:
     * 
     * @param runMode 环境配置
     * @param context
     */
    public static void setRunModeAndSave(AppConfig.RunMode runMode, Context context) {
        // Sets the field directly rather than calling setRunMode, so listeners are notified once,
        // after the preference write below.
        EnvConfig.runMode = runMode;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // The enum ordinal is stored, so restoreSavedRunMode depends on the RunMode constants
        // keeping their declaration order.
        editor.putInt("runMode", runMode.ordinal());
        // commit writes synchronously before the listeners run, so a listener that reads the
        // stored preference sees the new value.
        editor.commit();

        for (OnEnvConfigChangeListener listener : envConfigListeners) {
            listener.onEnvConfigChange();
        }
    }

    /**
     * 尝试获取本地存储的环境变量值，如果没有值也没有关系
     */
    public static void restoreSavedRunMode(Context context) {
        // Reads the same default preferences and "runMode" key that setRunModeAndSave writes.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 marks "nothing saved"; in that case runMode keeps its current value and no listener
        // is called.
        int ordinal = prefs.getInt("runMode", -1);
        if (ordinal != -1) {
            // Maps the stored ordinal back to a mode through RunMode.valueOf(int); listeners are
            // notified only when a saved value was found.
            EnvConfig.runMode = AppConfig.RunMode.valueOf(ordinal);
            for (OnEnvConfigChangeListener listener : envConfigListeners) {
                listener.onEnvConfigChange();
            }
        }
    }

    /**
     * 根据给定随机串获取图片服务器字符串前缀
     * 
     * @param randomStr 传空字符串""或null，都将返回默认服务器前缀
     * @return
     */
    public static String getImageServerPrefix(String randomStr) {
        // Null is turned into the empty string so null and "" hash alike and always pick the same
        // prefix.
        if (randomStr == null) {
            randomStr = "";
        }
        String path = "";
        switch (runMode) {
            case PRODUCTION:
                // The string hash picks a host deterministically; for example "a" hashes to 97,
                // and 97 % 4 = 1 selects the second production entry, so a given string always
                // maps to the same host.
                int hashCode = Math.abs(randomStr.hashCode()) % ProductionEnvUrls.imageServerPrefix.length;
                path = ProductionEnvUrls.imageServerPrefix[hashCode];
                break;
            case PREDEPLOY:
                hashCode = Math.abs(randomStr.hashCode()) % PredeployEnvUrls.imageServerPrefix.length;
                path = PredeployEnvUrls.imageServerPrefix[hashCode];
                break;
            case DAILY:
                // The daily list has three entries, so the same "a" gives 97 % 3 = 1 here, again
                // the second entry.
                hashCode = Math.abs(randomStr.hashCode()) % DailyEnvUrls.imageServerPrefix.length;
                path = DailyEnvUrls.imageServerPrefix[hashCode];
                break;
            // Any other run mode uses the production list.
            default:
                hashCode = Math.abs(randomStr.hashCode()) % ProductionEnvUrls.imageServerPrefix.length;
                path = ProductionEnvUrls.imageServerPrefix[hashCode];
                break;
        }
        return path;
    }

    /***
     * 根据给定随机串获取品牌图片服务器字符串前缀
     * 
     * @param randomStr 传空字符串""或null，都将返回默认服务器前缀
     * @return
     */
    public static String getBrandImageServerPrefix(String randomStr) {
        // Same null handling as getImageServerPrefix, so null and "" share a prefix.
        if (randomStr == null) {
            randomStr = "";
        }
        String path = "";
        switch (runMode) {
            case PRODUCTION:
                // Same hash-and-modulo selection as getImageServerPrefix but over the brand host
                // lists, which all have four entries; "a" gives 97 % 4 = 1 and selects the second
                // entry.
                int hashCode = Math.abs(randomStr.hashCode()) % ProductionEnvUrls.brandImageServerPrefix.length;
                path = ProductionEnvUrls.brandImageServerPrefix[hashCode];
                break;
            case PREDEPLOY:
                hashCode = Math.abs(randomStr.hashCode()) % PredeployEnvUrls.brandImageServerPrefix.length;
                path = PredeployEnvUrls.brandImageServerPrefix[hashCode];
                break;
            case DAILY:
                hashCode = Math.abs(randomStr.hashCode()) % DailyEnvUrls.brandImageServerPrefix.length;
                path = DailyEnvUrls.brandImageServerPrefix[hashCode];
                break;
            default:
                // Unlisted modes fall back to the production brand hosts.
                hashCode = Math.abs(randomStr.hashCode()) % ProductionEnvUrls.brandImageServerPrefix.length;
                path = ProductionEnvUrls.brandImageServerPrefix[hashCode];
                break;
        }
        return path;
    }

    /**
     * 获取聚宝盆H5地址
     * 
     * @return
     */
    public static String getJubaopenUrl() {
        // Unlike most getters here, the addresses are literals in the switch rather than fields of
        // the env holders, so addAppKeyAndSecret-style overrides cannot change them.
        String baseUrl;
        switch (runMode) {
            case PRODUCTION:
                baseUrl = "http://h5.m.taobao.com/jhsm/h5-android-jbp.html";
                break;
            case PREDEPLOY:
                baseUrl = "http://wapp.wapa.taobao.com/jhsm/h5-android-jbp.html";
                break;
            case DAILY:
                baseUrl = "http://wapp.waptest.taobao.com/jhsm/h5-android-jbp.html";
                break;
            default:
                baseUrl = "http://h5.m.taobao.com/jhsm/h5-android-jbp.html";
                break;
        }
        return baseUrl;
    }

    /**
     * Returns false for null and, since there is no default branch, for any run mode other than
     * the three listed.
     */
    public static boolean isLoginUrl(String uri) {
        boolean flag = false;
        if (uri != null) {
            switch (runMode) {
                case PRODUCTION:
                    // Pattern.matches must match the whole string, so the trailing ".*" is what
                    // lets query strings and fragments after the page name still match; a URI with
                    // a different scheme or host prefix does not match.
                    flag = Pattern.matches("^http://login.m.(taobao|tmall).com/login.htm.*", uri);
                    break;
                case PREDEPLOY:
                    flag = Pattern.matches("^http://login.wapa.(taobao|tmall).com/login.htm.*", uri);
                    break;
                case DAILY:
                    flag = Pattern.matches("^http://login.waptest.(taobao|tmall).com/login.htm.*", uri);
                    break;
            }
        }
        return flag;
    }

    /**
     * Mirrors isLoginUrl with the logout page name; null input and unlisted run modes give false.
     */
    public static boolean isLogoutUrl(String uri) {
        boolean flag = false;
        if (uri != null) {
            switch (runMode) {
                case PRODUCTION:
                    flag = Pattern.matches("^http://login.m.(taobao|tmall).com/logout.htm.*", uri);
                    break;
                case PREDEPLOY:
                    flag = Pattern.matches("^http://login.wapa.(taobao|tmall).com/logout.htm.*", uri);
                    break;
                case DAILY:
                    flag = Pattern.matches("^http://login.waptest.(taobao|tmall).com/logout.htm.*", uri);
                    break;
            }
        }
        return flag;
    }

    /**
     * 获取品牌图片完整路径
     * 
     * @param imageName
     * @return
     */
    public static String getBrandImageFullPath(String imageName) {
        // The prefix is chosen from the image name itself, so a given name always produces the
        // same full path while the run mode is unchanged.
        return getBrandImageServerPrefix(imageName) + imageName;
    }

    /** 获取当前环境下的AppKey */
    public static String getAppKey() {
        // DAILY and PREDEPLOY read their own holders; PRODUCTION and every other mode share the
        // default branch.
        String appKey = "";
        switch (runMode) {
            case DAILY:
                appKey = DailyEnvUrls.appKey;
                break;
            case PREDEPLOY:
                appKey = PredeployEnvUrls.appKey;
                break;
            default:
                appKey = ProductionEnvUrls.appKey;
                break;
        }
        return appKey;
    }

    /** 获取当前环境下的AppSecret */
    public static String getAppSecret() {
        // The secret holders start out null and are only filled by addAppKeyAndSecret, so this can
        // return null for a mode whose credentials were never added.
        String appSecret = "";
        switch (runMode) {
            case DAILY:
                appSecret = DailyEnvUrls.appSecret;
                break;
            case PREDEPLOY:
                appSecret = PredeployEnvUrls.appSecret;
                break;
            default:
                appSecret = ProductionEnvUrls.appSecret;
                break;
        }
        return appSecret;
    }

    /** 获取Agoo服务器类型 **/
    public static String getAgooServerType() {
        // Returns a string code per mode; PRODUCTION and any unlisted mode both give "0".
        String type = "";
        switch (runMode) {
            case DAILY:
                type = "1";
                break;
            case PREDEPLOY:
                type = "2";
                break;
            case PRODUCTION:
                type = "0";
                break;
            default:
                type = "0";
                break;
        }
        return type;
    }

    /**
     * 获取收银台站点地址
     * 
     * @return
     */
    public static String getPayDomain() {
        // Each branch reads the holder field, so a reassigned payDomain takes effect on the next
        // call.
        String domain;
        switch (runMode) {
            case PRODUCTION:
                domain = ProductionEnvUrls.payDomain;
                break;
            case PREDEPLOY:
                domain = PredeployEnvUrls.payDomain;
                break;
            case DAILY:
                domain = DailyEnvUrls.payDomain;
                break;
            default:
                domain = ProductionEnvUrls.payDomain;
                break;
        }
        return domain;
    }

    /**
     * 获取收银台支付成功回调地址
     * 
     * @return
     */
    public static String getPaySuccessUrl() {
        // Same per-mode selection as getPayDomain, reading paySuccessUrl from the matching holder.
        String paySuccessUrl;
        switch (runMode) {
            case PRODUCTION:
                paySuccessUrl = ProductionEnvUrls.paySuccessUrl;
                break;
            case PREDEPLOY:
                paySuccessUrl = PredeployEnvUrls.paySuccessUrl;
                break;
            case DAILY:
                paySuccessUrl = DailyEnvUrls.paySuccessUrl;
                break;
            default:
                paySuccessUrl = ProductionEnvUrls.paySuccessUrl;
                break;
        }
        return paySuccessUrl;
    }

    /**
     * 获取五秒抢H5接口地址
     * 
     * @return
     */
    public static String getFiveSecondRushUrl() {
        // The local variable name is reused from getMyjuUrl; the value returned is the
        // fiveSecondRush field of the matching holder.
        String myjuUrl;
        switch (runMode) {
            case PRODUCTION:
                myjuUrl = ProductionEnvUrls.fiveSecondRush;
                break;
            case PREDEPLOY:
                myjuUrl = PredeployEnvUrls.fiveSecondRush;
                break;
            case DAILY:
                myjuUrl = DailyEnvUrls.fiveSecondRush;
                break;
            default:
                myjuUrl = ProductionEnvUrls.fiveSecondRush;
                break;
        }
        return myjuUrl;
    }

    /**
     * 获取M版个人中心
     * 
     * @return
     */
    public static String getMyjuUrl() {
        // Reads myjuUrl from the holder for the current mode, with production for unlisted modes.
        String myjuUrl;
        switch (runMode) {
            case PRODUCTION:
                myjuUrl = ProductionEnvUrls.myjuUrl;
                break;
            case PREDEPLOY:
                myjuUrl = PredeployEnvUrls.myjuUrl;
                break;
            case DAILY:
                myjuUrl = DailyEnvUrls.myjuUrl;
                break;
            default:
                myjuUrl = ProductionEnvUrls.myjuUrl;
                break;
        }
        return myjuUrl;
    }

    /**
     * 获取聚收藏H5地址
     * 
     * @return
     */
    public static String getJuShouCangUrl() {
        // Addresses are literals here, as in getJubaopenUrl, with production for unlisted modes.
        String baseUrl;
        switch (runMode) {
            case PRODUCTION:
                baseUrl = "http://h5.m.taobao.com/jhsm/h5-app-jufav.html";
                break;
            case PREDEPLOY:
                baseUrl = "http://wapp.wapa.taobao.com/jhsm/h5-app-jufav.html";
                break;
            case DAILY:
                baseUrl = "http://wapp.waptest.taobao.com/jhsm/h5-app-jufav.html";
                break;
            default:
                baseUrl = "http://h5.m.taobao.com/jhsm/h5-app-jufav.html";
                break;
        }
        return baseUrl;
    }

    /**
     * 获取聚搜索H5地址
     * 
     * @return
     */
    public static String getJuSearchUrl() {
        // All four branches assign the same literal, so the result is identical whatever the run
        // mode is.
        String baseUrl = "";
        switch (runMode) {
            case PRODUCTION:
                baseUrl = "http://h5.m.taobao.com/jhsm/h5-ju-search.html";
                break;
            case PREDEPLOY:
                baseUrl = "http://h5.m.taobao.com/jhsm/h5-ju-search.html";
                break;
            case DAILY:
                baseUrl = "http://h5.m.taobao.com/jhsm/h5-ju-search.html";
                break;
            default:
                baseUrl = "http://h5.m.taobao.com/jhsm/h5-ju-search.html";
                break;
        }
        return baseUrl;
    }

    /**
     * 获取抽奖--- 我的奖励 抽奖接口
     * 
     * @return
     */
    public static String getMyChouJiangUrl() {
        // Literal addresses per mode, with production for unlisted modes.
        String baseUrl;
        switch (runMode) {
            case PRODUCTION:
                baseUrl = "http://h5.m.taobao.com/jhsm/zero-my-lotteries.html";
                break;
            case PREDEPLOY:
                baseUrl = "http://wapp.wapa.taobao.com/jhsm/zero-my-lotteries.html";
                break;
            case DAILY:
                baseUrl = "http://wapp.waptest.taobao.com/jhsm/zero-my-lotteries.html";
                break;
            default:
                baseUrl = "http://h5.m.taobao.com/jhsm/zero-my-lotteries.html";
                break;
        }
        return baseUrl;
    }

    /**
     * 获取基本接口地址
     * 
     * @return
     */
    public static String getBaseUrl() {
        // Reads baseUrl from the holder for the current mode; unlisted modes get the production
        // value.
        String baseUrl;
        switch (runMode) {
            case PRODUCTION:
                baseUrl = ProductionEnvUrls.baseUrl;
                break;
            case PREDEPLOY:
                baseUrl = PredeployEnvUrls.baseUrl;
                break;
            case DAILY:
                baseUrl = DailyEnvUrls.baseUrl;
                break;
            default:
                baseUrl = ProductionEnvUrls.baseUrl;
                break;
        }
        return baseUrl;
    }

    /**
     * 初始化mtop相关配置
     * 
     * @param mtop
     */
    public static void initMtopEnv(mtopsdk.mtop.intf.a mtop) {
        // A null argument makes this a no-op, including the debug flag call below.
        if (mtop != null) {
            // 设置mtop环境
            switch (runMode) {
                // The run mode is mapped onto the mtop environment enum: PRODUCTION to ONLINE,
                // PREDEPLOY to PREPARE, DAILY to TEST, and anything else to ONLINE.
                case PRODUCTION:
                    mtop.a(EnvModeEnum.ONLINE);
                    break;
                case PREDEPLOY:
                    mtop.a(EnvModeEnum.PREPARE);
                    break;
                case DAILY:
                    mtop.a(EnvModeEnum.TEST);
                    break;
                default:
                    mtop.a(EnvModeEnum.ONLINE);
                    break;
            }

            // 设置是否启动debug
            mtop.a(AppConfig.isDebug);
        }
    }

    /**
     * 将给定的OnEnvConfigChangeListener接口实现增加到环境变量变更通知列表中
     * 
     * @param listener
     */
    public static void addEnvConfigChangeListener(OnEnvConfigChangeListener listener) {
        // No duplicate check: a listener added twice is called twice per change, and one remove
        // call takes away only one of the two entries.
        envConfigListeners.add(listener);
    }

    /**
     * 将给定的OnEnvConfigChangeListener接口实现从环境变量变更通知列表中移除
     * 
     * @param listener
     */
    public static void removeEnvConfigChangeListener(OnEnvConfigChangeListener listener) {
        // Uses the list's equals-based removal, so a listener that was never added is simply
        // ignored.
        envConfigListeners.remove(listener);
    }
}
