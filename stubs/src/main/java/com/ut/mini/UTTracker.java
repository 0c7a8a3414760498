// Stand-in for the UT analytics tracker (com.ut.mini): records the current page name and sends no hits.
package com.ut.mini;

import android.net.Uri;

import java.util.Map;

public class UTTracker {
    public void pageAppear(Object page) {
        pageAppear(page, page.getClass().getSimpleName());
    }

    public void pageAppear(Object page, String pageName) {
        UTPageHitHelper.getInstance().currentPageName = pageName;
    }

    public void pageDisAppear(Object page) {
    }

    public void skipPage(Object page) {
    }

    public void updatePageName(Object page, String pageName) {
        UTPageHitHelper.getInstance().currentPageName = pageName;
    }

    public void updatePageProperties(Object page, Map<String, String> properties) {
    }

    public void updatePageUrl(Object page, Uri url) {
    }

    public void updatePageStatus(Object page, UTPageStatus status) {
    }

    public void updateNextPageProperties(Map<String, String> properties) {
    }

    public void send(Map<String, String> hit) {
    }

    public void refreshExposureData(String block) {
    }

    public void setExposureTag(android.view.View view, String block, String viewId, Map<String, String> args) {
    }

    public void setCommitImmediatelyExposureBlock(String block) {
    }
}
