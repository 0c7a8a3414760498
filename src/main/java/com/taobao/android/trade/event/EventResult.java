/*
 * Describes an event outcome as a success flag plus a Bundle of data.
 */
package com.taobao.android.trade.event;

import android.os.Bundle;

import com.taobao.verify.Verifier;

public abstract interface EventResult
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
  /**
   * These two shared instances are created once, when the interface is initialized, and every
   * caller that uses them sees the same objects.
   */
  public static final EventResult FAILURE = new FailureResult();
  public static final EventResult SUCCESS = new SuccessResult();

  public abstract boolean isSuccess();

  public abstract Bundle getData();
}
