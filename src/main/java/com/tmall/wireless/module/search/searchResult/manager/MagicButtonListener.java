/*
 * Links magic button events to the search bubble manager it is built with, keeping that manager.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import com.tmall.wireless.magicbutton.MagicButton;

class MagicButtonListener implements MagicButton.MBEventListener {
    final SearchBubbleManager bubbleManager;

    MagicButtonListener(SearchBubbleManager bubbleManager) {
        this.bubbleManager = bubbleManager;
    }
}
