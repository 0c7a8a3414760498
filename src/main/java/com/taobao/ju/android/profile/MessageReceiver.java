/*
 * Recomputes whether the fragment's new-message dot is shown each time a broadcast arrives,
 * whatever the intent holds. Visibility depends on the login state and the root red node.
 */
package com.taobao.ju.android.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.rednode.RedNode;

class MessageReceiver
  extends BroadcastReceiver
{
  final MyProfileFragment fragment;

  MessageReceiver(MyProfileFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    // The view field can be null, for example before it is assigned, so the broadcast is ignored
    // in that case.
    if (fragment.iv_message_new != null) {
      // the message dot is shown only to logged-in users whose root red node is visible
      RedNode rootNode = JuAppState.getInstance().getRedNodeBuilder().getRootNode();
      if ((UserSession.hasLogin()) && (rootNode != null) && (rootNode.isShow()))
        fragment.iv_message_new.setVisibility(View.VISIBLE);
      else
        fragment.iv_message_new.setVisibility(View.GONE);
    }
  }
}
