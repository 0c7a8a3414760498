/*
 * Holds the app's environment settings as static state: the run mode (daily, pre-deploy or
 * production), per-environment endpoint and page URLs, and device and build facts. init reads a
 * channel id and a run-mode string from resources once, sets runMode and the debug flag through
 * AdaptRunModeEnv, then fills in screen, API level and package version values and rebuilds TTID.
 * Each environment-dependent getter switches on the shared runMode field and falls back to the
 * PRODUCTION values in its default branch, so results change as soon as runMode changes.
 * setRunModeAndSave and restoreSavedRunMode persist and reload the mode as an enum ordinal in the
 * default shared preferences.
 */
package com.taobao.ju.android.common.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.taobao.ju.android.R;
import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.util.regex.Pattern;

public class EnvConfig
{
    public static final String HTTP_PARAMS_ENCODING = "UTF-8";

    /** 全局变量apptype **/
    public static final int APP_TYPE = 2;

    /**
     * One switch-bucket endpoint per run mode; get_switch_url picks among these three, and
     * setRunModeAndSave stores the pick under SWITCH_BUCKET.
     */
    public static final String SWITCH_BUCKET_DAILY = "http://hsfer.ju.daily.shop-test.example/abtest/wl/userUtdid.htm?app=ju";
    public static final String SWITCH_BUCKET_PREDEPLOY = "http://prepub.hsfer.ju.shop.example/abtest/wl/userUtdid.htm?app=ju";
    public static final String SWITCH_BUCKET_PRODUCTION = "http://hsfer.ju.shop.example:9999/abtest/wl/userUtdid.htm?app=ju";
    

    // Flag for JUJU
    public static boolean useSecurity=true;
    public static boolean useMinipay=true;
    public static boolean useLocalTime=false;

    /**
     * Declaration order fixes each ordinal (DAILY 0, PREDEPLOY 1, PRODUCTION 2), and
     * setRunModeAndSave stores that ordinal, so reordering the constants changes what
     * already-saved preferences mean.
     */
    public static enum RunMode
    {
        DAILY("日常"), PREDEPLOY("预发"), PRODUCTION("生产");
        /**
         * Display label given to the constructor; it is separate from the built-in name() method,
         * which still returns the constant's identifier.
         */
        public String name;

        RunMode(String name)
        {
            this.name = name;
        }

        /**
         * Maps a stored ordinal back to its constant as an overload beside the generated
         * valueOf(String): valueOf(1) gives PREDEPLOY, while valueOf(3) or valueOf(-1) throws
         * IndexOutOfBoundsException.
         */
        public static RunMode valueOf(int ordinal)
        {
            if (ordinal < 0 || ordinal >= RunMode.values().length)
            {
                throw new IndexOutOfBoundsException("Invalid ordinal");
            }
            return RunMode.values()[ordinal];
        }
    }

    /**** 是否为Debug模式 ****/
    public static boolean isDebug = false;
    /**** 是否接入了AppMonitor平台 ****/
    public static boolean appMonitorLogEnable = false;

    // 不带聚的手机 用于测试
    public static boolean noju=false;

    // Whether the on-device model runs here: the search rerank's check (rerank.DaiSupportCallback) sets it.
    public static boolean isSupportDai = false;

    /**** 运行模式 ****/
    public static RunMode runMode = RunMode.PRODUCTION;

    /**
     * Raw string last passed to AdaptRunModeEnv, kept as given even when it names no RunMode
     * constant, for example "TEST".
     */
    public static String runModeStr;

    /**** 替换生产环境 ****/
    public static class PRODUCTION
    {
        /**
         * Production values are also the fallback in every switch's default branch, and only this
         * class holds the logistics, chat and rating URLs, which the getters at the end return in
         * all run modes.
         */
        public static String baseUrl = "https://api.m.shop.example/rest/api3.do";
        public static String appKey = "YOUR_APP_KEY";
        public static String appSecret = null;
        public static String paySuccessUrl = "https://ju.shop.example/m/jusp/alone/complete/mtp.htm";
        public static String yiYuanPaySuccessUrl = "https://1.ju.shop.example/lucky/pay_result.htm";
        public static final String brandImageServerPrefix[] = { "http://gw.cdn.example/bao/uploaded/", "http://gw.cdn.example/bao/uploaded/", "http://gw.cdn.example/bao/uploaded/" };
        /**
         * Refers to the same array object as brandImageServerPrefix, so image and brand-image
         * lookups choose from an identical prefix list.
         */
        public static final String imageServerPrefix[] = brandImageServerPrefix;
        public static String fiveSecondRush = "https://h5.m.shop.example/jhsm/h5-app-five.html";

        public static String logisticUrl = "https://h5.m.shop.example/guoguo/logistics.html?mailNo=";//物流详情
        /**
         * Has two %s placeholders that the caller must fill, for example with String.format.
         */
        public static String wangwangUrl = "https://h5.m.shop.example/ww/index.htm#!dialog-%s---%s"; //旺旺
        public static String rateUrl = "http://h5.m.shop.example/awp/mtb/rate.htm?orderId="; //评价
        public static String cAppendRateUrl = "http://h5.m.shop.example/rate/appendRate.html#!parentBizOrderId=";//集市追评
        public static String tmallAppendRateUrl = "http://h5.m.shop.example/rate/tmallappendRate.html#!parentBizOrderId=";//商城追评
        public static String orderListUrl = "http://h5.m.shop.example/mlapp/olist.html?tabCode=all";
        /**
         * %1$s takes the order id and %2$s the archive flag; see getOrderDetailUrl.
         */
        public static String orderDetailUrl = "http://h5.m.shop.example/awp/mtb/mtb.htm#!/awp/mtb/odetail.htm?orderId=%1$s&archive=%2$s";
        public static String cartUrl = "http://h5.m.shop.example/awp/base/cart.htm";
        public static String orderCreateUrl = "http://h5.m.shop.example/awp/base/order.htm?_input_charset=utf-8";
    }

    /**** 替换预发环境 ****/
    public static class PREDEPLOY
    {
        /**
         * Holds only the fields that the switch-based getters read; the logistics, chat and rating
         * URLs have no pre-deploy entry.
         */
        public static String baseUrl = "http://api.wapa.shop.example/rest/api3.do";
        public static String appKey = "YOUR_APP_KEY";
        public static String appSecret = null;
        public static String paySuccessUrl = "https://ju.shop.example/m/jusp/alone/complete/mtp.htm";
        public static String yiYuanPaySuccessUrl = "http://1pre.ju.shop.example/lucky/pay_result.htm";
        public static final String brandImageServerPrefix[] = { "https://gju1.cdn.example/bao/uploaded/", "https://gju2.cdn.example/bao/uploaded/", "https://gju3.cdn.example/bao/uploaded/" };
        public static final String imageServerPrefix[] = brandImageServerPrefix;
        public static String fiveSecondRush = "http://wapp.wapa.shop.example/jhsm/h5-app-five.html";
        public static String orderListUrl = "http://h5.wapa.shop.example/mlapp/olist.html?tabCode=all";
        public static String orderDetailUrl = "http://h5.wapa.shop.example/awp/mtb/mtb.htm#!/awp/mtb/odetail.htm?orderId=%1$s&archive=%2$s";
        public static String cartUrl = "http://h5.wapa.shop.example/awp/base/bag.htm";
        public static String orderCreateUrl = "http://h5.wapa.shop.example/awp/base/order.htm?_input_charset=utf-8";
    }

    /**** 替换日常环境 ****/
    public static class DAILY
    {
        public static String baseUrl = "http://api.waptest.shop.example/rest/api3.do";
        public static String appKey = "YOUR_DAILY_APP_KEY";
        public static String appSecret = null;
        public static String paySuccessUrl = "http://www.daily.shop-test.example/go/market/ju/h5-app-payment-complete.php";
        public static String yiYuanPaySuccessUrl = "http://1.ju.daily.shop-test.example/lucky/pay_result.htm";
        public static final String brandImageServerPrefix[] = { "https://gju1.cdn.example/bao/uploaded/", "https://gju2.cdn.example/bao/uploaded/", "https://gju3.cdn.example/bao/uploaded/" };
        public static final String imageServerPrefix[] = brandImageServerPrefix;
        public static String fiveSecondRush = "http://wapp.waptest.shop.example/jhsm/h5-app-five.html";
        public static String orderListUrl = "http://h5.waptest.shop.example/mlapp/olist.html?tabCode=all";
        public static String orderDetailUrl = "http://h5.waptest.shop.example/awp/mtb/mtb.htm#!/awp/mtb/odetail.htm?orderId=%1$s&archive=%2$s";
        public static String cartUrl = "http://h5.waptest.shop.example/awp/base/bag.htm";
        public static String orderCreateUrl = "http://h5.waptest.shop.example/awp/base/order.htm?_input_charset=utf-8";
    }

    /**
     * Preference keys: RUNMODE stores the mode's ordinal and SWITCH_BUCKET the switch-bucket URL,
     * both written by setRunModeAndSave.
     */
    public static final String RUNMODE = "runMode";
    public static final String SWITCH_BUCKET = "switch_bucket";
    public static final String EXTERN_SCHEMA_NAME = "jhsexsupport";

    /** 本应用版本号（AndroidManifest.xml文件中的versionCode） **/
    public static int APP_VERSION_CODE = 200;
    /** 本应用版本名称（AndroidManifest.xml文件中的versionName） **/
    public static String APP_VERSION_NAME = "2.0.0";
    /** 本应用包名 **/
    public static String APP_PKG_NAME = "com.taobao.ju.android";

    public static String CHANNEL_ID = "100860";

    /** ttid **/
    public static String TTID = CHANNEL_ID + "@juhuasuan_android_" + APP_VERSION_NAME;

    /** 屏幕宽度（像素） **/
    public static int WIDTH;

    /** 屏幕高度（像素） **/
    public static int HEIGHT;

    /** 屏幕密度DPI（120 / 160 / 240） **/
    public static Integer DENSITY_DPI;

    /** 屏幕密度（0.75 / 1.0 / 1.5 / 2.0） **/
    public static float DENSITY;

    /** API Level号 **/
    public static int API_LEVEL;

    /** 客户端版本号 **/
    public static Integer APP_VERSION_NUMBER;

    /**
     * Shortcut that reads the channel id and the run mode from the app's ttid and runmode string
     * resources.
     */
    public static void init(Context context)
    {
        init(context, R.string.ttid, R.string.runmode);
    }

    /**
     * Guards init so only the first successful call takes effect; later calls return at once, even
     * with other resource ids or a null context.
     */
    private static Boolean hasInited = false;

    /**
     * 初始化渠道号、运行模式、屏幕和版本信息，只执行一次
     * 
     * @param context
     * @param channelIdResId
     * @param runModeResId
     */
    @SuppressLint("NewApi")
    public static void init(Context context, int channelIdResId, int runModeResId)
    {
        if (!hasInited)
        {
            if (context == null)
            {
                throw new IllegalArgumentException("The context was null");
            }
            Resources resources = context.getResources();
            String channelId = resources.getString(channelIdResId);
            // The run mode is applied before the screen and version steps, so runMode, isDebug and
            // the JuLog switch are already set if a later step throws.
            AdaptRunModeEnv(resources.getString(runModeResId));
            // A null or empty resource string keeps the default CHANNEL_ID.
            if (channelId != null && !channelId.isEmpty())
            {
                CHANNEL_ID = channelId;
            }
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            DENSITY_DPI = dm.densityDpi;
            DENSITY = dm.density;
            // Stores the shorter side as WIDTH and the longer as HEIGHT so the pair describes
            // portrait whatever the current orientation: a 1920x1080 landscape screen gives WIDTH
            // 1080 and HEIGHT 1920.
            if (dm.widthPixels <= dm.heightPixels)
            {
                WIDTH = dm.widthPixels;
                HEIGHT = dm.heightPixels;
            }
            else
            {
                WIDTH = dm.heightPixels;
                HEIGHT = dm.widthPixels;
            }
            API_LEVEL = Build.VERSION.SDK_INT;
            // If the package lookup throws, the error is only logged and the version fields keep
            // their compiled-in defaults of 200 and "2.0.0".
            try
            {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                APP_VERSION_CODE = packageInfo.versionCode;
                APP_VERSION_NAME = packageInfo.versionName;
                APP_PKG_NAME = packageInfo.packageName;
            } catch (Exception e)
            {
                JuLog.e("SystemConfig-getAppVersion", "读取版本号异常: " + e.toString());
            }
            
            // Rebuilt because the static initializer used the default channel and version name; it
            // must come after both the channel and the version updates above.
            TTID = CHANNEL_ID + "@juhuasuan_android_" + APP_VERSION_NAME;
            // Set last, so a throw before this point, such as the null-context check, leaves init
            // callable again.
            hasInited = true;
        }
    }

    /**
     * Maps the string by exact, case-sensitive match: PRODUCTION gives production without logs,
     * PREDEPLOY and DAILY give their own modes with logs, TEST gives production with logs, and
     * anything else falls back to production without logs.
     */
    private static void AdaptRunModeEnv(String runMode)
    {
        RunMode tempRunMode;
        boolean shouldShowLog = false;
        runModeStr = runMode;
        
        if (runMode.equals("PRODUCTION"))
        {
            tempRunMode = RunMode.PRODUCTION;
            shouldShowLog = false;
        } else if (runModeStr.equals("PREDEPLOY")) {
            tempRunMode = RunMode.PREDEPLOY;
            shouldShowLog = true;
        } else if (runModeStr.equals("DAILY")) {
            tempRunMode = RunMode.DAILY;
            shouldShowLog = true;
        } else if (runModeStr.equals("TEST")) {
            tempRunMode = RunMode.PRODUCTION;
            shouldShowLog = true;
        } else {
            tempRunMode = RunMode.PRODUCTION;
            shouldShowLog = false;
        }

        // runMode, isDebug and the JuLog switch are written together here so they always agree
        // after this method runs.
        EnvConfig.runMode = tempRunMode;
        EnvConfig.isDebug = shouldShowLog;
        JuLog.setShowLog(shouldShowLog);
    }

    /**
     * runMode is assigned first because get_switch_url reads it, so the stored bucket URL matches
     * the new mode; isDebug and the log switch are left unchanged.
     */
    public static void setRunModeAndSave(RunMode runmode, Context context)
    {
        runMode = runmode;
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context);
        sh.edit().putInt(EnvConfig.RUNMODE, runmode.ordinal()).commit();
        String bucket_url = get_switch_url();
        sh.edit().putString(EnvConfig.SWITCH_BUCKET, bucket_url).commit();
    }

    /**
     * Reloads the ordinal saved by setRunModeAndSave through the application context; with nothing
     * saved the default -1 leaves runMode as it is, and only runMode changes, not isDebug or the
     * stored bucket URL.
     */
    public static void restoreSavedRunMode()
    {
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(AliApplicationAdapter.getApplication());
        int sh_runmode = sh.getInt(EnvConfig.RUNMODE, -1);
        if (sh_runmode != -1)
            runMode = RunMode.valueOf(sh_runmode);
    }

    /**
     * Returns the current mode's switch-bucket URL, with production also as the default branch.
     */
    public static String get_switch_url()
    {
        String result;
        switch (runMode)
        {
            case DAILY:
                result = SWITCH_BUCKET_DAILY;
                break;
            case PREDEPLOY:
                result = SWITCH_BUCKET_PREDEPLOY;
                break;
            case PRODUCTION:
            default:
                result = SWITCH_BUCKET_PRODUCTION;
                break;
        }
        return result;
    }

    /**
     * An image's full url: a relative path gets its image server's prefix.
     */
    public static String getImageUrl(String src)
    {
        // For an absolute source the prefix is empty, so src comes back unchanged; a null source
        // returns null.
        return src == null ? null : getImageServerPrefix(src) + src;
    }

    /**
     * Absolute sources, starting with "//" or "http", need no prefix. Otherwise the source's hash
     * spreads paths over the mode's prefix list: a hash of -7 gives abs 7 and 7 % 3 = 1, so the
     * second prefix is used, and a given path always lands on the same prefix.
     */
    public static String getImageServerPrefix(String src)
    {
        String tmp;
        if (src != null && (src.startsWith("//") || src.startsWith("http")))
            tmp = "";
        else
        {
            // 空指针处理
            String for_hash = (src == null) ? "" : src;
            // A null source is hashed as an empty string, so it still gets a prefix instead of
            // throwing.
            int index; 
            switch (runMode)
            {
                case DAILY:
                    index = Math.abs(for_hash.hashCode()) % DAILY.imageServerPrefix.length;
                    tmp = DAILY.imageServerPrefix[index];
                    break;
                case PREDEPLOY:
                    index = Math.abs(for_hash.hashCode()) % PREDEPLOY.imageServerPrefix.length;
                    tmp = PREDEPLOY.imageServerPrefix[index];
                    break;
                case PRODUCTION:
                default:
                    index = Math.abs(for_hash.hashCode()) % PRODUCTION.imageServerPrefix.length;
                    tmp = PRODUCTION.imageServerPrefix[index];
                    break;
            }
        }

        return tmp;
    }

    /**
     * Only a "//" start skips the prefix here; unlike getImageServerPrefix, a source starting with
     * "http" still gets one. The prefix is chosen by the same hash-modulo spread.
     */
    public static String getBrandImageServerPrefix(String src)
    {
        String tmp;
        if (src != null && src.startsWith("//"))
            tmp = "";
        else
        {
            // getBrandImageFullPath 方法中 空指针异常处理
            String for_hash = (src == null) ? "" : src;
            int index;
            switch (runMode)
            {
                case DAILY:
                    index = Math.abs(for_hash.hashCode()) % DAILY.brandImageServerPrefix.length;
                    tmp = DAILY.brandImageServerPrefix[index];
                    break;
                case PREDEPLOY:
                    index = Math.abs(for_hash.hashCode()) % PREDEPLOY.brandImageServerPrefix.length;
                    tmp = PREDEPLOY.brandImageServerPrefix[index];
                    break;
                case PRODUCTION:
                default:
                    index = Math.abs(for_hash.hashCode()) % PRODUCTION.brandImageServerPrefix.length;
                    tmp = PRODUCTION.brandImageServerPrefix[index];
                    break;
            }
        }

        return tmp;
    }

    /**
     * Pattern.matches must match the whole URL, hence the trailing .* in each pattern; each mode
     * accepts its login page on either host family or any path on its second login host, and a
     * null url yields false.
     */
    public static boolean isLoginUrl(String url)
    {
        boolean result = false;
        if (url != null)
        {
            switch (runMode)
            {
                case DAILY:
                    final String LOGIN_URL_DAILY = "^(http|https)://login.waptest.(shop|mall).example/login.htm.*"; // 日常
                    final String LOGIN_URL_DAILY_TMALL_CART = "^(http|https)://login.waptest.mall.example/.*"; // 日常
                    result = Pattern.matches(LOGIN_URL_DAILY, url) || Pattern.matches(LOGIN_URL_DAILY_TMALL_CART, url);
                    break;
                case PREDEPLOY:
                    final String LOGIN_URL_PREDEPLOY = "^(http|https)://login.wapa.(shop|mall).example/login.htm.*"; // 预发
                    final String LOGIN_URL_PREDEPLOY_TMALL_CART = "^(http|https)://login.wapa.mall.example/.*"; // 预发
                    result = Pattern.matches(LOGIN_URL_PREDEPLOY, url) || Pattern.matches(LOGIN_URL_PREDEPLOY_TMALL_CART, url);
                    break;
                case PRODUCTION:
                default:
                    final String LOGIN_URL_PRODUCTION = "^(http|https)://login.m.(shop|mall).example/login.htm.*"; // 生产
                    final String LOGIN_URL_PRODUCTION_TMALL_CART = "^(http|https)://login.mall.example/.*"; // 生产
                    result = Pattern.matches(LOGIN_URL_PRODUCTION, url) || Pattern.matches(LOGIN_URL_PRODUCTION_TMALL_CART, url);
                    break;
            }
        }

        return result;
    }

    public static String getBrandImageFullPath(String src)
    {
        // Prefix plus src, so a source starting with "//" comes back unchanged.
        return getBrandImageServerPrefix(src) + src;
    }

    /*** 接口基本信息 ***/
    public static String getAppKey()
    {
        String key;
        switch (runMode)
        {
            case DAILY:
                key = DAILY.appKey;
                break;
            case PREDEPLOY:
                key = PREDEPLOY.appKey;
                break;
            case PRODUCTION:
            default:
                key = PRODUCTION.appKey;
                break;
        }

        return key;
    }

    public static String getAppSecret()
    {
        String appsecret;
        switch (runMode)
        {
            case DAILY:
                appsecret = DAILY.appSecret;
                break;
            case PREDEPLOY:
                appsecret = PREDEPLOY.appSecret;
                break;
            case PRODUCTION:
            default:
                appsecret = PRODUCTION.appSecret;
                break;
        }
        return appsecret;
    }
    
    /*** 支付成功url ***/
    public static String getPaySuccessUrl()
    {
        String paySuccessUrl;
        switch (runMode)
        {
            case DAILY:
                paySuccessUrl = DAILY.paySuccessUrl;
                break;
            case PREDEPLOY:
                paySuccessUrl = PREDEPLOY.paySuccessUrl;
                break;
            case PRODUCTION:
            default:
                paySuccessUrl = PRODUCTION.paySuccessUrl;
                break;
        }
        return paySuccessUrl;
    }
    
    /*** 一元中奖支付成功url ***/
    public static String geYiYuanPaySuccessUrl()
    {
        String yiYuanPaySuccessUrl;
        switch (runMode)
        {
            case DAILY:
                yiYuanPaySuccessUrl = DAILY.yiYuanPaySuccessUrl;
                break;
            case PREDEPLOY:
                yiYuanPaySuccessUrl = PREDEPLOY.yiYuanPaySuccessUrl;
                break;
            case PRODUCTION:
            default:
        	yiYuanPaySuccessUrl = PRODUCTION.yiYuanPaySuccessUrl;
                break;
        }
        return yiYuanPaySuccessUrl;
    }
    
    public static String getOderListUrl()
    {
        String orderListUrl;
        switch (runMode)
        {
            case DAILY:
                orderListUrl = DAILY.orderListUrl;
                break;
            case PREDEPLOY:
                orderListUrl = PREDEPLOY.orderListUrl;
                break;
            case PRODUCTION:
            default:
            	orderListUrl = PRODUCTION.orderListUrl;
                break;
        }
        return orderListUrl;
    }
    
    public static String getOrderCreateUrl()
    {
        String orderCreateUrl;
        switch (runMode)
        {
            case DAILY:
            	orderCreateUrl = DAILY.orderCreateUrl;
                break;
            case PREDEPLOY:
            	orderCreateUrl = PREDEPLOY.orderCreateUrl;
                break;
            case PRODUCTION:
            default:
            	orderCreateUrl = PRODUCTION.orderCreateUrl;
                break;
        }
        return orderCreateUrl;
    }
    
    /**
     * Pre-deploy and daily point at bag.htm while production points at cart.htm.
     */
    public static String getCartUrl()
    {
        String cartUrl;
        switch (runMode)
        {
            case DAILY:
            	cartUrl = DAILY.cartUrl;
                break;
            case PREDEPLOY:
            	cartUrl = PREDEPLOY.cartUrl;
                break;
            case PRODUCTION:
            default:
            	cartUrl = PRODUCTION.cartUrl;
                break;
        }
        return cartUrl;
    }
    
	/**
	 * history becomes the archive parameter as "true" or "false": ("123", true) yields
	 * "...odetail.htm?orderId=123&archive=true" on the chosen environment's host, with the id
	 * inserted as given.
	 */
	public static String getOrderDetailUrl(final String bizOrderId, final boolean history ) {
	    final String formattedBizOrderId = bizOrderId;
	    String archive = String.valueOf( history );
	    String url;
	    switch (runMode) {
	        case DAILY:
		    url = String.format(DAILY.orderDetailUrl, formattedBizOrderId, archive);
		    break;
	        case PREDEPLOY:
  		    url = String.format(PREDEPLOY.orderDetailUrl, formattedBizOrderId,archive);
		    break;
	        case PRODUCTION:
	        default:
 		    url = String.format(PRODUCTION.orderDetailUrl, formattedBizOrderId,archive);
		    break;
	    }
	    return url;
	}
	
	public static String getFiveSecondRushUrl() {
		String url;
		switch (runMode) {
        case DAILY:
        	url = DAILY.fiveSecondRush;
            break;
        case PREDEPLOY:
        	url = PREDEPLOY.fiveSecondRush;
            break;
        case PRODUCTION:
        default:
        	url = PRODUCTION.fiveSecondRush;
            break;
		}
		return url;
	}
	
	/**
	 * Base URL for the current mode, with production as the default branch.
	 */
	public static String getBaseUrl() {
		String url;
		switch (runMode) {
        case DAILY:
        	url = DAILY.baseUrl;
            break;
        case PREDEPLOY:
        	url = PREDEPLOY.baseUrl;
            break;
        case PRODUCTION:
        default:
        	url = PRODUCTION.baseUrl;
            break;
		}
		return url;
	}
	
	/**
	 * This getter and the chat, rating and append-rating getters below read PRODUCTION fields
	 * directly, so they ignore runMode.
	 */
	public static String getLogisticUrl() {
		return PRODUCTION.logisticUrl;
	}
	
	public static String getWangwangUrl() {
		return PRODUCTION.wangwangUrl;
	}
	
	public static String getRateUrl() {
		return PRODUCTION.rateUrl;
	}
	
	public static String getCAppendRateUrl() {
		return PRODUCTION.cAppendRateUrl;
	}
	
	public static String getTmallAppendRateUrl(){
		return PRODUCTION.tmallAppendRateUrl;
	}

}
