/*
 * Tapping a location view toggles the one checked location on the shared FilterListAdapter,
 * restyles the tapped view, records the change through utCommitCtrl, then fires trigger 9 with no
 * payload.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;

class LocationToggleClickListener implements View.OnClickListener {

    final FilterListAdapter adapter;

    LocationToggleClickListener(FilterListAdapter filterListAdapter) {
        this.adapter = filterListAdapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.preventInputFromFocus();
        // The tag must be a String, or this cast throws.
        String str = (String) view.getTag();
        // Case-insensitive toggle. Tapping the checked location clears it, and any other tag
        // becomes the checked one. A null tag always takes the selecting branch.
        if (str == null || !str.equalsIgnoreCase(this.adapter.checkedLocation)) {
            // This listener restyles only the tapped view, not the view of the location that was
            // checked before.
            this.adapter.checkedLocation = str;
            ((TextView) view).setTextColor(-2283737);
            view.setBackgroundResource(R.drawable.tm_search_filter_highlight_cat_bg);
            this.adapter.utCommitCtrl("Location", true, str);
        } else {
            this.adapter.checkedLocation = null;
            ((TextView) view).setTextColor(-16442581);
            view.setBackgroundResource(R.drawable.tm_search_filter_normal_cat_bg);
            this.adapter.utCommitCtrl("Location", false, str);
        }
        // Fires in both branches, after checkedLocation has been updated.
        this.adapter.trigger.onTrigger(9, null);
    }
}
