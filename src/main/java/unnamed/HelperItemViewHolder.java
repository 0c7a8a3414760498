/*
 * Binds an item's status by hiding the sold-out icon and setting the new-price text to a fixed
 * color. An optional, enabled helper prepares statusText once in the constructor and then styles
 * it on each bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class HelperItemViewHolder extends SummaryViewHolder {

    ItemHighlightHelper helper = null;

    
    
 
    public HelperItemViewHolder(Context context, View itemView, ItemHighlightHelper helper) {
        super(context, itemView);
        this.helper = helper;
        if (helper!=null && helper.isEnabled()) {
        	helper.prepare(statusText);
		}
    }
    
    
    @Override
    protected void bindStatus() {
		soldOutIcon.setVisibility(View.GONE);
	    newPriceText.setTextColor(Color.parseColor("#26a96d"));
	    if (helper!=null && helper.isEnabled()) {
			// When itemInfo is null, status 0 is passed instead.
			helper.apply(statusText, data,itemInfo!=null?itemInfo.status:0);
		}
	}
}
