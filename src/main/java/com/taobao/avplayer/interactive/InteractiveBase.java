/*
 * Serves as the base for interactive features that turn timeline entries into view components.
 * createComponentInfo picks an entry's portrait or landscape mode and wraps the component from
 * createComponent together with that mode's layout and alignment. bindComponents then registers
 * the portrait/landscape pair with the instance's component manager. Subclasses choose the
 * component class by overriding getComponentClass. videoObject must be set before any component is
 * created, because createComponent reads the JS template from it.
 */
package com.taobao.avplayer.interactive;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.core.IDWInteractive;
import com.taobao.avplayer.core.ComponentLayout;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.component.ComponentFactory;
import com.taobao.avplayer.core.component.ComponentPair;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;
import com.taobao.avplayer.core.protocol.DWInteractiveVideoObject;
import com.taobao.avplayer.core.protocol.DWTimelineObject;

public abstract class InteractiveBase implements IDWInteractive {

    /**
     * Set through setDWInteractiveVideoObject or directly by subclasses, and read by
     * createComponent.
     */
    protected DWInteractiveVideoObject videoObject;
    protected DWInstance instance;

    public InteractiveBase(DWInstance dwInstance) {
        instance = dwInstance;
    }

    public void setDWInteractiveVideoObject(DWInteractiveVideoObject obj) {
        videoObject = obj;
    }

    protected ComponentLayout createComponentInfo(
            DWTimelineObject object, boolean isPortraitMode) {
        DWInteractiveObject obj;
        if (isPortraitMode) {
            obj = object.getPortraitMode();
        } else {
            obj = object.getLandscapeMode();
        }
        ComponentLayout componentInfo;
        // A missing mode gives a null layout, which InteractiveItem's invalid checks report as
        // invalid.
        if (obj == null) {
            componentInfo = null;
        } else {
            componentInfo = new ComponentLayout();
            componentInfo.component = createComponent(obj, isPortraitMode);
            componentInfo.layout = obj.getLayout();
            componentInfo.align = obj.getAlign();
        }
        return componentInfo;
    }

    protected DWComponent createComponent(
            DWInteractiveObject obj, boolean isPortraitMode) {
        DWComponent component;
        if (obj == null) {
            component = null;
        } else {
            // The current container size is written into the object before the component is built
            // from it.
            obj.mVideoContainerWidth =
                    instance.getWidth();
            obj.mVideoContainerHeight =
                    instance.getHeight();
            // The object's template is replaced with whatever videoObject returns for the template
            // value the object currently holds.
            obj.setJsTemplate(videoObject.getJsTemplate(obj.getJsTemplate()));
            Class<? extends DWComponent> componentClass = getComponentClass(obj);
            component = ComponentFactory.newInstance(
                    componentClass,
                    instance,
                    instance.getContext(),
                    obj,
                    isPortraitMode);
            // A built component is rendered immediately, and a null one is returned as is.
            if (component != null) {
                component.renderView();
            }
        }
        return component;
    }

    /**
     * Returns null by default, and subclasses override it to choose the component class.
     */
    protected Class<? extends DWComponent> getComponentClass(DWInteractiveObject obj) {
        return null;
    }

    /**
     * Both layouts and their components must be non-null. The pair is stored under both component
     * instances, the same keys that removePortrait and removeLandscape take later.
     */
    protected void bindComponents(ComponentLayout portraitLayout, ComponentLayout landscapeLayout) {
        ComponentPair pair = new ComponentPair();
        pair.portraitComponent = portraitLayout.component;
        pair.landscapeComponent = landscapeLayout.component;
        instance.getDWComponentManager().put(
                portraitLayout.component.getDWComponentInstance(),
                landscapeLayout.component.getDWComponentInstance(),
                pair);
    }
}
