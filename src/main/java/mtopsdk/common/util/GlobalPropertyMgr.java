/*
 * Lazily creates one shared instance and, on the first call that supplies a Context, copies the
 * entries of the mtopsdk.property asset into a static string table that getProperties returns.
 * Calls with a null Context only log an error, so loading is left for a later call. Once a Context
 * has been given, the attempt counts as done whether or not the asset could be read.
 */
package mtopsdk.common.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.taobao.verify.Verifier;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Loads the global properties from the mtopsdk.property asset
 * 
 */
public class GlobalPropertyMgr {
    private static GlobalPropertyMgr instance = null;
    /**
     * Static and shared by every caller; getProperties hands out this same table rather than a
     * copy, so changes made through it are seen everywhere.
     */
    private static Hashtable<String,String> globalProp = new Hashtable<String,String>();
    private final static String TAG = "mtopsdk.GlobalPropertyMgr";
    private static boolean isInitSuccess = false;
    private GlobalPropertyMgr(){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    public static synchronized GlobalPropertyMgr getInstance(Context context){
        if (instance == null) {
            instance = new GlobalPropertyMgr();
        }
        
        // Guards the load so that the asset is read at most once; the instance itself is still
        // returned on every call.
        if(!isInitSuccess){
            if (context == null){
                TBSdkLog.e(TAG, "miss context argument,load property file failed");
            } else {
                AssetManager am = context.getAssets();
                try {
                    InputStream in = am.open("mtopsdk.property");
                    Properties properties = new Properties();
                    properties.load(in);
                    if(!properties.isEmpty()){
                        Iterator<Map.Entry<Object, Object>> i = properties.entrySet().iterator(); 
                        while (i.hasNext()){
                            try {
                                Map.Entry<Object, Object> entry = i.next();
                                Object key = entry.getKey();
                                Object value = entry.getValue();
                                // Keys and values are stored via toString; if one entry throws, it
                                // is logged and skipped while the remaining entries still load.
                                globalProp.put(key.toString(), value.toString());
                            } catch (Exception e) {
                                TBSdkLog.e(TAG, "[loadPropertiesIgnoreCase] load  property error"+e.toString());
                            }
                        }       
                    }
                    TBSdkLog.d(TAG, "load property file succeed");
                } catch (Exception e) {
                    TBSdkLog.e(TAG, "read mtopsdk.property failed!");
                }finally{
                    // Set in finally, so a missing or unreadable asset also marks loading as done
                    // and later calls never retry it.
                    isInitSuccess = true;
                }
            }
        }
        
        return instance;
    }
    
    
    public Hashtable<String,String> getProperties(){
        return globalProp;
    }
}
