/*
 * Wraps an MtopExt built from a Context, a BaseNetRequest and an id, and forwards start, cancel,
 * expiry and wua calls to it. The static helpers configure the shared Mtop instance (coordinates,
 * session info, device id) and install MtopResultCheckerImpl as MtopExt's result checker. The
 * six-argument constructor chains the listener and request context onto the built MtopExt before
 * registering an optional async-finished listener.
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

public class MtopRequest2 {
    private Context context;

    private MtopExt mtopExt;


    /**
     * The checker is set through a static MtopExt setter, so it applies at class level rather than
     * to this wrapper instance.
     */
    public static void initDefaultMtopResultChecker(){
        MtopExt.setMtopResultChecker(new MtopResultCheckerImpl());
    }
    /**
     * 指定wua安全校验
     */
    public void useWua(){
        if (mtopExt == null){
            throw new NullPointerException("mtopExt is null");
        }
        mtopExt.useWua();
    }


    public MtopRequest2(Context context, BaseNetRequest request, String id) {
        this.context = context;

        mtopExt = MtopExt.build(context, request, id);
    }

    public MtopRequest2(Context context, BaseNetRequest request, String id, MtopListener listener, Object reqContext, IAsyncFinishedListener asyncFinishedListener) {
        this.context = context;
        // registeListener and reqContext return a wider type, so the chain is cast back to MtopExt
        // before it is stored.
        mtopExt = (MtopExt) MtopExt.build(context, request, id).registeListener(listener).reqContext(reqContext);

        // The async-finished listener is optional; null skips registration.
        if (asyncFinishedListener != null && mtopExt != null) {
            mtopExt.registerAsyncFinishedListener(asyncFinishedListener);
        }
    }

    public void startRequest(int requestCode, Class<?> clazz) {
        mtopExt.startRequest(requestCode, clazz);
    }

    public void setExpiredTime(ExpiredTime timeSpan) {
        mtopExt.setExpiredTime(timeSpan);
    }

    /**
     * response must be BaseOutDo
     */
    public <T> T startRequestSync(Class<?> clazz) {
        MtopResponse response = mtopExt.startRequestSync();
        // Converts the raw response into a BaseOutDo of clazz and unwraps its data. Null comes
        // back when conversion yields nothing or the data part is null. T is an unchecked cast, so
        // a mismatched T fails with ClassCastException at the caller's assignment.
        BaseOutDo bod = MtopConvert.mtopResponseToOutputDO(response, clazz);
        if (bod != null && bod.getData() != null) {
            return (T) bod.getData();
        }else{
            return null;
        }
    }

    /**
     * response is MtopResponse, user should convert to BaseOutDo
     */
    public MtopResponse startRequestSync() {
        return  mtopExt.startRequestSync();
    }

    /**
     * 取消一个请求
     */
    public void cancelRequest(){
        if (mtopExt != null){
            mtopExt.cancelRequest();
        }
    }

    /**
     * 请求是否被取消
     */
    public boolean isTaskCanceled(){
        if (mtopExt != null){
            return mtopExt.isTaskCanceled();
        }
        // With no MtopExt there is no task, so it reports not cancelled.
        return false;
    }


    /**
     * 配置坐标信息
     */
    public static void setCoordinates(Context ctx, String latitude, String longitude){
        Mtop.instance(ctx).setCoordinates(latitude, longitude);
    }

    public static void registerSessionInfo(Context ctx, String sessionKey, String ecode, String loginUserId){
        Mtop.instance(ctx).registerSessionInfo(sessionKey, ecode, loginUserId);
    }

    public static void unRegisterSessionInfo(){
        // Clears the session by re-registering all three values as null on the instance obtained
        // with a null context.
        Mtop.instance(null).registerSessionInfo(null, null, null);
    }

    /**
     * config mtop
     */
    public static void registerDeviceId(Context ctx, String deviceId){
        Mtop.instance(ctx).registerDeviceId(deviceId);
    }


}
