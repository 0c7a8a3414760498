/*
 * Holds the look and the on/off switches of the login page as mutable fields, each read and
 * written through a plain getter and setter that does no checking. Texts start as empty strings,
 * the four need flags start true, and the style objects and the custom fragment class stay null
 * until set, so readers must allow for null there. Setters store the given references as they are,
 * so a style object changed after being set changes what its getter returns.
 */
package com.ali.user.mobile.common.api;

import com.taobao.verify.Verifier;

public class LoginApprearanceExtensions {

    /**
     * 登录页名称
     */
    protected String loginPageTitle = "";
    /**
     * Null until setBackButtonStyle is called, as are titleBarStyle and titleStyle below; their
     * getters return them with no fallback value.
     */
    protected BackButtonStyle backButtonStyle;
    protected TitleBarStyle titleBarStyle;
    protected TextStyle titleStyle;

    /**
     * 登录按钮的样式
     */
    protected ButtonStyle buttonStyle;
    /**
     * The hint and button texts default to empty strings rather than null, though their setters
     * accept null.
     */
    protected String userNameInputHint = "";
    protected String passwordInputHint = "";
    protected String loginButtonText = "";

    /**
     * 是否显示标题栏，默认显示
     */
    protected boolean needLoginTitle = true;
    /**
     * Starts true like the other need flags; it is read through needLoginBackButton(), which, like
     * the other flag getters, has no "is" prefix.
     */
    protected boolean needLoginBackButton = true;

    /**
     * 是否使用登录页的注册功能（登录页上的注册按钮），默认使用
     */
    protected boolean needRegister = true;

    /**
     * 是否使用登录页的忘记密码功能（登录页上的忘记密码按钮），默认使用
     */
    protected boolean needFindPwd = true;

    /**
     * 更加任性的，直接自定义LoginFragment
     */
    protected Class<?> fullyCustomizeLoginFragment;

    /**
     * Adds nothing to the field defaults declared above.
     */
    public LoginApprearanceExtensions() {
        // Never runs; only keeps a reference to Verifier in this class
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public String getLoginPageTitle() {
        return loginPageTitle;
    }
    public String getUserNameInputHint() {
        return userNameInputHint;
    }
    public String getPasswordInputHint() {
        return passwordInputHint;
    }
    public String getLoginButtonText() {
        return loginButtonText;
    }
    public boolean needLoginTitle() {
        return needLoginTitle;
    }
    public boolean needLoginBackButton() {
        return needLoginBackButton;
    }
    public ButtonStyle getButtonStyle() {
        return buttonStyle;
    }
    public TextStyle getTitleStyle() { return titleStyle; }
    public BackButtonStyle getBackButtonStyle() {
        return backButtonStyle;
    }
    public TitleBarStyle getTitleBarStyle() {
        return titleBarStyle;
    }
    public boolean needRegister() {
        return needRegister;
    }
    public boolean needFindPwd() {
        return needFindPwd;
    }
    /**
     * Null unless set; the type is an unbounded Class, so nothing here checks that the class given
     * is a fragment.
     */
    public Class<?> getFullyCustomizeLoginFragment() {
        return fullyCustomizeLoginFragment;
    }

    public void setLoginPageTitle(String loginPageTitle) {
        this.loginPageTitle = loginPageTitle;
    }
    public void setNeedLoginTitle(boolean needLoginTitle) {
        this.needLoginTitle = needLoginTitle;
    }
    public void setNeedLoginBackButton(boolean needLoginBackButton) {
        this.needLoginBackButton = needLoginBackButton;
    }
    public void setNeedRegister(boolean needRegister) {
        this.needRegister = needRegister;
    }
    public void setNeedFindPwd(boolean needFindPwd) {
        this.needFindPwd = needFindPwd;
    }
    public void setUserNameInputHint(String userNameInputHint) {
        this.userNameInputHint = userNameInputHint;
    }
    public void setPasswordInputHint(String passwordInputHint) {
        this.passwordInputHint = passwordInputHint;
    }
    public void setLoginButtonText(String loginButtonText) {
        this.loginButtonText = loginButtonText;
    }
    public void setButtonStyle(ButtonStyle buttonStyle) {
        this.buttonStyle = buttonStyle;
    }
    public void setTitleStyle(TextStyle titleStyle) {
        this.titleStyle = titleStyle;
    }
    public void setBackButtonStyle(BackButtonStyle backButtonStyle) {
        this.backButtonStyle = backButtonStyle;
    }
    public void setTitleBarStyle(TitleBarStyle titleBarStyle) {
        this.titleBarStyle = titleBarStyle;
    }
    public void setFullyCustomizeLoginFragment(Class<?> fullyCustomizeLoginFragment) {
        this.fullyCustomizeLoginFragment = fullyCustomizeLoginFragment;
    }

}
