package com.tmall.wireless.common.core;

import android.content.Context;

/**
 * 全局配置接口
 *
 */

public interface ITMConfigurationManager {

    void initChannelPid(final Context context);

    /**
     * 返回客户端版本号
     *
     * @return 版本号
     */
    String getVersion();

    /**
     * 返回客户端pid
     *
     * @return pid
     */
    String getPid();

    /**
     * 返回客户端str_pid
     *
     * @return String
     */
    String getStrPid();

    /**
     * 返回渠道pid
     */
    String getChannelPid();

    /**
     * 返回客户端ttid
     */
    String getTtid();

    /**
     * 返回渠道id
     *
     * @return 渠道id
     */
    String getChannel();

    /**
     * 返回app_key
     *
     * @return app_key
     */
    String getAppKey();

    /**
     * 返回app_secret
     *
     * @return app_secret
     */
    String getAppSecret();

    /**
     * @return 返回top app_key
     */
    String getTopAppKey();

    String getTopSecret();

    /**
     * 返回top地址
     *
     * @return top地址
     */
    String getTopHost();

    AppEnvironment getCurrentEnv();


    void setCurrentEnv(final AppEnvironment pEnv);

    /**
     * 返回服务器根 地址
     *
     * @return 服务器根地址
     */
    String getTmallHost();

    /**
     * 返回Mtop地址
     *
     * @return Mtop地址
     */
    String getMtopHost();

    /**
     * 返回Mtop长连接地址
     *
     * @return 长连接地址
     */
    String getMtopLongConnectionHost();

    /**
     * 服务器Tms资源地址
     */
    String getTmsHost();

    /**
     * 和搜索引擎相关配置
     *
     * @return 搜索引擎地址
     */
    String getSearchEngineHost();

    /**
     * Sina appKey
     *
     * @return appKey
     */
    String getSinaAppKey();

    /**
     * Sina appSecret
     *
     * @return appSecret
     */
    String getSinaAppSecret();

    /**
     * Tencent appKey
     *
     * @return appKey
     */
    String getTencentAppKey();

    /**
     * Tencent appSecret
     *
     * @return appSecret
     */
    String getTencentAppSecret();

    /*
     * 获取spm对应的A参数值 */
    String getSpmA();

    /**
     * 获取yaHost
     *
     * @return yaHost
     */
    String getYaHost();

    /**
     * 获取yaAppKey
     *
     * @return yaAppKey
     */
    String getYaAppKey();

    /**
     * 获取yaPlatform
     *
     * @return yaPlatform
     */
    String getYaPlatform();

    /**
     * 获取yaSecret
     *
     * @return yaSecret
     */
    String getYaSecret();


    /**
     * 客户端运行环境
     */
    public enum AppEnvironment {
        /**
         * Ordinals 0 to 3 happen to match the codes parseEnv reads. parseEnv maps each code
         * explicitly, so it does not rely on this order.
         */
        PRODUCT, // 线上环境
        STAGE, // 预发布环境
        TEST, // 测试环境
        MOCK; // MOCK环境

        /**
         * Maps "1" to STAGE, "2" to TEST and "3" to MOCK. "0", any other number, non-numeric text
         * and null all give PRODUCT, because Integer.parseInt throws NumberFormatException for the
         * last two.
         */
        public static AppEnvironment parseEnv(String num) {
            AppEnvironment iResult = PRODUCT;
            try {
                int iEnvNum = Integer.parseInt(num);
                switch (iEnvNum) {
                    case 1:
                        iResult = STAGE;
                        break;
                    case 2:
                        iResult = TEST;
                        break;
                    case 3:
                        iResult = MOCK;
                        break;
                    case 0:
                    default:
                        iResult = PRODUCT;
                        break;
                }
            } catch (NumberFormatException e) {
                // The failure is only printed, and the PRODUCT default set above is returned.
                e.printStackTrace();
            }
            return iResult;
        }
    }
}
