/*
 * Implements WeAppStateListener with an empty body for each callback: creation, protocol parsing,
 * soft and hardware rendering, async render completion, exceptions and destruction. An instance
 * reacts to no engine state change, and a subclass can override only the callbacks it needs.
 */
package com.tmall.wireless.module.search.weapp;

import android.view.View;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppStateEnum;
import com.taobao.weapp.WeAppStateListener;

public class EmptyWeAppStateListener
  implements WeAppStateListener
{
  @Override
  public void onAsyncRenderFinish(WeAppEngine paramWeAppEngine, View paramView)
  {
  }

  @Override
  public void onCreate(WeAppEngine paramWeAppEngine)
  {
  }

  @Override
  public void onDestroy(WeAppEngine paramWeAppEngine)
  {
  }

  /**
   * Engine exceptions are ignored here as well, so nothing is logged or shown.
   */
  @Override
  public void onException(WeAppEngine paramWeAppEngine, WeAppStateEnum paramWeAppStateEnum, String paramString, boolean paramBoolean)
  {
  }

  @Override
  public void onHardwareRenderFinish(WeAppEngine paramWeAppEngine)
  {
  }

  @Override
  public void onHardwareRenderStart(WeAppEngine paramWeAppEngine)
  {
  }

  @Override
  public void onProtocolParseFinish(WeAppEngine paramWeAppEngine)
  {
  }

  @Override
  public void onProtocolParseStart(WeAppEngine paramWeAppEngine)
  {
  }

  @Override
  public void onSoftRenderFinish(WeAppEngine paramWeAppEngine)
  {
  }

  @Override
  public void onSoftRenderStart(WeAppEngine paramWeAppEngine)
  {
  }
}
