/*
 * Handles a tap on a single profile item by logging a click event and then opening the item's URL.
 * The click event carries the item's title, URL, track params and the root red dot status. An item
 * whose auth is "yes" in any case is gated behind login when no user is signed in, with the URL
 * kept in the fragment's nextUrl. A URL that contains the collection address gets an extra flag in
 * the navigation bundle.
 */
package com.taobao.ju.android.profile;

import android.os.Bundle;
import android.view.View;

import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.profile.model.ProfileItem;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.track.builder.TrackBuilder2;

class ItemClickListener
  implements View.OnClickListener
{
  final MyProfileFragment fragment;
  final ProfileItem item;

  ItemClickListener(MyProfileFragment fragment, ProfileItem item)
  {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public void onClick(View view)
  {
    // The click is logged before the auth check, so taps that end in a login prompt are still
    // recorded.
    UserTrack.click(view, 
      TrackBuilder2.make(UTCtrlParam.WD_BTN).add(ParamType.PARAM_TITLE.getName(), item.title).add(ParamType.PARAM_URL.getName(), item.url).add(ParamType.PARAM_STATUS.getName(), JuAppState.getInstance().getRedNodeBuilder().utHasRootRedDot()).add(UserTrack.updateNextAndGetClickParams(item.trackParams)), 
      false);

    // items that require auth send logged-out users to login first and open the url afterwards
    if ((StringUtils.isAvailableString(item.auth)) && (item.auth.toLowerCase().equals("yes")) && (!UserSession.hasLogin()))
    {
      // The URL is stored on the fragment before login starts, so it is already set by the time
      // the fragment's loginListener is invoked.
      fragment.nextUrl = item.url;
      UserSession.login(fragment.loginListener, true);
    }
    else {
      if (item.url != null)
      {
        Bundle bundle;
        if (item.url.contains("jhs://go/ju/collection"))
        {
          // tells the collection page it was opened from the profile
          bundle = new Bundle();
          bundle.putBoolean("from_my", true);
          JuNavigator.from(fragment.getActivity()).withExtras(bundle).toUri(item.url);
        } else {
          JuNavigator.from(fragment.getActivity()).toUri(item.url);
        }
      }
      else
        JuNavigator.from(fragment.getActivity()).toUri(item.url);
    }
  }
}
