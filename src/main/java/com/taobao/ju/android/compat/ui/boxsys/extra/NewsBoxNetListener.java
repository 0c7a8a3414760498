/*
 * Relays network events for a NewsBox. On success, while the handler still has a context, it casts
 * the response data to NewsMo and passes it to updateNews. onUITaskEnd calls onLoadFinished with
 * no condition. The UI-before, error and exception events get no handling here.
 */
package com.taobao.ju.android.compat.ui.boxsys.extra;

import api.mtop.ju.model.news.get.NewsMo;

import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 用于资讯box数据更新
 */
class NewsBoxNetListener implements INetListener {
	final NewsBox newsBox;
	NewsBoxNetListener(NewsBox newsBox) {
		this.newsBox = newsBox;
	}

	@Override
	public void onUIBefore(int action, Object param) throws GenericException {
	}
	@Override
	public void onError(int action, MtopResponse response, Object param) throws GenericException {
	}
	@Override
	public void onException(int action, Object param, GenericException exception) {
	}
	@Override
	public void onUITaskEnd(int action, Object param) throws GenericException 
	{
		newsBox.onLoadFinished();
	}

	@Override
	public void onSuccess(int action, MtopResponse response, BaseOutDo baseOutDo, Object param) throws GenericException {
		if(newsBox.handler.getContext()!=null) 
		{
			NewsMo newsMo = (NewsMo) baseOutDo.getData();
			newsBox.updateNews(newsMo);
		}
	}
}
