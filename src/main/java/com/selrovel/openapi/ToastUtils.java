/*
 * Shows toasts from any thread by wrapping the text or resource id in a runnable and posting it to
 * a main-looper handler. The two-argument overloads pass duration 0, which is Toast.LENGTH_SHORT.
 */
package com.selrovel.openapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ToastUtils
{
  public static void showToast(String paramString, Context paramContext)
  {
    showToast(paramString, paramContext, 0);
  }

  public static void showToast(String paramString, Context paramContext, int paramInt)
  {
    // Posts only for an Activity that is not finishing or for an Application; any other context,
    // such as a Service, is silently ignored.
    if (((paramContext instanceof Activity)) && (!((Activity)paramContext).isFinishing()) || ((paramContext instanceof Application)))
      mainHandler.post(new ToastTextRunnable(paramContext, paramString, paramInt));
  }

  public static void showToast(int paramInt1, Context paramContext, int paramInt2)
  {
    if (((paramContext instanceof Activity)) && (!((Activity)paramContext).isFinishing()) || ((paramContext instanceof Application)))
      mainHandler.post(new ToastResRunnable(paramContext, paramInt1, paramInt2));
  }

  public static void showToast(int paramInt, Context paramContext)
  {
    showToast(paramInt, paramContext, 0);
  }

  /**
   * The handler is bound to the main looper, so a toast posted from a background thread still runs
   * there.
   */
  private static Handler mainHandler = new Handler(Looper.getMainLooper());
}
