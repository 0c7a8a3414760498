/*
 * PageRunnable that parses a "sceneId|name" string from activityPages and enters that scene on the
 * manager.
 */
package com.taobao.android.hresource;

class PageEnterRunnable implements PageRunnable {

    /* package */ final HResourceManager manager;
    /* package */ final long startTime;

    PageEnterRunnable(HResourceManager manager, long startTime) {
        this.manager = manager;
        this.startTime = startTime;
    }

    @Override
    public void run(String pageInfo) {
        // The bar is escaped because split takes a regex. For example, "6|cart" gives ["6","cart"]
        // and enters scene 6.
        String[] split = pageInfo.split("\\|");
        int sceneId = Integer.parseInt(split[0]);
        String pageName = split[1];
        manager.enterScene(sceneId, "进入 " + pageName);
    }
}
