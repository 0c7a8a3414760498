/*
 * Moves the nav's pager straight to the clicked popup position, without a scroll animation.
 */
package com.taobao.ju.android.bulldozer;

class PagerItemClickListener implements BulldozerPopup.OnItemClick {
    final BulldozerNav nav;

    PagerItemClickListener(BulldozerNav nav) {
        this.nav = nav;
    }

    @Override
    public void click(int position) {
        nav.mPager.setCurrentItem(position, false);
    }
}
