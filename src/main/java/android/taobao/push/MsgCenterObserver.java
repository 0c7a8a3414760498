package android.taobao.push;

import android.taobao.agoo.client.DO.Message;
import android.taobao.agoo.client.DO.Subscibe;
import android.taobao.agoo.client.DO.SubscribeStatus;

import java.util.List;

/**
 * 消息中心观察者
 *
 ***/
public interface MsgCenterObserver {

	/**
	 * 注册结果回调
	 * @param da 返回代码
	 */
	public int onRegistered(String da);

	/**
	 * 订阅结果回调
	 * @param da     设置类型
	 * @param action 订阅模式
	 * @param msg    订阅内容
	 */
	public int onSubscribe(String da, SubscribeStatus action, List<Subscibe> msg);

	/**
	 * @param da   设置类型
	 * @param data 消息体
	 */
	public int onCenterMessage(String da, Message[] data);

	/**
	 * 绑定结果回调
	 * @param data
	 */
	public int onBound(String data);

	/**
	 * 取消订阅结果回调
	 * @param da     设置类型
	 * @param action 订阅模式
	 * @param msg    订阅内容
	 */
	public int onUnsubscribe(String da, SubscribeStatus action, List<Subscibe> msg);

	/**
	 * 解绑结果回调
	 * @param data
	 */
	public int onUnbound(String data);
}
