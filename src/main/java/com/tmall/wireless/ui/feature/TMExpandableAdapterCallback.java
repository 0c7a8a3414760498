/*
 * Returns an expandable list adapter to use in place of the given adapter.
 */
package com.tmall.wireless.ui.feature;

import android.widget.ExpandableListAdapter;

public interface TMExpandableAdapterCallback {
    ExpandableListAdapter wrapAdapter(ExpandableListAdapter adapter);
}
