/*
 * Selects the nav's page at mPosition, read when the runnable runs rather than when it is created.
 */
package com.taobao.ju.android.bulldozer;

class PageSelectRunnable implements Runnable {
    PageSelectRunnable(BulldozerNav nav) {
        this.nav = nav;
    }

    final BulldozerNav nav;

    @Override
    public void run() {
        nav.onPageSelected(nav.mPosition);
    }
}
