/*
 * Performs blocking HTTP GET or POST requests over HttpURLConnection and packs the status code,
 * headers and body into a result object. connect drives the flow. It checks connectivity, then
 * makes up to three passes. Each pass opens a connection through openConnection, which applies the
 * proxy, timeouts, headers and gzip negotiation. It then writes any POST body, reads the status
 * and follows redirects by rewriting the request's url. Otherwise it reads the body with
 * readResponseBody. Two static helpers look up response headers by name case-insensitively.
 */
package com.taobao.accs.utl;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.verify.Verifier;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.conn.ConnectTimeoutException;

public class HttpHelper {
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    public HttpHelper() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Returns httpCode -2 when the request or its url is null, -1 when there is no network, and 0
     * when no status was ever read; header and out stay null in those cases. Redirect hops use up
     * passes, so a chain of three redirects ends with the last 3xx code and a null body.
     */
    public static HttpHelper.AccsHttpResult connect(Context context, HttpHelper.AccsHttpRequest request) {
        HttpURLConnection conn = null;
        Map<String, List<String>> head = null;
        byte[] body = null;
        int code = 0;
        int retry = 0;
        if(request != null && request.url != null) {
            if(!UtilityImpl.isNetworkConnected(context)) {
                code = -1;
            } else {
                // A socket or connect timeout falls through to another pass, while any other
                // exception breaks out of the loop. The finally block disconnects after every
                // pass, redirect hops included. retry is raised before the connection opens, so
                // retry < 3 allows at most three passes.
                do {
                    try {
                        if(ALog.isPrintLog(ALog.Level.D)) {
                            ALog.d("HttpHelper", "http connect:" + request.url + " retry:" + retry);
                        }

                        ++retry;
                        conn = openConnection(context, request);
                        if(conn != null) {
                            // The connection is opened before the body is written. A failed write
                            // is only logged, and the status is still read afterwards.
                            conn.connect();
                            if("POST".equalsIgnoreCase(request.method)) {
                                OutputStream output = null;

                                try {
                                    output = conn.getOutputStream();
                                    output.write(request.body);
                                } catch (Exception e) {
                                    ALog.e("HttpHelper", "postData error", e, new Object[0]);
                                } finally {
                                    if (output != null) {
                                        try {
                                            output.flush();
                                            output.close();
                                        } catch (IOException e) {
                                            ALog.e("HttpHelper", "postData", e, new Object[0]);
                                        }
                                    }

                                }
                            }

                            code = conn.getResponseCode();
                            head = conn.getHeaderFields();
                            if(ALog.isPrintLog(ALog.Level.D)) {
                                ALog.d("HttpHelper", "heads:" + head.toString());
                            }

                            // 304 is left out because it answers a cache check and does not point
                            // elsewhere. For example, a 302 with followRedirects set loops again,
                            // while a 302 with it cleared falls through and its body is read.
                            boolean redirect = code >= 300 && code < 400 && 304 != code;
                            if(redirect && request.followRedirects) {
                                String newUrl = conn.getHeaderField("Location");
                                if(newUrl != null) {
                                    if(!newUrl.startsWith("http")) {
                                        // protocol-relative locations get the current request's scheme, anything else is dropped
                                        if(newUrl.startsWith("//")) {
                                            newUrl = conn.getURL().getProtocol() + ":" + newUrl;
                                        } else {
                                            newUrl = null;
                                        }
                                    }

                                    // request.url is changed in place, so the caller's request
                                    // object ends up holding the last followed location. When the
                                    // Location header is missing, the url is unchanged and the
                                    // same address is tried on the next pass.
                                    request.url = newUrl;
                                }
                                continue;
                            }

                            // Reached only for non-redirect responses or when redirects are turned
                            // off. The break ends the loop after the first completed read.
                            body = readResponseBody(conn);
                            break;
                        }
                    } catch (SocketTimeoutException e) {
                        ALog.e("HttpHelper", "socket timeout", e, new Object[0]);
                    } catch (ConnectTimeoutException e) {
                        ALog.e("HttpHelper", "connect timeout", e, new Object[0]);
                    } catch (Exception e) {
                        ALog.e("HttpHelper", "http connect exception", e, new Object[0]);
                        break;
                    } finally {
                        if (conn != null) {
                            try {
                                conn.disconnect();
                            } catch (Exception e) {
                                ALog.e("HttpHelper", "http disconnet", e, new Object[0]);
                            }
                        }
                    }
                } while (retry < 3);
            }
        } else {
            code = -2;
        }

        AccsHttpResult result = new AccsHttpResult();
        result.header = head;
        result.httpCode = code;
        result.out = body;
        return result;
    }

    /**
     * Builds a HttpURLConnection without connecting it. An HTTP proxy is used only when
     * UtilityImpl reports a non-null proxy host, paired with its reported port. Gzip is requested
     * explicitly, so the body may arrive compressed.
     */
    private static HttpURLConnection openConnection(Context context, HttpHelper.AccsHttpRequest request) throws IOException {
        String strProxy = UtilityImpl.getProxyHost(context);
        Proxy proxy = null;

        if(strProxy != null) {
            SocketAddress addr = new InetSocketAddress(strProxy, UtilityImpl.getProxyPort(context));
            proxy = new Proxy(Proxy.Type.HTTP, addr);
        }

        URL uRL = new URL(request.url);
        Object conn;
        if(proxy != null) {
            conn = (HttpURLConnection)uRL.openConnection(proxy);
        } else {
            conn = (HttpURLConnection)uRL.openConnection();
        }

        ((HttpURLConnection)conn).setConnectTimeout(request.connectTimeout);
        ((HttpURLConnection)conn).setReadTimeout(request.readTimeout);
        ((HttpURLConnection)conn).setAllowUserInteraction(false);
        ((HttpURLConnection)conn).setRequestProperty("Accept-Encoding", "gzip");
        ((HttpURLConnection)conn).setRequestMethod(request.method);
        // Caller headers are added after the defaults with addRequestProperty, so they append
        // rather than replace. Entries whose key or value is empty are skipped.
        Map header = request.headers;
        if(header != null && header.size() > 0) {
            Iterator keys = header.keySet().iterator();

            while(keys.hasNext()) {
                String key = (String)keys.next();
                String value = (String)header.get(key);
                if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    ((HttpURLConnection)conn).addRequestProperty(key, value);
                }
            }
        }

        // Output has to be enabled before the connection opens, or getOutputStream in connect
        // would fail.
        if("POST".equalsIgnoreCase(request.method)) {
            ((HttpURLConnection)conn).setDoOutput(true);
            ((HttpURLConnection)conn).setDoInput(true);
        }

        return (HttpURLConnection)conn;
    }

    /**
     * Reads the whole response into memory in 2048-byte chunks. It inflates the data only when
     * Content-Encoding is exactly the lowercase string gzip, matching the Accept-Encoding set in
     * openConnection. Returns null when no stream is available or reading fails.
     */
    private static byte[] readResponseBody(HttpURLConnection httpUrlConnection) {
        byte[] datas = null;
        InputStream ins = null;
        DataInputStream in = null;
        GZIPInputStream gzipInputStream = null;

        try {
            // getInputStream throws for error statuses such as 404, so the error stream is used
            // instead and the error body is still returned.
            ins = httpUrlConnection.getInputStream();
        } catch (Exception e) {
            try {
                ins = httpUrlConnection.getErrorStream();
            } catch (Exception e1) {
                ALog.e("HttpHelper", "get error stream " + httpUrlConnection.getURL().toString(), e1, new Object[0]);
            }

            ALog.e("HttpHelper", httpUrlConnection.getURL().toString(), e, new Object[0]);
        }

        if(ins != null) {
            try {
                String contentEncoding = httpUrlConnection.getContentEncoding();
                if(contentEncoding != null && "gzip".equals(contentEncoding)) {
                    gzipInputStream = new GZIPInputStream(ins);
                    in = new DataInputStream(gzipInputStream);
                } else {
                    in = new DataInputStream(ins);
                }

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[2048];

                int read;
                while((read = in.read(buffer, 0, buffer.length)) != -1) {
                    out.write(buffer, 0, read);
                }

                datas = out.toByteArray();
                if(datas != null) {
                    ALog.d("HttpHelper", "get body len:" + datas.length);
                }
            } catch (Exception e) {
                ALog.e("HttpHelper", "get body error ", e, new Object[0]);
            } finally {
                // Failures while closing are ignored, and the bytes already collected are still
                // returned.
                try {
                    if (ins != null) {
                        ins.close();
                    }

                    if (in != null) {
                        in.close();
                    }

                    if (gzipInputStream != null) {
                        gzipInputStream.close();
                    }
                } catch (Exception e) {
                    ;
                }

            }
        }

        return datas;
    }

    /**
     * Compares key case-insensitively and returns the first matching entry's list. Returns null
     * for a null or empty map, an empty key or no match. The null-keyed status-line entry that
     * HttpURLConnection puts in the map never matches, since equalsIgnoreCase(null) is false.
     */
    public static List<String> getHeaderFieldByKey(Map<String, List<String>> sourceMap, String key) {
        if(sourceMap != null && !sourceMap.isEmpty() && !TextUtils.isEmpty(key)) {
            Iterator iterator = sourceMap.entrySet().iterator();

            Map.Entry entry;
            do {
                if(!iterator.hasNext()) {
                    return null;
                }

                entry = (Map.Entry)iterator.next();
            } while(!key.equalsIgnoreCase((String)entry.getKey()));

            return (List)entry.getValue();
        } else {
            return null;
        }
    }

    /**
     * Gives only the first value: for a header sent twice with values a and b, this returns a.
     * Returns null when the header is absent or its list is empty.
     */
    public static String getSingleHeaderFieldByKey(Map<String, List<String>> sourceMap, String key) {
        List temp = getHeaderFieldByKey(sourceMap, key);
        return temp != null && !temp.isEmpty()?(String)temp.get(0):null;
    }

    /**
     * Holds the outcome of connect: httpCode is the HTTP status or one of the -1, -2 and 0 markers
     * set there.
     */
    public static class AccsHttpResult {
        public byte[] out;
        public int httpCode;
        public Map<String, List<String>> header;

        public AccsHttpResult() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

    /**
     * The fields are package-private, so code outside this package can only supply the constructor
     * arguments. Timeouts are in milliseconds, so 10000 means ten seconds.
     */
    public static class AccsHttpRequest {
        String url;
        String method = "GET";
        Map<String, String> headers;
        byte[] body;
        int connectTimeout = 10000;
        int readTimeout = 10000;
        boolean followRedirects = true;

        public AccsHttpRequest(String url, String method, Map<String,String> headers, byte[] body) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.url = url;
            this.headers = headers;
            this.body = body;
            // Assigned unconditionally, so the GET default never survives construction. A null
            // method passed in stays null.
            this.method = method;
        }
    }
}
