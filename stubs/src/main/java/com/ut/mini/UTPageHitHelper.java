// Stand-in for the UT analytics page helper (com.ut.mini): answers the page name that the tracker last recorded.
package com.ut.mini;

public class UTPageHitHelper {
    private static final UTPageHitHelper INSTANCE = new UTPageHitHelper();
    volatile String currentPageName;

    public static UTPageHitHelper getInstance() {
        return INSTANCE;
    }

    public String getCurrentPageName() {
        return currentPageName;
    }

    public void turnOffAutoPageTrack() {
    }
}
