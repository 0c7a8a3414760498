/*
 * Lets a live preview replace templates named in local preferences. reloadOreoInterceptor loads
 * the set of intercepted names, canProcess checks a name against it, and replaceOreo rebuilds an
 * existing wrapper view from a template read out of preferences. replaceOreo first writes that
 * template into the shared cache as a valid entry. It then asks the SDK for a fresh view and moves
 * its content into the old wrapper, or shows the error text in its place on failure. Until a
 * reload succeeds the set is null and every name is rejected.
 */
package com.tmall.oreo.engine;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.OreoSdk;
import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.cache.OreoEntity;
import com.tmall.oreo.exception.OreoException;
import com.tmall.oreo.model.OreoLiveBean;
import com.tmall.oreo.util.OreoLog;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OreoLiveEngine {
    private OreoLiveEngine() {

    }

    private static final OreoLiveEngine sInstance = new OreoLiveEngine();

    public static OreoLiveEngine getInstance() {
        return sInstance;
    }

    /**
     * Null until the first successful reload; each successful reload replaces the whole set.
     */
    private Set<String> interceptModules;

    public boolean canProcess(String oreoName) {
        return interceptModules != null && !TextUtils.isEmpty(oreoName) && interceptModules.contains(oreoName);
    }

    /**
     * Reads a private static boolean by reflection; any failure, such as the class being absent,
     * returns false.
     */
    public boolean isTheraConnected() {
        try {
            Object ret = OreoLiveEngine.class.getClassLoader().loadClass("com.tmall.android.theradev.Thera").getDeclaredField("sConnected");
            if (ret != null) {
                Field sConnected = (Field) ret;
                sConnected.setAccessible(true);
                return sConnected.getBoolean(null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * An empty stored value or a parse failure leaves the previous set unchanged. Duplicate names
     * in the stored JSON array collapse into one set entry.
     */
    public void reloadOreoInterceptor(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("thera_mock_modules", Context.MODE_PRIVATE);
        String body = sharedPreferences.getString("thera_mock_modules_sp_key", "");
        if (!TextUtils.isEmpty(body)) {
            try {
                List<String> bean = JSON.parseArray(body, String.class);
                this.interceptModules = new HashSet<>(bean);

            } catch (Throwable throwable) {
                OreoLog.error("OreoLiveEngine", throwable.getMessage());
                throwable.printStackTrace();
            }
        } else {
            OreoLog.error("OreoLiveEngine", "Reload intercept mock modules empty.");
        }
    }

    /**
     * The wrapper's context must be an Activity, because it is cast to one below.
     */
    public void replaceOreo(final OreoViewWrapper viewWrapper, OreoParams params, OreoCallback callback) {
        if (!canProcess(viewWrapper.mOreoName)) {
            OreoLog.info("OreoLiveEngine", viewWrapper.mOreoName + " is not in intercept list. Discard!");
            return;
        }
        // The template is cached before asyncCreateView so that view creation finds the live
        // entry.
        loadTheraTemplateIntoCache(viewWrapper.getContext(), viewWrapper.mOreoName);
        final Activity activity = ((Activity) viewWrapper.getContext());
        String oreoName = viewWrapper.mOreoName;
        OreoParams initParams = viewWrapper.mOreoContext;

        OreoCallback aliveCallback = new OreoCallback() {
            @Override
            public void onSuccess(String oreoName, View view, OreoParams oreoParams) {
                if (view instanceof OreoViewWrapper) {
                    OreoLog.info("OreoLiveEngine", "Live render success: " + oreoName);
                    OreoViewWrapper newView = (OreoViewWrapper) view;
                    // The old wrapper is destroyed before its fields are overwritten, so destroy
                    // still acts on the old instances.
                    viewWrapper.destroy();
                    viewWrapper.mOreoName = newView.mOreoName;
                    viewWrapper.mOreoContext = newView.mOreoContext;
                    viewWrapper.mBakeEngine = newView.mBakeEngine;
                    viewWrapper.mWeappInstance = newView.mWeappInstance;
                    viewWrapper.mWeexInstance = newView.mWeexInstance;
                    viewWrapper.mEngineName = newView.mEngineName;

                    // replace below child
                    if (viewWrapper.getChildCount() > 0 && newView.getChildCount() > 0) {
                        ViewGroup.LayoutParams lp = viewWrapper.getChildAt(0).getLayoutParams();
                        viewWrapper.removeAllViews();

                        View child = newView.getChildAt(0);
                        child.setLayoutParams(lp);

                        // The child is detached from newView before it is added, since an Android
                        // view cannot have two parents.
                        newView.removeView(child);
                        viewWrapper.addView(child, lp);
                    }

                } else {
                    OreoLog.error("OreoLiveEngine", "Returned oreo view has changed");
                }
            }

            @Override
            public void onException(String oreoName, OreoException e, OreoParams oreoParams) {
                OreoLog.error("OreoLiveEngine", "Live render failed.");

                ViewGroup.LayoutParams lp = null;
                if (viewWrapper.getChildCount() > 0) {
                    lp = viewWrapper.getChildAt(0).getLayoutParams();
                    viewWrapper.removeAllViews();
                } else {
                    // With no previous child, the width is MATCH_PARENT (-1) and the height is
                    // WRAP_CONTENT (-2).
                    lp = new FrameLayout.LayoutParams(-1, -2);
                }

                TextView textView = new TextView(activity);
                textView.setTextColor(0xffff0000);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // The reason is read under "oreo_bake_error_reason" from the params given to
                // onException; a value there that is not a String would fail the cast.
                textView.setText((String) oreoParams.oreoParams.get("oreo_bake_error_reason"));

                viewWrapper.addView(textView, lp);
            }
        };
        // Only initParams of the wrapper's original params is passed on; the result arrives in
        // aliveCallback.
        OreoSdk.getInstance().asyncCreateView(activity, oreoName, initParams.initParams, aliveCallback);
    }

    /**
     * The template always comes from the single "mock/live_todo" key, whatever oreoName is asked
     * for. If parsing fails or yields null, the exception is caught, the raw string is logged and
     * the cache is left untouched.
     */
    public void loadTheraTemplateIntoCache(Context context, String oreoName) {
        String liveJsonStr = context.getSharedPreferences("thera_live_domain", Context.MODE_PRIVATE).getString("mock/live_todo", "");
        try {
            OreoLiveBean bean = JSON.parseObject(liveJsonStr, OreoLiveBean.class);
            OreoEntity oreoEntity = new OreoEntity();
            // Marked valid so that OreoEngine.bakeOreo treats the entry as a cache hit and bakes
            // at once instead of queueing.
            oreoEntity.isValid = true;
            oreoEntity.oreoName = oreoName;
            oreoEntity.oreoData = bean.template;
            if (canProcess(oreoName)) {
                OreoCacheManager.getInstance().putCacheEntry(oreoName, oreoEntity, false);
            }

        } catch (Exception e) {
            OreoLog.error("OreoLiveEngine", "Parse live json bean error: " + liveJsonStr);
        }

    }
}
