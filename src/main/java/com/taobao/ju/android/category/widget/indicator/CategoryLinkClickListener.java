/*
 * Reacts to a link chosen in the category popup menu. When the link carries an action, it logs a
 * click with the link's position, action, tracking name and next-page click parameters. It then
 * opens the action as a URI through the navigator and hides the popup owned by the indicator
 * manager.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.category.widget.popup.CategoryMenuAdapter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.server.JTrackParams;

class CategoryLinkClickListener implements CategoryMenuAdapter.ILinkClick{
	final BaseIndicatorManager indicatorManager;
	CategoryLinkClickListener(BaseIndicatorManager indicatorManager){

		this.indicatorManager=indicatorManager;
	}
	
	@Override
	public void onLinkClick(View view, CategoryMenuAdapter.Link link, int position) {
	    // Links with a null or empty action are ignored entirely: nothing is tracked, nothing is
	    // opened, and the popup stays open.
	    if (!TextUtils.isEmpty(link.action)) {
	        TrackBuilder2 builder = TrackBuilder2.make("JFL_CATEGORY_MENUMORE")
	                .add(ParamType.PARAM_POS.name, link.position)
	                .add(ParamType.PARAM_URL.name, link.action)
	                .add(ParamType.PARAM_TITLE.name, link.trackName)
	                .add(ParamType.PARAM_ACTION.name, "click")
	                .add(UserTrack.updateNextAndGetClickParams(new JTrackParams()));
	        UserTrack.click(view, builder, false);
	        JuNavigator.from(view.getContext()).toUri(link.action);
	        
	        // The popup is hidden after navigation has started, so it is closed even though a new
	        // page is opening.
	        indicatorManager.popupManager.hide();
	    }
	}
}
