/*
 * Turns the interactive entries for this controller's type into a list of time-ranged items, each
 * with a portrait and a landscape component description. preRender reads the array from the
 * inherited videoObject, which must already be set. It sorts the entries, builds one
 * InteractiveItem per entry and binds the two orientations of each item through the base class.
 * getComponentClass decides which registered component backs each description.
 */
package com.taobao.avplayer.interactive.prerender;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.constants.PageTypes;
import com.taobao.avplayer.core.component.ComponentRegistry;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;
import com.taobao.avplayer.core.protocol.DWTimelineObject;
import com.taobao.avplayer.interactive.AbstractInteractiveController;
import com.taobao.avplayer.interactive.InteractiveItem;

import java.util.ArrayList;
import java.util.Arrays;

public class PrerenderController extends AbstractInteractiveController {
    private DWTimelineObject[] timelineObjects;


    public PrerenderController(DWInstance dwInstance) {
        super(dwInstance);
    }

    @Override
    public String type() {
        return "1";
    }

    public void preRender() {
        JSONArray interactive = this.videoObject.getInteractive(type());
        // When the array is absent, timelineObjects and items keep whatever they held before.
        if (interactive != null) {
            int length = interactive.size();
            this.timelineObjects = new DWTimelineObject[length];
            this.items = new ArrayList(length);
            for (int i = 0; i < length; i++) {
                this.timelineObjects[i] = new DWTimelineObject((JSONObject) interactive.get(i));
            }
            // Sorted in DWTimelineObject's natural ordering, so the items follow that order rather
            // than the order of the response.
            Arrays.sort(this.timelineObjects);
            for (int i = 0; i < length; i++) {
                DWTimelineObject timelineObject = this.timelineObjects[i];
                InteractiveItem item = new InteractiveItem();
                item.startTime = timelineObject.getStartTime();
                item.endTime = timelineObject.getEndTime();
                item.portraitComponentInfo = createComponentInfo(timelineObject, true);
                item.landscapeComponentInfo = createComponentInfo(timelineObject, false);
                item.utParams = timelineObject.getUtParams();
                // Index i follows the sorted array, so items.get(i) and timelineObjects[i]
                // describe the same entry.
                this.items.add(i, item);
                bindComponents(item.portraitComponentInfo, item.landscapeComponentInfo);
            }
        }
    }

    @Override
    protected Class<? extends DWComponent> getComponentClass(DWInteractiveObject dwInteractiveObject) {
        Class<? extends DWComponent> componentClass = null;
        if (dwInteractiveObject != null) {
            String type = dwInteractiveObject.getType();
            // WEEX matches case-insensitively and only when the instance supports Weex, H5 only
            // when align equals 5, and any other case yields null.
            if (type.equalsIgnoreCase(PageTypes.WEEX) && this.instance.supportWeex()) {
                componentClass = ComponentRegistry.getComponentByType(PageTypes.WEEX);
            } else if (type.equalsIgnoreCase(PageTypes.H5) && 5 == dwInteractiveObject.getAlign()) {
                componentClass = ComponentRegistry.getComponentByType(PageTypes.H5);
            }
        }
        return componentClass;
    }
}
