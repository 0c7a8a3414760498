package anet.channel.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Maps telephony network types to network classes and readable names.
 */
public class NetworkStatus {
	/** Unknown network class.  */
    public static final int NETWORK_TYPE_UNKNOWN = 0;

    /** Current network is GPRS  */
    public static final int NETWORK_TYPE_GPRS = 1;

    /** Current network is EDGE  */
    public static final int NETWORK_TYPE_EDGE = 2;

    /** Current network is UMTS  */
    public static final int NETWORK_TYPE_UMTS = 3;

    /** Current network is CDMA: Either IS95A or IS95B  */
    public static final int NETWORK_TYPE_CDMA = 4;

    /** Current network is EVDO revision 0  */
    public static final int NETWORK_TYPE_EVDO_0 = 5;

    /** Current network is EVDO revision A  */
    public static final int NETWORK_TYPE_EVDO_A = 6;

    /** Current network is 1xRTT  */
    public static final int NETWORK_TYPE_1xRTT = 7;

    /** Current network is HSDPA  */
    public static final int NETWORK_TYPE_HSDPA = 8;

    /** Current network is HSUPA  */
    public static final int NETWORK_TYPE_HSUPA = 9;

    /** Current network is HSPA  */
    public static final int NETWORK_TYPE_HSPA = 10;

    /** Current network is iDen  */
    public static final int NETWORK_TYPE_IDEN = 11;

    /** Current network is EVDO revision B  */
    public static final int NETWORK_TYPE_EVDO_B = 12;

    /** Current network is LTE  */
    public static final int NETWORK_TYPE_LTE = 13;

    /** Current network is eHRPD  */
    public static final int NETWORK_TYPE_EHRPD = 14;

    /** Current network is HSPA+  */
    public static final int NETWORK_TYPE_HSPAP = 15;

	/**
	 * Shared by every instance and set only once, by the first constructor call that finds it
	 * null.
	 */
	private static TelephonyManager tm;
	
    private static NetworkStatus instance;

    /**
     * Only the first context passed in creates the TelephonyManager; contexts passed later are not
     * used.
     */
    private NetworkStatus(Context context) {
        if (tm == null)
        	tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * A null context returns null. Otherwise the first instance is reused for every later call,
     * whatever context is passed. The method is synchronized so two threads cannot both create an
     * instance.
     */
    public static synchronized NetworkStatus getInstance(Context context) {
        if (context == null) {
            return null;
        }
        if (instance == null) {
            instance = new NetworkStatus(context);
        }

        return instance;
    }
    
    /**
     * get NetworkClassEnum by type
     * 
     * @param type type
     * 
     * @see NetworkClassEnum
     * 
     * @return NetType enum
     */
    public static NetworkClassEnum getNetworkClass(int type) {
        // The constants above use the same codes as the platform's TelephonyManager network types,
        // so a getNetworkType() or NetworkInfo subtype value can be passed in directly. Codes 1,
        // 2, 4, 7 and 11 map to NET_2G and 13 maps to NET_4G. Anything else outside the 3G list,
        // including 0 and codes above 15, maps to NET_UNKONWN. The method is static so it can be
        // called with only a subtype.
        switch (type) {
            case NETWORK_TYPE_GPRS:
            case NETWORK_TYPE_EDGE:
            case NETWORK_TYPE_CDMA:
            case NETWORK_TYPE_1xRTT:
            case NETWORK_TYPE_IDEN:
                return NetworkClassEnum.NET_2G;
            case NETWORK_TYPE_UMTS:
            case NETWORK_TYPE_EVDO_0:
            case NETWORK_TYPE_EVDO_A:
            case NETWORK_TYPE_HSDPA:
            case NETWORK_TYPE_HSUPA:
            case NETWORK_TYPE_HSPA:
            case NETWORK_TYPE_EVDO_B:
            case NETWORK_TYPE_EHRPD:
            case NETWORK_TYPE_HSPAP:
                return NetworkClassEnum.NET_3G;
            case NETWORK_TYPE_LTE:
                return NetworkClassEnum.NET_4G;
            default:
                return NetworkClassEnum.NET_UNKONWN;
        }
    }
    
    /**
     * get network class name
     * 
     * @return network class name
     */
    public String getNetworkClass() {
        // Reads the live type on every call and relies on tm having been set through getInstance.
        NetworkClassEnum netClass = getNetworkClass(tm.getNetworkType());
        return netClass.getNetClass();
    }
    
    /**
	 * get network type name
	 * 
	 * @return name
	 */
	public String getNetworkTypeName() {
        return getNetworkTypeName(tm.getNetworkType());
    }
	
	/**
	 * get network type name
	 * 
	 * @param type network type
	 * @return name
	 */
	public String getNetworkTypeName(int type) {
        // Codes 0 and codes not listed here give "UNKNOWN".
        switch (type) {
            case NETWORK_TYPE_GPRS:
                return "GPRS";
            case NETWORK_TYPE_EDGE:
                return "EDGE";
            case NETWORK_TYPE_UMTS:
                return "UMTS";
            case NETWORK_TYPE_HSDPA:
                return "HSDPA";
            case NETWORK_TYPE_HSUPA:
                return "HSUPA";
            case NETWORK_TYPE_HSPA:
                return "HSPA";
            case NETWORK_TYPE_CDMA:
                return "CDMA";
            case NETWORK_TYPE_EVDO_0:
                return "CDMA - EvDo rev. 0";
            case NETWORK_TYPE_EVDO_A:
                return "CDMA - EvDo rev. A";
            case NETWORK_TYPE_EVDO_B:
                return "CDMA - EvDo rev. B";
            case NETWORK_TYPE_1xRTT:
                return "CDMA - 1xRTT";
            case NETWORK_TYPE_LTE:
                return "LTE";
            case NETWORK_TYPE_EHRPD:
                return "CDMA - eHRPD";
            case NETWORK_TYPE_IDEN:
                return "iDEN";
            case NETWORK_TYPE_HSPAP:
                return "HSPA+";
            default:
                return "UNKNOWN";
        }
    }
    
}
