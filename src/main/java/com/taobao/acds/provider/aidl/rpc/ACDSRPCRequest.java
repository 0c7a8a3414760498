/*
 * Carries an RPC call across the binder: action and group, JSON parameters, argument values and
 * types, expected return type, monitoring data and control flags. writeToParcel and readFromParcel
 * must keep the same field order. CREATOR builds through the no-argument constructor, so
 * rpcMonitor exists before it is read.
 */
package com.taobao.acds.provider.aidl.rpc;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class ACDSRPCRequest implements Parcelable
{

	public String action;
	public String group;
	public List<JSONObject> paramsForJson; //保证Params一定为JSONObject的格式
	public Object[] args;
	public Object[] types;
    /**
     * 控制参数
     */
	public int popLogin;
	public Class returnTypeForMsgPack;
	public RpcMonitor rpcMonitor;
	public String bizCacheKey;
	public int dataStrategy;
	public int serializeType = 3;
	public int mainLoopCallback = 0;
	public Long schemaVersion;
    public boolean retry;
	public int retryTimes;

	public ACDSRPCRequest(){
        this.rpcMonitor = new RpcMonitor();
	}



	public ACDSRPCRequest(String action, String group, List<JSONObject> paramsForJson, Object[] args, Class[] types, Class returnTypeForMsgPack)
	{
		this.action = action;
		this.group = group;
		this.paramsForJson = paramsForJson;
		this.args = args;
		this.types = types;
		this.returnTypeForMsgPack = returnTypeForMsgPack;
        this.rpcMonitor = new RpcMonitor();
	}

	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(action);
		dest.writeString(group);
		dest.writeList(paramsForJson);
		dest.writeArray(args);
		dest.writeArray(types);
		dest.writeValue(returnTypeForMsgPack);
		dest.writeValue(rpcMonitor);
		dest.writeInt(popLogin);
		dest.writeString(bizCacheKey);
		dest.writeInt(dataStrategy);
		dest.writeInt(serializeType);
		dest.writeInt(mainLoopCallback);
		// A null schemaVersion is written as 0, so after a round trip it comes back as 0L, not
		// null.
		dest.writeLong(schemaVersion != null ? schemaVersion : 0L);
		// The boolean is written as 1 or 0, and readFromParcel treats any positive value as true.
		dest.writeInt(retry ? 1 : 0);
		dest.writeInt(retryTimes);
	}

	public void readFromParcel(Parcel dest){
		action = dest.readString();
		group = dest.readString();
		// Each read mirrors writeToParcel step for step, and reordering either side shifts every
		// later field.
		paramsForJson = dest.readArrayList(JSONObject.class.getClassLoader());
		args = dest.readArray(Object[].class.getClassLoader());
		types = dest.readArray(Object[].class.getClassLoader());
		returnTypeForMsgPack = (Class) dest.readValue(ACDSRPCRequest.class.getClassLoader());
        // The class loader is taken from the existing rpcMonitor, so rpcMonitor must be non-null
        // here; both constructors supply one.
        rpcMonitor = (RpcMonitor) dest.readValue(rpcMonitor.getClass().getClassLoader());
		popLogin = dest.readInt();
		bizCacheKey = dest.readString();
		dataStrategy = dest.readInt();
		serializeType = dest.readInt();
		mainLoopCallback = dest.readInt();
		schemaVersion = dest.readLong();
		retry = dest.readInt() > 0 ? true : false;
		retryTimes = dest.readInt();
	}

	public boolean needPopLogin(){
		// Any positive popLogin counts as a login request.
		return this.popLogin > 0? true : false;
	}

	public void setPopLogin(boolean popLogin) {
		// This only ever sets popLogin to 1, and passing false leaves the current value unchanged.
		if(popLogin) {
            this.popLogin = 1;
        }
	}

	public static final Parcelable.Creator<ACDSRPCRequest> CREATOR
		= new Parcelable.Creator<ACDSRPCRequest>() {
		@Override
		public ACDSRPCRequest createFromParcel(Parcel in) {
			// The no-argument constructor is needed here because readFromParcel takes its class
			// loader from rpcMonitor.
			ACDSRPCRequest dTO = new ACDSRPCRequest();
			dTO.readFromParcel(in);
			return dTO;
		}
	
		@Override
		public ACDSRPCRequest[] newArray(int size) {
			return new ACDSRPCRequest[size];
		}
	};

}
