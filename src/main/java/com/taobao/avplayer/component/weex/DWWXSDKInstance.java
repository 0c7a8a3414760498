/*
 * Weex instance bound to one DWContext and one DWComponent that exposes player operations to Weex.
 * It shows and hides the component, syncs data to the same component in other screen types, posts
 * player events, reports interactive config flags, and closes the logo controller. prepare fans
 * out to the registered lifecycle objects. destroy and onActivityDestroy clear those registrations
 * and set the destroyed flag; onActivityDestroy also drops the component and context references.
 */
package com.taobao.avplayer.component.weex;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.component.IDWComponentInstance;
import com.taobao.avplayer.event.DWEventCallback;
import com.taobao.avplayer.event.basic.PauseEvent;
import com.taobao.avplayer.event.basic.ResumeEvent;
import com.taobao.avplayer.event.basic.StartEvent;
import com.taobao.avplayer.event.basic.StopEvent;
import com.taobao.avplayer.interactivelifecycle.display.logo.DWLogoWeexController;
import com.taobao.avplayer.playercontrol.hiv.DWInteractiveUtils;
import com.taobao.weex.WXSDKInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DWWXSDKInstance extends WXSDKInstance implements IDWWXLifecycle, IDWComponentInstance {

    public DWContext mDWContext;
    public DWComponent mComponent;
    /**
     * Stays null unless it is assigned elsewhere; close does nothing while it is null.
     */
    public DWLogoWeexController mDWLogoWeexController;

    public DWWXSDKInstance(DWContext dwContext) {
        super(dwContext.getActivity());
        this.mDWContext = dwContext;
        // The list is created here so that add, remove and prepare work from construction onward.
        this.wxLifecycles = new ArrayList<>();
    }

    public void addWXLifecycle(IDWWXLifecycle lifecycle) {
        // The contains check keeps each lifecycle registered once, so one prepare call reaches it
        // only once.
        if (!wxLifecycles.contains(lifecycle)) {
            wxLifecycles.add(lifecycle);
        }
    }

    public void removeWXLifecycle(IDWWXLifecycle lifecycle) {
        wxLifecycles.remove(lifecycle);
    }

    public void gone() {
        if (mComponent != null) {
            mComponent.hide(true);
        }
    }

    public void visible() {
        if (mComponent != null) {
            // The component is shown using the context's current screen type, not the component's
            // own type.
            mComponent.show(true, mDWContext.screenType());
        }
    }

    public void close() {
        if (mDWLogoWeexController != null) {
            mDWLogoWeexController.close();
        }
    }

    public void syncData(String data) {
        if (mComponent == null) {
            return;
        }
        // Pushes data to the same component's counterparts in the two other screen types, never to
        // itself. For example, for NORMAL it refreshes the NORMAL to PORTRAIT_FULL_SCREEN and
        // NORMAL to LANDSCAPE_FULL_SCREEN components. Any other type does nothing.
        switch (mComponent.screenType()) {
            case NORMAL:
                // The lookup uses the component's instance plus a pair of screen types; a missing
                // counterpart is skipped.
                DWComponent normal2PortraitComponent = this.mDWContext.getDWComponentManager().getComponent(mComponent
                    .getDWComponentInstance(), DWVideoScreenType.NORMAL, DWVideoScreenType
                    .PORTRAIT_FULL_SCREEN);
                if (normal2PortraitComponent != null) {
                    normal2PortraitComponent.refreshComponent(data);
                }
                DWComponent normal2LandscapeComponent = this.mDWContext.getDWComponentManager().getComponent(mComponent
                    .getDWComponentInstance(), DWVideoScreenType.NORMAL, DWVideoScreenType
                    .LANDSCAPE_FULL_SCREEN);
                if (normal2LandscapeComponent != null) {
                    normal2LandscapeComponent.refreshComponent(data);
                }
                break;
            case PORTRAIT_FULL_SCREEN:
                DWComponent portrait2NormalComponent = this.mDWContext.getDWComponentManager().getComponent(mComponent
                    .getDWComponentInstance(), DWVideoScreenType.PORTRAIT_FULL_SCREEN, DWVideoScreenType.NORMAL);
                if (portrait2NormalComponent != null) {
                    portrait2NormalComponent.refreshComponent(data);
                }
                DWComponent portrait2LandscapeComponent = this.mDWContext.getDWComponentManager().getComponent
                    (mComponent.getDWComponentInstance(), DWVideoScreenType.PORTRAIT_FULL_SCREEN, DWVideoScreenType
                        .LANDSCAPE_FULL_SCREEN);
                if (portrait2LandscapeComponent != null) {
                    portrait2LandscapeComponent.refreshComponent(data);
                }
                break;
            case LANDSCAPE_FULL_SCREEN:
                DWComponent landscape2PortraitComponent = this.mDWContext.getDWComponentManager().getComponent
                    (mComponent.getDWComponentInstance(), DWVideoScreenType.LANDSCAPE_FULL_SCREEN, DWVideoScreenType
                        .PORTRAIT_FULL_SCREEN);
                if (landscape2PortraitComponent != null) {
                    landscape2PortraitComponent.refreshComponent(data);
                }
                DWComponent landscape2NormalComponent = this.mDWContext.getDWComponentManager().getComponent(mComponent
                    .getDWComponentInstance(), DWVideoScreenType.LANDSCAPE_FULL_SCREEN, DWVideoScreenType.NORMAL);
                if (landscape2NormalComponent != null) {
                    landscape2NormalComponent.refreshComponent(data);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Set by destroy and by onActivityDestroy, and reported through isDestroy.
     */
    private boolean destroyed;

    @Override
    public boolean isDestroy() {
        return destroyed;
    }

    public Map<String, String> getUTParams() {
        return mDWContext.getUTParams();
    }

    /**
     * 点赞
     */
    public void likeVideoOrNot(boolean isLike, DWEventCallback eventCallback) {
        // A like posts a StartEvent and an unlike posts a PauseEvent to the context, with the
        // caller's callback attached.
        if (isLike) {
            mDWContext.post(new StartEvent(), eventCallback);
        } else {
            mDWContext.post(new PauseEvent(), eventCallback);
        }
    }

    public void sendDanma(DWEventCallback eventCallback) {
        // Posts a StopEvent to the context.
        mDWContext.post(new StopEvent(), eventCallback);
    }

    public void addFollow(DWEventCallback eventCallback) {
        // Posts a ResumeEvent to the context.
        mDWContext.post(new ResumeEvent(), eventCallback);
    }

    public Map<String, String> getInteractiveConfigs() {
        // Returns six flags as "true"/"false" strings. Each flag comes from shouldShowBiz,
        // combining a context setting with its orange counterpart, and the full-screen flags share
        // the same orange value as their normal-screen flags.
        Map<String, String> retMap = new HashMap<>();
        retMap.put("likeBtnShown", String.valueOf(DWInteractiveUtils.shouldShowBiz(mDWContext, mDWContext.getLikeBtnShown(), mDWContext
            .getOrangeLikeBtnShown())));
        retMap.put("likeBtnFullScreenShown", String.valueOf(DWInteractiveUtils.shouldShowBiz(mDWContext, mDWContext.getLikeBtnFullScreenShown
            (), mDWContext.getOrangeLikeBtnShown())));

        retMap.put("goodsListShown", String.valueOf(DWInteractiveUtils.shouldShowBiz(mDWContext, mDWContext.getShowGoodsList(), mDWContext
            .getOrangeGoodsListShown())));
        retMap.put("goodsListFullScreenShown", String.valueOf(DWInteractiveUtils.shouldShowBiz(mDWContext, mDWContext.getGoodsListFullScreenShown
            (), mDWContext.getOrangeGoodsListShown())));

        retMap.put("danmaShown", String.valueOf(DWInteractiveUtils.shouldShowBiz(mDWContext, mDWContext.getOriginalDanmaOpened(), mDWContext
            .getOrangeDanmaShown())));
        retMap.put("danmaFullScreenShown", String.valueOf(DWInteractiveUtils.shouldShowBiz(mDWContext, mDWContext.getDanmaFullScreenOpened(), mDWContext
            .getOrangeDanmaShown())));
        return retMap;
    }

    private List<IDWWXLifecycle> wxLifecycles;

    @Override
    public void prepare() {
        // The size is read once, so lifecycles added during this loop are not called in this
        // round.
        int size = wxLifecycles.size();
        for (int i = 0; i < size; ++i) {
            wxLifecycles.get(i).prepare();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Registrations are cleared after the Weex teardown, so no later prepare reaches destroyed
        // components.
        wxLifecycles.clear();
        destroyed = true;
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        wxLifecycles.clear();
        destroyed = true;
        // Dropping the references means methods that read mDWContext or mComponent must not run
        // after this point.
        mComponent = null;
        mDWContext = null;
    }
}
