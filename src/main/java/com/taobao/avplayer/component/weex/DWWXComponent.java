/*
 * Hosts a Weex-rendered interactive overlay inside the video player. createInstance builds a
 * DWWXSDKInstance and registers this component as its render listener, and renderView starts the
 * render. The Weex callbacks then place the produced view into the container (onViewCreated), and
 * size and position the container from the anchor point (onRenderSuccess), setting layoutReady.
 * updateFrame repositions only after layoutReady is set, and onException hides the container and
 * clears the flag again.
 */
package com.taobao.avplayer.component.weex;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.alibaba.aliweex.adapter.module.prefetch.WXPrefetchModule;
import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;
import com.taobao.taobaoavsdk.util.AVLog;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DWWXComponent extends DWComponent implements IWXRenderListener {

    /**
     * Sources listed here get MATCH_PARENT for both the rendered view and the container; every
     * other source gets WRAP_CONTENT.
     */
    public static final String[] MATCH_SCREEN_SOURCES = {"taowa", "taowaClue", "taowaLottery", "taowaFollow"};

    public DWWXComponent(DWContext dwContext, DWInteractiveObject interactiveObject, DWVideoScreenType screenType) {
        super(dwContext, interactiveObject, screenType);
    }

    public DWWXComponent(DWInstance dwInstance, Context context, DWInteractiveObject interactiveObject, boolean fullScreen) {
        super(dwInstance, context, interactiveObject, fullScreen);
    }

    /**
     * Created on the first prefetch call and bound to the wxInstance that existed at that moment.
     */
    private WXPrefetchModule prefetchModule;

    @Override
    public boolean isHandleForceShowOrHideForView() {
        return true;
    }

    /**
     * The cast holds because createInstance stores a DWWXSDKInstance in wxInstance.
     */
    public DWWXSDKInstance getWXSDKInstance() {
        return (DWWXSDKInstance) this.wxInstance;
    }


    @Override
    protected void createInstance() {
        // The subclass instance is assigned after the super call, so it replaces anything the base
        // call stored in wxInstance.
        super.createInstance();
        DWWXSDKInstance dwWxsdkInstance = new DWWXSDKInstance(this.dwContext);
        dwWxsdkInstance.registerRenderListener(this);
        // Gives the instance a back-reference so that its gone, visible and syncData methods can
        // reach this component.
        dwWxsdkInstance.mComponent = this;
        this.wxInstance = dwWxsdkInstance;
    }

    @Override
    protected void prefetch(String placementId) {
        // Both a template URL and an instance are required; in either branch the log shows
        // placementId, not wxUrl.
        if (!TextUtils.isEmpty(wxUrl) && wxInstance != null) {
            if (prefetchModule == null) {
                prefetchModule = new WXPrefetchModule();
                prefetchModule.mWXSDKInstance = (WXSDKInstance) wxInstance;
            }

            // No dependent resources are prefetched, only wxUrl itself.
            ArrayList<String> dependenciesUrl = new ArrayList<>();
            prefetchModule.addTask(wxUrl, dependenciesUrl);
            Log.d("IctPerf", "Prefetch WXUrl Add Task Succeed, Url Is: " + placementId);
        } else {
            Log.d("IctPerf", "Prefetch WXUrl Failed, Url Is: " + placementId);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The full destroy is the default: it runs when the context or its config adapter is
        // missing, or when the flag is anything other than "true". When the flag is "true",
        // onActivityDestroy runs instead, which also drops the instance's component and context
        // references.
        if (dwContext == null || dwContext.mConfigAdapter == null || !"true".equals(dwContext.mConfigAdapter.getConfig("hiv_android",
            "rollBackWeexDestroyModify", "false"))) {
            getWXSDKInstance().destroy();
        } else {
            getWXSDKInstance().onActivityDestroy();
        }
    }

    @Override
    protected void createContainer() {
        container = new FrameLayout(context);
        // The container starts GONE, and neither render callback here makes it visible.
        container.setVisibility(View.GONE);
    }

    @Override
    public void renderView() {
        String templateUrl = interactiveObject.getJsTemplate();
        if (!TextUtils.isEmpty(templateUrl)) {
            String jsData = interactiveObject.getJsData();
            if (TextUtils.isEmpty(jsData)) {
                jsData = "{}";
            }
            try {
                JSONObject jsonObject = new JSONObject(jsData);
                // The position keys are stripped from the template data because placement is
                // driven by the anchor array in onRenderSuccess and updateFrame.
                jsonObject.remove("left");
                jsonObject.remove("top");
                jsonObject.remove("right");
                jsonObject.remove("bottom");
                WXRenderStrategy wxRenderStrategy = WXRenderStrategy.APPEND_ASYNC;
                // Only the taowaClue source renders with APPEND_ONCE; all others render with
                // APPEND_ASYNC.
                if ("taowaClue".equals(getSource())) {
                    wxRenderStrategy = WXRenderStrategy.APPEND_ONCE;
                }
                // isUrlMode chooses between rendering templateUrl as template content and fetching
                // it as a URL; both paths use the same page name and data.
                if (!isUrlMode) {
                    getWXSDKInstance().render("Page_DWVideo_Component", templateUrl, null, jsonObject.toString(), wxRenderStrategy);
                } else {
                    getWXSDKInstance().renderByUrl("Page_DWVideo_Component", templateUrl, null, jsonObject.toString(), wxRenderStrategy);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void refreshComponent(String data) {
        // Called by DWWXSDKInstance.syncData to push data into the same component's copies for
        // other screen types.
        getWXSDKInstance().refreshInstance(data);
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        if (view == null) {
            return;
        }
        // A view can have only one parent, and addView throws IllegalStateException if the view is
        // still attached, so it is detached first.
        ViewParent parent = view.getParent();
        if (parent != null) {
            ViewGroup group = (ViewGroup) parent;
            group.removeView(view);
        }
        // -2 is WRAP_CONTENT; the loop below can replace it with MATCH_PARENT.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
        String source = getSource();
        // The loop has no break, but the sources are distinct, so at most one of them matches.
        for (String screenSource : MATCH_SCREEN_SOURCES) {
            if (!TextUtils.isEmpty(screenSource) && screenSource.equals(source)) {
                lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
        }
        container.addView(view, lp);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        if (container != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
            // Existing container params are reused and updated in place; fresh ones, chosen by
            // source, are built only on the first layout.
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(-2, -2);
                String source = getSource();
                for (String screenSource : MATCH_SCREEN_SOURCES) {
                    if (!TextUtils.isEmpty(screenSource) && screenSource.equals(source)) {
                        lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    }
                }
            }

            JSONArray anchorArray = interactiveObject.getAnchorArray();
            String renderOrientation = interactiveObject.getRenderOrientation();
            // {-1, -1} is passed on when there is no anchor; only the first anchor entry is ever
            // read.
            float[] anchorPoint = {-1, -1};
            if (anchorArray != null && anchorArray.optJSONObject(0) != null) {
                anchorPoint = new float[] {(float) anchorArray.optJSONObject(0).optDouble("x"), (float) anchorArray.optJSONObject(0).optDouble
                    ("y")};
            }

            // An installed callback may override the anchor, the orientation and the full-mode
            // flag. For example, if it returns {"x":"0.5","y":"0.3"}, x and y become 0.5 and 0.3,
            // isFullMode stays false, and the orientation becomes null because that key is
            // missing.
            if (dwContext.getIctUpdateWeexCmpAnchorCallback() != null) {
                try {
                    Map<String, String> updateInfo = dwContext.getIctUpdateWeexCmpAnchorCallback().update(anchorPoint, interactiveObject.getRenderOrientation(),
                        getSource());
                    // A missing or non-numeric "x" or "y" throws here, and the catch below falls
                    // back to the original anchor, the original orientation and isFullMode false.
                    float x2float = Float.valueOf(updateInfo.get("x"));
                    float y2float = Float.valueOf(updateInfo.get("y"));
                    String isFullModeStr = updateInfo.get("isFullMode");
                    boolean isFullMode = false;
                    if (!TextUtils.isEmpty(isFullModeStr)) {
                        // Boolean.valueOf gives true only for "true", ignoring case; any other
                        // text gives false.
                        isFullMode = Boolean.valueOf(isFullModeStr);
                    }
                    String newRenderOrientation = updateInfo.get("renderOrientation");
                    DWInteractiveObject.assignLayoutParams(this.dwContext, lp, this.screenType, x2float, y2float, newRenderOrientation, isFullMode);
                } catch (Throwable e) {
                    DWInteractiveObject.assignLayoutParams(this.dwContext, lp, this.screenType, anchorPoint[0], anchorPoint[1], renderOrientation, false);
                }

            } else {
                DWInteractiveObject.assignLayoutParams(this.dwContext, lp, this.screenType, anchorPoint[0], anchorPoint[1], renderOrientation, false);
            }


            container.setLayoutParams(lp);
            // Marks layout as done so that updateFrame starts repositioning the container.
            layoutReady = true;
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        if (container != null) {
            // A failed render hides the container and blocks updateFrame until a later render
            // succeeds.
            container.setVisibility(View.GONE);
        }
        layoutReady = false;
        AVLog.e("DWWXComponent", errCode + " " + msg);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void updateFrame() {
        // Repeats the positioning done in onRenderSuccess, but only after a successful render.
        if (dwContext == null || interactiveObject == null) {
            return;
        }
        if (container == null || !layoutReady) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        if (lp == null) {
            // Unlike onRenderSuccess, there is no MATCH_PARENT check here; missing params always
            // fall back to WRAP_CONTENT.
            lp = new FrameLayout.LayoutParams(-2, -2);
        }
        JSONArray anchorArray = interactiveObject.getAnchorArray();
        String renderOrientation = interactiveObject.getRenderOrientation();
        float[] anchorPoint = {-1, -1};
        if (anchorArray != null && anchorArray.optJSONObject(0) != null) {
            anchorPoint = new float[] {(float) anchorArray.optJSONObject(0).optDouble("x"), (float) anchorArray.optJSONObject(0).optDouble("y")};
        }

        // Uses the same callback override and the same fallback on any exception as
        // onRenderSuccess.
        if (dwContext.getIctUpdateWeexCmpAnchorCallback() != null) {
            try {
                Map<String, String> updateInfo = dwContext.getIctUpdateWeexCmpAnchorCallback().update(anchorPoint, interactiveObject.getRenderOrientation(),
                    getSource());
                float x2float = Float.valueOf(updateInfo.get("x"));
                float y2float = Float.valueOf(updateInfo.get("y"));
                String isFullModeStr = updateInfo.get("isFullMode");
                boolean isFullMode = false;
                if (!TextUtils.isEmpty(isFullModeStr)) {
                    isFullMode = Boolean.valueOf(isFullModeStr);
                }
                String newRenderOrientation = updateInfo.get("renderOrientation");
                DWInteractiveObject.assignLayoutParams(this.dwContext, lp, this.screenType, x2float, y2float, newRenderOrientation, isFullMode);
            } catch (Throwable e) {
                DWInteractiveObject.assignLayoutParams(this.dwContext, lp, this.screenType, anchorPoint[0], anchorPoint[1], renderOrientation, false);
            }

        } else {
            DWInteractiveObject.assignLayoutParams(this.dwContext, lp, this.screenType, anchorPoint[0], anchorPoint[1], renderOrientation, false);
        }

        container.setLayoutParams(lp);
    }
}
