package com.taobao.phenix.intf;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.phenix.intf.event.DrawableNotInCacheEvent;
import com.taobao.phenix.intf.event.PhenixSuccessEvent;

class MemCacheResultHandler implements IImageMemCache.IGotDrawable{
	final ImageRequestInfo request;
	MemCacheResultHandler(ImageRequestInfo request) {
		this.request = request;
	}

	/**
	 * A hit also needs a success listener. Without one, even a real hit takes the miss path and
	 * may start a download.
	 */
	@Override
	public void gotDrawable(BitmapDrawable drawable) {
		//got from mem cache
		if(drawable!=null&&drawable.getBitmap()!=null&&request.successListener!=null) {
			PhenixSuccessEvent event = new PhenixSuccessEvent(request.ticket);
			event.setDrawable(drawable);
			event.setImmediate(true);
			event.setFromMCache(true);
			event.setUrl(request.url);
			request.successListener.onHappen(event);
		}
		//not in mem cache
		else {
			//dispatch DrawableNotInCacheEvent
			if(request.memCacheMissListener!=null) {
				DrawableNotInCacheEvent notInCacheEvent = new DrawableNotInCacheEvent(request.ticket);
				request.memCacheMissListener.onHappen(notInCacheEvent);
			}
			//only check memory, do not start download
			if(request.onlyCheckMemCache){
			}
			//submit download task unless one is already running
			else {
				// PhenixTicket.setDone(true) clears dispatchTask, so a finished ticket can submit
				// again on a later miss.
				if(request.ticket.dispatchTask == null) {
					request.ticket.dispatchTask = Phenix.instance().getTaskDispatcher().submit(request);
				}
			}

		}
	}

}
