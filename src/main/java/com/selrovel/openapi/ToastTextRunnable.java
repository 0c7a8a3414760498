/*
 * Runnable that shows a toast with the given text and duration; ToastUtils posts it to its
 * main-looper handler.
 */
package com.selrovel.openapi;

import android.content.Context;
import android.widget.Toast;

class ToastTextRunnable
  implements Runnable
{
  ToastTextRunnable(Context paramContext, String paramString, int paramInt)
  {
    this.context = paramContext;
    this.text = paramString;
    this.duration = paramInt;
  }

  public void run()
  {
    Toast.makeText(this.context, this.text, this.duration).show();
  }

  private final Context context;
  private final int duration;
  private final String text;
}
