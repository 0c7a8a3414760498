/*
 * Holds the shared action names and intent extra keys for public-message broadcasts, so that
 * senders and receiving subclasses agree on them; a subclass implements onReceive and reads the
 * message count and label mode from update intents.
 */
package android.support.v7.taobao;

import android.content.BroadcastReceiver;

import com.taobao.verify.Verifier;

/**
 * Abstract, so every concrete receiver must supply its own onReceive handling.
 */
public abstract class PublicMessageBroadcastReceiver extends BroadcastReceiver{

	/**
	 * 广播用的action
	 */
	public static final String ACTION_MESSAGE_UPDATE = "com.taobao.taobao.intent.action.PUBLIC_MESSAGE";
	/**
	 * 重置一级菜单的消息，也就是overflow的那个，广播这个intent的bundle里面没有msg_count和label_mode这两个key了
	 */
	public static final String ACTION_RESETDATA_FIRST_LEVEL = "com.taobao.taobao.intent.action.RESET_FIRST_LEVEL";
	/**
	 * 重置二级菜单的消息，也就是旺信：）,广播这个intent的bundle里面没有msg_count和label_mode这两个key了
	 */
	public static final String ACTION_RESETDATA_SECOND_LEVEL = "com.taobao.taobao.intent.action.RESET_SECOND_LEVEL";
	/**
	 * 存放标记类型的intent 的key
	 */
	public static final String KEY_LABEL_MODE = "label_mode";
	/**
	 * 存放消息数量的intent 的key
	 */
	public static final String KEY_MSG_COUNT = "msg_count";
	
	/**
	 * Public and argument-free, as Android needs in order to create receivers declared in a
	 * manifest.
	 */
	public PublicMessageBroadcastReceiver(){
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
