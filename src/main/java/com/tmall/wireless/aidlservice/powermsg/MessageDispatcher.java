/*
 * Extends the generated AIDL stub so a subclass can act as a binder that receives MessageData
 * dispatches; onDispatch here ignores each message.
 */
package com.tmall.wireless.aidlservice.powermsg;

import android.os.RemoteException;

import com.tmall.wireless.aidlservice.powermsg.data.MessageData;

/**
 * {@link IMessageDispatcher}的默认实现，onDispatch为空实现，需要使用的自行覆盖。
 * 
 * @see IMessageDispatcher
 */
public abstract class MessageDispatcher extends IMessageDispatcher.Stub {

	@Override
	public void onDispatch(MessageData msgData) throws RemoteException {
	}

}
