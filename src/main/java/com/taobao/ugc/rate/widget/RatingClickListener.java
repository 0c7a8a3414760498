/*
 * Turns a tap on a RatingGroup child into a rating. Each child's view id must be its 1-based
 * position, and every child must be a RatingView.
 */
package com.taobao.ugc.rate.widget;

import android.view.View;

class RatingClickListener implements View.OnClickListener {
    final RatingGroup group;

    RatingClickListener(RatingGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int childCount = group.getChildCount();

        // When the group is cancelable, tapping the current rating clears all stars and reports 0.
        if (!group.mNoncancelable && id == group.mValue) {
            for (int j = 0; j < childCount; j++) {
                RatingView view = (RatingView) group.getChildAt(j);
                view.setChecked(false);
            }

            group.mValue = 0;
            if (group.onRatingChangeListener != null) {
                group.onRatingChangeListener.onRatingChange(group.mValue);
            }
        } else {
            for (int j = 0; j < childCount; j++) {
                RatingView view = (RatingView) group.getChildAt(j);
                // Tapping id 3 in five stars checks children 0 to 2. The listener fires only when
                // the value changes.
                view.setChecked(j < id);
            }

            if (group.mValue != id) {
                group.mValue = id;
                if (group.onRatingChangeListener != null) {
                    group.onRatingChangeListener.onRatingChange(group.mValue);
                }
            }
        }
    }
}
