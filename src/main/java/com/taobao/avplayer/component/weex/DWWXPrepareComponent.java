/*
 * Weex component that turns the instance-wide prepare signal into a JS "prepare" event on this
 * element. It registers with its DWWXSDKInstance on construction and unregisters on destroy.
 * prepareListened tracks whether the page has bound that event, so the event fires only while a
 * listener exists.
 */
package com.taobao.avplayer.component.weex;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

public class DWWXPrepareComponent extends WXComponent implements IDWWXLifecycle {

    /**
     * Assumes the hosting instance is a DWWXSDKInstance; registering lets DWWXSDKInstance.prepare
     * call this component's prepare.
     */
    public DWWXPrepareComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
        ((DWWXSDKInstance) getInstance()).addWXLifecycle(this);
    }

    @Override
    public void addEvent(String eventName) {
        super.addEvent(eventName);
        // Only the "prepare" event toggles the flag; other events pass straight to the base class.
        if (eventName.equals(sPrepare)) {
            prepareListened = true;
        }
    }

    @Override
    protected void removeEventFromView(String eventName) {
        super.removeEventFromView(eventName);
        if (eventName.equals(sPrepare)) {
            prepareListened = false;
        }
    }


    public static final String sPrepare = "prepare";
    private boolean prepareListened;

    @Override
    public void prepare() {
        if (prepareListened) {
            // The event is addressed by instance id and component ref, so only this element
            // receives it.
            WXSDKManager.getInstance().fireEvent(getInstanceId(), getRef(), sPrepare);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        ((DWWXSDKInstance) getInstance()).removeWXLifecycle(this);
    }
}
