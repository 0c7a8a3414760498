/*
 * Builds, once, the time-ranged interactive items for this controller's type from the inherited
 * videoObject. Each entry gets portrait and landscape component descriptions, which are bound
 * together through the base class, and getComponentClass picks the registered component for each.
 * Unlike PrerenderController, the entries keep the order they have in the response.
 */
package com.taobao.avplayer.interactive.timeline;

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

public class TimelineController extends AbstractInteractiveController {
    private boolean rendered;
    private DWTimelineObject[] timelineObjects;

    public TimelineController(DWInstance dwInstance) {
        super(dwInstance);
    }

    @Override
    public String type() {
        return "4";
    }

    public void render() {
        // The flag is set before the array is checked, so a later call does nothing even when the
        // first call found no entries. videoObject must be set by the first call.
        if (!this.rendered) {
            this.rendered = true;
            JSONArray interactive = this.videoObject.getInteractive(type());
            if (interactive != null) {
                int length = interactive.size();
                this.items = new ArrayList(length);
                this.timelineObjects = new DWTimelineObject[length];
                for (int i = 0; i < length; i++) {
                    this.timelineObjects[i] = new DWTimelineObject((JSONObject) interactive.get(i));
                }
                // No sorting, so item i corresponds to entry i of the response.
                for (int i = 0; i < length; i++) {
                    DWTimelineObject timelineObject = this.timelineObjects[i];
                    InteractiveItem item = new InteractiveItem();
                    item.startTime = timelineObject.getStartTime();
                    item.endTime = timelineObject.getEndTime();
                    item.portraitComponentInfo = createComponentInfo(timelineObject, true);
                    item.landscapeComponentInfo = createComponentInfo(timelineObject, false);
                    item.utParams = timelineObject.getUtParams();
                    this.items.add(i, item);
                    bindComponents(item.portraitComponentInfo, item.landscapeComponentInfo);
                }
            }
        }
    }

    @Override
    protected Class<? extends DWComponent> getComponentClass(DWInteractiveObject dwInteractiveObject) {
        Class<? extends DWComponent> componentClass = null;
        if (dwInteractiveObject != null) {
            String type = dwInteractiveObject.getType();
            // A WEEX description maps to the LABEL_WEEX component, not WEEX, and only when the
            // instance supports Weex. H5 requires align 5, and anything else returns null.
            if (type.equalsIgnoreCase(PageTypes.WEEX) && this.instance.supportWeex()) {
                componentClass = ComponentRegistry.getComponentByType(PageTypes.LABEL_WEEX);
            } else if (type.equalsIgnoreCase(PageTypes.H5) && 5 == dwInteractiveObject.getAlign()) {
                componentClass = ComponentRegistry.getComponentByType(PageTypes.H5);
            }
        }
        return componentClass;
    }
}
