/*
 * Builds and shows a toast with a custom layout. The static makeText factories create a builder
 * and set an icon, a message and a duration, then show() fills a toast's view and displays it. The
 * toast is static and is created once, by the first show() that has a context; later builders
 * reuse it and overwrite its icon, text, duration and gravity. A builder made with a null context
 * keeps a null context, null resources and a null inflater.
 */
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tmall.wireless.search.R;
import com.tmall.wireless.mui.TMIconFontTextView;

public class ToastBuilder
{
  /**
   * Shared by all builders, so only one toast view exists at a time, and each show() replaces what
   * the last one displayed.
   */
  private static Toast sToast = null;
  private Context appContext;
  private Resources resources;
  private LayoutInflater inflater;
  private Drawable toastIcon = null;
  private CharSequence toastMsg = null;
  /**
   * 0 equals Toast.LENGTH_SHORT.
   */
  private int duration = 0;
  /**
   * 17 is Gravity.CENTER: CENTER_VERTICAL (16) OR CENTER_HORIZONTAL (1).
   */
  private int gravity = 17;
  private String iconFontText;

  public ToastBuilder(Context context)
  {
    if (context != null)
    {
      // The application context is what create() hands to the static toast, so the toast refers to
      // that context rather than the caller's.
      this.appContext = context.getApplicationContext();
      this.resources = context.getResources();
      this.inflater = LayoutInflater.from(this.appContext);
    }
  }

  @Deprecated
  public void setToastIcon(Drawable icon)
  {
    this.toastIcon = icon;
  }

  public void setToastIconWithIconfont(String iconFont) {
    this.iconFontText = iconFont;
  }

  public void setToastIcon(int resId)
  {
    setToastIcon(this.resources.getDrawable(resId));
  }

  public ToastBuilder setToastGravity(int gravity) {
    this.gravity = gravity;
    return this;
  }

  public void setToastMsg(CharSequence msg)
  {
    // Runs the text through getUtilHint, which can swap network parse errors for a localized
    // message.
    this.toastMsg = getUtilHint(msg.toString());
  }

  /**
   * A null message becomes "". A message containing either network error phrase is replaced whole
   * by the localized string. Any other message is returned unchanged.
   */
  public String getUtilHint(String msg)
  {
    if (msg == null) {
      msg = "";
    } else {
      if ((msg.contains("Response empty")) || (msg.contains("Response parsing error"))) {
        msg = this.appContext.getString(R.string.tm_str_response_parse_err_form_network);
      }
    }

    return msg;
  }

  public void setToastMsg(int resId)
  {
    setToastMsg(this.resources.getString(resId));
  }

  public void setDuration(int duration)
  {
    this.duration = duration;
  }

  /**
   * Returns null when the builder has no context. The layout is inflated with no parent because
   * the toast owns the view.
   */
  public Toast create() {
    Toast toast = null;

    if (this.appContext != null) {
      toast = new Toast(this.appContext);
      View view = this.inflater.inflate(R.layout.tm_widget_toast_base, null);
      toast.setView(view);
    }

    return toast;
  }

  public void show() {
    // The toast is created only once, and a null result (no context) leaves sToast null so a later
    // builder can retry.
    if (sToast == null) {
      sToast = create();

      if (sToast == null)
      {
        return;
      }
    }

    View view = sToast.getView();
    // Icon-font text takes precedence. When it is empty, the font view is hidden and the image
    // view shows toastIcon or the default drawable.
    if (!TextUtils.isEmpty(this.iconFontText)) {
      TMIconFontTextView iconFont = (TMIconFontTextView)view.findViewById(R.id.iconfont_toast_icon);
      iconFont.setText(this.iconFontText);
      iconFont.setVisibility(View.VISIBLE);
    } else {
      view.findViewById(R.id.iconfont_toast_icon).setVisibility(View.GONE);
      if (this.toastIcon != null) {
        ((ImageView)view.findViewById(R.id.toast_icon)).setImageDrawable(this.toastIcon);
      } else {
        ((ImageView)view.findViewById(R.id.toast_icon)).setImageResource(R.drawable.tm_dialog_default_icon);
      }

    }

    // With no message, the shared view keeps the text from the previous show().
    if (this.toastMsg != null) {
      ((TextView)view.findViewById(R.id.toast_msg)).setText(this.toastMsg);
    }

    sToast.setDuration(this.duration);

    Resources res = this.appContext.getResources();
    // The vertical offset comes from a dimension resource, and the horizontal offset is always 0.
    int yOffset = res.getDimensionPixelSize(R.dimen.TMToast_y_offset);
    sToast.setGravity(this.gravity, 0, yOffset);

    sToast.show();
  }

  public static ToastBuilder makeText(Context context, int type, CharSequence msg, int duration)
  {
    ToastBuilder tb = new ToastBuilder(context);

    // The type is mapped by ToastIcon.getIconRes, so 0 to 3 and -1 select built-in icons.
    tb.setToastIcon(ToastIcon.getIconRes(type));
    tb.setToastMsg(msg);
    tb.setDuration(duration);

    return tb;
  }

  public static ToastBuilder makeText(Context context, int type, int resId, int duration)
  {
    ToastBuilder tb = new ToastBuilder(context);

    tb.setToastIcon(ToastIcon.getIconRes(type));
    tb.setToastMsg(resId);
    tb.setDuration(duration);

    return tb;
  }

  /**
   * Type 2 is ICON_SUCCESS.
   */
  public static ToastBuilder makeTextSuccess(Context context, int resId, int duration)
  {
    return makeText(context, 2, resId, duration);
  }

  /**
   * Type 1 is ICON_ERROR.
   */
  public static ToastBuilder makeTextFailed(Context context, int resId, int duration)
  {
    return makeText(context, 1, resId, duration);
  }

  /**
   * Type 0 is ICON_DEFAULT.
   */
  public static ToastBuilder makeText(Context context, CharSequence msg, int duration)
  {
    return makeText(context, 0, msg, duration);
  }

  /**
   * No drawable is set here. An empty iconFontText therefore falls back to the default drawable in
   * show().
   */
  public static ToastBuilder makeText(Context context, CharSequence msg, int duration, String iconFontText) {
    ToastBuilder tb = new ToastBuilder(context);

    tb.setToastIconWithIconfont(iconFontText);
    tb.setToastMsg(msg);
    tb.setDuration(duration);

    return tb;
  }

  public static ToastBuilder makeText(Context context, int resId, int duration)
  {
    return makeText(context, 0, resId, duration);
  }
}
