/*
 * Produces an apdid string for a context. It first initializes APSecuritySdk with utdid, tid and
 * userId taken from the caller's map, then reads the value through a chain of fallbacks. GetApdid
 * is static synchronized, so concurrent callers run initialization and lookup one at a time.
 */
package com.alipay.apdid;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.a.d;
import com.alipay.apmobilesecuritysdk.a.e;
import com.alipay.apmobilesecuritysdk.a.j;
import com.alipay.apmobilesecuritysdk.d.c;
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Map;

public class ApdidProvider {
  public ApdidProvider() {
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }

  public synchronized static String GetApdid(Context context,Map<String, String> mapContent) {
    // Each of the three keys is put, with an empty string as the default passed to
    // getValueFromMap.
    Map<String, String> initContent = new HashMap<String,String>();
    initContent.put("utdid", CommonUtils.getValueFromMap(mapContent, "utdid", ""));
    initContent.put("tid", CommonUtils.getValueFromMap(mapContent, "tid", ""));
    initContent.put("userId", CommonUtils.getValueFromMap(mapContent, "userId", ""));
    
    // Called with 0 and a null listener, so no callback reports the result; the value is read
    // afterwards from j.
    APSecuritySdk.getInstance(context).initToken(0, initContent, null);

    String apdid = j.getApdid();
    
    // Fallback order is j, then the token from d, then a.a.a, then c.getRandomStr; each later
    // source is tried only while the value is still blank.
    if (CommonUtils.isBlank(apdid)) {
      e apdidToken = d.getApdid(context);
      // A null token and a token with a blank apdid take the same path, falling through to a.a.a.
      if (apdidToken == null || CommonUtils.isBlank(apdidToken.getApdid())) {
        apdid = com.alipay.apmobilesecuritysdk.a.a.a.getApdid(context);
        if (CommonUtils.isBlank(apdid)) {
          apdid = c.getRandomStr(context);
        }
      }else {
        apdid = apdidToken.getApdid();
      }
    }
    return apdid;
  }
}
