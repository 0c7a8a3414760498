/*
 * Fetches the user profile with task code 1850 and a userId added only when logged in. The data
 * argument doubles as a retry counter: an Integer above 3 stops before any request is made. The
 * first overload hands the result to the caller's listener; the second supplies its own, which
 * stores non-empty tags in shared preferences and JuAppState and, on error, calls itself again
 * with the counter plus one.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.userprofile.get.Request;
import com.taobao.ju.android.common.model.userprofile.get.Response;
import com.taobao.ju.android.common.model.userprofile.get.UserProfileModel;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PrefsUtil;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 个性化定制
 * 
 *
 */
public class PersonalCustomBusiness extends BaseBusiness {

    public static final String TAG = PersonalCustomBusiness.class.getSimpleName();

    /**
     * 个性化定制的SP key
     */
    public static final String PERSONAL_CUSTOM_KEY = "persional_custom_key";

    public PersonalCustomBusiness(Context context, IBusinessListener listener) {
        super(context, listener);
    }

    /**
     * Retries are left to the caller's listener; this overload only applies the counter limit.
     */
    public void getPersonalCustomInfo(Object data, INetListener netListener) {
        // 重试机制
        if (data instanceof Integer) {
            if (((Integer) data).intValue() > 3) {
                return;
            }
        }

        Request request = new Request();
        // Anonymous requests are sent with userId left unset.
        if (UserSession.hasLogin()) {
            request.userId = UserSession.getUserIdLong();
        }
        // data is passed as the request key, so it returns to the listener callbacks as their data
        // argument.
        startRequest(1850, request, data, netListener, Response.class);
    }
    
    public void getPersonalCustomInfo(Object data) {
		// 重试机制
		if (data instanceof Integer) {
			if (((Integer) data).intValue() > 3) {
				return;
			}
		}
    	// Listener that owns both the saving of tags and the retry loop for this overload.
    	INetListener listener = new INetListener() {
			
			@Override
			public void onUITaskEnd(int taskId, Object data) throws GenericException {
				
			}
			
			@Override
			public void onUIBefore(int taskId, Object data) throws GenericException {
				
			}
			
			@Override
			public void onSuccess(int taskId, MtopResponse response, BaseOutDo baseOutDo, Object data) throws GenericException {
				// 个性化定制
				switch (taskId) {
				case 1850:
					UserProfileModel model = null;
					try{
						// A failed cast is only logged; model stays null and nothing is saved.
						model = (UserProfileModel) baseOutDo.getData();
					}catch(Exception e){
						Logger.e(TAG, e);
					}
					
					// Empty or missing tags leave the previously stored value and JuAppState
					// untouched.
					if (model != null && model.model != null) {
						String personalCustomInfo = model.model.tags;
						if (!TextUtils.isEmpty(personalCustomInfo)) {
							// Persists the tags under the SP_SETTING file so the in-memory copy
							// set next also has a stored counterpart.
							PrefsUtil.save(AppHolder.getApplication(), "SP_SETTING", PersonalCustomBusiness.PERSONAL_CUSTOM_KEY,
									personalCustomInfo);
							JuAppState.getInstance().personalCustomTags = personalCustomInfo;
						}
					}
					break;
				default:
					break;
				}
				
			}
			
			@Override
			public void onException(int taskId, Object data, GenericException exp) {
				
			}
			
			@Override
			public void onError(int taskId, MtopResponse mr, Object data) throws GenericException {
				// 失败后递增重试次数再次请求
				if (data instanceof Integer) {
					// Starting with 0, the counter values 0, 1, 2 and 3 each send a request, so at
					// most four attempts are made before 4 is rejected at the check above; a
					// non-Integer data never retries.
					getPersonalCustomInfo(Integer.valueOf(((Integer) data).intValue() + 1));
				}
			}
		};

        Request request = new Request();
        if (UserSession.hasLogin()) {
            request.userId = UserSession.getUserIdLong();
        }
        startRequest(1850, request, data, listener, Response.class);
    }
}
