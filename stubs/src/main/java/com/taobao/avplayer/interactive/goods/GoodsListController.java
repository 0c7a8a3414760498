// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the goods list of an interactive video (its Weex list is not rendered here).
package com.taobao.avplayer.interactive.goods;

import android.view.KeyEvent;

import com.taobao.avplayer.DWInstance;

public class GoodsListController {
    private final DWInstance instance;
    private String videoId;
    private String videoUrl;
    private long interactiveVideoId;
    private boolean shown;
    private int renderedComponents;
    private String error;

    public GoodsListController(DWInstance instance) {
        this.instance = instance;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setInteractiveVideoId(long interactiveVideoId) {
        this.interactiveVideoId = interactiveVideoId;
    }

    public void showGoodsListView() {
        shown = true;
    }

    public void hideGoodsListView() {
        shown = false;
    }

    public void hideInteractiveComponent() {
        shown = false;
    }

    public void processError(String message) {
        error = message;
    }

    public void setComponentRenderCount() {
        renderedComponents++;
    }

    /** Back closes a shown list. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && shown) {
            hideGoodsListView();
            return true;
        }
        return false;
    }

    public void destroy() {
        shown = false;
    }
}
