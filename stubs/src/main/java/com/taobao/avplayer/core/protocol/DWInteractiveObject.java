// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): one interactive component's description (template, data, anchor) from the interactive data.
package com.taobao.avplayer.core.protocol;

import android.widget.FrameLayout;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWVideoScreenType;

import org.json.JSONArray;
import org.json.JSONObject;

public class DWInteractiveObject {
    private final JSONObject data;
    public int mVideoContainerWidth;
    public int mVideoContainerHeight;

    public DWInteractiveObject(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public String getJsTemplate() {
        return data.optString("jsTemplate", null);
    }

    public void setJsTemplate(String jsTemplate) {
        try {
            data.put("jsTemplate", jsTemplate);
        } catch (org.json.JSONException e) {
            // a string value under a string key is always taken
        }
    }

    /** The page type (constants.PageTypes: "WEEX", "H5", ...). */
    public String getType() {
        return data.optString("type", "");
    }

    /** "relative" (on the video) or "absolute" (on the window). */
    public String getLayout() {
        return data.optString("layout", "relative");
    }

    /** A Gravity value; right by default. */
    public int getAlign() {
        return data.optInt("align", android.view.Gravity.RIGHT);
    }

    public String getJsData() {
        return data.optString("jsData", null);
    }

    public JSONArray getAnchorArray() {
        return data.optJSONArray("anchor");
    }

    public String getSource() {
        return data.optString("source", null);
    }

    public String getRenderOrientation() {
        return data.optString("renderOrientation", null);
    }

    /** Places the component at the anchor (fractions of the video's width and height; -1: unset). */
    public static void assignLayoutParams(DWContext context, FrameLayout.LayoutParams lp, DWVideoScreenType screenType,
                                          float x, float y, String renderOrientation, boolean fullMode) {
        if (x < 0 || y < 0 || context == null) {
            return;
        }
        lp.leftMargin = (int) (x * context.getVideoWidth());
        lp.topMargin = (int) (y * context.getVideoHeight());
    }
}
