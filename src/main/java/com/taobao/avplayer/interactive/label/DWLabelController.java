/*
 * Builds, on the first render call only, the list of timed interactive entries of type "4" from
 * the video's interactive data. Each JSON entry is parsed into a timeline object and then turned
 * into one info record holding start and end times, portrait and landscape component info and
 * tracking params, kept in the same order as the array. getComponentClass decides which component
 * backs an entry: a label Weex component, an H5 component, or none.
 */
package com.taobao.avplayer.interactive.label;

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

public class DWLabelController extends DWBaseTimelineInteractive{
    /**
     * Set before the array is read, so render parses at most once per controller, even when the
     * interactive array is null; every later call returns at once.
     */
    private boolean mInit;
    private DWTimelineObject[] mOrderedTimelineObjs;

    public DWLabelController(DWInstance dwInstance){
        super(dwInstance);
    }

    @Override
    public String type() {
        return "4";
    }

    public void render(){
        if(!mInit){
            mInit = true;
            JSONArray array = mDWInteractiveVideoObject.getInteractive(type());
            if(array != null){
                int size = array.size();
                mInteractiveComponents = new ArrayList<>(size);
                // Parsed entries in the order of the JSON array; the entry at index i here matches
                // the info record at index i in mInteractiveComponents.
                mOrderedTimelineObjs = new DWTimelineObject[size];
                
                for(int i=0; i<size; i++){
                    // Each element is cast to JSONObject, so an element of any other kind throws
                    // ClassCastException.
                    JSONObject object = (JSONObject)array.get(i);
                    DWTimelineObject timelineObject = new DWTimelineObject(object);
                    mOrderedTimelineObjs[i] = timelineObject;
                }
                
                for(int i=0; i<size; i++){
                    DWTimelineObject to = mOrderedTimelineObjs[i];
                    DWInteractiveInfo interactiveInfo = new DWInteractiveInfo();
                    interactiveInfo.startTime = to.getStartTime();
                    interactiveInfo.endTime = to.getEndTime();
                    interactiveInfo.portraitComponentInfo = createDWComponentInfo(to,true);
                    interactiveInfo.landscapeComponentInfo = createDWComponentInfo(to,false);
                    interactiveInfo.utParams = to.getUtParams();
                    // The list already holds i items at this point, so add(i, ...) appends, and
                    // the list order follows the JSON array.
                    mInteractiveComponents.add(i,interactiveInfo);

                    save(interactiveInfo.portraitComponentInfo,interactiveInfo.landscapeComponentInfo);
                }
            }
        }
    }

    @Override
    protected Class<? extends DWComponent> getComponentClass(DWInteractiveObject dwInteractiveObject) {
        // A null interactive object yields no component class.
        if(dwInteractiveObject == null){
            return null;
        }

        String type = dwInteractiveObject.getType();
        // The Weex match ignores case, and the Weex label component is used only when the instance
        // reports Weex support; a Weex entry on an instance without support falls through to null.
        if(type.equalsIgnoreCase(DWConstant.WEEX) && mDWInstance.supportWeex()){
            return DWComponentManager.getComponentByType(DWConstant.LABEL_WEEX);
        }else if(type.equalsIgnoreCase(DWConstant.H5) && dwInteractiveObject.getAlign() == 5){
            return DWComponentManager.getComponentByType(DWConstant.H5);
        }else{
            return null;
        }
    }
}
