package com.taobao.tbugc.adapter;

import com.taobao.android.ugc.adapter.network.IRemoteListener;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Passes MTOP results to the listener after converting them with MtopNetworkAdapter.toNetworkResponse. System
 * and ordinary errors both reach onError. The listener is not null-checked, so it must be set.
 */
class MtopRemoteListener
  implements IRemoteBaseListener
{
  final MtopNetworkAdapter this$0;
  final IRemoteListener val$listener;

  MtopRemoteListener(MtopNetworkAdapter adapter, IRemoteListener listener)
  {
    this.this$0 = adapter;
    this.val$listener = listener;
  }
  
  @Override
  public void onSystemError(int requestType, MtopResponse response, Object requestContext)
  {
    this.val$listener.onError(this.this$0.toNetworkResponse(response));
  }
  
  @Override
  public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object requestContext)
  {
    this.val$listener.onSuccess(this.this$0.toNetworkResponse(response));
  }
  
  @Override
  public void onError(int requestType, MtopResponse response, Object requestContext)
  {
    this.val$listener.onError(this.this$0.toNetworkResponse(response));
  }
}
