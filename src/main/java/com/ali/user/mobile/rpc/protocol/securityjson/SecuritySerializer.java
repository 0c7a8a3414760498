/*
 * Packs a request as a list of name-value pairs. packet makes a fresh 24-character key and stores
 * it in SecurityThreadLocal for the response parser. It then serializes mParams to JSON and seals
 * it with getEncryptedData, which passes the key through Rsa.encrypt with the public key string
 * from RSAKey and passes the data through TriDes.encrypt with that key.
 */
package com.ali.user.mobile.rpc.protocol.securityjson;

import android.text.TextUtils;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.rpc.RSAKey;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.rpc.protocol.AbstractSerializer;
import com.ali.user.mobile.rpc.safe.Rsa;
import com.ali.user.mobile.rpc.safe.TriDes;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SecuritySerializer extends AbstractSerializer {
    
    public static final String VERSION = "1.0.0";
    
    private static final String TAG = "JsonSerializer";

	private Object mExtParam;
	
	private int mId;

	public SecuritySerializer(String operationType, Object params) {
		super(operationType, params);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

    @Override
    public Object packet() throws RpcException {
        // per-request 3DES key, read back by SecurityDeserializer on the same thread
        String key = SecurityKey.getRandomString(24);
        SecurityThreadLocal.set(key);

        ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
        // extParam is added only when mExtParam is non-null; the "{}" default never reaches pairs.
        String extParam = "{}";
        if (mExtParam != null) {
            extParam = JSON.toJSONString(mExtParam);
            pairs.add(new BasicNameValuePair("extParam", extParam));
        }
        pairs.add(new BasicNameValuePair("operationType", mOperationType));
        // mId is 0 unless setId was called before packet.
        pairs.add(new BasicNameValuePair("id", mId + ""));
        
        
        AliUserLog.d(TAG, "mParams is:" + (mParams == null ? "null" : mParams.getClass().getName()));
        // Null params are sent as the unencrypted literal []. Circular-reference detection is off,
        // so a repeated object is written out in full rather than as a $ref marker.
        String encyptData = mParams == null ? "[]" : getEncryptedData(key, JSON.toJSONString(mParams, SerializerFeature.DisableCircularReferenceDetect));
        pairs.add(new BasicNameValuePair("requestData", encyptData));
        
        return pairs;
    }

    public static String getEncryptedData(String key, String requestData) {
        String rsaKeyStr = RSAKey.getRsaPubkey();
        // This IllegalArgumentException is unchecked, so it escapes packet's RpcException
        // signature.
        if (TextUtils.isEmpty(rsaKeyStr)){
            throw new IllegalArgumentException("get rsa from server failed!!!");
        }
        String rsa = Rsa.encrypt(key, rsaKeyStr);
        
        AliUserLog.i(TAG, "requestData before encrypt");
        String tridesData = TriDes.encrypt(key, requestData);

        // Each part is preceded by its length as eight uppercase hex digits. For example, a
        // 172-character RSA part gives 000000AC followed by that part, and the TriDes output
        // follows the same way.
        return String.format(Locale.getDefault(), "%08X%s%08X%s", rsa.length(), rsa, tridesData.length(), tridesData);
    }

	@Override
	public void setExtParam(Object obj) throws RpcException {
	}
    
    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }
}
