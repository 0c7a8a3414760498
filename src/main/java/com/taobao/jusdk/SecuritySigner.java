/*
 * Produces login tokens and request signatures for TOP and MTOP calls, choosing between the
 * securityjni library and local computation by EnvConfig.useSecurity. With the flag set, initGuard
 * puts device identifiers into a dynamic data store, and the constructor creates the library
 * helpers. Each public method then asks SecretUtil, passing a DataContext whose first argument
 * depends on the run mode. With the flag clear, tokens come from TopTokenGenerator, TOP signatures
 * from buildSignSource, and MTOP signatures from getMtopSign, which chains MD5 hashes. The flag
 * must not change between construction and use, since the helpers exist only when it was set.
 */
package com.taobao.jusdk;

import android.content.ContextWrapper;

import com.taobao.jusdk.util.StringEncoder;
import com.taobao.jusdk.util.TopTokenGenerator;
import com.taobao.jusdk.config.EnvConfig;
import com.taobao.securityjni.DynamicDataStore;
import com.taobao.securityjni.GlobalInit;
import com.taobao.securityjni.SecBody;
import com.taobao.securityjni.SecretUtil;
import com.taobao.securityjni.StaticDataStore;
import com.taobao.securityjni.tools.DataContext;
import com.taobao.statistic.core.Device;
import com.taobao.statistic.core.DeviceInfo;
import com.ut.device.UTDevice;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class SecuritySigner {
	
	/**
	 * Joins the fields of the MTOP signing string in getMtopSign.
	 */
	private final String separator = "&";

	/**
	 * This field stays null unless EnvConfig.useSecurity was true at construction. The signing
	 * methods dereference it only on that branch.
	 */
	private SecretUtil secretUtil;
 	private StaticDataStore staticStore;
    private SecBody secBody;

	private SecuritySigner() {
	}

	public static void initGuard(ContextWrapper contextWrapper){
		if(EnvConfig.useSecurity){
			GlobalInit.GlobalSecurityInitAsyncSo(contextWrapper);
			DynamicDataStore dynamicDataStore = new DynamicDataStore(contextWrapper);
			dynamicDataStore.putString("sutdid", UTDevice.getUtdid(contextWrapper));
			// A failed device lookup is swallowed, so an empty string is stored as "sdeviceid"
			// instead of aborting initialisation.
			Device device = null;
			try {
				device = DeviceInfo.getDevice(contextWrapper);
			} catch (Exception e) {
			}
			dynamicDataStore.putString("sdeviceid", device!=null ? device.getUdid() : "");				
		}
    }
	public SecuritySigner(ContextWrapper contextWrapper){
		if(EnvConfig.useSecurity){						
			staticStore = new StaticDataStore(contextWrapper);
		 	secretUtil = new SecretUtil(contextWrapper);
		 	secBody = new SecBody(contextWrapper);
		}
	}
	
	/**
	 * topToken的生成
	 * @param userId
	 * @param pwd
	 * @return
	 */
	public String getTopToken(String userId, String pwd) {
		String reValue = null;
		if (!EnvConfig.useSecurity) {
			reValue = TopTokenGenerator.genTopToken(userId, pwd);
		} else {
			// The DAILY run mode passes 1 as the DataContext's first argument, and every other
			// mode passes 0. The app key bytes use the platform default charset.
			switch (EnvConfig.runMode) {
			case DAILY:
				reValue = secretUtil.getLoginTopToken(userId, pwd, new DataContext(1, EnvConfig.getAppKey().getBytes()));
				break;
				
			default:
				reValue = secretUtil.getLoginTopToken(userId, pwd, new DataContext(0, EnvConfig.getAppKey().getBytes()));
				break;
			}
		}
		return reValue;
	}

	/**
	 * top签名的生成
	 * @param param
	 * @return
	 */
	public String getTopSign(TreeMap<String, String> param) {
		String reValue = null;
		if (!EnvConfig.useSecurity) {
			// buildSignSource returns the finished upper-cased encoding, not the raw joined
			// parameters.
			reValue = buildSignSource(param);
		} else {
			switch (EnvConfig.runMode) {
			case DAILY:
				reValue = secretUtil.getTopSign(param,
						new DataContext(1,EnvConfig.getAppKey().getBytes()));
				break;
			default:
				reValue = secretUtil.getTopSign(param,
						new DataContext(0,EnvConfig.getAppKey().getBytes()));

				break;
			}
		}
		return reValue;
	}
	
	/**
	 * MTOP的签名的生成
	 * @param param
	 * @return
	 */
	public String getMTopSign(HashMap<String, String> param) {
		String reValue = null;
		if (!EnvConfig.useSecurity) {
			// The local path signs with the app key and secret from EnvConfig through the MD5
			// chain in getMtopSign.
			reValue = getMTopSignWithSecret(param);
		} else {			
			switch (EnvConfig.runMode) {
			case DAILY:
				reValue = secretUtil.getSign(param,
						new DataContext(1,EnvConfig.getAppKey().getBytes()));
				break;
			default:
				reValue = secretUtil.getSign(param,
						new DataContext(0,EnvConfig.getAppKey().getBytes()));

				break;
			}
		}
		return reValue;
	}
	
	/**
	 * 为TOP生成签名sign: 按key排序后把参数key和value串为连续的字符串,
	 * 首尾分别追加应用的秘钥, 编码后转为大写
	 * 
	 * @param apiParams
	 * @return
	 */
	private String buildSignSource(TreeMap<String, String> apiParams) {
		// A TreeMap iterates in ascending key order, so {"b":"2","a":"1"} becomes secret + "a1b2"
		// + secret before encoding.
		StringBuilder query = new StringBuilder();
		query.append(EnvConfig.getAppSecret());
		for (Map.Entry<String, String> entry : apiParams.entrySet()) {
			query.append(entry.getKey()).append(entry.getValue());
		}
		query.append(EnvConfig.getAppSecret());
		return StringEncoder.encode(query.toString()).toUpperCase();
	}
	
	//使用级联的secret加签
	public String getMTopSignWithSecret(HashMap<String, String> param) {
		//computeSign
	    String vString = param.get("V");
	    String apiString = param.get("API");
	    String signBDataKeysString = param.get("IMSI");
	    String marketId = param.get("IMEI");
	    String dataString = param.get("DATA");
	    String ttid = param.get("TIME");
	    String sessionId = param.get("ECODE");

		// Each map key feeds one parameter: "API" to api, "V" to v, "IMEI" to businessId, "IMSI"
		// to sessionAttrString, "DATA" to BData, "TIME" to ttid and "ECODE" to sessionId.
		return getMtopSign(EnvConfig.getAppKey(), EnvConfig.getAppSecret(), apiString, vString, marketId, 
				signBDataKeysString, dataString, ttid, sessionId);

	}
	
	/**
     * API Signature.
     *
     * @param appKey app key, md5-hashed into the signature
     * @param appSecret app secret
     * @param api api name
     * @param v api version
     * @param businessId marketId
     * @param sessionAttrString appended as is
     * @param BData post data, md5-hashed into the signature
     * @param ttid ttid
     * @param sessionId optional prefix
     * @return API signature, or null on failure.
     */
    public final String getMtopSign(String appKey, String appSecret, String api, String v, String businessId, String sessionAttrString, String BData, String ttid, String sessionId) {
    	String signReturn = null;
        try {
            // The key is the hex MD5 of the UTF-8 app key. A null appKey throws here, and the
            // catch turns that into a null signature.
            final String key = md5Of(new ByteArrayInputStream(appKey.getBytes("UTF-8")));

            final StringBuffer BData_String = new StringBuffer();
            {
                // With sessionId "s" and no errors, the hashed text is "s&" + appSecret + "&" +
                // md5(appKey) + "&" + api + "&" + v + "&" + businessId + "&" + sessionAttrString +
                // "&" + md5(BData) + "&" + ttid.
                if (sessionId != null) {
                	BData_String.append(sessionId);
                	BData_String.append(separator);
                }

                BData_String.append(appSecret);
                BData_String.append(separator).append(key);
                BData_String.append(separator).append(api);
                BData_String.append(separator).append(v);
                BData_String.append(separator).append(businessId);
                BData_String.append(separator).append(sessionAttrString);
            }

            // Hashing an empty string for missing post data keeps the field count fixed, so the
            // layout matches the non-null case.
            final String postDataString = BData == null ? "" : BData;
            final String BDataStringSign = md5Of(new ByteArrayInputStream(postDataString.getBytes("UTF-8")));
            BData_String.append(separator).append(BDataStringSign);

            BData_String.append(separator).append(ttid);

            final String data = BData_String.toString();
            // The final signature is the MD5 of the whole joined string, as 32 lowercase hex
            // characters.
            final String sign = md5Of(new ByteArrayInputStream(data.getBytes("UTF-8")));
            
            signReturn = sign;
        } catch (Exception e) {
        	com.alibaba.akita.a.d.e("SecretUtil", "generate sign fail." + e);
        }
        return signReturn;        
    }
    
    private String md5Of(final InputStream input) throws IOException {
        final String algo = "md5";
        return digestStream(input, algo);
    }
    
    private static String digestStream(InputStream input, String algo) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance(algo);
            byte[] buff = new byte[1024];
            // The stream is read in chunks of up to 1024 bytes until read returns -1, so inputs of
            // any length are hashed.
            int read = input.read(buff, 0, 1024);
            while (read > -1) {
                digest.update(buff, 0, read);
                read = input.read(buff, 0, 1024);
            }
            return toHexString(digest.digest());
       } catch (GeneralSecurityException e) {
            // This wraps an unavailable algorithm in an unchecked exception. getMtopSign's catch
            // of Exception still turns it into a null signature.
            throw new IllegalStateException("Security exception", e);
        }
    }
    private static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder("");
        // Null or empty input gives null rather than an empty string.
        if (bytes == null || bytes.length <= 0) {
            return null;
        }

        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Integer.toHexString drops the leading zero, so byte 0x0A gives "a" and is padded to
            // "0a". This keeps two characters per byte.
            if (hv.length() < 2) {
                sb.append(0);
            }

            sb.append(hv);
        }

        return sb.toString();
    }
}
