/*
 * Holds process-wide static settings: channel, run mode, screen metrics, package version and the
 * derived TTID. It also has helpers for the Taobao channel parameter, the default life-page sort
 * list and the image size suffix. init fills most fields from a Context, guarded by the
 * initialized flag. Within init, applyRunModeName runs first, so EnvConfig and the log switch are
 * set up. TTID is rebuilt only after CHANNEL_ID and APP_VERSION_NAME have both been updated. Until
 * init runs, readers see the field defaults, and the screen fields stay unset.
 */
package com.taobao.jusdk.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.alibaba.akita.a.d;
import com.taobao.jusdk.model.LifeItemSort.Order;
import com.taobao.jusdk.model.LifeItemSort.Sort;

import java.util.ArrayList;

public class AppConfig {

    public static String runMode;

    /** 判断是否启用Windvane，默认true */
    public static boolean isWindVane = true;

    /** 用户埋点开关 */
    public static boolean isUserTrackOn = true;

    public static boolean mockAllItemLocation = false;

    public static boolean isDebug;

    // 全局渠道编号
    public static String CHANNEL_ID = "100860";

    public static Integer DENSITY_DPI; // 屏幕密度，他表示每英寸有多少个显示点,数值越大说明越清晰；
    public static float DENSITY; // 屏幕密度，即像素缩放系数
    public static int WIDTH; // 竖屏时屏幕宽，像素
    public static int HEIGHT; // 竖屏时屏幕高，像素
    public static int API_LEVEL; // 机器的sdk版本

    // 应用版本号
    public static int APP_VERSION_CODE = 200; // 应用的版本号
    public static String APP_VERSION_NAME = "2.0.0"; // 应用的版本name，例如，"1.1.0"
    public static String APP_PKG_NAME = "com.taobao.ju.android"; // 应用的包名，例如，"com.taobao.taobao"

    // 应用渠道标记(ttid)
    public static String TTID = AppConfig.CHANNEL_ID + "@juhuasuan_android_" + AppConfig.APP_VERSION_NAME;

    public static String TAOBAO_PID = "";// 客户端自定义渠道ID
    public static String MAPPID = "YOUR_MAPPID";

    public static final String HTTP_PARAMS_ENCODING = "UTF-8"; // 网络编码
    public static final String EXTERN_SCHEMA_NAME = "jhsexsupport"; // 外部跳转使用的scheme

    /** 接口默认版本 */
    public static final String API_TOP_DEFAULT_VERSION = "2.0";
    public static final String API_MTOP_DEFAULT_VERSION = "1.0";

    public static final String EGG_CONTENT = "Qiyuan_20150928_4.2.0.4";

    public static boolean isUpdateApp = true; // 是否增量升级

    /** 手机串号、用户识别码 **/
    public static String IMEI;
    public static String IMSI;

    /** 运行环境 */
    public enum RunMode {
        DAILY, PREDEPLOY, PRODUCTION;
        /**
         * Overloads the generated valueOf(String) to map an ordinal back to its constant, so 0
         * gives DAILY and 2 gives PRODUCTION. A value below 0 or at least values().length, such as
         * -1 or 3, throws IndexOutOfBoundsException.
         */
        public static RunMode valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("Invalid ordinal");
            }
            return values()[ordinal];
        }
    }

    public static final int APP_TYPE = 2; // 应用类型

    private static Context appContext; // 全局context
    private static Boolean initialized = false; // 是否已经初始化

    /**
     * 初始化一个应用基础配置
     * 
     * @param context
     * @param channelIdResId 渠道编号的字符串资源id
     * @param recentRunMode 运行模式名
     */
    @SuppressLint("NewApi")
    public static void init(Context context, int channelIdResId, String recentRunMode) {
        // After a successful run, later calls do nothing, even if they pass a different context,
        // resource id or run mode. The flag is set only at the end, so if an exception escapes
        // first (null context, bad resource id), the next call runs the whole setup again.
        if (!initialized) {
            if (context == null) {
                throw new IllegalArgumentException("The context was null");
            }
            // 渠道编号
            String channelId = context.getResources().getString(channelIdResId);

            // 根据运行模式名设置RunMode
            applyRunModeName(recentRunMode);

            // CHANNEL_ID
            if (channelId != null && !channelId.isEmpty()) {
                // A null or empty resource string keeps the default channel "100860".
                AppConfig.CHANNEL_ID = channelId;
            }

            // 获取全局的applicationContext
            appContext = context.getApplicationContext();

            // Resource display metrics reflect the current orientation, which is why width and
            // height are normalised below.
            DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();

            // 初始化系统底层参数
            AppConfig.DENSITY_DPI = mDisplayMetrics.densityDpi; // 屏幕密度，他表示每英寸有多少个显示点,数值越大说明越清晰；
            AppConfig.DENSITY = mDisplayMetrics.density; // 屏幕密度，即像素缩放系数
            AppConfig.API_LEVEL = android.os.Build.VERSION.SDK_INT; // 机器的sdk版本

            // 由于WIDTH和HEIGHT是应用有竖屏的时候，与应用横竖屏无关
            if (mDisplayMetrics.widthPixels <= mDisplayMetrics.heightPixels) {
                WIDTH = mDisplayMetrics.widthPixels; // 竖屏时屏幕宽，像素
                HEIGHT = mDisplayMetrics.heightPixels; // 竖屏时屏幕高，像素
            } else {
                WIDTH = mDisplayMetrics.heightPixels; // 竖屏时屏幕宽，像素
                HEIGHT = mDisplayMetrics.widthPixels; // 竖屏时屏幕高，像素
            }

            // 获取淘宝渠道号TAOBAO_PID
            TAOBAO_PID = getTaobaoPid(appContext);

            // 读取版本信息
            PackageInfo pinfo;
            // If the package lookup throws, the error is only logged, and the version code, name
            // and package name keep their defaults (200, "2.0.0", "com.taobao.ju.android").
            try {
                pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                AppConfig.APP_VERSION_CODE = pinfo.versionCode;
                AppConfig.APP_VERSION_NAME = pinfo.versionName;
                AppConfig.APP_PKG_NAME = pinfo.packageName;
            } catch (Exception e) {
                d.e("SystemConfig-getAppVersion", "读取版本号异常: " + e.toString());
            }
            AppConfig.TTID = AppConfig.CHANNEL_ID + "@juhuasuan_android_" + AppConfig.APP_VERSION_NAME;

            // Set only after every step above has finished.
            initialized = true;
        }
    }

    /**
     * 根据给定的关键字符串设置RunMode，设置成功后调用setRunMode，回调所有设置的listener
     * 
     * @param runModeName 关键字符串
     */
    private static void applyRunModeName(String runModeName) {
        // 设置运行环境和调试开关
        RunMode _runMode;
        boolean _isDebug;
        // Constants are compared first, so a null name falls through to the last branch:
        // PRODUCTION with debug off. "TEST" also selects PRODUCTION, but with debug on, and any
        // other unknown name behaves like null.
        if ("PRODUCTION".equals(runModeName)) {
            _runMode = RunMode.PRODUCTION;
            _isDebug = false;
        } else if ("PREDEPLOY".equals(runModeName)) {
            _runMode = RunMode.PREDEPLOY;
            _isDebug = true;
        } else if ("DAILY".equals(runModeName)) {
            _runMode = RunMode.DAILY;
            _isDebug = true;
        } else if ("TEST".equals(runModeName)) {
            _runMode = RunMode.PRODUCTION; // TEST使用产线环境
            _isDebug = true;
        } else {
            _runMode = RunMode.PRODUCTION; // 默认使用产线环境
            _isDebug = false;
        }
        // The same flag also drives log output through d.setShowLog below, so the two always
        // match.
        AppConfig.isDebug = _isDebug;

        // 设置其他模块的运行环境
        EnvConfig.setRunMode(_runMode);
        d.setShowLog(_isDebug);
    }

    /**
     * 返回淘宝的渠道参数
     * 
     * @param aContext 上下文
     * @return
     */
    public static String getTaobaoPid(Context aContext) {
        String taobaoPid;
        try {
            ApplicationInfo appInfo = aContext.getPackageManager().getApplicationInfo(aContext.getPackageName(),
                    PackageManager.GET_META_DATA);
            // An app without manifest meta-data gets "". If meta-data exists but has no TAOBAO_PID
            // key, Bundle.getString returns null, so callers can receive null.
            taobaoPid = appInfo.metaData != null ? appInfo.metaData.getString("TAOBAO_PID") : "";

        } catch (PackageManager.NameNotFoundException e) {
            // system error
            e.printStackTrace();
            // A lookup failure for the app's own package name also yields "".
            taobaoPid = "";
        }
        return taobaoPid;
    }

    /**
     * 构造默认的生活页排序数据
     * 
     * @return
     */
    public static ArrayList<Sort> getDefaulLifeSortList() {
        // 准备默认的排序数据
        ArrayList<Sort> sortList = new ArrayList<Sort>();

        // Builds four Sort entries in a fixed order (default, distance, discount, sales). Each has
        // twoway 0 and a single Order, and each call returns a new list.
        Sort defaultSort = new Sort();
        defaultSort.twoway = 0; // 默认单向维度
        defaultSort.order = new ArrayList<Order>();
        Order defaultOrder = new Order("默认", "默认", "");
        defaultSort.order.add(defaultOrder); // 默认排序
        sortList.add(defaultSort);

        Sort liRangeAsc = new Sort();
        liRangeAsc.twoway = 0;
        liRangeAsc.order = new ArrayList<Order>();
        Order oliRangeAsc = new Order("最近", "距离", "2_1;3_2");
        liRangeAsc.order.add(oliRangeAsc); // 按离我最近排
        sortList.add(liRangeAsc);

        Sort priceAsc = new Sort();
        priceAsc.twoway = 0;
        priceAsc.order = new ArrayList<Order>();
        Order oPriceAsc = new Order("最低", "折扣", "4_1;3_2");
        priceAsc.order.add(oPriceAsc); // 按折扣从低到高排
        sortList.add(priceAsc);

        Sort priceDec = new Sort();
        priceDec.twoway = 0;
        priceDec.order = new ArrayList<Order>();
        Order oPriceDec = new Order("最大", "销量", "3_2;4_1");
        priceDec.order.add(oPriceDec); // 按销量从高到低排
        sortList.add(priceDec);

        return sortList;
    }

    /**
     * 获取图片尺寸
     */
    public static String getDefaultImageSizeAndType(float radio, int showType) {
        // Only showType 3 with a ratio of exactly 1.5 or 2.0 changes the suffix. Because the float
        // is compared for equality, 1.5f gives "_250x250Q90.jpg" while 3.0f, or any other
        // showType, keeps "_160x160Q90.jpg".
        String size = "_160x160Q90.jpg";
        if (3 == showType) {
            if (1.5 == radio) {
                size = "_250x250Q90.jpg";
            } else if (2.0 == radio) {
                size = "_430x430Q90.jpg";
            }
        }
        return size;
    }
}
