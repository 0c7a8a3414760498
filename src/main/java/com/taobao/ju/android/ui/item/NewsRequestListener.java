/*
 * Network callback for a news request made by a NewsBlock: a successful response's data is
 * appended to the block, and the news view is refreshed when the UI task ends. The exception,
 * error and pre-UI callbacks do nothing.
 */
package com.taobao.ju.android.ui.item;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.news.get.NewsMo;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class NewsRequestListener
  implements INetListener
{
  final NewsBlock this$0;
  
  NewsRequestListener(NewsBlock newsBlock)
  {
    this.this$0 = newsBlock;
  }
  
  @Override
  public void onException(int requestType, Object extra, GenericException exception) {}
  
  @Override
  public void onUIBefore(int requestType, Object extra)
    throws GenericException
  {}
  
  @Override
  public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object extra)
    throws GenericException
  {
    // Skips appending when the block's context is null; onUITaskEnd still calls updateNewsView
    // either way.
    if (this.this$0.context != null)
    {
      NewsMo news = (NewsMo)outDo.getData();
      this.this$0.appendNews(news);
    }
  }
  
  @Override
  public void onError(int requestType, MtopResponse response, Object extra)
    throws GenericException
  {}
  
  @Override
  public void onUITaskEnd(int requestType, Object extra)
    throws GenericException
  {
    this.this$0.updateNewsView();
  }
}
