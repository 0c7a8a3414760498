/*
 * Sends two join calls through startRequest, each with its own request-type constant and response
 * class. joinGroup posts only an item id. checkCode posts an item id with a session id, an image
 * id, a width and height, and an x/y point. The check uses the group.imagejoin model types rather
 * than the join model imported at the top.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.join.Request;
import com.taobao.ju.android.common.model.join.Response;

public class JuJoinBusiness extends BaseBusiness {
	public static final int JOIN_GROUP = 451;
	public static final int JOIN_CHECK_CODE = 452;

	public JuJoinBusiness(Context context, IBusinessListener listener) {
		super(context, listener);
	}

	public void joinGroup(long itemId, INetListener netListener) {
		Request request = new Request();
		request.itemId = itemId;
		startRequest(JOIN_GROUP, request, netListener, Response.class);
	}
	
	
	public void checkCode(Long itemId, String sessionId,
			int width, int height, int x, int y, String imageId,
			INetListener netListener) {
		// Width, height and the coordinates are turned into strings for this model's fields; for
		// example x=120 goes out as "120". itemId stays a boxed Long, so a null argument is copied
		// as null.
		com.taobao.ju.android.common.model.group.imagejoin.Request request =new com.taobao.ju.android.common.model.group.imagejoin.Request();
		request.itemId = itemId;
		request.sessionId = sessionId;
		request.width = String.valueOf(width);
		request.height = String.valueOf(height);
		request.x = String.valueOf(x);
		request.y =String.valueOf(y);
		request.imageId = imageId;
		startRequest(JOIN_CHECK_CODE, request, netListener, com.taobao.ju.android.common.model.group.imagejoin.Response.class);
	}
}
