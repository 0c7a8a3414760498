/*
 * Downloads a URL and wraps the body in TestData: it always keeps the raw text, and it parses
 * BundleUpdateData from data.bundleUpdate when that object exists. fetchContent returns the body
 * for HTTP 200, an empty string for any other status and null on any error.
 */
package com.taobao.update.test;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.update.bundle.BundleUpdateData;
import com.taobao.update.utils.UpdateUtils;
import com.taobao.verify.Verifier;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateTestHelper {
    public UpdateTestHelper() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public TestData getUpdateData(String url){
        TestData testData = null;
        String response = fetchContent(url);
        // TextUtils.isEmpty treats both null and "" as empty, so a failed request and a non-200
        // status both make this return null.
        if(!TextUtils.isEmpty(response)){
            testData = new TestData();
            testData.newUpdateJson = response;


            // A parse error is swallowed, leaving bundleUpdateData null while the raw JSON is
            // still kept.
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                if(jsonObject.getJSONObject("data")!=null && jsonObject.getJSONObject("data").getJSONObject("bundleUpdate")!=null) {
                    testData.bundleUpdateData = UpdateUtils.toJavaObject(jsonObject.getJSONObject("data").getJSONObject("bundleUpdate"), BundleUpdateData.class);
                }
            }catch (Throwable e){
            }

        }
        return testData;
    }

    private static String fetchContent(String url){

        HttpURLConnection con = null;

        try {
            con = (HttpURLConnection) new URL(url).openConnection();
            // Only the connect phase is limited here, to 5000 ms.
            con.setConnectTimeout(5000);
            con.connect();
            int httpRespCode = con.getResponseCode();
            if (httpRespCode == 200) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                while ((len = con.getInputStream().read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                }
                // The bytes are collected in full before decoding, so a UTF-8 character split
                // across two 1024-byte reads still decodes correctly.
                byte[] data = baos.toByteArray();
                String content = new String(data, "UTF-8");
                return content;
            } else {

                return "";
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        } finally {
            // The connection is released on every path, including a non-200 status and an
            // exception.
            if (con != null)
                con.disconnect();
        }
    }
}
