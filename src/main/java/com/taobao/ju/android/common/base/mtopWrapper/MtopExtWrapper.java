/*
 * Wraps a single MtopExt request, built in the constructor from the context, request and tag, and
 * forwards start, cancel, cache-expiry and WUA calls to it. The typed synchronous start converts
 * the raw response into an output object of the given class and returns only its data. The static
 * helpers push shared settings to the Mtop instance: result checker, coordinates, session and
 * device id.
 */
package com.taobao.ju.android.common.base.mtopWrapper;

import android.content.Context;

import com.taobao.ju.android.common.base.mtopExt.IAsyncFinishedListener;
import com.taobao.ju.android.common.base.mtopExt.MtopExt;
import com.taobao.ju.android.common.model.BaseNetRequest;
import com.taobao.ju.android.common.util.ExpiredTime;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.MtopConvert;

public class MtopExtWrapper {

    private Context mContext;
	private MtopExt mtopExt;

	public static void initDefaultMtopResultChecker(){
        MtopExt.setMtopResultChecker(new DefaultMtopResultChecker());
    }

	public void useWua() {
		// Unlike cancelRequest and isTaskCanceled, this fails at once with a message when build
		// produced no MtopExt.
		if(mtopExt==null)
			throw new NullPointerException("mtopExt is null");
		mtopExt.useWua();
	}
	
    public MtopExtWrapper(Context context, BaseNetRequest request, String object) {
        this.mContext = context;
		mtopExt = MtopExt.build(context, request, object);
	}

	public MtopExtWrapper(Context context, BaseNetRequest request, String cunstomerTag, MtopListener mtopListener,
			Object reqContext,IAsyncFinishedListener listener) {
		this.mContext = context;
	    // The cast narrows the chained builder's return type back to MtopExt; the async-finished
	    // listener is optional and null skips registration.
	    mtopExt = (MtopExt) MtopExt.build(context, request, cunstomerTag)
				.registeListener(mtopListener).reqContext(reqContext);
		if(listener!=null && mtopExt != null){
		    mtopExt.registerAsyncFinishedListener(listener);
		}
	}


	public void startRequest(int requestType, Class<?> classString) {
		 mtopExt.startRequest(requestType, classString);
	}
	
	public void setExpiredTime(ExpiredTime expiredTime){
	    mtopExt.setExpiredTime(expiredTime);
	}
	
	public <T> T startRequestSync(Class<?> classString) {
		MtopResponse mtopResponse =  mtopExt.startRequestSync();
		BaseOutDo outDo = MtopConvert.mtopResponseToOutputDO(mtopResponse,classString);
		// Returns null when conversion yields no object or no data; the cast to T is unchecked, so
		// a T that does not match the data type fails with ClassCastException at the caller's
		// assignment.
		if (outDo != null && outDo.getData() != null) {
		    @SuppressWarnings("unchecked")
			T object = (T) outDo.getData();
			return object;
		}
		return null;
	}
	
	public MtopResponse startRequestSync() {
		return  mtopExt.startRequestSync();
	}

	public void cancelRequest() {
		if (mtopExt != null) {
			mtopExt.cancelRequest();
		}
	}
	
	public boolean isTaskCanceled(){
	    // Reports false when no request was built.
	    return mtopExt != null ? mtopExt.isTaskCanceled() :false;
	}

	//设置地理位置给mtop
    public static void setCoordinates(Context context , String coordinate1 ,String coordinate2)
    {
    	Mtop.instance(context).setCoordinates(coordinate1,coordinate2);
    }
    public static void registerSessionInfo(Context ctx, String sid ,String ecode, String userId){
        Mtop.instance(ctx).registerSessionInfo(sid, ecode, userId);
    }
    public static void unRegisterSessionInfo() {
        // Clears the session by registering null sid, ecode and user id.
        Mtop.instance(null).registerSessionInfo(null, null, null);
    }
    public static void registerDeviceId(Context ctx, String deviceId){
        Mtop.instance(ctx).registerDeviceId(deviceId);
    }

}
