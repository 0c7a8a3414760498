/*
 * Holds a single process-wide session implementation in a static field. Registering replaces any
 * earlier one, and registering null clears it, so WVStandardSessionCenter falls back to its
 * defaults.
 */
package android.taobao.windvane.standardmodal;

import com.taobao.verify.Verifier;

public class WVStandardSessionService {
    private static WVStandardSessionInterface mSession;
    
    public WVStandardSessionService(){
        if(Boolean.FALSE){
            String.valueOf(Verifier.class);
        }
    }
    
    public static WVStandardSessionInterface getWVStandardSession(){
        return mSession;
    }
    
    public static void registerWVStandardSession(WVStandardSessionInterface session){
        mSession = session;
    }
}
