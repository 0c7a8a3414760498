// Stand-in for the old network SDK's TLS trust strategy (android.taobao.apirequest.X509TrustManagerStrategy, in no
// part): the platform's default trust manager.
package android.taobao.apirequest;

import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class X509TrustManagerStrategy {

    public static X509TrustManager getX509TrustManager() {
        try {
            TrustManagerFactory f = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            f.init((KeyStore) null);
            for (TrustManager tm : f.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (Exception e) {
            // no default trust manager
        }
        return null;
    }
}
