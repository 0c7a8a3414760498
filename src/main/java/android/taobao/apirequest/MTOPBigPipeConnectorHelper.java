package android.taobao.apirequest;

import com.taobao.verify.Verifier;

public class MTOPBigPipeConnectorHelper extends  MTOPConnectorHelper{

	MTOPBigPipeConnectorHelper(Class<?> listenerCls, String sign){
		super(listenerCls, sign);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	
	/**
	 * get API request url for big pipe api
	 * @return query url for big pipe base url
	 */
	String getApiUrlBigPipe(long waitUnitSize) {
	     // Builds the big-pipe query url from baseUrl and mSign, with this helper's convertor set
	     // on the request.
	     MTaoApiRequest request = preProcess();
		 request.setConvertor(mConvertor);
		 return request.generalRequestUrl(baseUrl, mSign, true, waitUnitSize);
	 }
	

	
}
