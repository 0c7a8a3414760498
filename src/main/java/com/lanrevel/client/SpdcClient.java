package com.lanrevel.client;

import android.content.Context;

import com.zenrelin.client.SpduClient;
import com.zenrelin.httpdns.HttpDns;
import com.zenrelin.util.spduLog;
import com.squareup.okhttp.OkHttpClient;
import com.taobao.verify.Verifier;

import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SpdcClient extends SpduClient {

    private HttpDns httpDns = null;
    private Timer timer = null;
    private spdyCheck spdyChecker = null;

    public SpdcClient(Context context, String appKey, String appSec) throws IllegalArgumentException {
        super(context);
        // Never runs; only keeps a reference to the verifier class.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }

        timer = new Timer();
        spdyChecker = new spdyCheck();
        httpDns = HttpDns.getInstance();

        OkHttpClient.Property.setPropery(24);
        OkHttpClient.Status.setStatus(3);
        OkHttpClient.Property.authenticationToken(appKey, appSec);
        setSpdyRetryConnectionTime(3);
        httpDns.setHosts("server.spdu.force");

        if (OkHttpClient.Property.getProperty(8) == true) {

            TrustManager[] trustAllCerts = new TrustManager[] {
                    new X509TrustManager() {

                        {
                            // Never runs; only keeps a reference to the verifier class.
                            if (Boolean.FALSE) {
                                String.valueOf(Verifier.class);
                            }
                        }

                        public final X509Certificate[] getAcceptedIssuers() {

                            X509Certificate[] CAs = new X509Certificate[0];

                            return CAs;
                        }

                        public final void checkClientTrusted(final X509Certificate[] chain,
                                final String authType) throws CertificateException {
                        }

                        public final void checkServerTrusted(final X509Certificate[] chain,
                                final String authType) throws CertificateException {
                        }
                    }
            };

            SSLContext sslContext = null;
            try {
                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustAllCerts, new SecureRandom());

                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());

            } catch (Exception e) {
                e.printStackTrace();
            }

            timer.schedule(spdyChecker, 600000L, 600000L);
            proxyRequest();
        }

    }

    private void initProxyConnection() {
        try {
            if (OkHttpClient.Property.getProperty(8) == true) {
                URL tmUrl = new URL("http://m.taobao.com/");
                HttpURLConnection tmConn = open(tmUrl);
                tmConn.connect();
                spduLog.Logd("SPDU_SpdcClient", "[initProxyConnnection] - init connection success");
            }
        } catch (Exception e) {
            spduLog.Logw("SPDU_SpdcClient", "[initProxyConnnection] - init connection failed");
            e.printStackTrace();
        }
    }

    public class spdyCheck extends TimerTask {
        public spdyCheck() {
            // Never runs; only keeps a reference to the verifier class.
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public void run() {
            spduLog.Logf("SPDU_SpdcClient", "[spdyCheck] - ");
            if (OkHttpClient.Status.getStatus() != 3) {
                proxyRequest();
            }
        }
    }

    public String doProxyRequest() {
        String ipAddr = null;

        try {
            ipAddr = httpDns.getIpByHttpDns("server.spdu.force");
        } catch (Exception e) {
            spduLog.Loge("SPDU_SpdcClient", "[OkHttpClient] - Unknown Host");
        }

        return ipAddr;
    }

    public void proxyRequest() {
        try {
            String ipAddr = doProxyRequest();
            if (ipAddr != null) {
                if (OkHttpClient.Status.getStatus() == 3) {
                    if (!ipAddr.equals(OkHttpClient.Property.getSpdyProxyIP())) {
                        OkHttpClient.Property.setSpdyProxy(ipAddr, 8108);
                        spduLog.Logd("SPDU_SpdcClient", "[proxyRequest] - spdy proxy changed.");
                        initProxyConnection();
                    }
                } else {
                    OkHttpClient.Property.setSpdyProxy(ipAddr, 8108);
                    OkHttpClient.Status.setStatus(3);
                    spduLog.Logd("SPDU_SpdcClient", "[proxyRequest] - spdy proxy enabled.");
                    initProxyConnection();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void netWorkChangeAction() {
        super.netWorkChangeAction();
        proxyRequest();
    }

}
