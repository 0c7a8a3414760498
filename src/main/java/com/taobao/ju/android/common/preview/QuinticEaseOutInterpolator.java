/*
 * A quintic ease-out curve for animations: progress starts fast and slows towards the end.
 */
package com.taobao.ju.android.common.preview;

import android.view.animation.Interpolator;

import com.taobao.verify.Verifier;

final class QuinticEaseOutInterpolator
  implements Interpolator
{
  QuinticEaseOutInterpolator()
  {
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
  }

  @Override
  public final float getInterpolation(float input)
  {
    input -= 1.0F;
    // Computes (t-1)^5 + 1. Input 0 gives 0, input 0.5 gives 0.96875, and input 1 gives 1.
    return input * (input * input * input * input) + 1.0F;
  }
}
