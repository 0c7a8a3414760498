/*
 * Links gateway requests to response parsing. getApiUrl asks topPreProcess for a populated
 * TopApiRequest and turns it into a URL on baseUrl. syncPaser decodes response bytes into
 * outDOClass with fastjson and passes both the object and the raw text to resultToApiResult. That
 * method maps an "error_response" body to code -1000 with its code and msg. A TopBaseOutDo becomes
 * 200 "SUCCESS", and anything else becomes null. Each instance holds its output class, base URL,
 * input object and the IEcodeProvider taken from SDKConfig.
 */
package android.taobao.apirequest.top;

import android.taobao.apirequest.ApiResult;
import android.taobao.apirequest.IEcodeProvider;
import android.taobao.apirequest.MTOPConnectorHelper;
import android.taobao.common.SDKConfig;
import android.taobao.util.TaoLog;

import com.alibaba.fastjson.JSON;
import com.taobao.verify.Verifier;

import org.json.JSONException;
import org.json.JSONObject;

public class TopConnectorHelper extends MTOPConnectorHelper {
    protected Class<?> outDOClass;
    protected Object inputObj;
    protected IEcodeProvider provider;
    private String baseUrl = null;
    /**
     * Ends in "?" so that generalRequestUrl can append "sign=" directly.
     */
    public static final String TOP_BASE_URL = "http://gw.api.taobao.com/router/rest?";
    
	/**
	 * The one-argument constructor reads this value when it runs, so a later change affects only
	 * instances created afterwards.
	 */
	static String defaultBaseUrl = TOP_BASE_URL;
    
	private static final String TAG = "TOPConnectorHelper";
	public  static final String ERROR_RESPONSE = "error_response";
	public static final String ERROR_CODE = "code";
	public static final String ERROR_DESCRIPTION = "msg";
    public TopConnectorHelper(Class<?> myclass) {
        super(myclass);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        provider = SDKConfig.getInstance().getGlobalIEcodeProvider();
        this.outDOClass = myclass;
        baseUrl = defaultBaseUrl;
    }

    public TopConnectorHelper(Class<?> myclass, String baseUrl) {
        super(myclass, baseUrl);
        provider = SDKConfig.getInstance().getGlobalIEcodeProvider();
        this.outDOClass = myclass;
        this.baseUrl = baseUrl;
    }

    @Override
    public String getApiUrl() {
        // Subclasses supply the populated request by overriding topPreProcess; the base version
        // returns null.
        TopApiRequest apiRequest = this.topPreProcess();
        return apiRequest.generalRequestUrl(baseUrl);
    }
    
    @Override
    public void setSign(boolean needSign) {
        //DO NOTHING
    }

    @Override
    public void updateSid(String sid) {
        this.mNewSid = sid;
    }

    @Deprecated
    protected TopApiRequest topPreProcess() {
        return null;

    }

    private String api;
	private String mNewSid;

    @Override
    public Object syncPaser(byte[] responseData) { 
    	   ApiResult rl = null;
           // Null or empty input yields ApiResult(-1000) without attempting a parse.
           if(responseData!=null&&responseData.length!=0){
           	String jsonString = null;
               try {            	  
            	  // new String uses the platform default charset, while fastjson decodes the raw
            	  // bytes itself.
            	  jsonString= new String(responseData);
               	  Object out = (Object)JSON.parseObject(responseData,this.outDOClass);
                  rl = resultToApiResult(out,jsonString);
               } catch (Exception ex) {
               	 ex.printStackTrace();
               	 TaoLog.Loge(TAG, "PARSE EXCEPTION");
               	 rl = new ApiResult(-1000);
               }
           }else{
           	  TaoLog.Loge(TAG, "PARSE INPUT PARMA IS NULL OR LENGHT = 0");
           	 rl = new ApiResult(-1000);
           }		
           return rl;
    }

  
    public ApiResult resultToApiResult(Object out,String jsonResult) {
        ApiResult result;
        try {
            // The check is a plain substring match, so any body containing "error_response" takes
            // the error path; if code or msg is missing, getString throws and the catch returns
            // -1000.
            if (jsonResult != null && jsonResult.contains(ERROR_RESPONSE)) {
                JSONObject jsonObject = new JSONObject(jsonResult);
                result = new ApiResult(-1000);
                jsonObject = jsonObject.getJSONObject(ERROR_RESPONSE);
                String errCode = jsonObject.getString(ERROR_CODE);
                String errDescription = jsonObject.getString(ERROR_DESCRIPTION);
                result.errCode = errCode;
                result.errDescription = errDescription;
              
            } else if (null != out && out instanceof TopBaseOutDo) {
                result = new ApiResult(200);
                result.data = out;
                result.errCode = "SUCCESS";
            } else {
                result = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = new ApiResult(-1000);
        }
        return result;
    }
    
 
    @Override
    public void setInputObj(Object obj) {
        inputObj = obj;
    }

    @Override
    public String getApi() {
        return api;
    }
}
