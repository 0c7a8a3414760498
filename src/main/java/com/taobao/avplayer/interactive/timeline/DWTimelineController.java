/*
 * Turns the video's timeline interactives into a list of interactive records ordered by start
 * time, each carrying portrait and landscape component info plus tracking parameters. preRender
 * reads the entries from the inherited interactive video object, which must be set before the
 * call, sorts them, and then builds and saves one record per entry. getComponentClass decides
 * which component class renders an entry, and a null result means no supported renderer.
 */
package com.taobao.avplayer.interactive.timeline;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.component.DWComponentManager;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;
import com.taobao.avplayer.core.protocol.DWTimelineObject;
import com.taobao.avplayer.interactive.DWBaseTimelineInteractive;
import com.taobao.avplayer.interactive.DWInteractiveInfo;
import com.taobao.avplayer.utils.DWConstant;

import java.util.ArrayList;
import java.util.Arrays;

public class DWTimelineController extends DWBaseTimelineInteractive {

    /** the interactive information, sorted by start-time */
    private DWTimelineObject[] mOrderedTimelineObjs;

    public DWTimelineController(DWInstance dwInstance) {
        super(dwInstance);
    }

    @Override
    public String type() {
        return "1";
    }

    public void preRender() {
        // interactives of timeline type
        JSONArray timeline = mDWInteractiveVideoObject.getInteractive(type());
        // With no timeline, the earlier arrays and component list are left as they were.
        if (null == timeline) {
            return;
        }

        final int infoCount = timeline.size();
        // new the interactive-timelines array
        mOrderedTimelineObjs = new DWTimelineObject[infoCount];
        mInteractiveComponents = new ArrayList<DWInteractiveInfo>(infoCount);

        int index = 0;
        while (index < infoCount) {
            mOrderedTimelineObjs[index] = new DWTimelineObject((JSONObject)timeline.get(index));
            ++index;
        }
        //sort by start-time order
        Arrays.sort(mOrderedTimelineObjs);

        // new DWInteractiveInfo and add to mInteractiveComponents
        index = 0;
        while (index < infoCount) {
            DWTimelineObject timelineObj = mOrderedTimelineObjs[index];
            DWInteractiveInfo componentInfo = new DWInteractiveInfo();
            componentInfo.startTime = timelineObj.getStartTime();
            componentInfo.endTime = timelineObj.getEndTime();
            // Component info is built separately for each orientation from the same timeline
            // entry.
            componentInfo.portraitComponentInfo = createDWComponentInfo(timelineObj, true);
            componentInfo.landscapeComponentInfo = createDWComponentInfo(timelineObj, false);
            componentInfo.utParams = timelineObj.getUtParams();

            // Records are inserted in sorted order, so each list index matches the position in
            // mOrderedTimelineObjs.
            mInteractiveComponents.add(index, componentInfo);
            save(componentInfo.portraitComponentInfo, componentInfo.landscapeComponentInfo);
            ++index;
        }
    }

    @Override
    protected Class<? extends DWComponent> getComponentClass(DWInteractiveObject interactiveObject) {
        if (null == interactiveObject) {
            return null;
        }
        String type = interactiveObject.getType();
        Class<? extends DWComponent> renderComponent = null;
        // The type match ignores case; a Weex entry gets a renderer only when the instance
        // supports Weex, and otherwise the method returns null.
        if(type.equalsIgnoreCase(DWConstant.WEEX) && mDWInstance.supportWeex()){
            renderComponent = DWComponentManager.getComponentByType(DWConstant.WEEX);
        }else if(type.equalsIgnoreCase(DWConstant.H5)){
            // H5 components are only rendered for centered alignment
            if(5 == interactiveObject.getAlign()){
               renderComponent = DWComponentManager.getComponentByType(DWConstant.H5);
            }
         }
        // Any other type, or an H5 entry with a different align value, yields null.
        return renderComponent;
    }
}
