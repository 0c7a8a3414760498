/*
 * Builds one UI component from a JSON node by reading its "type" and calling the matching builder:
 * a frame, a horizontal or vertical linear container, a label, an image or a scroll container. An
 * unknown or missing type, or an exception thrown while building, falls back to a FrameComponent
 * built from the same config.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;

public class ComponentFactory {

    /**
     * The component comes back not yet created: the caller adds its view to a parent and then
     * calls create(), as FrameComponent.createChildren does.
     */
    public static Component2<?> build(Context context, JSONObject config) {
        Component2<?> component = null;

        try {
            String type = config.getString("type");
            // Switching on a null String throws NullPointerException, so a node without "type"
            // ends up in the catch below and becomes a frame.
            switch (type) {
                case "frame":
                    component = FrameComponent.build(context, config);
                    break;
                case "horizontal":
                    component = LinearContainer.build(context, config, LinearLayout.HORIZONTAL);
                    break;
                case "vertical":
                    component = LinearContainer.build(context, config, LinearLayout.VERTICAL);
                    break;
                case "label":
                    component = TextComponent2.build(context, config);
                    break;
                case "image":
                    component = ImageComponent.build(context, config);
                    break;
                case "scroll":
                    component = ScrollContainer2.build(context, config);
                    break;
            }

            // A type that matches no case, for example "button", leaves component null here and is
            // built as a plain frame.
            if (component == null)
                component = FrameComponent.build(context, config);
        } catch (Exception e) {
            Log.e("json", e.getMessage(), e);
            component = FrameComponent.build(context, config);
        }

        return component;
    }

}
