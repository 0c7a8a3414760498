/*
 * Calls rebuild() on the BulldozerNav whenever the observed data changes or is invalidated,
 * treating both notifications alike.
 */
package com.taobao.ju.android.bulldozer;

import android.database.DataSetObserver;

class RebuildObserver extends DataSetObserver {
    RebuildObserver(BulldozerNav nav) {
        this.nav = nav;
    }

    final BulldozerNav nav;

    @Override
    public void onChanged() {
        super.onChanged();
        nav.rebuild();
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
        nav.rebuild();
    }
}
