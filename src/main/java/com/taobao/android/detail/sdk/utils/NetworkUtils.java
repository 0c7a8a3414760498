/*
 * Answers questions about the device network: whether any network is up, whether it is Wi-Fi or
 * mobile, the mobile generation, whether it is slow, and the local IP address. Availability comes
 * from scanning every NetworkInfo in GetNetworkType. Type, generation and IP lookups use
 * ConnectivityManager's active network, and speed comes from Monitor.getNetSpeed.
 * getNetworkStatus, isLowNetwork and getLocalIPAddr combine these lookups, and no state is kept
 * between calls.
 */
package com.taobao.android.detail.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import anet.channel.monitor.NetworkSpeed;

import anetwork.channel.monitor.Monitor;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 网络辅助类
 * 
 */
public class NetworkUtils {
	
	public enum ConnectType {
		/** 表示 WIFI 连接 */
		CONNECT_TYPE_WIFI,
		/** 表示移动网络连接 */
		CONNECT_TYPE_MOBILE,
		/** 表示其它类型的连接 */
		CONNECT_TYPE_OTHER,
		/** 表示没有网络连接 */
		CONNECT_TYPE_DISCONNECT
	}

	/**
	 * Generation buckets filled by toMobileNetworkType; UNKNOWN also stands for non-mobile and
	 * disconnected states.
	 */
	public enum MobileNetworkType {
		MOBILE_NETWORK_TYPE_2G, MOBILE_NETWORK_TYPE_3G, MOBILE_NETWORK_TYPE_4G, MOBILE_NETWORK_TYPE_UNKNOWN;
	}

	/**
	 * 当前网络是否为低网速
	 */
	public static boolean isLowNetworkMode(){
	    // This checks only the Monitor's speed reading and ignores the connection type, unlike
	    // isLowNetwork.
	    return NetworkSpeed.Slow == Monitor.getNetSpeed();
	}
	/**
	 * 获取网络状态
	 * 
	 * @param context
	 * @return 0:无网络 1：其他网络 2：低网速
	 */
	public static int getNetworkStatus(Context context) {
		// A slow reading with no available network still gives 0: 1 is set only when a network
		// exists, and it becomes 2 when the speed is also slow.
		int status = 0;
		if (isNetworkAvailable(context)) {
			status = 1;
			if (isLowNetworkMode()) {
				status++;
			}
		}
		return status;
	}


    /**
     * 判断当前是否有可用的网络
     * @param context
     */
    public static boolean isNetworkAvailable(Context context) {
        // Any connected or connecting entry makes the type string non-null, so here availability
        // does not depend on the active network.
        String network = GetNetworkType(context);
        if (network != null) {
            return true;
        } else {
            return false;
        }

    }

  /**
   * Returns the first CONNECTED or CONNECTING entry in array order as type name, a space, subtype
   * name, then the extra info glued on with no separator; e.g. type WIFI, empty subtype and extra
   * info x give "WIFI x". It is null when there is no service, no entry list, or nothing
   * connected.
   */
  public static String GetNetworkType(Context context) {
    String netType = null;

    ConnectivityManager conMan = (ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    if (conMan == null) {
      return null;
    }

    NetworkInfo[] info = conMan
            .getAllNetworkInfo();
    if (info == null) {
      return null;
    }

    for (int i = 0; i < info.length; i++) {
      if (info[i] != null) {
        if (info[i].getState() == NetworkInfo.State.CONNECTED
                || info[i].getState() == NetworkInfo.State.CONNECTING) {
          String extraInfo = info[i].getExtraInfo();// 通过getExtraInfo()来获取apn名字
          netType = info[i].getTypeName() + " " + info[i].getSubtypeName()
                  + extraInfo;
          break;
        }
      }
    }
    return netType;
  }

	/**
	 * 获取网络类型
	 * 
	 * @param context
	 * @return {@link ConnectType}
	 */
	public static ConnectType getConnectType(Context context) {
		// DISCONNECT stays when there is no active network and also when the active one is not yet
		// connected.
		ConnectType connectType = ConnectType.CONNECT_TYPE_DISCONNECT;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			switch (networkInfo.getType()) {
			case ConnectivityManager.TYPE_WIFI:
				connectType = ConnectType.CONNECT_TYPE_WIFI;
				break;
			case ConnectivityManager.TYPE_MOBILE:
				connectType = ConnectType.CONNECT_TYPE_MOBILE;
				break;
			// Any type other than Wi-Fi or mobile, such as Ethernet, is reported as OTHER.
			default:
				connectType = ConnectType.CONNECT_TYPE_OTHER;
				break;
			}
		}
		return connectType;
	}

	/**
	 * 获取网络类型字符串，如果网络类型不是移动网络，也返回unknown
	 * @param context
	 */
	public static String getMobileNetworkTypeInfo(Context context) {
		MobileNetworkType mobileNetworkType = getMobileNetworkType(context);
		if (MobileNetworkType.MOBILE_NETWORK_TYPE_2G == mobileNetworkType) {
			return "2g";
		} else if (MobileNetworkType.MOBILE_NETWORK_TYPE_3G == mobileNetworkType) {
			return "3g";
		} else if (MobileNetworkType.MOBILE_NETWORK_TYPE_4G == mobileNetworkType) {
			return "4g";
		}
		return "unknown";
	}

	/**
	 * 获取移动网络类型，如果网络类型不是移动网络，统一为MOBILE_NETWORK_TYPE_UNKNOWN
	 * @param context
	 */
	public static MobileNetworkType getMobileNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// All three checks must pass, so Wi-Fi or a mobile network that is not connected yields
		// UNKNOWN.
		if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected()) {
			return toMobileNetworkType(networkInfo.getSubtype());
		}
		return MobileNetworkType.MOBILE_NETWORK_TYPE_UNKNOWN;
	}

	/**
	 * Sorts TelephonyManager subtype codes into buckets. Any code not listed here returns UNKNOWN,
	 * which getMobileNetworkTypeInfo then reports as unknown.
	 */
	private static MobileNetworkType toMobileNetworkType(int networkType) {
		switch (networkType) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_CDMA: // CDMA（电信sim卡）
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return MobileNetworkType.MOBILE_NETWORK_TYPE_2G;

		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		return MobileNetworkType.MOBILE_NETWORK_TYPE_3G;

		case TelephonyManager.NETWORK_TYPE_LTE:
			return MobileNetworkType.MOBILE_NETWORK_TYPE_4G;

		default:
			return MobileNetworkType.MOBILE_NETWORK_TYPE_UNKNOWN;
		}
	}



	/**
	 * 获取本地IP地址
	 * 
	 * @param context
	 */
	public static String getLocalIPAddr(Context context) {
		ConnectType connectType = getConnectType(context);
		String ipaddr = null;
		// Only Wi-Fi and mobile connections are looked up; OTHER and DISCONNECT return null.
		if (ConnectType.CONNECT_TYPE_WIFI == connectType) {
			ipaddr = getWifiIpAddress(context);
		} else if (ConnectType.CONNECT_TYPE_MOBILE == connectType) {
			ipaddr = getInterfaceIpAddress();
		}
		return ipaddr;
	}

	/**
	 * 获得Wifi管理下的地址
	 * 
	 * @param context
	 */
	private static String getWifiIpAddress(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		int ipAddress = 0;
		// A disabled Wi-Fi radio or missing connection info gives null rather than an address.
		if (!wifiManager.isWifiEnabled()) {
			return null;
		}
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (null == wifiInfo) {
			return null;
		}
		ipAddress = wifiInfo.getIpAddress();
		return formatIpv4Address(ipAddress);
	}

	/**
	 * 移动网络的ip地址
	 */
	private static String getInterfaceIpAddress() {
		try {
			// Returns the first non-loopback address in enumeration order across all interfaces.
			// It can be IPv6 or belong to any interface. Any exception, including a null
			// enumeration, gives null.
			for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = (NetworkInterface) en.nextElement();
				for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 格式化 ip地址
	 * 
	 * @param ip
	 */
	private static String formatIpv4Address(int ip) {
		// The int holds the first octet in its lowest byte, so bytes are read from low to high;
		// e.g. 0x0101A8C0 gives 192.168.1.1. The last byte uses >>> so a set high bit cannot make
		// it negative.
		return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + (ip >>> 24);
	}

	/**
	 * 检查用户是否使用低网速的网络，
	 *
	 * @return 如果是 低网速 返回ture
	 */
	public static boolean isLowNetwork(Context context) {
		// Only a connected 2G mobile network counts as low. Slow Wi-Fi or 3G does not, and no
		// speed measurement is used, unlike isLowNetworkMode.
		ConnectType connectType = getConnectType(context);
		if (ConnectType.CONNECT_TYPE_MOBILE == connectType) {
			MobileNetworkType netType = getMobileNetworkType(context);

			if (MobileNetworkType.MOBILE_NETWORK_TYPE_2G == netType) {
				return true;
			}
		}
		return false;
	}
}
