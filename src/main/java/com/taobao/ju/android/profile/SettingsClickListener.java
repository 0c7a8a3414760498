/*
 * Opens the settings screen from the profile's top-bar button. The same track params object is
 * passed to the settings helper and then logged as the click.
 */
package com.taobao.ju.android.profile;

import android.view.View;

import com.taobao.ju.android.adapter.SettingsHelper;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.TrackBuilder;

class SettingsClickListener
  implements View.OnClickListener
{
  final MyProfileFragment fragment;

  SettingsClickListener(MyProfileFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    // One TrackBuilder is built per tap and shared by the navigation call and the click log that
    // follows.
    TrackBuilder params = TrackBuilder.make(UTCtrlParam.WD_BTN_TOPBAR_RIGHT);
    SettingsHelper.goToSettingActivity(fragment.getActivity(), params);
    UserTrack.click(view, params, false);
  }
}
