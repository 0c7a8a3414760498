/*
 * Maps a JSON component definition to a concrete ViewComponent in two steps: the "type" string
 * becomes an integer code, and the code selects which component's static build method to call. An
 * unrecognised type, a builder that returns null, or any exception along the way all produce a
 * FrameComponent built from the same definition, so callers always get a component back from a
 * valid context and definition.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

public class ComponentFactory {


    /**
     * An unmatched type leaves code at -1, which no case of the second switch handles, so
     * viewComponent stays null and the fallback below applies.
     */
    public static ViewComponent<?> build(Context context, JSONObject definition) {
        ViewComponent viewComponent = null;
        try {
            int code = -1;
            String type = definition.getString("type");
            // A missing "type" gives null here, and switching on a null string throws, which lands
            // in the catch block and yields a frame.
            switch (type) {
                case "frame":
                    code = 2;
                    break;
                case "image":
                    code = 3;
                    break;
                case "label":
                    code = 4;
                    break;
                case "horizontal":
                    code = 1;
                    break;
                case "vertical":
                    code = 0;
                    break;
                case "scroll":
                    code = 5;
                    break;
                case "video":
                    code = 6;
                    break;
                case "weex":
                    code = 7;
                    break;
                case "progress":
                    code = 8;
                    break;
            }
            switch (code) {
                case 0:
                    // "vertical" passes 1 and "horizontal" passes 0, the same values as
                    // LinearLayout's VERTICAL and HORIZONTAL constants.
                    viewComponent = LinearComponent.build(context, definition, 1);
                    break;
                case 1:
                    viewComponent = LinearComponent.build(context, definition, 0);
                    break;
                case 2:
                    viewComponent = FrameComponent.build(context, definition);
                    break;
                case 3:
                    viewComponent = ImageComponent.build(context, definition);
                    break;
                case 4:
                    // A "label" type is served by CountdownComponent.
                    viewComponent = CountdownComponent.build(context, definition);
                    break;
                case 5:
                    viewComponent = HorizontalScrollComponent.build(context, definition);
                    break;
                case 6:
                    viewComponent = VideoComponent.build(context, definition);
                    break;
                case 7:
                    viewComponent = WeexComponent.build(context, definition);
                    break;
                case 8:
                    viewComponent = ProgressComponent.build(context, definition);
                    break;
            }
            // Covers unknown types (code -1) and any builder that returned null.
            if (viewComponent == null) {
                viewComponent = FrameComponent.build(context, definition);
            }
        } catch (Exception e) {
            Log.e("json", e.getMessage(), e);
            // After an exception the error is logged under the tag "json" and a plain frame is
            // returned instead of null.
            viewComponent = FrameComponent.build(context, definition);
        }
        return viewComponent;
    }
}
