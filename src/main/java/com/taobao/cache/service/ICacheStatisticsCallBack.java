/*
 * Binder interface through which the cache service reports statistics back to a client: write time
 * and size, read time, and whether a lookup hit. Stub runs on the receiving side and unpacks each
 * transaction into the matching method. Proxy runs in the caller, packing arguments into a Parcel
 * and sending them synchronously. Both sides must agree on the descriptor string, transaction
 * codes and argument order, or calls are rejected or misread.
 */
package com.taobao.cache.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 缓存监听
 */
public abstract interface ICacheStatisticsCallBack extends IInterface {

	/**
	 * 命中率统计
	 * 
	 * @param isHit
	 * @throws RemoteException
	 */
	public abstract void hitProportion(boolean isHit) throws RemoteException;

	/**
	 * 读取耗时
	 * 
	 * @param timecost
	 * @throws RemoteException
	 */
	public abstract void readPerformace(long timecost) throws RemoteException;

	public abstract void writePerformace(long timecost, long size) throws RemoteException;

	/**
	 * Stub
	 */
	public static abstract class Stub extends Binder implements ICacheStatisticsCallBack {
		private static final String DESCRIPTOR = "com.taobao.cache.service.ICacheStatisticsCallBack";
		/**
		 * Proxy sends these codes and onTransact dispatches on them, so changing a value on one
		 * side alone breaks the link.
		 */
		static final int TRANSACTION_writePerformace = 1;
		static final int TRANSACTION_readPerformace = 2;
		static final int TRANSACTION_hitProportion = 3;

		public Stub() {
			// Registers this object under the descriptor so that queryLocalInterface can find it
			// within the same process.
			attachInterface(this, "com.taobao.cache.service.ICacheStatisticsCallBack");
		}

		public static ICacheStatisticsCallBack asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// A binder from the same process yields the Stub itself, so calls stay direct;
			// otherwise a Proxy wraps the binder and marshals every call.
			IInterface iin = obj.queryLocalInterface("com.taobao.cache.service.ICacheStatisticsCallBack");
			if (iin != null && iin instanceof ICacheStatisticsCallBack) {
				return (ICacheStatisticsCallBack) iin;
			}
			return new Proxy(obj);
		}

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			boolean _result = true;
			switch (code) {
			case INTERFACE_TRANSACTION:
				reply.writeString("com.taobao.cache.service.ICacheStatisticsCallBack");
				break;
			case TRANSACTION_writePerformace:
				// Rejects a parcel whose interface token does not match; the arguments are then
				// read in the order Proxy wrote them, timecost before size.
				data.enforceInterface("com.taobao.cache.service.ICacheStatisticsCallBack");
				long _arg0 = data.readLong();
				long _arg1 = data.readLong();
				writePerformace(_arg0, _arg1);
				reply.writeNoException();
				break;
			case TRANSACTION_readPerformace:
				data.enforceInterface("com.taobao.cache.service.ICacheStatisticsCallBack");
				long _arg2 = data.readLong();
				readPerformace(_arg2);
				reply.writeNoException();
				break;
			case TRANSACTION_hitProportion:
				data.enforceInterface("com.taobao.cache.service.ICacheStatisticsCallBack");
				// Booleans travel as ints: Proxy writes 1 for true and 0 for false, and any
				// nonzero value reads back as true.
				boolean _arg3 = data.readInt() != 0;
				hitProportion(_arg3);
				reply.writeNoException();
				break;
			default:
				_result = super.onTransact(code, data, reply, flags);
			}
			return _result;
		}

		/**
		 * Proxy
		 */
		static class Proxy implements ICacheStatisticsCallBack {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			public void writePerformace(long timecost, long size) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.taobao.cache.service.ICacheStatisticsCallBack");
					_data.writeLong(timecost);
					_data.writeLong(size);
					// Flags 0 makes this a two-way call that blocks until the client returns;
					// readException then rethrows any exception recorded in the reply.
					mRemote.transact(TRANSACTION_writePerformace, _data, _reply, 0);
					_reply.readException();
				} finally {
					// Both parcels are recycled even when transact or readException throws.
					_reply.recycle();
					_data.recycle();
				}
			}

			public void readPerformace(long timeCost) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.taobao.cache.service.ICacheStatisticsCallBack");
					_data.writeLong(timeCost);
					mRemote.transact(TRANSACTION_readPerformace, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public void hitProportion(boolean isHit) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.taobao.cache.service.ICacheStatisticsCallBack");
					_data.writeInt(isHit ? 1 : 0);
					mRemote.transact(TRANSACTION_hitProportion, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
