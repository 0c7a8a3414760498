/*
 * Runnable that hands a message's link URL to the callback holder's onDisplay listener when run.
 */
package com.selrovel.openapi;

import com.selrovel.openapi.message.LWMessage;

class LinkDisplayTask
  implements Runnable
{
  LinkDisplayTask(IILWAPICallbackImpl paramIILWAPICallbackImpl, LWMessage paramLWMessage)
  {
    this.callbackImpl = paramIILWAPICallbackImpl;
    this.message = paramLWMessage;
  }

  public void run()
  {
    // The listener is checked when the task runs, not when it is built, so a listener cleared
    // after posting is skipped.
    if (this.callbackImpl.mIIApiCallback != null)
      this.callbackImpl.mIIApiCallback.onDisplay(this.message.getMessageLinkUrl());
  }

  final IILWAPICallbackImpl callbackImpl;
  private final LWMessage message;
}
