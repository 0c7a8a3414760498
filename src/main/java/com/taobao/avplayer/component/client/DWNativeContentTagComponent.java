/*
 * Places a content tag over the video at the position given by the interactive object's first
 * anchor and wires its two click targets. renderView builds the container and the tag, reads the
 * title, link and item id from the object's jsData string, measures the tag to size the container,
 * and marks the component rendered. updateFrame later repositions it from the same anchor, but
 * only after a successful render. Tapping the icon adds the item to the cart through the event
 * adapter, tapping the text opens the link, and each tap records a tracking event when a UT
 * adapter is present.
 */
package com.taobao.avplayer.component.client;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.util.DWScreenUtils;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;
import com.taobao.avplayer.core.view.DWContentTagView;
import com.taobao.avplayer.playercontrol.hiv.HivUTTracker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频中内容植入点Component 插件
 */
public class DWNativeContentTagComponent extends DWComponent {

    private DWContentTagView tagView;

    public DWNativeContentTagComponent(DWContext context, DWInteractiveObject interactiveObject, DWVideoScreenType screenType) {
        super(context, interactiveObject, screenType);
    }

    @Override
    protected void initInstance() {
        super.initInstance();
        // Runs the superclass setup, then sets componentInstance to a ClientComponentInstance.
        this.componentInstance = new ClientComponentInstance(dwContext);
    }

    @Override
    protected void initContainer() {
        this.containerLayout = new FrameLayout(androidContext);
        // The container starts hidden.
        this.containerLayout.setVisibility(View.GONE);
    }

    @Override
    public void renderView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        JSONArray anchorArray = interactiveObject.getAnchorArray();
        // Without anchors nothing is built and tagView stays null, though rendered is still set;
        // updateFrame and showComponentView then do nothing.
        if (anchorArray == null || anchorArray.length() == 0) {
            rendered = true;
            return;
        }
        String renderOrientation = interactiveObject.getRenderOrientation();
        double offsetx = -1;
        double offsety = -1;
        // Only the first anchor is used. org.json's optDouble yields NaN for a missing x or y, so
        // the -1 defaults remain only when the first element is not a JSON object.
        if (anchorArray != null && anchorArray.optJSONObject(0) != null) {
            offsetx = anchorArray.optJSONObject(0).optDouble("x");
            offsety = anchorArray.optJSONObject(0).optDouble("y");
        }
        DWInteractiveObject.assignLayoutParams(dwContext, params, screenType, (float)offsetx, (float)offsety, renderOrientation, false);

        DWContentTagView.TagOrientation orientation;
        // RT and RB give a LEFT tag; every other value, including null, gives RIGHT.
        if ("RT".equals(renderOrientation) || "RB".equals(renderOrientation)) {
            orientation = DWContentTagView.TagOrientation.LEFT;
        } else {
            orientation = DWContentTagView.TagOrientation.RIGHT;
        }
        tagView = new DWContentTagView(androidContext, orientation);
        // The tag stays hidden until showComponentView is called with the matching screen type.
        tagView.setVisibility(View.INVISIBLE);
        containerLayout.addView(tagView);
        containerLayout.setLayoutParams(params);

        //解析jsData
        String jsDataString = interactiveObject.getJsData();
        // A null or empty jsData is parsed as an empty object.
        if (TextUtils.isEmpty(jsDataString)) {
            jsDataString = "{}";
        }
        JSONObject jsDataObject = null;
        // On a parse error jsDataObject stays null and the whole block below is skipped: no text,
        // listeners or measured size are applied and rendered stays false, so updateFrame keeps
        // returning early.
        try {
            jsDataObject = new JSONObject(jsDataString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = null;
        String url = null;
        if (jsDataObject != null) {
            if ((jsDataObject.optString("contentTitle")) != null) {
                content = jsDataObject.optString("contentTitle");
            }
            if ((jsDataObject.optString("contentUrl")) != null) {
                url = jsDataObject.optString("contentUrl");
            }
            // Captured as final so the icon click listener can use it.
            final String itemId =jsDataObject.optString("itemId");
        if (!TextUtils.isEmpty(content)) {
            tagView.setText(content);
        }
        tagView.setIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the event adapter and a non-empty itemId. The tracking event is committed
                // before addCart is called.
                if (dwContext.getDWEventAdapter() != null && !TextUtils.isEmpty(itemId)) {
                    Map<String, String> paramsMap = new HashMap<String, String>();
                    paramsMap.put("itemId", itemId);
                    Map<String, String> attributes = HivUTTracker.getExtraUTParams(dwContext, null);
                    if (dwContext.mUTAdapter != null) {
                        dwContext.mUTAdapter.commit("DWVideo", "Button", "fullTagAddinCart", dwContext.getUTParams(), attributes);
                    }
                    dwContext.getDWEventAdapter().addCart(dwContext, null, paramsMap);
                }
            }
        });
        final String clickUrl = url;
        tagView.setTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens first and tracking runs after it, so a malformed utParams only
                // drops the event and does not stop the navigation.
                if (dwContext.getDWEventAdapter() != null && !TextUtils.isEmpty(clickUrl)) {
                    dwContext.getDWEventAdapter().openUrl(clickUrl);
                    //UT tracker
                    if (dwContext.mUTAdapter != null) {
                        try {
                            HashMap<String, String> arg3 = new HashMap<String, String>();
                            arg3.put("actionResult", "1");
                            // jsData is parsed again at click time instead of reusing the object
                            // built in renderView.
                            String jsData = interactiveObject.getJsData();
                            if (TextUtils.isEmpty(jsData)) {
                                jsData = "{}";
                            }
                            JSONObject jsDataObject = new JSONObject(jsData);
                            // utParams is read as a string and parsed as a JSON object; each key
                            // is copied with its value as a string next to actionResult=1. No
                            // event is sent when utParams is empty.
                            String utParams = jsDataObject.optString("utParams");
                            if (!TextUtils.isEmpty(utParams)) {
                                JSONObject utObject = new JSONObject(utParams);
                                Iterator<String> ks = utObject.keys();
                                while (ks.hasNext()) {
                                    String key = ks.next();
                                    if (key != null) {
                                        Object value = utObject.get(key);
                                        if (value != null) {
                                            arg3.put(key.toString(), value.toString());
                                        }
                                    }
                                }
                                dwContext.mUTAdapter.commit("DWVideo", "Button", "videoInteract", dwContext.getUTParams(), arg3);
                            }
                        } catch (JSONException e) {
                            // 埋点参数解析失败时忽略
                        }
                    }
                }

            }
        });

        // Measuring with UNSPECIFIED specs gives the tag's natural width, which becomes the
        // container width; the height is fixed at 25 dp.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        tagView.measure(w, h);
        params.width = tagView.getMeasuredWidth();
        params.height = DWScreenUtils.dip2px(dwContext.getActivity(), 25);
        containerLayout.setLayoutParams(params);
        rendered = true;
        }
    }

    @Override
    public void updateFrame() {
        // 根据锚点位置和屏幕类型更新布局
        double offsetx = -1;
        double offsety = -1;
        // Returns early until renderView has built and sized the tag.
        if (dwContext == null || this.interactiveObject == null || this.tagView == null || !rendered) {
            return ;
        }
        JSONArray anchorArray = interactiveObject.getAnchorArray();
        if (anchorArray == null || anchorArray.length() == 0) {
            return ;
        }
        // Reusing the container's existing params keeps the width and height set by renderView;
        // only the position is recomputed, using the stored screenType.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        String renderOrientation = interactiveObject.getRenderOrientation();
        if (anchorArray != null && anchorArray.optJSONObject(0) != null) {
            offsetx = anchorArray.optJSONObject(0).optDouble("x");
            offsety = anchorArray.optJSONObject(0).optDouble("y");
        }
        DWInteractiveObject.assignLayoutParams(dwContext, params, screenType, (float)offsetx, (float)offsety, renderOrientation, false);
        containerLayout.setLayoutParams(params);
    }

    @Override
    public void showComponentView(DWVideoScreenType screenType) {
        super.showComponentView(screenType);
        if (tagView == null) {
            return;
        }
        // The tag is shown only when the requested screen type matches the one given at
        // construction.
        if (screenType == this.screenType) {
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideComponentView() {
        super.hideComponentView();
        if (tagView != null) {
            tagView.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // tagView is null when renderView returned before creating it, so there is nothing to
        // release.
        if (tagView != null) {
            tagView.setOnClickListener(null);
            tagView.destroy();
        }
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
    public boolean isHandleForceShowOrHideForView() {
        return false;
    }

}
