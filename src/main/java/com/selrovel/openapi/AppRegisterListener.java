/*
 * Connection listener that, when the SDK channel starts, registers the app's id and key through
 * the LWAPIImpl it was given and updates that object's registering and alreadyRegistered flags.
 */
package com.selrovel.openapi;

class AppRegisterListener
  implements IILWAPIChannelProxy.ISDKConnListener
{
  AppRegisterListener(LWAPIImpl paramLWAPIImpl, int paramInt, String paramString)
  {
    this.api = paramLWAPIImpl;
    this.appId = paramInt;
    this.appKey = paramString;
  }

  public void onError(int paramInt)
  {
    // Only error code -1 clears the registering flag; other codes leave it unchanged.
    if (-1 == paramInt)
      this.api.registering = false;
  }

  public void onStart()
  {
    // registerAPP result: 1 ends registration, 2 marks the app as already registered
    int i = this.api.channelProxy.registerAPP(this.api.context, this.api.packageName, this.appId, this.appKey);
    if (1 == i)
    {
      this.api.registering = false;
      return;
    }
    if (2 == i)
    {
      this.api.alreadyRegistered = true;
      return;
    }
  }

  public void onStop()
  {
  }

  final LWAPIImpl api;
  private final int appId;
  private final String appKey;
}
