// Stand-in for the pull-to-refresh library's expandable list (com.handmark.pulltorefresh, its obfuscated fork; see
// PullToRefreshBase): an ExpandableListView with the id android.R.id.list, so that a ListFragment finds it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.widget.ExpandableListView;

public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context) {
        super(context);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context) {
        ExpandableListView listView = new ExpandableListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }
}
