/*
 * Base class that turns one JSON component description into an Android view and keeps the view in
 * step with data. create() applies the static "style" and "data" entries at once and parks the "@"
 * entries. bind(data) evaluates the parked entries against data, binds the children, and for
 * repeated components exposes the current list element under a temporary key. Subclasses supply
 * the view type, build children in createChildren, and get every entry through onSetStyle and
 * onSetData after the shared keys are handled here. create must run before bind, because only
 * create fills the waiting maps.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.UTHelper;
import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.ju.android.common.nav.JuNav;
import com.ut.mini.UTAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Component<E extends View> {
    protected final Context mContext;
    protected final E mView;
    protected final JSONObject mComponent;
    /**
     * Dynamic entries collected by create, with their "@" prefix still on the key.
     */
    private Map<String, String> styleWaitBind = new HashMap<>();
    private Map<String, String> dataWaitBind = new HashMap<>();
    /**
     * Child components in the order added; bind passes the same data object to each of them.
     */
    private List<Component> componets = new ArrayList<>();
    /**
     * The data last passed to bind. The href click handler reads _spmC and _spmD from it at click
     * time, so a later bind changes the spm that is sent.
     */
    public JSONObject data;
    public int repeatIndex = -1;// position in a repeated list, also appended to spm d
    public String customSpmD;

    Component(Context context, E view, JSONObject component) {
        mContext = context;
        mView = view;
        mComponent = component;
    }

    /**
     * Take a repeat block {mapKey:"items", key:"item", index:"i"} with repeatIndex 2. data.item is
     * set to data.items[2] and data.i to 2 while styles, data and children are bound. Both keys
     * are then removed again, so the data object is modified only for the length of the call.
     */
    public void bind(JSONObject data) {
        this.data = data;
        String tempRepeatKey = "";
        String tempRepeatIndex = "";
        if (mComponent.containsKey("repeat")) {
            JSONObject repeatObject = mComponent.getJSONObject("repeat");
            String mapKey = repeatObject.getString("mapKey");
            String indexKey = repeatObject.getString("index");
            String repeatKey = repeatObject.getString("key");
            JSONArray maps = data.getJSONArray(mapKey);
            // When the list has no element at repeatIndex, because the parent created more copies
            // than there are elements, no element is stored for this copy.
            if (maps != null && repeatIndex < maps.size()) {
                data.put(repeatKey, maps.get(repeatIndex));
            }
            data.put(indexKey, repeatIndex);
            tempRepeatKey = repeatKey;
            tempRepeatIndex = indexKey;
        }
        for (Map.Entry<String, String> entry : styleWaitBind.entrySet()) {
            String dynamicValue = ColorParser.getDynamicValue(entry.getValue(), data);
            setStyle(entry.getKey().substring(1), dynamicValue, mView);
        }
        for (Map.Entry<String, String> entry : dataWaitBind.entrySet()) {
            String dynamicValue = ColorParser.getDynamicValue(entry.getValue(), data);
            setData(entry.getKey().substring(1), dynamicValue, mView);
        }
        bindChildren(data);
        // Removal happens only after bindChildren, so nested components also see the element and
        // the index.
        if (data.containsKey(tempRepeatKey)) {
            data.remove(tempRepeatKey);
        }
        if (data.containsKey(tempRepeatIndex)) {
            data.remove(tempRepeatIndex);
        }
    }

    public void bindChildren(JSONObject data) {
        for (Component component : componets) {
            component.bind(data);
        }
    }

    /**
     * Styles this view first, then lets the subclass build its children.
     */
    public void create() {
        create(mView);
        createChildren();
    }

    /**
     * Static entries are applied at once through setStyle and setData, and "@" keys are stored for
     * bind. A JSONException in one block is logged and the other block still runs, but the entries
     * after the failing one in that block are skipped.
     */
    protected void create(View view) {
        mView.setContentDescription(mComponent.getString("description"));
        try {
            JSONObject style = mComponent.getJSONObject("style");
            if (style != null) {
                for (String key : style.keySet()) {
                    String value = style.getString(key);
                    if (ColorParser.isDynamicValue(key,value)){
                        styleWaitBind.put(key, value);
                    }else{
                        setStyle(key, value, view);
                    }
                }
            }
        } catch (JSONException e) {
            Log.e("cxj", e.getMessage(), e);
        }
        try {
            JSONObject data = mComponent.getJSONObject("data");
            if (data != null) {
                for (String key : data.keySet()) {
                    String value = data.getString(key);
                    if (ColorParser.isDynamicValue(key,value)){
                        dataWaitBind.put(key, value);
                    }else{
                        setData(key, value, view);
                    }
                }
            }
        } catch (JSONException e) {
            Log.e("cxj", e.getMessage(), e);
        }

    }

    /**
     * A leaf component has no children. Containers override this and register each child with
     * addChildComponet so that bind reaches it.
     */
    public void createChildren() {

    }

    protected void addChildComponet(Component childComponent) {
        componets.add(childComponent);
    }


    /**
     * Params already set by a parent, such as the FrameLayout params from createChildren, are
     * edited in place. A view without params gets WRAP_CONTENT margin params. All lengths go
     * through ColorParser.pixels.
     */
    protected void setStyle(String key, String value, View view) {
        // The view's params must be MarginLayoutParams or null; any other params type fails this
        // cast.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
        }
        switch (key) {
            case "x":
            case "margin-left":
                lp.leftMargin = (int) ColorParser.pixels(mContext, value);
                break;
            case "y":
            case "margin-top":
                lp.topMargin = (int) ColorParser.pixels(mContext, value);
                break;
            case "right":
            case "margin-right":
                lp.rightMargin = (int) ColorParser.pixels(mContext, value);
                break;
            case "bottom":
            case "margin-bottom":
                lp.bottomMargin = (int) ColorParser.pixels(mContext, value);
                break;
            case "width":
                lp.width = (int) ColorParser.pixels(mContext, value);
                break;
            case "height":
                lp.height = (int) ColorParser.pixels(mContext, value);
                break;
            case "padding-top":
                view.setPadding(view.getPaddingLeft(), (int) ColorParser.pixels(mContext, value), view.getPaddingRight(), view.getPaddingBottom());
                break;
            case "padding-right":
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), (int) ColorParser.pixels(mContext, value), view.getPaddingBottom());
                break;
            case "padding-bottom":
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), (int) ColorParser.pixels(mContext, value));
                break;
            case "padding-left":
                view.setPadding((int) ColorParser.pixels(mContext, value), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                break;
            case "visible":
                // Only "true", in any case, shows the view; any other value sets GONE rather than
                // INVISIBLE.
                view.setVisibility((Boolean.parseBoolean(value) ? View.VISIBLE : View.GONE));
                break;
            case "align":
                // Gravity is applied only when the parent supplied FrameLayout params; otherwise
                // "align" has no effect here.
                if (lp instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
                    flp.gravity = ColorParser.getAlign(value);
                }
                break;
            // All background keys edit one shared JGradientDrawable, so color, radii and border
            // combine on it.
            case "background":
                getBackground().setColor(ColorParser.parseColor(value));
                break;
            case "corner-radius":
                getBackground().setCornerRadius(ColorParser.pixels(mContext, value));
                break;
            case "radius-top-right":
                getBackground().setRadiusTopRight(ColorParser.pixels(mContext, value));
                break;
            case "radius-top-left":
                getBackground().setRadiusTopLeft(ColorParser.pixels(mContext, value));
                break;
            case "radius-bottom-right":
                getBackground().setRadiusBottomRight(ColorParser.pixels(mContext, value));
                break;
            case "radius-bottom-left":
                getBackground().setRadiusBottomLeft(ColorParser.pixels(mContext, value));
                break;
            case "border-width":
                getBackground().setBorderWidth((int) ColorParser.pixels(mContext, value));
                break;
            case "border-color":
                getBackground().setBorderColor(ColorParser.parseColor(value));
                break;
        }
        // Subclasses receive every key, including keys already handled above.
        onSetStyle(key, value);

    }

    public abstract void onSetStyle(String key, String value);

    public abstract void onSetData(String key, String value);

    /**
     * An empty href removes the click listener, and a non-empty one installs a navigating
     * listener. "spmD" stores a suffix that this listener appends.
     */
    private void setData(String key, String value, View view) {
        switch (key) {
            case "href":
                if (TextUtils.isEmpty(value)) {
                    mView.setOnClickListener(null);
                } else {
                    final String url = value;
                    mView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With page spm "a.b", _spmC "c", _spmD "d", repeatIndex 3 and
                            // customSpmD "x", the spm is "a.b.c.d-3-x". A missing _spmC or _spmD
                            // becomes the text "null" when concatenated.
                            String spmC = Component.this.data.getString("_spmC");
                            String spmD = Component.this.data.getString("_spmD");
                            if (Component.this.repeatIndex >= 0) {
                                spmD += "-" + Component.this.repeatIndex;
                            }
                            if (!TextUtils.isEmpty(Component.this.customSpmD)) {
                                spmD += "-" + Component.this.customSpmD;
                            }

                            String spmAB = UTHelper.getPageSpm(Component.this.mContext);
                            String spm = spmAB + "." + spmC + "." + spmD;

                            // The spm is added to the url as a query parameter; if building the
                            // Uri throws, navigation uses the raw url without it. Either way, the
                            // same spm is then set as next-page properties on the analytics
                            // tracker.
                            try {
                                Uri uri = Uri.parse(url);
                                Uri.Builder builder = uri.buildUpon();
                                builder.appendQueryParameter("spm", spm);
                                uri = builder.build();
                                JuNav.from(Component.this.mContext).toUri(uri);
                            } catch (Exception e) {
                                JuNav.from(Component.this.mContext).toUri(url);
                            }
                            HashMap<String, String> utParam = new HashMap<>();
                            utParam.put("spm", spm);
                            UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(utParam);
                        }
                    });
                }
                break;
            case "spmD":
                customSpmD = value;
                break;
        }
        onSetData(key, value);
    }

    /**
     * setStroke needs both the border width and the color, and setCornerRadii takes all four
     * corners at once. So each value is stored separately, and changing one of them reapplies the
     * whole set.
     */
    public static class JGradientDrawable extends GradientDrawable {
        private int mBorderColor;
        private int mBorderWidth;
        private float radiusBottomLeft;
        private float radiusBottomRight;
        private float radiusTopLeft;
        private float radiusTopRight;

        void setBorderWidth(int borderWidth) {
            mBorderWidth = borderWidth;
            super.setStroke(mBorderWidth, mBorderColor);
        }

        void setBorderColor(int color) {
            mBorderColor = color;
            super.setStroke(mBorderWidth, mBorderColor);
        }

        void setRadiusBottomLeft(float radiusBottomLeft) {
            this.radiusBottomLeft = radiusBottomLeft;
            update();
        }

        void setRadiusBottomRight(float radiusBottomRight) {
            this.radiusBottomRight = radiusBottomRight;
            update();
        }

        void setRadiusTopLeft(float radiusTopLeft) {
            this.radiusTopLeft = radiusTopLeft;
            update();
        }

        void setRadiusTopRight(float radiusTopRight) {
            this.radiusTopRight = radiusTopRight;
            update();
        }

        /**
         * setCornerRadii takes x,y pairs in the order top-left, top-right, bottom-right,
         * bottom-left. Each corner uses the same value for both, and a corner that was never set
         * stays 0.
         */
        private void update() {
            setCornerRadii(new float[]{
                    radiusTopLeft, radiusTopLeft,
                    radiusTopRight, radiusTopRight,
                    radiusBottomRight, radiusBottomRight,
                    radiusBottomLeft, radiusBottomLeft});
        }
    }

    /**
     * Replaces any background that is not a JGradientDrawable with a new one, and returns that
     * same drawable on later calls.
     */
    public JGradientDrawable getBackground() {
        Drawable result = mView.getBackground();
        if (result == null || !(result instanceof JGradientDrawable)) {
            result = new JGradientDrawable();
            mView.setBackgroundDrawable(result);
        }
        return (JGradientDrawable) result;
    }

    public View getView(){
        return mView;
    }

}
