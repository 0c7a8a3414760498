package com.taobao.weapp.component;

import com.taobao.weapp.component.defaults.*;
import com.taobao.weapp.register.WeAppRegisterManager;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the WeApp SDK's WeAppComponentManager (not in the first commit): the component classes by the type name a protocol gives: the built-in ones and those the app registers. */
public class WeAppComponentManager extends WeAppRegisterManager {
    private static final Map<String, Class<? extends WeAppComponent>> BUILT_IN = new HashMap<String, Class<? extends WeAppComponent>>();
    protected static Map<String, Class<? extends WeAppComponent>> registry = new HashMap<String, Class<? extends WeAppComponent>>();

    static {
        BUILT_IN.put("view", WeAppContainer.class);
        BUILT_IN.put("autoplayView", WeAppAutoplayView.class);
        BUILT_IN.put("banner", WeAppBanner.class);
        BUILT_IN.put("button", WeAppButton.class);
        BUILT_IN.put("countDownTimerView", WeAppCountDownTimerView.class);
        BUILT_IN.put("dashedLineView", WeAppDashedLineView.class);
        BUILT_IN.put("editText", WeAppEditText.class);
        BUILT_IN.put("frameLayout", WeAppFrameLayout.class);
        BUILT_IN.put("gridView", WeAppGridView.class);
        BUILT_IN.put("imageView", WeAppImageView.class);
        BUILT_IN.put("lazyLinearLayout", WeAppLazyLinearLayout.class);
        BUILT_IN.put("linearLayout", WeAppLinearLayout.class);
        BUILT_IN.put("listView", WeAppListView.class);
        BUILT_IN.put("relativeLayout", WeAppRelativeLayout.class);
        BUILT_IN.put("scrollView", WeAppScrollView.class);
        BUILT_IN.put("simpleTabView", WeAppSimpleTabView.class);
        BUILT_IN.put("sliderView", WeAppSliderView.class);
        BUILT_IN.put("textView", WeAppTextView.class);
        BUILT_IN.put("webView", WeAppWebView.class);
    }

    public static boolean register(String type, Class<? extends WeAppComponent> component) {
        return register("component", registry, type, component);
    }

    /** The class registered for the type, else the built-in one; null for an unknown type. */
    public static Class<? extends WeAppComponent> getComponentClass(String type) {
        Class<? extends WeAppComponent> cls = get(registry, type);
        return cls != null ? cls : get(BUILT_IN, type);
    }

    public static void clearAllCustom() {
        clearAllCustom(registry);
    }
}
