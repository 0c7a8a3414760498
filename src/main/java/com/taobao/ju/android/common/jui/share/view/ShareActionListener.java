/*
 * Implements ShareViewListener for a ShareView: typed actions notify its optional listeners,
 * untyped ones start its dismiss animations.
 */
package com.taobao.ju.android.common.jui.share.view;

class ShareActionListener implements ShareViewListener {

  final ShareView shareView;

  ShareActionListener(ShareView shareView) {
    this.shareView = shareView;
  }

  @Override
  public void doAction(String type) {
    // Each listener is optional and checked separately; the share-code listener is told first,
    // then the UT listener.
    if (shareView.taoKouLingListener != null){
      shareView.taoKouLingListener.onSuccess(shareView.context,type);
    }
    if (shareView.shareUTListener != null){
      shareView.shareUTListener.onSuccessUT(shareView.context,type);
    }
  }

  @Override
  public void doAction() {
    // The dismissing flag, also set by ShareTouchListener, makes repeated calls start the
    // animations only once.
    if (!shareView.dismissing) {
      shareView.dismissing = true;
      shareView.startAnimations(shareView.dismissAnimation, shareView.alphaOutAnimation);
    }
  }
}
