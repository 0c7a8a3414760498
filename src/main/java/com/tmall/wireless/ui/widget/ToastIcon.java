/*
 * Maps toast icon type constants to drawable resource ids. ToastBuilder.makeText uses it to turn a
 * type argument into the icon it shows.
 */
package com.tmall.wireless.ui.widget;

import com.tmall.wireless.search.R;

public class ToastIcon
{
  public static final int ICON_NONE = -1;
  public static final int ICON_DEFAULT = 0;
  public static final int ICON_ERROR = 1;
  public static final int ICON_SUCCESS = 2;
  public static final int ICON_ALARM = 3;

  public static int getIconRes(int icon)
  {
    // any other value is passed through unchanged as a resource id
    int resId = icon;
    switch (icon)
    {
    // ICON_DEFAULT and ICON_NONE both give the default icon, so NONE does not hide it.
    case 0:
    case -1:
      resId = R.drawable.tm_dialog_default_icon;
      break;
    case 1:
      resId = R.drawable.tm_dialog_err_icon;
      break;
    case 2:
      resId = R.drawable.tm_dialog_suc_icon;
      break;
    case 3:
      resId = R.drawable.tmall_icon_wait;
    }

    return resId;
  }
}
