/*
 * Mutable pair of float coordinates with public fields; the no-argument constructor leaves both at
 * 0.0f.
 */
package com.autonavi.amap.mapcore2d;

import com.taobao.verify.Verifier;

public class FPoint
{
  public float x;
  public float y;

  public FPoint()
  {
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
  }

  public FPoint(float x, float y)
  {
    this.x = x;
    this.y = y;
  }
}
