/*
 * Tracks the active connection as a coarse NetworkStatus value plus a lowercase access-point
 * label, both kept in static fields. startListener stores the context, registers a
 * connectivity-change receiver once and runs a first check. Each later broadcast hands
 * checkNetworkStatus to the shared scheduled executor. That check rebuilds status and label from
 * ConnectivityManager and, when either changed, queues a notification to every registered listener
 * on a separate single-thread executor. The proxy, Wi-Fi and connectivity queries read the stored
 * status or ask ConnectivityManager through appContext, so they depend on startListener having
 * stored a context.
 */
package anet.channel.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpHost;

public class NetworkStatusHelper {
	
     public static final String NETWORK_CHANGE_ACTION = "network_change_action";
     public static final String NETWORK_STATE = "network_state";

	/**
	 * Replaced on every startListener call, even while already listening or when the argument is
	 * null. getHttpsProxyInfo, the Wi-Fi getters and getNetworkInfo read it.
	 */
	static Context appContext = null;	
    /**
     * Filled lazily by getNetworkInfo from appContext on first use and then reused, even if
     * appContext later changes.
     */
    static ConnectivityManager connectivityManager = null;

	/**
	 * the judge for network status changed
	 */
	public enum NetworkStatus {
        /**
         * NONE is the starting value and is also set when a connected mobile subtype maps to no
         * known class. NO is set when no connected network is found.
         */
        NONE,
        NO,
		GPRS,
        CDMA,
        EDGE,
		G3,
        G4,
		WIFI;

        /**
         * True only for the three statuses that checkNetworkStatus derives from 2G subtypes.
         */
        public final boolean is2G(){
            return (this == GPRS || this == CDMA || this == EDGE);
        }

        public final boolean isMobile() {
            return this.is2G() || (this == G4) || (this == G3);
        }

        public final boolean isWifi() {
            return this == WIFI;
        }

        /**
         * Collapses the 2G values to "2G". NONE, NO and WIFI fall through to their enum names, so
         * WIFI gives "WIFI".
         */
        public final String getType() {
            if (is2G()) {
                return "2G";
            }

            if (this == G3) {
                return "3G";
            }

            if (this == G4) {
                return "4G";
            }

            return toString();
        }
	}
	
	/**
	 * Rewritten only for connected mobile networks with non-empty extra info. Wi-Fi and
	 * disconnected checks keep the previous label.
	 */
	private static String netType = "other";  ///< network type
	 
	/**
	 * Volatile so getStatus callers and listener tasks on other threads see the latest value
	 * written by checkNetworkStatus.
	 */
	static volatile NetworkStatus status = NetworkStatus.NONE;
    
    /**
     * Lets startListener register the receiver only once until stopListener clears it.
     */
    private static boolean listening = false;

	/**
	 * One thread, so notification batches run one at a time in the order the changes were
	 * detected.
	 */
	private static ExecutorService executor = Executors.newSingleThreadExecutor();
    
	/**
	 * Copy-on-write, so the notification loop can iterate while listeners are added or removed on
	 * other threads without a ConcurrentModificationException.
	 */
	static CopyOnWriteArrayList<INetworkStatusChangeListener> listeners = new CopyOnWriteArrayList<INetworkStatusChangeListener>();  ///< listeners
	
	/**
	 * Network status change event listener 
	 */
	public interface INetworkStatusChangeListener {
		/**
		 * network status changed listener
		 * 
		 * @param status NetworkStatus
		 */
		public void onNetworkStatusChanged(NetworkStatus status);
	}
    
	
	/**
	 * onReceive does no network work itself. It posts the check to the scheduled executor, so the
	 * system calls and listener dispatch run off the thread that delivers the broadcast.
	 */
	private static BroadcastReceiver receiver = new BroadcastReceiver(){
        @Override
        public final void onReceive(final Context context, Intent intent) {
            if(ALog.isPrintLog(ALog.Level.D))
            {
                ALog.d("receiver:" + intent.getAction(),null);
            }
            ThreadPoolExecutorFactory.getScheduledExecutor().execute(new Runnable() {	
            	@Override
        		public void run() {
            		checkNetworkStatus(context);
            	}
            });
        }
    };	
	
    
    /**
	 * start listener of Network status 
	 * 
	 */
	public static synchronized void startListener(Context context) {
        appContext = context;
		if (!listening && context != null) {
			// Set before registering, so a failed registerReceiver still counts as listening and
			// is not retried by later calls.
			listening = true;
			if (context != null) {
				synchronized(context) {
					IntentFilter intentFilter=new IntentFilter();
			        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			        try {
						// A registration failure is only printed, and the initial check below
						// still runs.
						context.registerReceiver(receiver,intentFilter);
					} catch (Exception e) {
						 e.printStackTrace();
					}
				} 
		    } 
			// Fills status and netType right away, on the caller's thread, instead of waiting for
			// the first broadcast.
			checkNetworkStatus(context);
		}
	}
    
    /**
     * stop Network status listener
     */
   public void stopListener(Context context) {
        if(context != null){
            synchronized(context) {
                context.unregisterReceiver(receiver);
                // Clearing the flag lets a later startListener register the receiver again.
                listening = false;
            }
        }	
	}
   
	
	/**
	 *  add Network status change listener 
	 *  @param listener INetworkStatusChangeListener {@link INetworkStatusChangeListener}
	 */ 
	public static void addStatusChangeListener(INetworkStatusChangeListener listener){
		// The list allows duplicates, so a listener added twice is notified twice per change.
		listeners.add(listener);
	}

	
	/**
	 * remote Network status change listener 
	 * @param listener INetworkStatusChangeListener {@link INetworkStatusChangeListener}
	 */
	public static void remoteStatusChangeListener(INetworkStatusChangeListener listener){
		listeners.remove(listener);
	}
	

	/**
	 * get network status
	 * 
	 * @return NetworkStatus
	 */
	public static NetworkStatus getStatus(){
		return status;
	}
	
	
	/**
	 * get network type (APN name such as cmwap, ctnet, or "other")
	 * 
	 * @return network type
	 */
	public static String getNetType(){
		return netType;
	}
	

	/**
	 * whether the connection goes through a proxy
	 * 
	 * @return boolean
	 */
	public static boolean isProxy(){
		// True on Wi-Fi with a system HTTP proxy, or on a 2G status whose label contains "wap".
		// For example, EDGE with "cmwap" gives true, while G3 with "3gwap" gives false.
		return (status == NetworkStatus.WIFI && getWifiProxy() != null) 
				|| (status.is2G() && netType.contains("wap"));
	}
	
	/**
	 * get proxy type
	 * 
	 * @return "proxy", "wap" or empty string
	 */
	public static String getProxyType(){
		// Unlike isProxy, the "wap" branch applies to every mobile status, so G3 with "3gwap"
		// gives "wap".
		return ((status == NetworkStatus.WIFI && getWifiProxy() != null) ? "proxy" : (status.isMobile() && netType.contains("wap") ?  "wap" : ""));
	}
	
	/**
	 * refresh network status and type, notifying listeners when they change
	 * 
	 * @param context Context
	 */
	public static void checkNetworkStatus(Context context){
	    ALog.d("[checkNetworkStatus]", null);
	    // Snapshots of both values, compared at the end to decide whether listeners must be told.
	    NetworkStatus sbefor = status;
	    String tbefor = netType;
        if (context != null) {
	        try {
	            NetworkInfo info = null;
                // Locks on the same context object that startListener and stopListener lock on.
                synchronized(context) {
                    ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	                if (connectivity != null) {
	                    try {
                            // Any failure here leaves info null, which is then treated as no
                            // network.
                            info = connectivity.getActiveNetworkInfo();
	                    } catch (Throwable e) {
	                    }
	                }
	            }
	            // Only a connected info goes through the type checks below, so NO is kept
	            // otherwise.
	            if (info == null || !info.isConnected()) {
	                status = NetworkStatus.NO;
	                ALog.d(null, null, "NO NETWORK");
                }
	            if (info != null && info.isConnected()) {
                    ALog.i(null, null, "info.isConnected():", info.isConnected(), " info.isAvailable():", info.isAvailable());
	                // The mobile subtype is classified by NetworkStatus.getNetworkClass.
	                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
	                    int nSubType = info.getSubtype();
                        NetworkClassEnum networkClass = anet.channel.util.NetworkStatus.getNetworkClass(nSubType);
                        switch (networkClass) {
                            case NET_2G:
                                // Subtypes 4 and 2 are that class's CDMA and EDGE constants. The
                                // other 2G subtypes, GPRS, 1xRTT and iDEN, all become GPRS.
                                if (nSubType == 4) {
                                    status = NetworkStatus.CDMA;
                                } else if (nSubType == 2) {
                                    status = NetworkStatus.EDGE;
                                } else {
                                    status = NetworkStatus.GPRS;     
                                }
                                break;
                            case NET_3G:
                                status = NetworkStatus.G3;
                                break;
                            case NET_4G:
                                status = NetworkStatus.G4;
                                break;
                            case NET_NO:
                                status = NetworkStatus.NO;
                                break;
                            default:
                                status = NetworkStatus.NONE;
                                break;
	                    }
	                    // The lowercased extra info is tested against the labels in this fixed
	                    // order, and the first match wins. Extra "CMWAP" becomes "cmwap", and an
	                    // unmatched non-empty value becomes "other".
	                    String extra = info.getExtraInfo();
	                    if(!TextUtils.isEmpty(extra))
	                    {
	                    	extra = extra.toLowerCase();
	                        if(extra.contains("cmwap")){
	                            netType = "cmwap";
	                        }else if(extra.contains("uniwap")){
	                        	netType = "uniwap";
	                        }else if(extra.contains("3gwap")){
	                        	netType = "3gwap";
	                        }else if(extra.contains("ctwap")){
	                        	netType = "ctwap";
	                        }else if(extra.contains("cmnet")){
	                        	netType = "cmnet";
	                        }else if(extra.contains("uninet")){
	                        	netType = "uninet";
	                        }else if(extra.contains("3gnet")){
	                        	netType = "3gnet";
	                        }else if(extra.contains("ctnet")){
	                        	netType = "ctnet";
	                        } else {
	                        	netType = "other";
	                        }
	                    }
	                } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
	                    status = NetworkStatus.WIFI;
	                }
	            }
                if (ALog.isPrintLog(ALog.Level.I)) {
                    ALog.i(getNetworkDetail(), null);
	            }
                // A change is either a different status or a label that differs ignoring case. NO
                // followed by NO with the same label fires nothing.
                if (sbefor != status || netType != null && !netType.equalsIgnoreCase(tbefor)) {
                    ALog.e("Network Status Change", null, "from", sbefor, "to", status);								
	                // The task reads the status field when it runs, so if another check changes it
	                // first, listeners receive that newer value.
	                executor.submit(new Runnable() {
						@Override
						public void run() {
                            try {
                                // An exception from one listener ends the loop, and the listeners
                                // after it miss this change.
                                for (INetworkStatusChangeListener listener : listeners) {
                                    listener.onNetworkStatusChanged(status);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
	            }
            } catch (Exception e) {
                ALog.e("checkNetworkStatus", null, e);
            }
        }
    }
	
	/**
	 * Returns null when appContext is unset. Below API 11 it uses the default proxy only for an
	 * available mobile network. From API 11 it reads the https.proxyHost and https.proxyPort
	 * properties, and a missing or non-numeric port gives null.
	 */
	public static HttpHost getHttpsProxyInfo() {
        HttpHost httpHost = null;
        if (appContext != null) {
	        if (Build.VERSION.SDK_INT < 11) {
	            NetworkInfo info = null;
	            try {
	                info = ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	            if (info != null && info.isAvailable()) {
	                int type = info.getType();
	                if (type == ConnectivityManager.TYPE_MOBILE) {
	                    String host = Proxy.getDefaultHost();
	                    int port = Proxy.getDefaultPort();
	                    if (host != null) {
	                        httpHost = new HttpHost(host, port);
	                    }
	                }
	            }
	        } else {
	            String proxyHost = System.getProperty("https.proxyHost");
	            String port = System.getProperty("https.proxyPort");
                if (TextUtils.isEmpty(proxyHost) == false) {
	                try {
	                    int portInt = Integer.parseInt(port);
	                    httpHost = new HttpHost(proxyHost, portInt);
	                } catch (NumberFormatException e) {
	                }
	            }
	        }
	    }
	    return httpHost;
	}

    /**
     * Checks the stored status, not a live query. From API 11 the port is parsed before the host
     * is checked, so a missing port yields null even when a host is set.
     */
    public static HttpHost getWifiProxy() {
        HttpHost httpHost = null;
        if (status == NetworkStatus.WIFI) {
            if (Build.VERSION.SDK_INT < 11) {
                String proxyHost = Proxy.getDefaultHost();
                int proxyPort = Proxy.getDefaultPort();
                if (proxyHost != null) {
                    httpHost = new HttpHost(proxyHost, proxyPort);
                }
            } else {
                try {
                    String proxyHost = System.getProperty("http.proxyHost");
                    String port = System.getProperty("http.proxyPort");
                    int portInt = Integer.parseInt(port);
                    if (TextUtils.isEmpty(proxyHost) == false) {
                        httpHost = new HttpHost(proxyHost, portInt);
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
        return httpHost;
    }

    /**
     * Unlike getWifiProxy, this asks ConnectivityManager live through isWifi, and any failure
     * leaves the result null.
     */
    public static String getWifiBSSID() {
        String bssid = null;
        if (isWifi()) {
		        try {
                WifiManager wm = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
			    if (wm != null) {
                WifiInfo wifiinfo = wm.getConnectionInfo();
				    if (wifiinfo != null) {
                    bssid = wifiinfo.getBSSID();
                }
				    }
		        } catch (Exception e) {
		        }
		    }
        return bssid;
		}

    public static String getWifiSSID() {
        String ssid = null;
        if (isWifi()) {
		        try {
                WifiManager wm = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
			    if (wm != null) {
                WifiInfo wifiinfo = wm.getConnectionInfo();
				    if (wifiinfo != null) {
                    ssid = wifiinfo.getSSID();
                }
				    }
		        } catch (Exception e) {
		        }
		    }
        return ssid;
		}

	/**
	 * False when appContext is unset, when there is no active network, or when the lookup fails.
	 */
	public static boolean isConnected() {
        return isContextConnected(appContext);
	}

	private static boolean isContextConnected(Context context) {
	    boolean retVal = false;
	    if (context != null) {
	        try {
	            NetworkInfo netInfo = getNetworkInfo();
	            if (netInfo != null) {
	            	 return netInfo.isConnected();
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	    return retVal;
	}
	
	/**
	 * Catches Throwable, so an unset appContext or a system failure returns null instead of
	 * throwing.
	 */
	private static NetworkInfo getNetworkInfo() {
	    NetworkInfo network = null;
	    try {
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
	        network = connectivityManager.getActiveNetworkInfo();
	    } catch (Throwable e) {
            ALog.e("getNetworkInfo", null, e);
	    }
	    return network;
	}
	
    public static boolean isWifi() {
	    boolean retval = false;
	    NetworkInfo network = getNetworkInfo();
	    if (network != null && network.getType() == ConnectivityManager.TYPE_WIFI) {
	        retval = true;
	    }
	    return retval;
	}

    /**
     * Used for logging in checkNetworkStatus. Proxy host and port are appended only for a Wi-Fi
     * proxy, and any exception makes the result null.
     */
    public static String getNetworkDetail() {
        String str = null;
        try {
            StringBuilder builder = new StringBuilder(" Network detail: ");
            builder.append(" status=").append(getStatus())
                    .append(" type=").append(getNetType());

            if (isWifi()) {
                builder.append(" BSSID=").append(getWifiBSSID());
                builder.append(" SSID=").append(getWifiSSID());
            }

            if (isProxy()) {
                builder.append(" proxy=").append(getProxyType());
                HttpHost proxy = getWifiProxy();
                if (proxy != null) {
                    builder.append(" proxyHost=").append(proxy.getHostName());
                    builder.append(" proxyPort=").append(proxy.getPort());
                }
            }

            str = builder.toString();
        } catch (Exception e) {
        }
        return str;
    }
}
