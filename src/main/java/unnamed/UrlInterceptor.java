/*
 * Decides whether the fragment stops loading a URL. It runs the in-app page interceptor first, and
 * the login interceptor only when the first returns false. A new interceptor object is created for
 * each call. interceptParams is separate and is not part of shouldIntercept.
 */
package unnamed;

import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;

/**
 * Url拦截器
 * 注意，拦截器不检查有效性,请在外部处理
 */
public class UrlInterceptor {


    private JuBaseWindVaneFragment fragment;

    public UrlInterceptor(JuBaseWindVaneFragment juWindVaneFragment) {
        this.fragment = juWindVaneFragment;
    }


    /**
     * 拦截url 是否继续加载
     *
     * @return false 表示强制继续加载url, true 表示拦截不做处理
     */
    public boolean shouldIntercept(String url) {
        return (interceptJhs(url) || interceptLogin(url));
    }


    /**
     * 拦截聚划算内部页面
     */
    public boolean interceptJhs(String url) {
        return new JhsUrlInterceptor(fragment.getActivity()).handleUrl(url);
    }


    /**
     * 拦截登陆跳转
     */
    public boolean interceptLogin(String url) {
        return new LoginUrlInterceptor(fragment).handleUrl(url);
    }

    /**
     * 拦截参数 并 追加
     */
    public boolean interceptParams(String url) {
        return new UrlParamInterceptor(fragment).handleUrl(url);
    }

}
