/*
 * Contract for an account manager: startup prepares it, the login methods sign in, logout signs
 * out, refreshUserInfo reloads the parts of the profile picked by type, and listeners can be added
 * and removed. Within each of the two info groups the constants are distinct powers of two, so
 * they can be OR-ed into one mask, e.g. TYPE_USER_INFO_TRADE | TYPE_USER_INFO_SHOP_COUNT is 1 | 4
 * = 5. LOGIN_CODE values use 0 for success and -1 to -5 for failures. LoginResult carries one
 * login outcome.
 */
package com.tmall.wireless.common.core;

import android.app.Activity;

import com.tmall.wireless.common.datatype.TMAccountInfo;

import java.util.ArrayList;

/**
 * 天猫帐号管理处理器接口
 *
 */
public interface ITMAccountManager {

    /** 基础信息 */
    int TYPE_USER_INFO_TRADE = 1;
    /** 天猫基础相关信息，积分等 */
    int TYPE_USER_INFO_TMALL = 2;
    /** 店铺 */
    int TYPE_USER_INFO_SHOP_COUNT = 4;
    /** 购物车 */
    int TYPE_USER_CART_NEW = 8;

    /**
     * Interface fields are implicitly public static final, so every implementation sees this same
     * account file name.
     */
    String FILE_NAME_ACCOUNTINFO = "accountinfo.dat";

    /** 登录成功 */
    int LOGIN_CODE_SUCCESS = 0;
    /** 登录失败 */
    int LOGIN_CODE_FAILED = -1;
    /** 需要验证码 */
    int LOGIN_CODE_NEED_CODE = -2;
    /** 密码错误 */
    int LOGIN_CODE_ERROR_PASSWD = -3;
    /** 未知错误 */
    int LOGIN_CODE_ERROR_UNKNOWN = -4;
    /** 返回结果为空 */
    int LOGIN_CODE_RESPONSE_EMPTY = -5;
    /** 喜欢的商品 */
    int TMALL_USER_INFO_LIKE = 1;
    /** 品牌 */
    int TMALL_USER_INFO_BRAND = 2;
    /** 积分 */
    int TMALL_USER_INFO_POINTS = 4;
    /** 状态 */
    int TMALL_USER_INFO_STATUS = 8;

    /**
     * 准备好accountManager
     */
    void startup();

    /**
     * 单点登录
     */
    void ssoLogin();

    /**
     * Nested classes in an interface are implicitly public and static, so a result can be built as
     * new ITMAccountManager.LoginResult() without a manager instance; it is a plain mutable holder
     * whose setters do no validation.
     */
    class LoginResult {

        /**
         * An int defaulting to 0, which equals LOGIN_CODE_SUCCESS, so a result whose setErrCode
         * was never called reads as a success code.
         */
        private int errorCode;
        private String errorMsg;
        /**
         * Source of every account getter below; while it is null those getters return null instead
         * of throwing.
         */
        private TMAccountInfo accountInfo;

        /**
         * Check-code URL and id stay null until their setters run.
         */
        private String checkCodeUrl;
        private String checkCodeId;

        public void setErrCode(final int errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrMsg(final String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setAccountInfo(final TMAccountInfo accountInfo) {
            this.accountInfo = accountInfo;
        }

        public TMAccountInfo getAccountInfo() {
            return accountInfo;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setCheckCodeId(String id) {
            this.checkCodeId = id;
        }

        public String getCheckCodeId() {
            return checkCodeId;
        }

        public void setCheckCodeUrl(String url) {
            this.checkCodeUrl = url;
        }

        public String getCheckCodeUrl() {
            return checkCodeUrl;
        }

        /**
         * 获取账户信息接口--获取用户昵称
         *
         * @return 用户昵称，无账户信息时返回null
         */
        public String getUserNick() {
            return accountInfo != null ? accountInfo.getUserNick() : null;
        }

        /**
         * 获取账户信息接口--获取用户 sid
         *
         * @return sid，无账户信息时返回null
         */
        public String getSid() {
            return accountInfo != null ? accountInfo.getSid() : null;
        }

        /**
         * 获取账户信息接口--获取用户 ecode
         *
         * @return ecode，无账户信息时返回null
         */
        public String getEcode() {
            return accountInfo != null ? accountInfo.getEcode() : null;
        }

        /**
         * 获取账户信息接口--获取TOP的SESSION
         *
         * @return SESSION，无账户信息时返回null
         */
        public String getTopSession() {
            return accountInfo != null ? accountInfo.getTopSession() : null;
        }

        /**
         * 获取账户信息接口--获取登录token
         *
         * @return token，无账户信息时返回null
         */
        public String getLoginToken() {
            return accountInfo != null ? accountInfo.getLoginToken() : null;
        }

        /**
         * Same null guard as the documented getters above: a freshly created LoginResult returns
         * null here until setAccountInfo receives a non-null value.
         */
        public String getUserId() {
            return accountInfo != null ? accountInfo.getUserId() : null;
        }
    }

    /**
     * 登录
     *
     * @param userName 用户名
     * @param password 密码
     * @param codeId 验证码的id
     * @param checkCode 验证码
     * @return 是否登陆成功
     */
    boolean login(String userName, String password, String codeId,
                  String checkCode);

    /**
     * 静默登录，某些操作静默重新登录，不需要弹窗
     * @param userName 用户名
     * @param password 密码
     * @return 是否登陆成功
     */
    boolean autoLogin(String userName, String password);

    /**
     * 退出登录
     */
    void logout(boolean clearAllCache);

    /**
     * Second logout overload; it takes a host Activity and an ITMLogoutObserver instead of the
     * clear-cache flag.
     */
    void logout(Activity host, ITMLogoutObserver reBuilder);

    /**
     * 根据type类型，刷新对应的用户信息
     *
     * @param type 实际为{@link ITMAccountManager#TYPE_USER_INFO_TRADE}
     *             {@link ITMAccountManager#TYPE_USER_INFO_TMALL}
     *             {@link ITMAccountManager#TYPE_USER_INFO_SHOP_COUNT}
     * @param params 配置参数对象
     */
    void refreshUserInfo(int type, Object params);

    /**
     * 添加状态监听
     *
     * @param listener 需要添加的监听器
     */
    void addAccountListener(ITMAccountListener listener);

    /**
     * 删除状态监听
     *
     * @param listener 需要删除的监听器
     */
    void removeAccountListener(ITMAccountListener listener);

    /**
     * 获取帐号信息
     *
     * @return accountInfo
     */
    TMAccountInfo getAccountInfo();

    /**
     * @return 获取历史登录名列表
     */
    ArrayList<String> getHistoryAccount();

    /**
     * @return 是否已经登录
     */
    boolean isLogin();

    /**
     * 保存帐号数据
     */
    void saveData();
}
