package com.taobao.ju.android.common.box.extra;

import android.os.Handler;
import android.os.Message;

import com.taobao.ju.android.common.model.news.get.NewsItem;

class NewsFrameHandler extends Handler {
	final NewsFrame frame;

	NewsFrameHandler(NewsFrame frame) {
		this.frame = frame;
	}

	@Override
	public void handleMessage(Message msg) {
		// The index wraps around: with 3 items it goes 0, 1, 2, 0. An empty newsList skips this
		// tick and waits for the next one.
		if (frame.newsList.size() == 0) {
			frame.handler.sendEmptyMessageDelayed(0, 3000);
			return;
		}
		frame.mCurrentIndex = (frame.mCurrentIndex + 1) % (frame.newsList.size());
		frame.showNext();
		// 播放下一个新闻的同时，设置点击时候的跳转页面
		NewsItem item = frame.newsList.get(frame.mCurrentIndex);
		frame.setUrl(item.juPageUrl);

		// Posts itself again every 3000 ms, so rotation keeps going until its messages are
		// removed.
		frame.handler.sendEmptyMessageDelayed(0, 3000);
	}

}
