// Stand-in for mtopsdk's PhoneInfo (outside code that nobody holds): the device's subscriber id, which a phone without a SIM lacks.
package mtopsdk.xstate.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneInfo {
    public static String getImsi(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
