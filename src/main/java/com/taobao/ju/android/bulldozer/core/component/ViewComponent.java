/*
 * Abstract base for components: it holds the context, the JSON definition and the Android view,
 * and turns definition entries into view properties. create() walks the "style" and "data" maps,
 * applying plain values at once and saving values ColorParser flags as dynamic, which every bind()
 * then resolves against the data object and applies. Common style keys (size, margins, padding,
 * corners, border, visibility, alignment, background) are handled here, and every key is then
 * passed to the subclass's onSetStyle; "href" and "spmD" are handled here before onSetData. bind
 * also handles "repeat" entries by putting this component's item into the shared data object,
 * binding children with it, then removing the temporary keys. create must run before bind, since
 * only create fills the dynamic maps.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.ContextInfoHelper;
import com.taobao.ju.android.bulldozer.UtTracker;
import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.nav.JuNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ViewComponent<E extends View> {

    /**
     * Data from the last bind, read later by the href click handler for tracking values.
     */
    private JSONObject boundData;
    /**
     * Raw dynamic values keyed by their original keys, filled in create and resolved on each bind,
     * which strips the key's first character before applying it.
     */
    private Map dynamicStyles = new HashMap();
    private Map dynamicData = new HashMap();
    private List<ViewComponent> children = new ArrayList<>();
    /**
     * -1 unless setRepeatIndex sets it; when it is 0 or more it is also added to the spm D segment
     * on click.
     */
    private int repeatIndex = -1;
    private String spmDValue;

    protected final Context context;
    protected final JSONObject definition;
    protected final E view;

    ViewComponent(Context context, E view, JSONObject definition) {
        this.context = context;
        this.view = view;
        this.definition = definition;
    }

    /**
     * Runs on every bind: put the repeat item, apply dynamic styles and then data, bind children
     * with the same object, then remove the temporary entries.
     */
    public void bind(final JSONObject data) {
        if (definition == null) {
            return;
        }
        String index = "", key = "";
        boundData = data;
        // Example: repeat {mapKey: "items", index: "i", key: "item"} with repeatIndex 2 puts
        // data.item = items[2] and data.i = 2 for dynamic values and children during this bind.
        if (definition.containsKey("repeat")) {
            JSONObject repeat = definition.getJSONObject("repeat");
            String mapKey = repeat.getString("mapKey");
            index = repeat.getString("index");
            key = repeat.getString("key");
            JSONArray array = data.getJSONArray(mapKey);
            // A missing array or an index past its end skips the item, but the index entry is
            // still written.
            if (array != null && repeatIndex < array.size()) {
                data.put(key, array.get(repeatIndex));
            }
            data.put(index, repeatIndex);
        }
        {
            Iterator iterator = dynamicStyles.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String rawValue = (String) entry.getValue();
                String value = ColorParser.getDynamicValue(rawValue, data);
                // Dynamic styles go through the same path as static ones, so onSetStyle also sees
                // them.
                applyStyleProperty(((String) entry.getKey()).substring(1), value, view);
            }
        }
        {
            Iterator iterator = dynamicData.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String rawValue = (String) entry.getValue();
                String value = ColorParser.getDynamicValue(rawValue, data);
                applyDataProperty(((String) entry.getKey()).substring(1), value, view);
            }
        }
        // Children see the repeat entries because they are removed only after this call.
        bindChildren(data);
        // Removes the temporary repeat entries once children are bound, so they do not leak into
        // later binds of the shared object.
        if (data.containsKey(key)) {
            data.remove(key);
        }
        if (data.containsKey(index)) {
            data.remove(index);
        }
    }

    /**
     * Each child binds with the same data object, in the order added by addChild.
     */
    public void bindChildren(final JSONObject data) {
        for (ViewComponent viewComponent : children) {
            viewComponent.bind(data);
        }
    }

    /**
     * Own styles first, then the subclass's child creation through the createChildren hook.
     */
    public void create() {
        applyStyles(view);
        createChildren();
    }

    protected void applyStyles(View view) {
        if (definition == null) {
            return;
        }
        // Set even when absent, so a definition without "description" clears any earlier value.
        String description = definition.getString("description");
        this.view.setContentDescription(description);
        // Each map has its own try block, so an error in "style" still lets "data" apply, though
        // it stops the remaining keys of that map.
        try {
            JSONObject styles = definition.getJSONObject("style");
            if (styles != null) {
                for (String key : styles.keySet()) {
                    String rawValue = styles.getString(key);
                    if (ColorParser.isDynamicValue(key, rawValue)) {
                        dynamicStyles.put(key, rawValue);
                    } else {
                        applyStyleProperty(key, rawValue, view);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Component", e.getMessage(), e);

        }

        try {
            // Despite its name, this holds the "data" map.
            JSONObject styles = definition.getJSONObject("data");
            if (styles != null) {
                for (String key : styles.keySet()) {
                    String rawValue = styles.getString(key);
                    if (ColorParser.isDynamicValue(key, rawValue)) {
                        dynamicData.put(key, rawValue);
                    } else {
                        applyDataProperty(key, rawValue, view);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Component", e.getMessage(), e);

        }
    }

    /**
     * Hook with no children by default; subclasses create them and call addChild.
     */
    public void createChildren() {

    }

    protected void addChild(ViewComponent viewComponent) {
        children.add(viewComponent);
    }

    protected void applyStyleProperty(String key, String value, View view) {
        // Any existing layout params must be MarginLayoutParams; without any, WRAP_CONTENT margin
        // params are installed.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
        }
        switch (key) {
            case "width":
                layoutParams.width = (int) ColorParser.pixels(context, value);
                break;
            case "height":
                layoutParams.height = (int) ColorParser.pixels(context, value);
                break;
            // "x", "y", "right" and "bottom" are aliases for the left, top, right and bottom
            // margins.
            case "x":
            case "margin-left":
                layoutParams.leftMargin = (int) ColorParser.pixels(context, value);
                break;

            case "y":
            case "margin-top":
                layoutParams.topMargin = (int) ColorParser.pixels(context, value);
                break;
            case "right":
            case "margin-right":
                layoutParams.rightMargin = (int) ColorParser.pixels(context, value);
                break;
            case "bottom":
            case "margin-bottom":
                layoutParams.bottomMargin = (int) ColorParser.pixels(context, value);
                break;
            // Each padding key replaces one side and keeps the other three.
            case "padding-left":
                view.setPadding((int) ColorParser.pixels(context, value), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                break;
            case "padding-top":
                view.setPadding(view.getPaddingLeft(), (int) ColorParser.pixels(context, value), view.getPaddingRight(), view.getPaddingBottom());
                break;
            case "padding-right":
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), (int) ColorParser.pixels(context, value), view.getPaddingBottom());
                break;
            case "padding-bottom":
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), (int) ColorParser.pixels(context, value));
                break;
            case "corner-radius":
                // Corner, border and background keys go through getBackground, which installs a
                // CornerBackground the first time.
                getBackground().setCornerRadius(ColorParser.pixels(context, value));
                break;
            case "radius-top-right":
                getBackground().setRadiusTopRight(ColorParser.pixels(context, value));
                break;
            case "radius-top-left":
                getBackground().setRadiusTopLeft(ColorParser.pixels(context, value));
                break;
            case "radius-bottom-right":
                getBackground().setRadiusBottomRight(ColorParser.pixels(context, value));
                break;
            case "radius-bottom-left":
                getBackground().setRadiusBottomLeft(ColorParser.pixels(context, value));
                break;
            case "border-width":
                getBackground().setBorderWidth((int) ColorParser.pixels(context, value));
                break;
            case "border-color":
                getBackground().setBorderColor(ColorParser.parseColor(value));
                break;
            case "visible":
                // Only "true" (any case) shows the view; any other value makes it GONE rather than
                // INVISIBLE.
                view.setVisibility(Boolean.parseBoolean(value) ? View.VISIBLE : View.GONE);
                break;
            case "align":
                // Ignored unless the params are FrameLayout params.
                if (layoutParams instanceof FrameLayout.LayoutParams)
                    ((FrameLayout.LayoutParams) layoutParams).gravity = ColorParser.getAlign(value);
                break;
            case "background":
                getBackground().setColor(ColorParser.parseColor(value));
                break;
        }
        // Every key, handled here or not, also reaches onSetStyle, so subclasses can extend it
        // (VideoComponent also sizes its player from width and height).
        onSetStyle(key, value);
    }

    private void applyDataProperty(String key, final String value, View view) {
        switch (key) {
            case "href":
                // An empty href removes both the click listener and, on API 23+, the foreground.
                if (TextUtils.isEmpty(value)) {
                    this.view.setOnClickListener(null);
                    if (Build.VERSION.SDK_INT >= 23) {
                        this.view.setForeground(null);
                    }
                } else {
                    this.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Example: _spmD "d1", repeatIndex 3 and spmD "x" give D = "d1-3-x",
                            // and the full value is pageSpm + "." + _spmC + "." + D.
                            String spmC = boundData.getString("_spmC");
                            String spmD = boundData.getString("_spmD");
                            if (ViewComponent.this.repeatIndex >= 0) {
                                spmD += "-" + repeatIndex;
                            }
                            if (!TextUtils.isEmpty(spmDValue)) {
                                spmD += "-" + spmDValue;
                            }
                            String spmCD = ContextInfoHelper.getPageSpm(context) + "." + spmC + "." + spmD;
                            JSONObject trackData = new JSONObject();
                            // trackParams are used only when they are a JSONObject; otherwise an
                            // empty object is sent.
                            if (boundData.containsKey("trackParams")) {
                                Object trackObject = boundData.get("trackParams");
                                if (trackObject instanceof JSONObject)
                                    trackData = (JSONObject) trackObject;
                            }
                            Map<String, String> params = UtTracker.ut2001(trackData, spmCD);
                            try {
                                // Parameters from ut2001 are added to the href as query
                                // parameters, skipping empty keys or values, before navigating;
                                // ut2101 is sent only on this path.
                                Uri.Builder uri = Uri.parse(value).buildUpon();
                                if (params != null) {
                                    for (Map.Entry<String, String> entry : params.entrySet()) {
                                        String k = entry.getKey();
                                        String val = entry.getValue();
                                        if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(val)) {
                                            uri.appendQueryParameter(entry.getKey(), entry.getValue());
                                        }
                                    }
                                }
                                Uri finaluri = uri.build();
                                JuNavigator.from(context).toUri(finaluri);
                                UtTracker.ut2101(trackData, spmCD, ContextInfoHelper.getPageName(context));
                            } catch (Exception e) {
                                // If building or opening the tracked URI throws, the raw href is
                                // opened without tracking parameters.
                                JuNavigator.from(context).toUri(value);
                            }
                        }
                    });
                    if (Build.VERSION.SDK_INT >= 23) {
                        // On API 23+ a clickable view also gets the item foreground drawable.
                        this.view.setForeground(this.view.getResources().getDrawable(R.drawable.jhs_item_foreground));
                    }
                }
                break;
            case "spmD":
                // Stored for the click handler, which adds it to the spm D segment.
                spmDValue = value;
        }
        // Every data key is passed on to the subclass, including href and spmD.
        onSetData(key, value);
    }

    /**
     * Replaces any background that is not a CornerBackground, dropping it, and reuses the same
     * instance afterwards, so successive corner, border and color keys build on one drawable.
     */
    public CornerBackground getBackground() {
        Drawable drawable = view.getBackground();
        if (drawable == null || !(drawable instanceof CornerBackground)) {
            drawable = new CornerBackground();
            view.setBackgroundDrawable(drawable);
        }
        return (CornerBackground) drawable;
    }

    public abstract void onSetStyle(String key, String value);

    public abstract void onSetData(String key, String value);

    public void setRepeatIndex(int index) {
        repeatIndex = index;
    }

    public View getView() {
        return view;
    }

    /**
     * GradientDrawable that stores the border and each corner radius so every setter can reapply
     * the full stroke or the full radii array.
     */
    public static class CornerBackground extends GradientDrawable {

        private int borderWidth;
        private int borderColor;

        private float radiusTopLeft;
        private float radiusTopRight;
        private float radiusBottomRight;
        private float radiusBottomLeft;


        public CornerBackground() {
        }

        /**
         * setStroke needs width and color together, so each border setter passes the stored other
         * value; the color stays 0 until set.
         */
        public void setBorderWidth(int width) {
            borderWidth = width;
            super.setStroke(borderWidth, borderColor);
        }

        public void setBorderColor(int color) {
            borderColor = color;
            super.setStroke(borderWidth, borderColor);
        }


        public void setRadiusBottomLeft(float radiusBottomLeft) {
            this.radiusBottomLeft = radiusBottomLeft;
            update();
        }

        /**
         * Each corner takes two equal entries (x and y radius) in the order top-left, top-right,
         * bottom-right, bottom-left, the order setCornerRadii expects.
         */
        public void update() {
            float[] floats = new float[8];
            floats[0] = floats[1] = radiusTopLeft;
            floats[2] = floats[3] = radiusTopRight;
            floats[4] = floats[5] = radiusBottomRight;
            floats[6] = floats[7] = radiusBottomLeft;
            setCornerRadii(floats);
        }

        public void setRadiusBottomRight(float radiusBottomRight) {
            this.radiusBottomRight = radiusBottomRight;
            update();
        }

        public void setRadiusTopLeft(float radiusTopLeft) {
            this.radiusTopLeft = radiusTopLeft;
            update();
        }

        public void setRadiusTopRight(float radiusTopRight) {
            this.radiusTopRight = radiusTopRight;
            update();
        }
    }
}
