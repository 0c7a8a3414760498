/*
 * Base class for cart request callbacks that ties result handling to the fragment that started the
 * request. RequestCallback reads the fragment back to drop results once it is gone. Subclasses
 * handle success, cached and error results; DefaultCacheCallback ignores cached ones.
 */
package com.taobao.android.trade.cart.listener;

import com.taobao.android.trade.cart.BaseFragment;

public abstract class FragmentCallback
  implements CartLoginListener
{
  private BaseFragment fragment;

  public BaseFragment getFragment()
  {
    return this.fragment;
  }

  public FragmentCallback(BaseFragment paramBaseFragment) {
    this.fragment = paramBaseFragment;
  }
  public abstract void onSuccess(String paramString);

  public abstract void onCached(String paramString);

  public void onLoginSucc()
  {
  }
  /**
   * RequestCallback forwards the four flags unchanged after reading the first, second and fourth
   * to choose its error handling.
   */
  public abstract void onError(String paramString, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4);

  public abstract void onSystemError(String paramString, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4);

  public static abstract class DefaultCacheCallback extends FragmentCallback
  {
    public DefaultCacheCallback(BaseFragment paramBaseFragment)
    {
      super(paramBaseFragment);
    }

    public void onCached(String paramString)
    {
    }
  }
}
