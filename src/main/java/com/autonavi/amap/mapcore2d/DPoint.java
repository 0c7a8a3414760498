/*
 * Mutable pair of double coordinates with public fields; the no-argument constructor leaves both
 * at 0.0.
 */
package com.autonavi.amap.mapcore2d;

import com.taobao.verify.Verifier;

public class DPoint
{
  public double x;
  public double y;

  public DPoint()
  {
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
  }

  public DPoint(double x, double y)
  {
    this.x = x;
    this.y = y;
  }
}
