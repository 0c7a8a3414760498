/*
 * Handles a tap on a profile group row by logging a click event and then opening the group's
 * action URL. The click event carries the group's title, URL, track params and whether the root
 * red dot is showing. A group whose groupTitleAuth is "yes" is gated behind login when no user is
 * signed in. The fragment is shared state: its nextUrl is set here and its loginListener is passed
 * to the login call.
 */
package com.taobao.ju.android.profile;

import android.view.View;

import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.profile.model.ProfileGroup;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.track.builder.TrackBuilder2;

class GroupClickListener
  implements View.OnClickListener
{
  final MyProfileFragment fragment;
  final ProfileGroup group;

  GroupClickListener(MyProfileFragment fragment, ProfileGroup group)
  {
    this.fragment = fragment;
    this.group = group;
  }

  @Override
  public void onClick(View view)
  {
    // The click is logged first on every tap, so it is recorded even when the tap ends in a login
    // prompt instead of navigation.
    UserTrack.click(view, 
      TrackBuilder2.make(UTCtrlParam.WD_BTN).add(ParamType.PARAM_TITLE.getName(), group.groupTitle).add(ParamType.PARAM_URL.getName(), group.groupActionUrl).add(ParamType.PARAM_STATUS.getName(), JuAppState.getInstance().getRedNodeBuilder().utHasRootRedDot()).add(UserTrack.updateNextAndGetClickParams(group.trackParams)), 
      false);

    // groups that require auth send logged-out users to login first and open the url afterwards
    if ((StringUtils.isAvailableString(group.groupTitleAuth)) && (group.groupTitleAuth.toLowerCase().equals("yes")) && (!UserSession.hasLogin()))
    {
      fragment.nextUrl = group.groupActionUrl;
      UserSession.login(fragment.loginListener, true);
    }
    else {
      JuNavigator.from(fragment.getActivity()).toUri(group.groupActionUrl);
    }
  }
}
