/*
 * Mutable pair of int coordinates with public fields; the no-argument constructor leaves both at
 * 0.
 */
package com.autonavi.amap.mapcore2d;

import com.taobao.verify.Verifier;

public class IPoint
{
  public int x;
  public int y;

  public IPoint()
  {
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
  }

  public IPoint(int x, int y)
  {
    this.x = x;
    this.y = y;
  }
}
