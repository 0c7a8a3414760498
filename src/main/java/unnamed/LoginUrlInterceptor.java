/*
 * Intercepts login URLs in the H5 fragment. This happens only when auto-login is on and the page
 * has not handled login yet. If the user is already logged in, the page reloads. Otherwise login
 * starts and the URL is kept. The state lives in the fragment's shared props, so it lasts across
 * new interceptor instances.
 */
package unnamed;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;

/**
 * 拦截登陆跳转
 */
@SuppressWarnings("SpellCheckingInspection")
public class LoginUrlInterceptor extends BaseInterceptor {

    private JuBaseWindVaneFragment fragment;
    private WindVaneProps props;

    public LoginUrlInterceptor(JuBaseWindVaneFragment fragment) {
        super(fragment.getJuActivity());
        this.fragment = fragment;
        this.props = fragment.wvProps;
    }

    public boolean handleUrl(String url) {
        if (isLoginRequired(url)) {
            interceptLogin(url);
            return true;
        }
        return false;
    }

    private boolean isLoginRequired(String url) {
        return url != null
                && !props.isLoginHandled
                && JuSdkManager.getInstance().autoLoginEnabled
                && EnvConfig.isLoginUrl(url);
    }

    /**
     * 拦截登陆
     */
    public void interceptLogin(String url) {
        // isLoginHandled takes the current login state. Once it is true, later login URLs are not
        // intercepted.
        props.isLoginHandled = LoginProxy.isLogin();
        if (props.isLoginHandled) {
            //已经登录，直接加载H5页面
            fragment.reloadAfterLogin();
        } else {
            //未登录,先登录
            LoginProxy.loginForResult(fragment.loginListener, 105);
            props.tempLoginUrl = url;
        }
    }
}
