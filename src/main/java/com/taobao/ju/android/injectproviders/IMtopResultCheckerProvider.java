/*
 * Contract for checking request results. Two methods take a JuException and may throw
 * GenericException: one for the not-logged-in case, one for the login check-code case with api and
 * method. A third tells whether an api is a cart request.
 */
package com.taobao.ju.android.injectproviders;

import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.exception.JuException;
import com.taobao.tao.purchase.inject.Definition;

public interface IMtopResultCheckerProvider extends Definition {
	public void throwJuNotLoginException(JuException juExcetpion) throws GenericException;
	public void throwJuLoginCheckCodeException(String api, String method, JuException juExcetpion) throws GenericException;
	public boolean isCartRequest(String api);
}
