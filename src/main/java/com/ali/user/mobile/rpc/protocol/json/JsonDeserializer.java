/*
 * Parses a plain JSON response envelope. With status 1000 it returns the result field as mType;
 * any other status throws RpcException with that status and the tips. A null parse gives code 10.
 */
package com.ali.user.mobile.rpc.protocol.json;

import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.rpc.protocol.AbstractDeserializer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;

import java.lang.reflect.Type;

/**
 * json解析器，将String类型的数据转化为对应的结构
 */
public class JsonDeserializer extends AbstractDeserializer {


	public JsonDeserializer(Type type, String result) {
		super(type, result);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public Object parser() throws RpcException {
		try {
			//反序列化
			JSONObject obj = JSON.parseObject(mData);
			
			//解析
			if (obj != null) {
				
				// getIntValue gives 0 when resultStatus is absent, so such a response fails with
				// RpcException(0, tips).
				int resultStatus = obj.getIntValue("resultStatus");
				String tips = obj.getString("tips");
				
				//这里约定1000才是正确的返回值，否则一律抛出异常
				if (resultStatus == 1000) {
					if (mType == String.class) {
						return obj.getObject("result", String.class);
					}
					
					// For other types, the result field is read back as JSON text and parsed into
					// mType. For example, result {"uid":1} becomes the bean that mType names.
					return JSON.parseObject(obj.getString("result"), mType);
				}
				
				throw new RpcException(resultStatus, tips);
			} else {
				throw new RpcException(10, "parse error");
			}
		} catch(JSONException jexp) {
			throw new RpcException(10, "response  =" +  mData + ":" + jexp == null ? "" : jexp.getMessage());
		}
	}
}
