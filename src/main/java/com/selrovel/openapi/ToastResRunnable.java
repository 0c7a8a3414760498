/*
 * Runnable that shows a toast from a string resource id with the given duration; ToastUtils posts
 * it to its main-looper handler.
 */
package com.selrovel.openapi;

import android.content.Context;
import android.widget.Toast;

class ToastResRunnable
  implements Runnable
{
  ToastResRunnable(Context paramContext, int paramInt1, int paramInt2)
  {
    this.context = paramContext;
    this.resId = paramInt1;
    this.duration = paramInt2;
  }

  public void run()
  {
    Toast.makeText(this.context, this.resId, this.duration).show();
  }

  private final Context context;
  private final int duration;
  private final int resId;
}
