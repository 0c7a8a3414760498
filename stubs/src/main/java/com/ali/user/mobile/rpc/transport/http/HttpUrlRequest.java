// Stand-in for the sign-in SDK's com.ali.user.mobile.rpc.transport.http.HttpUrlRequest: a form post to a url, with
// its headers.
package com.ali.user.mobile.rpc.transport.http;

import com.ali.user.mobile.net.transport.Request;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.NameValuePair;

public class HttpUrlRequest extends Request {

    private String mUrl;
    private ArrayList<NameValuePair> mReqData;
    private final ArrayList<Header> mHeaders = new ArrayList<Header>();

    public HttpUrlRequest(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public ArrayList<NameValuePair> getReqData() {
        return mReqData;
    }

    public void setReqData(ArrayList<NameValuePair> reqData) {
        mReqData = reqData;
    }

    public void addHeader(Header header) {
        mHeaders.add(header);
    }

    public ArrayList<Header> getHeaders() {
        return mHeaders;
    }

    @Override
    public String toString() {
        return "HttpUrlRequest{url=" + mUrl + ", reqData=" + mReqData + "}";
    }
}
