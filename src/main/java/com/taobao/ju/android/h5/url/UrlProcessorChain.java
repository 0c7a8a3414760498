/*
 * Builds a new processor for each call. process tries native routing first and runs login
 * processing only when native routing returns false. processParams is separate and is not part of
 * process, so callers must invoke it on their own.
 */
package com.taobao.ju.android.h5.url;

import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;

/**
 * 处理webview url相关的
 *
 */
public class UrlProcessorChain {
    private JuBaseWindVaneFragment fragment;

    public UrlProcessorChain(JuBaseWindVaneFragment fragment) {
        this.fragment = fragment;
    }

    public boolean process(String url) {
        return processNative(url) || processLogin(url);
    }

    public boolean processNative(String url) {
        return new NativeUrlProcessor(fragment.getActivity()).process(url);
    }

    public boolean processLogin(String url) {
        return new LoginUrlProcessor(fragment).process(url);
    }

    public boolean processParams(String url) {
        return new ParamsUrlProcessor(fragment).process(url);
    }
}
