/*
 * Builds interactive video components from timeline data. createDWComponentInfo picks the portrait
 * or landscape description. createComponent then sets the container size and the resolved JS
 * template on it, creates the class from getComponentClass through DWComponentFactory and renders
 * the component. save registers the resulting portrait and landscape pair with the DWInstance's
 * component manager. setDWInteractiveVideoObject must be called before createComponent, which
 * reads the template from that object.
 */
package com.taobao.avplayer.interactive;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.core.DWComponentInfo;
import com.taobao.avplayer.core.IDWInteractive;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.component.DWComponentFactory;
import com.taobao.avplayer.core.component.DWComponentPair;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;
import com.taobao.avplayer.core.protocol.DWInteractiveVideoObject;
import com.taobao.avplayer.core.protocol.DWTimelineObject;

public abstract class DWInteractive implements IDWInteractive {

	protected DWInteractiveVideoObject mDWInteractiveVideoObject;
	protected DWInstance mDWInstance;

	public DWInteractive(DWInstance dwInstance) {
		mDWInstance = dwInstance;
	}

	public void setDWInteractiveVideoObject(DWInteractiveVideoObject interactiveVideoObject) {
		mDWInteractiveVideoObject = interactiveVideoObject;
	}

	/**
	 * Returns null when the timeline has no description for the requested orientation; otherwise
	 * the info carries the component (which may itself be null), the layout and the align.
	 */
	protected DWComponentInfo createDWComponentInfo(DWTimelineObject timelineObject, boolean isPortrait) {
		DWInteractiveObject interObject = isPortrait ? timelineObject.getPortraitMode() : timelineObject.getLandscapeMode();
		if (null == interObject) {
			return null;
		}

		DWComponentInfo componentInfo = new DWComponentInfo();
		componentInfo.component = createComponent(interObject, isPortrait);
		componentInfo.layout = interObject.getLayout();
		componentInfo.align = interObject.getAlign();
		return componentInfo;
	}

	protected DWComponent createComponent(DWInteractiveObject interObject, boolean isPortrait) {
		if (null == interObject) {
			return null;
		}

		interObject.mVideoContainerWidth = mDWInstance.getWidth();
		interObject.mVideoContainerHeight = mDWInstance.getHeight();
		// Passes the object's own template value to the video object and stores the result back on
		// the interactive object.
		interObject.setJsTemplate(mDWInteractiveVideoObject.getJsTemplate(interObject.getJsTemplate()));

		DWComponent dwComponent = DWComponentFactory.newInstance(getComponentClass(interObject), mDWInstance, mDWInstance.getContext(), interObject, isPortrait);
		// The factory can return null, in which case nothing is rendered and null is returned.
		if (null != dwComponent) {
			dwComponent.renderView();
		}
		return dwComponent;
	}

	/**
	 * Returns null here; whatever a subclass returns is the class the factory creates.
	 */
	protected Class<? extends DWComponent> getComponentClass(DWInteractiveObject interObject) {
		return null;
	}

	/**
	 * Both infos and their components must be non-null, as they are dereferenced without checks;
	 * the pair is keyed by both component instances.
	 */
	protected void save(DWComponentInfo portrait, DWComponentInfo landscape) {
		// 保存Component的映射关系
		DWComponentPair pair = new DWComponentPair();
		pair.portraitComponent = portrait.component;
		pair.landscapeComponent = landscape.component;
		mDWInstance.getDWComponentManager().put(portrait.component.getDWComponentInstance(), landscape.component.getDWComponentInstance(), pair);
	}
}
