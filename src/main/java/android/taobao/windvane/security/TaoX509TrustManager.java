/*
 * Validates TLS server certificate chains. A certificate loaded from an app asset becomes the sole
 * trust anchor of a pinned trust manager, which is used when the leaf subject name contains one of
 * two domain fragments. Other chains, or all chains when the pinned manager could not be built, go
 * to the platform default trust manager. The constructor builds both managers and leaves a field
 * null when its step fails, and checkServerTrusted reads those fields to choose the path.
 */
package android.taobao.windvane.security;

import android.app.Application;
import android.taobao.windvane.util.TaoLog;

import com.taobao.verify.Verifier;

import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TaoX509TrustManager  implements X509TrustManager{
	Certificate m_verisignCert = null;
	X509TrustManager  m_defaultMgr = null;
	/**
	 * Null when the asset could not be read or parsed, or the pinned factory failed;
	 * checkServerTrusted then uses only the default manager.
	 */
	X509TrustManager  m_verisignMgr = null;
	
	public TaoX509TrustManager(Application app,String verisignAssetsName) throws Exception{
		// never runs; only references Verifier
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		InputStream in = null;
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			in = app.getAssets().open(verisignAssetsName);
			m_verisignCert = cf.generateCertificate(in);	

		}catch(Exception ignor){
			ignor.printStackTrace();
			m_verisignCert = null;
			TaoLog.e("usertrack_data","1,verisign.cer load fail");
		}finally{
			if(in!=null)
				in.close();
		}

		if(m_verisignCert!=null){
			try{
				KeyStore pinnedStore = KeyStore.getInstance(KeyStore.getDefaultType());
				// A keystore must be loaded before entries can be set; loading with null creates
				// an empty store, so the asset certificate is its only anchor.
				pinnedStore.load(null, null);
				pinnedStore.setCertificateEntry("verisign", m_verisignCert);
				TrustManagerFactory pinnedFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				pinnedFactory.init(pinnedStore);
				TrustManager[] pinnedMgrs = pinnedFactory.getTrustManagers();
				// Takes the first X509TrustManager the factory returns; if there is none,
				// m_verisignMgr stays null and the pinned path stays disabled.
				for(int i=0;i<pinnedMgrs.length;i++){
					if( pinnedMgrs[i] instanceof X509TrustManager){
						m_verisignMgr = (X509TrustManager)pinnedMgrs[i];
						break;
					}
				}
			}catch(Exception ignored){
				ignored.printStackTrace();
				m_verisignMgr = null;
			}
		}
		
		try{
			TrustManagerFactory  factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null keystore makes the factory use the platform's installed trust anchors.
			factory.init((KeyStore)null);
			TrustManager[] mgrs = factory.getTrustManagers();
			for(int i=0;i<mgrs.length;i++){
				if( mgrs[i] instanceof X509TrustManager){
					m_defaultMgr = (X509TrustManager)mgrs[i];
					break;
				}
			}
		}catch(Exception ignored){
			ignored.printStackTrace();
			m_defaultMgr = null;
			TaoLog.e("usertrack_data","6,got default trust fail");
		}

	}
		

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		TaoLog.d("https","checkClientTrusted");

	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		TaoLog.d("https","https verify begin");

		if(m_verisignCert==null || m_verisignMgr==null){
			checkDefaultTrusted(chain, authType);
			return ;
		}
		
		boolean rightHost = false;
		// An empty chain leaves rightHost false, so the chain is routed to the default manager.
		if(chain.length>0){
			try{
					X509Certificate checkCert = chain[0];
					// getName returns the full distinguished name, such as
					// "CN=a.market.example,O=...", so the match below can hit any attribute, not
					// only CN.
					String cn = checkCert.getSubjectX500Principal().getName();
					TaoLog.d("https",cn);
					rightHost = cn.contains(".market.example");
					if(!rightHost){
						rightHost = cn.contains(".payment.example");	
					}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		
		if(! rightHost){
			checkDefaultTrusted(chain, authType);
			return ;
		}
		
		// Stays empty when the pinned check throws something other than CertificateException.
		String failDetail = "";
		try{
			m_verisignMgr.checkServerTrusted(chain, authType);
			TaoLog.d("https","--- verify success:"+chain[0].getSubjectDN());
			return;
		}catch(CertificateException cex){
			failDetail = cex.getMessage();
		}catch(Exception e1){
			e1.printStackTrace();
		}

		TaoLog.d("https"," customize https verify failed:" + failDetail);
		
		// A failed pinned check is final: the chain is rejected without the platform trust manager.
		throw new CertificateException("customize https verify failed:" + failDetail);
	
	}

	// falls back to the platform trust manager; rejects the chain when it is unavailable
	private void checkDefaultTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		if(m_defaultMgr==null){
			throw new CertificateException("no default trust manager");
		}
		try{
			m_defaultMgr.checkServerTrusted(chain, authType);
		}catch(CertificateException cex){
			// Rethrown as is so the platform's message is kept; other exceptions are wrapped so
			// callers only see CertificateException.
			throw cex;
		}catch(Exception ignor){
			ignor.printStackTrace();
			throw new CertificateException(ignor);
		}
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}

}
