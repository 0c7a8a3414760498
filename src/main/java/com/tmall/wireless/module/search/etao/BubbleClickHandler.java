/*
 * Reacts to a tap on the bubble for a detected picture by opening the search page for that picture
 * and logging a user-track click event.
 */
package com.tmall.wireless.module.search.etao;

import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

class BubbleClickHandler implements BubbleView.OnClickListener {
    final LastSysPictureDetect detect;
    BubbleClickHandler(LastSysPictureDetect detect) {
        this.detect = detect;
    }

    @Override
    public void onClick(BubbleView view, LastSysPictureDetect.DetectedPicture picture) {
        // A destroyed host activity skips everything, so the bubble is neither dismissed nor the
        // page opened.
        if(!this.detect.hostActivity.isDestroy()) {
            view.dismiss();
            try {
                LastSysPictureDetect.showSearchPage(this.detect.hostActivity, LastSysPictureDetect.AppSource.TMALL, picture.picPathUri, null,
                        picture.degree, null);
                TMSearchUtUtil.commitClickEvent("PhotoSearchItemGuide", null, null);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }
}
