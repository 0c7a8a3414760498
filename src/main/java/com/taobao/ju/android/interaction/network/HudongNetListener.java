/*
 * Receives the result of a HudongNet request and forwards it to that object's strategy. A success
 * with a response passes the response's data JSON to startAnalysis. An exception, an error, or a
 * success with a null response each call errorAnalysis instead. Nothing happens while the strategy
 * field is null, and both UI hooks are empty.
 */
package com.taobao.ju.android.interaction.network;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class HudongNetListener
  implements INetListener
{
  final HudongNet this$0;

  HudongNetListener(HudongNet outer)
  {
    this.this$0 = outer;
  }

  public void onUIBefore(int requestType, Object context)
    throws GenericException
  {
  }

  public void onException(int requestType, Object context, GenericException exception)
  {
    if (this.this$0.strategy != null)
      this.this$0.strategy.errorAnalysis();
  }

  public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context)
    throws GenericException
  {
    if (this.this$0.strategy != null)
    {
      if (response == null)
        this.this$0.strategy.errorAnalysis();
      else
        this.this$0.strategy.startAnalysis(response.getDataJsonObject());
    }
  }

  public void onError(int requestType, MtopResponse response, Object context)
    throws GenericException
  {
    if (this.this$0.strategy != null)
      this.this$0.strategy.errorAnalysis();
  }

  public void onUITaskEnd(int requestType, Object context)
    throws GenericException
  {
  }
}
