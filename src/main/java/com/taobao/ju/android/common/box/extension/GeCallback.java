/*
 * Receives events from the GE view that ButtonBox creates and keeps the owning box, its model, its
 * handler and the plain fallback view. An interaction lasting at least 100 dismisses the owner's
 * hint and records a click for the URL of the current frame. A load failure is logged as a
 * tracking event, and the fallback view is then placed inside the owner's boxView.
 */
package com.taobao.ju.android.common.box.extension;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.ju.android.bridge.GEViewHelper;
import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IGEViewProvider;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.param.TrackEvent;
import com.taobao.ju.track.JTrack;

class GeCallback implements IGEViewProvider.GEViewCallback {
    final ButtonBox owner;
    final BoxModel model;
    final IBoxSysHandler handler;
    final Transition3dButtonView view;
    GeCallback(ButtonBox owner, BoxModel model, IBoxSysHandler handler, Transition3dButtonView view) {
        this.owner = owner;
		this.model = model;
		this.handler = handler;
		this.view = view;
	}
    @Override
    public void onLoadSuccess() {

    }

    @Override
    public void onInteractEvent(long duration) {
        // Short interactions are ignored; for example, 80 is dropped and 150 is tracked.
        if (duration < 100) {
            return;
        }

        // Nothing is recorded before the owner has a view, because the frame index and the click
        // target both come from it.
        if (owner.boxView == null) {
            return;
        }

        owner.dismissGeHint();

        String pageName = "{.*}";
        if (owner.boxView.getContext() instanceof Activity) {
            pageName = JTrack.Page.getPageName((Activity) owner.boxView.getContext());
        }

        ButtonModel buttonModel = (ButtonModel) model;
        // The same frame-to-URL lookup as ButtonBox.onClick, but here the click is recorded even
        // when both URLs are null, and no navigation happens.
        String localActionUrl = buttonModel.getUrlForGeIndex(GEViewHelper.getGeViewProvider().getCurrentFrameIndex(owner.boxView));
        if (localActionUrl == null) {
            localActionUrl = owner.actionURL;
        }

        // The record is tagged "geInteract" and carries the interaction duration as its time.
        TrackBuilder builder = TrackBuilder.make(pageName, UTCtrlParam.BOXSYS)
            .add(ParamType.PARAM_URL.getName(), localActionUrl)
            .add(ParamType.PARAM_TYPE.getName(), handler.getLocation())
            .add(ParamType.PARAM_PAGE.getName(), pageName)
            .add(ParamType.PARAM_TIME.getName(), Long.valueOf(duration))
            .add(ParamType.PARAM_TAG.getName(), "geInteract")
            .add(UserTrack.getBoxsysSpmValidParam((UserTrack.updateNextAndGetClickParams(owner.trackParams))));

        UserTrack.click(owner.boxView, builder, false);

        String message = "ButtonBox. geInteractEvent, duration: " + duration;
    }

    @Override
    public void onLoadFail() {
        try {
            String pageName = "{.*}";
            if (owner.boxView != null && owner.boxView.getContext() instanceof Activity) {
                pageName = JTrack.Page.getPageName((Activity) owner.boxView.getContext());
            }

            // Failure is reported as an extension event titled "geLoadFail" with the page name.
            TrackEvent end = TrackEvent.make(UTCtrlParam.EVENT).add(ParamType.PARAM_PAGE.getName(), pageName)
                .add(ParamType.PARAM_TITLE.getName(), "geLoadFail");
            UserTrack.ext("geLoadFail", end);

            // The fallback view is added only when it is not already attached; the cast needs
            // boxView to be a ViewGroup, such as the hint FrameLayout, and any exception,
            // including a failed cast, is logged.
            if (view.getParent() == null && owner.boxView != null) {
                ((ViewGroup) owner.boxView).addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }

        } catch (Exception e) {
            LogUtil.e("ButtonBox","onLoadFail",e);
        }
    }
}
