package com.taobao.ju.android.jutou;

/**
 * Ends the header's pull-to-refresh of JutouFragment once the shown list has reloaded.
 */
class RefreshDataCallback implements JuTouListFragment.RefreshListener {
    final JutouFragment fragment;

    RefreshDataCallback(JutouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshed() {
        fragment.mHeader.refreshFinish();
    }
}
