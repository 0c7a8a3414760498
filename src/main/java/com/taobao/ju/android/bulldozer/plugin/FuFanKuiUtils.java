/*
 * Adds long-press feedback to list items: on a long press, a bound item's content view shows a
 * FuFanKuiView overlay whose two buttons either drop the item or open a similar-items page. onBind
 * tags the wrapper with the itemId, update later finds the wrapper by that tag to append freshly
 * loaded content, and clear removes the tag and hides the overlay. The "not interested" path marks
 * the item for deletion, refreshes the section, logs a tracking hit and sends the feedback request
 * through sendNoLike.
 */
package com.taobao.ju.android.bulldozer.plugin;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.ContextInfoHelper;
import com.taobao.ju.android.bulldozer.model.Section;
import com.taobao.ju.android.bulldozer.model.SectionItems;
import com.taobao.ju.android.bulldozer.net.Request;
import com.taobao.ju.android.bulldozer.ui.SectionRecyclerView;
import com.taobao.ju.android.bulldozer.ui.viewholder.JSONViewHolder;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.providers.JuTtidProvider;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.tao.remotebusiness.MtopBusiness;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.Mtop;

public class FuFanKuiUtils {
    /**
     * True only when "longPress" is present, non-null and read as true.
     */
    public static boolean isFuFanKuiItem(JSONObject item) {
        return item != null && item.containsKey("longPress") && item.get("longPress") != null &&
                item.getBoolean("longPress");
    }

    public static void onBind(JSONViewHolder holder, final Section section, View wrapper,
                              final JSONObject item,
                              final SectionRecyclerView.RefreshCallback refreshCallback) {
        final Context context = wrapper.getContext();
        final String itemId = item.getString("itemId");
        //在这里绑定item相关信息
        wrapper.setTag(itemId);
        // The tag is set before the child checks, so even a wrapper without a FrameLayout child
        // can be found by update().
        if (wrapper instanceof FrameLayout && ((FrameLayout) wrapper).getChildCount() > 0) {
            View view = ((FrameLayout) wrapper).getChildAt(0);
            // The overlay is added as a child, so the content view must itself be a FrameLayout.
            if (view == null || !(view instanceof FrameLayout)) {
                return;
            }
            // One listener per bind, capturing this item, section and callback; it is handed to
            // the overlay on each long press, so a reused overlay always reports to the latest
            // bound item.
            final FuFanKuiView.ClickListener fufankuilistener = new FuFanKuiView.ClickListener() {
                @Override
                public void nolike(View view) {
                    // "_action" = "deleteSelf" flags the item, and marking the section dirty
                    // before the refresh makes the refresh rebuild it.
                    item.put("_action", "deleteSelf");
                    if (section != null) {
                        section.makeDirty();
                    }
                    if (refreshCallback != null) {
                        refreshCallback.refresh(true, true);
                    }
                    String pageName = ContextInfoHelper.getPageName(context);
                    String spmC = item.getString("_spmC");
                    String spmD = item.getString("_spmD");
                    // The control spm is the page spm, the C and D segments and a suffix; e.g.
                    // page spm "a.b", "_spmC" "c1" and "_spmD" "d2" give "a.b.c1.d2-nolike". A
                    // missing segment appears as "null" through string concatenation.
                    String spm = ContextInfoHelper.getPageSpm(context) + "." + spmC + "." + spmD + "-nolike";
                    UTHitBuilders.UTControlHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(pageName, "BTN_NOLIKE");
                    builder.setProperty("spm", spm);
                    UTAnalytics.getInstance().getDefaultTracker().send(builder.build());

                    sendNoLike(context, itemId);
                }

                // The view passed in is the overlay itself, which is hidden before leaving the
                // page.
                @Override
                public void looklike(View view) {
                    //recommenproduct
                    view.setVisibility(View.GONE);
                    String spmC = item.getString("_spmC");
                    String spmD = item.getString("_spmD");
                    String spm = ContextInfoHelper.getPageSpm(context) + "." + spmC + "." + spmD + "-looklike";
                    Map<String, String> pProperties = new HashMap<>();
                    pProperties.put("spm", spm);
                    // Sets the spm for the next page's tracking before navigating, so the opened
                    // page records where it came from.
                    UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(pProperties);

                    JuNavigator.from(context).toUri("https://pages.example/wow/act/recommenproduct?wh_weex=true&wh_biz=tm&spm=" + spm + "&itemId=" + itemId);
                }
            };

            final View finalView = view;
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    // The overlay is created on the first long press and reused afterwards;
                    // addView keeps the MATCH_PARENT params set in its constructor, so it covers
                    // the content view.
                    FuFanKuiView fufankuiView = (FuFanKuiView) finalView.findViewById(R.id.jhs_bulldozer_fufankui);
                    if (fufankuiView == null) {
                        fufankuiView = new FuFanKuiView(context);
                        fufankuiView.setId(R.id.jhs_bulldozer_fufankui);
                        ((FrameLayout) finalView).addView(fufankuiView);
                    }

                    fufankuiView.setVisibility(View.VISIBLE);

                    // Grows the overlay vertically from 20% to full height over 250 ms.
                    fufankuiView.setScaleY(0.2f);
                    ViewCompat.animate(fufankuiView).scaleY(1.0f).setInterpolator(new AccelerateDecelerateInterpolator
                            ()).setDuration(250).start();

                    fufankuiView.setClickListener(fufankuilistener);
                    // Returning true consumes the long press so no click follows it.
                    return true;
                }
            });
        }
    }

    /**
     * Sends the "not interested" feedback for itemId with no listener registered, so the result is
     * not observed. Nick, user id and device id go in as empty strings when unavailable, and the
     * parameters are nested as a JSON string under "params" inside the request data.
     */
    public static void sendNoLike(Context context, String itemId) {
        String nick = UserSession.getNick();
        String uid = UserSession.getUserId();

        String utdid = JuTtidProvider.getUtdid(context);
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.relationrecommend.WirelessRecommend.recommend");
        request.setVersion("2.0");
        JSONObject root = new JSONObject();
        root.put("appId", "YOUR_APP_ID");
        JSONObject params = new JSONObject();
        params.put("nick", TextUtils.isEmpty(nick) ? "" : nick);
        params.put("nid", itemId);
        params.put("uid", TextUtils.isEmpty(uid) ? "" : uid);
        params.put("utdid", TextUtils.isEmpty(utdid) ? "" : utdid);

        root.put("params", params.toJSONString());

        request.setData(root.toJSONString());
        request.setVersion("1.0");
        request.setNeedEcode(false);
        request.setNeedSession(false);
        MtopBusiness.build(Mtop.instance(context), request).startRequest();
    }

    /**
     * Undoes onBind's tag so update() can no longer find this view for the old item, and hides any
     * open overlay.
     */
    public static void clear(View view) {
        view.setTag(null);

        FuFanKuiView fufankuiView = (FuFanKuiView) view.findViewById(R.id
                .jhs_bulldozer_fufankui);
        if (fufankuiView != null) {
            fufankuiView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads items for itemId and threshold through Request.loadItems and appends the first
     * returned item to the holder of the view tagged with itemId. Without root the search covers
     * the window of an Activity context; any other context finds no view and nothing happens.
     */
    public static void update(final Context context, final View root, final String itemId, double threshold) {
        JSONObject param = new JSONObject();
        param.put("threshold", threshold);
        param.put("id", itemId);

        Request.loadItems(context, "1058", param, new Request.OnLoad<Request.ItemsResponse>() {
            @Override
            public void success(Request.ItemsResponse response) {
                if (response == null) {
                    return;
                }
                SectionItems sectionItems = response.getItems();
                if (sectionItems == null || sectionItems.items == null || sectionItems.items.isEmpty()) {
                    return;
                }

                final JSONObject item = sectionItems.items.get(0);
                // An empty response, a null first item or one without "mixType" ends the callback
                // with nothing appended.
                if (item == null || !item.containsKey("mixType")) {
                    return;
                }

                View temp = null;
                if (root == null) {
                    if (context instanceof Activity) {
                        Window w = ((Activity) context).getWindow();
                        if (w != null) {
                            View v = w.getDecorView();
                            if (v != null) {
                                temp = v.findViewWithTag(itemId);
                            }
                        }
                    }
                } else {
                    temp = root.findViewWithTag(itemId);
                }

                View VISIBLE = temp;

                if (VISIBLE == null) {
                    return;
                }

                //确保VISIBLE还被绑定在之前的那个item上面
                if (ViewCompat.isAttachedToWindow(VISIBLE) && VISIBLE.getParent() != null && VISIBLE.getParent() instanceof RecyclerView) {
                    // Only a view that is attached and is a direct child of a RecyclerView has a
                    // containing holder to append to.
                    RecyclerView.ViewHolder holder = ((RecyclerView) (VISIBLE.getParent())).findContainingViewHolder
                            (VISIBLE);
                    if (holder instanceof JSONViewHolder) {
                        ((JSONViewHolder) holder).append(item);
                    }
                }
            }

            // Failures are ignored and nothing is appended.
            @Override
            public void fail() {

            }
        });
    }
}
