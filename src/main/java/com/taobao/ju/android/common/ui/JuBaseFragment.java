/*
 * Base fragment that records the business objects reported to it and cancels their requests on
 * destroy. It also routes network callbacks to overridable underscore hooks. The public callbacks
 * are final; all but onUIBefore drop the call when getActivity() is null. Subclasses therefore
 * override onSuccess_, onError_, onException_, onUITaskEnd_ or onUIBefore_ instead.
 */
package com.taobao.ju.android.common.ui;

import android.support.v4.app.Fragment;

import com.taobao.ju.android.common.base.business.IBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.sdk.exception.GenericException;

import java.util.HashSet;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public abstract class JuBaseFragment extends Fragment implements IBusinessListener, INetListener{

	/**
	 * Filled by onBusinessCreate and emptied on destroy; the HashSet ignores duplicate
	 * registrations.
	 */
	protected Set<IBusiness> businesses = new HashSet<IBusiness>();
	
	@Override
    public void onDestroy() {
       super.onDestroy();
       // Runs after super.onDestroy and cancels every registered business's requests.
       destroyBusinesses();
    }
    
    public void destroyBusinesses(){
       if(businesses !=null && businesses.size() > 0){
	        for(IBusiness b : businesses){
	        	if(b != null) {
	        		b.destroyAllRequest();
	        	}
	        }
	        // Cleared after cancelling, so the set keeps no business from the ended fragment.
	        businesses.clear();
       }
    } 
    
	
	@Override
	public void onBusinessCreate(IBusiness business) {
		if(business != null) {
			businesses.add(business);
		}
	}

	@Override
	public void onBusinessDestroy(IBusiness business) {
		if(business != null) {
			businesses.remove(business);
		}
	}
	
	
	
	 /**
	 * Before、Exception、Success、Error的总入口
	 * 处理了生命周期的切换事件，如果Activity onDestroy时，则取消对Activity的更新
	 */
	@Override
	public final void onUIBefore(int eventId,Object params) throws GenericException  {
		// Unlike the other callbacks, this one has no getActivity check, so onUIBefore_ can run
		// while the fragment is detached.
		onUIBefore_(eventId, params);
	}
	
	
	/**业务请求开始前回调*/
	protected void onUIBefore_(int eventId,Object params) throws GenericException{}
	
	
	
	@Override
	public final void onException(int eventId,Object params,GenericException e){
		// getActivity() is null once the fragment is detached; the callback is then discarded.
		if(getActivity() == null) return;
		onException_(eventId, params, e);
	}
	/*业务请求出现异常时回调*/
	protected void onException_(int eventId,Object params,GenericException e){}
	
	
	
	 
	@Override
	public final void onSuccess(int eventId,MtopResponse mtopResponse,BaseOutDo outDo,Object params) throws GenericException{
		if(getActivity() == null) return;
		onSuccess_(eventId, mtopResponse, outDo, params);
	}
	
	/*业务请求出现成功时回调*/
	protected void onSuccess_(int eventId, MtopResponse mtopResponse,BaseOutDo outDo,Object params)
			throws GenericException{}
	
	
	@Override
	public final void onError(int eventId,MtopResponse mtopResponse,Object params) throws GenericException {
		if(getActivity() == null) return;
		onError_(eventId, mtopResponse, params);
	}
	/*业务请求出现失败时回调*/
	protected void onError_(int eventId, MtopResponse mtopResponse,Object params)
			throws GenericException{}

	
	
	
	
	@Override
	public final void onUITaskEnd(int eventId, Object params) throws GenericException{
		// Runs the end hook only while the fragment is attached to an activity.
		if(getActivity() == null) return;
		onUITaskEnd_(eventId, params);
	}
	
	/**
	 * 在Success或Error回调之后最后调用这个方法
	 * @param params
	 * @throws GenericException 
	 */
	public void onUITaskEnd_(int eventId, Object params) throws GenericException{}
}
