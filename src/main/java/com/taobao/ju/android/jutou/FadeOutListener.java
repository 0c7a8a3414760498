package com.taobao.ju.android.jutou;

import android.view.View;
import android.view.animation.Animation;

/**
 * End of the closing fade of ExtendedTabIndicator's list: the list, its footer and the mask are
 * hidden. The fade is shared with the tab strip's fade when the list opens; that run leaves the
 * list as it is.
 */
class FadeOutListener implements Animation.AnimationListener {
    final ExtendedTabIndicator indicator;

    FadeOutListener(ExtendedTabIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (indicator.mListItem.getAnimation() == animation) {
            indicator.mListItem.setVisibility(View.GONE);
            indicator.mListItemFooter.setVisibility(View.GONE);
            if (indicator.mMask != null) {
                indicator.mMask.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
