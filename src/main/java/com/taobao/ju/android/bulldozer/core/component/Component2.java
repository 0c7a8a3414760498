/*
 * Base class for every component: it holds a view, its context and its JSON config. The lifecycle
 * is construct, then create(), which applies the config and builds children, then bind() any
 * number of times. applyConfig sorts each "style" and "data" entry. Static values are applied at
 * once; dynamic ones, as decided by ViewUtils2.isDynamicValue, are stored and resolved against the
 * bound object on every bind. Both paths go through applyStyle and applyData. These handle the
 * shared keys (layout, padding, background, visibility, tracking suffix, link) and then pass every
 * key on to the subclass hooks.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.core.ViewUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Component2<E extends View> {
    protected final E view;
    protected final Context context;
    protected final JSONObject config;
    /**
     * Set from the "spmD" data key. LinkClickListener appends it to the tracking id.
     */
    String spmSuffix;
    /**
     * Holds the last object passed to bind and stays null until then. LinkClickListener reads its
     * "_spmC" and "_spmD" at click time.
     */
    JSONObject boundData;
    /**
     * Filled only by applyConfig, so create() must run before bind for dynamic values to apply.
     */
    private Map<String, String> dynamicStyles = new HashMap<>();
    private Map<String, String> dynamicData = new HashMap<>();
    private List<Component2> children = new ArrayList<>();
    /**
     * -1 marks a component that is not a repeated copy.
     */
    int repeatIndex = -1;

    Component2(Context context, E view, JSONObject config) {
        this.context = context;
        this.view = view;
        this.config = config;
    }

    /**
     * For a repeated copy, bind writes two temporary entries into the shared object for itself and
     * its children. For example, repeat {mapKey:"items", index:"i", key:"item"} with repeatIndex 2
     * puts items[2] under "item" and 2 under "i".
     */
    public void bind(JSONObject boundData) {
        if (config != null) {
            this.boundData = boundData;
            String i = "";
            String key = "";
            if (config.containsKey("repeat")) {
                JSONObject repeatObj = config.getJSONObject("repeat");
                String countKey = repeatObj.getString("mapKey");
                i = repeatObj.getString("index");
                key = repeatObj.getString("key");
                JSONArray repeatArr = boundData.getJSONArray(countKey);
                // When the array is missing or too short, the item key is not written, and any
                // value already stored under it is left in place for this bind.
                if (repeatArr != null && repeatIndex < repeatArr.size()) {
                    boundData.put(key, repeatArr.get(repeatIndex));
                }
                boundData.put(i, repeatIndex);
            }

            for (Map.Entry<String, String> e : dynamicStyles.entrySet()) {
                String style = e.getValue();
                String value = ViewUtils2.getDynamicValue(style, boundData);
                applyStyle(e.getKey().substring(1), value, view);  // strip the key's prefix character
            }
            for (Map.Entry<String, String> e : dynamicData.entrySet()) {
                String data = e.getValue();
                String value = ViewUtils2.getDynamicValue(data, boundData);
                applyData(e.getKey().substring(1), value, view);    // strip the key's prefix character
            }

            // Children are bound before the temporary keys are removed, so their dynamic values
            // can read the item and the index. Removing the keys afterwards keeps them from
            // reaching siblings bound later with the same object.
            bindChildren(boundData);
            if (boundData.containsKey(key))
                boundData.remove(key);
            if (boundData.containsKey(i))
                boundData.remove(i);
        }
    }

    public void bindChildren(JSONObject boundData) {
        for (Component2 c : children)
            c.bind(boundData);
    }

    /**
     * The component's own styles and data are applied before createChildren, so a container's
     * settings exist before its children are built.
     */
    public void create() {
        applyConfig(view);
        createChildren();
    }

    /**
     * Style and data each have their own try block, so an exception in one style entry skips the
     * rest of the styles but data is still processed.
     */
    protected void applyConfig(View view) {
        if (config != null) {
            this.view.setContentDescription(config.getString("description"));
            try {
                JSONObject style = config.getJSONObject("style");
                if (style != null) {
                    for (String key : style.keySet()) {
                        String value = style.getString(key);
                        if (ViewUtils2.isDynamicValue(key, value)) {
                            dynamicStyles.put(key, value);
                        } else {
                            applyStyle(key, value, view);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("cxj", e.getMessage(), e);
            }
            try {
                JSONObject data = config.getJSONObject("data");
                if (data != null) {
                    for (String key : data.keySet()) {
                        String value = data.getString(key);
                        if (ViewUtils2.isDynamicValue(key, value)) {
                            dynamicData.put(key, value);
                        } else {
                            applyData(key, value, view);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("cxj", e.getMessage(), e);
            }
        }
    }

    public void createChildren() {

    }

    protected void addChild(Component2 comp) {
        children.add(comp);
    }

    /**
     * Remembers the border width, border color and four corner radii, so that setting one of them
     * re-applies the stroke or radii without losing the others.
     */
    public static class BorderDrawable extends GradientDrawable {
        private int borderWidth;
        private int borderColor;

        private float radiusTopLeft;
        private float radiusTopRight;
        private float radiusBottomRight;
        private float radiusBottomLeft;

        public void setBorderWidth(int witdh) {
            borderWidth = witdh;
            super.setStroke(borderWidth, borderColor);
        }

        public void setBorderColor(int color) {
            borderColor = color;
            super.setStroke(borderWidth, borderColor);
        }

        public void setRadiusBottomLeft(float radius) {
            radiusBottomLeft = radius;
            update();
        }

        public void update() {
            // GradientDrawable takes eight values as x and y pairs for top-left, top-right,
            // bottom-right and bottom-left. Giving each corner equal x and y makes it circular.
            float[] radii = new float[8];
            radii[0] = radiusTopLeft;
            radii[1] = radiusTopLeft;
            radii[2] = radiusTopRight;
            radii[3] = radiusTopRight;
            radii[4] = radiusBottomRight;
            radii[5] = radiusBottomRight;
            radii[6] = radiusBottomLeft;
            radii[7] = radiusBottomLeft;
            super.setCornerRadii(radii);
        }

        public void setRadiusBottomRight(float f) {
            radiusBottomRight = f;
            update();
        }

        public void setRadiusTopLeft(float f) {
            radiusTopLeft = f;
            update();
        }

        public void setRadiusTopRight(float f) {
            radiusTopRight = f;
            update();
        }
    }

    public abstract void onSetStyle(String key, String value);

    public abstract void onSetData(String key, String value);

    protected void applyStyle(String key, String value, View view) {
        // When the view has no layout params yet, wrap-content margin params are created, so later
        // size and margin keys have something to change.
        ViewGroup.MarginLayoutParams clp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (clp == null) {
            clp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(clp);
        }
        switch (key) {
            case "width":
                clp.width = (int) ViewUtils2.pixels(context, value);
                break;
            case "height":
                clp.height = (int) ViewUtils2.pixels(context, value);
                break;
            case "x":
            // "x", "y", "right" and "bottom" are aliases for the margins, so positions inside a
            // frame are expressed as margins.
            case "margin-left":
                clp.leftMargin = (int) ViewUtils2.pixels(context, value);
                break;
            case "y":
            case "margin-top":
                clp.topMargin = (int) ViewUtils2.pixels(context, value);
                break;
            case "right":
            case "margin-right":
                clp.rightMargin = (int) ViewUtils2.pixels(context, value);
                break;
            case "bottom":
            case "margin-bottom":
                clp.bottomMargin = (int) ViewUtils2.pixels(context, value);
                break;

            case "padding-top":
                // Each padding key replaces one side and keeps the view's current values for the
                // other three.
                view.setPadding(view.getPaddingLeft(), (int) ViewUtils2.pixels(context, value), view.getPaddingRight(), view.getPaddingBottom());
                break;
            case "padding-right":
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), (int) ViewUtils2.pixels(context, value), view.getPaddingBottom());
                break;
            case "padding-bottom":
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), (int) ViewUtils2.pixels(context, value));
                break;
            case "padding-left":
                view.setPadding((int) ViewUtils2.pixels(context, value), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                break;
            case "align":
                // Alignment only takes effect when the parent gave FrameLayout params; otherwise
                // the key is ignored here.
                if (clp instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) clp).gravity = ViewUtils2.getAlign(value);
                }
                break;
            case "background":
                getBackground().setColor(ViewUtils2.parseColor(value));
                break;
            case "corner-radius":
                // setCornerRadius does not change the stored per-corner fields, so a later
                // per-corner key rebuilds all four corners from those fields.
                getBackground().setCornerRadius(ViewUtils2.pixels(context, value));
                break;
            case "radius-top-right":
                getBackground().setRadiusTopRight(ViewUtils2.pixels(context, value));
                break;
            case "radius-top-left":
                getBackground().setRadiusTopLeft(ViewUtils2.pixels(context, value));
                break;
            case "radius-bottom-right":
                getBackground().setRadiusBottomRight(ViewUtils2.pixels(context, value));
                break;
            case "radius-bottom-left":
                getBackground().setRadiusBottomLeft(ViewUtils2.pixels(context, value));
                break;
            case "border-width":
                getBackground().setBorderWidth((int) ViewUtils2.pixels(context, value));
                break;
            case "border-color":
                getBackground().setBorderColor(ViewUtils2.parseColor(value));
                break;
            case "visible":
                // Boolean.parseBoolean accepts only "true", ignoring case. Any other value,
                // including null, hides the view with GONE, which removes it from layout.
                view.setVisibility(Boolean.parseBoolean(value) ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }

        // The hook is called for every key, including those handled above. This lets a subclass
        // add to a shared key, as ImageComponent does with the radius keys.
        onSetStyle(key, value);
    }

    private void applyData(String key, String value, View view) {
        switch (key) {
            case "spmD":
                spmSuffix = value;
                break;
            case "href":
                // An empty href removes the click listener. A non-empty one installs a listener
                // that reads this component's bound data when clicked.
                if (!TextUtils.isEmpty(value))
                    this.view.setOnClickListener(new LinkClickListener(this, value));
                else
                    this.view.setOnClickListener(null);
                break;
        }

        onSetData(key, value);
    }

    public BorderDrawable getBackground() {
        Drawable bg = view.getBackground();
        // Any background that is not a BorderDrawable, such as one set elsewhere, is replaced, so
        // every background key edits the same drawable.
        if (bg == null || !(bg instanceof BorderDrawable)) {
            bg = new BorderDrawable();
            view.setBackgroundDrawable(bg);
        }
        return (BorderDrawable) bg;
    }

    /**
     * Must be called before bind, since bind reads it to choose the array element.
     */
    public void setRepeatIndex(int index) {
        this.repeatIndex = index;
    }

    public View getView() {
        return view;
    }
}
