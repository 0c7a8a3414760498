/*
 * Provides a static front for a block-partitioned byte cache: each named block (up to 20
 * characters, "defaultBlock" when null or empty) is served by one lazily created CacheImp held in
 * a shared map. Nearly every public method normalizes the block name, checks the init flag through
 * checkStatus, fetches the CacheImp through getCacheImp and forwards the call. init must succeed
 * first, since it stores the context, package name and cache directory later passed to each new
 * CacheImp, and it sets the flag that checkStatus tests. Per-block settings come from blockConfigs
 * or from JSON stored in the default SharedPreferences. read, write and remove MD5-hash the key
 * first, while the WithNoEncrypt variants use it as given; catalog methods store data under key
 * plus catalog number and record the numbers, separated by "|", in a companion block named
 * blockName + "Index".
 */
package com.taobao.nbcache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.verify.Verifier;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiNBCache {
	private final static String LOGTAG = "newCache";
	private final static String DEFAULTBLOCKNAME = "defaultBlock";
	/**
	 * Default SharedPreferences of the application, set by init; it holds one serialized
	 * ConfigObject per block name, written through the editor below by setBlockConfig.
	 */
	private static SharedPreferences preferences = null;
	private static SharedPreferences.Editor editor = null;
	/**
	 * Application context from init; it is passed with packageName and cacheDirName to each new
	 * CacheImp.
	 */
	private static Context context = null;
    /**
     * Directory name handed to each CacheImp; it keeps this value until init succeeds with a name
     * of 1 to 20 characters.
     */
    private static String cacheDirName = "apicache";
    private static String packageName = null;
	private static boolean inited = false;
    /**
     * Only read here: init refuses to run when it is true, while checkStatus merely logs it.
     */
    private static boolean downGraded = false;	
	
	/**
	 * One open CacheImp per block name, created on demand by getCacheImp and flushed all at once
	 * when more than 25 are held.
	 */
	private static ConcurrentHashMap<String, CacheImp> cacheImps = new ConcurrentHashMap<String, CacheImp>();
	/**
	 * Configurations set through setBlockConfig during this process; they take precedence over
	 * those stored in preferences.
	 */
	private static ConcurrentHashMap<String, ConfigObject> blockConfigs = new ConcurrentHashMap<String, ConfigObject>();
	
	public MultiNBCache()
	{
		// Boolean.FALSE unboxes to false, so this branch never runs and the constructor does
		// nothing at run time; all state is static.
		if(Boolean.FALSE)
		{
			String.valueOf(Verifier.class);
		}
	}
	
	/**
	 * Writes the four config fields as JSON under the same keys parseConfigObject reads, including
	 * the "removeable" spelling, so the two methods must change together. If a put fails, the
	 * partly filled object is still returned as text.
	 */
	private static String serializeConfigObject(ConfigObject config)
	{
		JSONObject jo = new JSONObject(); 
		try
		{
			jo.put("blocksize", config.blockSize); 
			jo.put("compress", config.isCompress);
			jo.put("encrypt", config.isEncrypt);
			jo.put("removeable", config.isRemovable);
		}
		catch (JSONException e)
		{
			Log.e(LOGTAG, "[MultiNBCache.serializeConfigObject] construct json object failed: " + e.getMessage());
		}
		return jo.toString();
	}
	
	/**
	 * Starts from a default ConfigObject and overwrites it from JSON; a missing blocksize becomes
	 * 0 and missing flags become true. If the text cannot be parsed, the default object is
	 * returned unchanged. For example, {"blocksize":10} gives blockSize 10 with compress, encrypt
	 * and removable all true.
	 */
	private static ConfigObject parseConfigObject(String str)
	{
		ConfigObject config = new ConfigObject();
		JSONObject jo = null; 
		try
		{
			jo = new JSONObject(str);
			config.blockSize = jo.optInt("blocksize"); 
			config.isCompress = jo.optBoolean("compress", true);
			config.isEncrypt = jo.optBoolean("encrypt", true);
			config.isRemovable = jo.optBoolean("removeable", true);
		}
		catch (JSONException e)
		{
			Log.e(LOGTAG, "[MultiNBCache.parseConfigObject] parse json object failed: " + e.getMessage());
		}
		return config;
	}
	
	
    /**
     * Synchronized, so concurrent callers cannot both run the setup; a call after a success
     * returns true without changing anything. It fails when the directory name is empty or longer
     * than 20 characters, external storage is not mounted, or the preferences or editor cannot be
     * obtained. inited then stays false, so a later call can retry.
     */
    public static synchronized boolean init(String cacheDir,Context applicationContext) {
    	
        boolean result = false;
        if (downGraded) {
            Log.e(LOGTAG, "[MultiNBCache.init] The cache is down graded!");
            return result;
        }
        if (inited) {
            result = true;
            return result;
        }
        if (applicationContext == null) {
            Log.e(LOGTAG, "[MultiNBCache.init] The Context is invalid!");
            return result;
        }
        // Only the application context is kept, so no shorter-lived context ends up in this static
        // field.
        context = applicationContext.getApplicationContext();
        packageName = applicationContext.getPackageName();
        if (context == null) {
            Log.e(LOGTAG, "[MultiNBCache.init] Get application context failed");
            return result;
        }

        if (TextUtils.isEmpty(cacheDir) || cacheDir.length() > 20) {
            Log.e(LOGTAG, "[MultiNBCache.init] cacheDir is false!");
            return result;
        }

        // Any state other than MEDIA_MOUNTED, including a read-only mount, makes init fail.
        String sd = Environment.getExternalStorageState();
        if (sd == null || !sd.equals(Environment.MEDIA_MOUNTED)) {
            Log.e(LOGTAG, "[MultiNBCache.init] ExternalStorage is not aviable! all cache is failed");
            return result;
        }

        try {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        } catch (Exception e) {
            Log.e(LOGTAG, "[MultiNBCache.init] Get application preferences exception : " + e.getMessage());
            return result;
        }
        if (preferences == null) {
            Log.e(LOGTAG, "[MultiNBCache.init] Get application preferences failed");
            return result;
        }

        editor = preferences.edit();
        if (editor == null) {
            Log.e(LOGTAG, "[MultiNBCache.init] Get preferences editor failed");
            inited = false;
            return result;
        }

        // The name is stored and the flag set last, so a failed init leaves the default directory
        // and inited false.
        cacheDirName = cacheDir;
        inited = true;
        result = true;    	
    	
        return result;    	
    }	
	
	public static boolean isInited() {
		return inited;
	}
	
    /**
     * Hashes the key's bytes in the platform default charset and returns 32 upper-case hex
     * characters, or null if MD5 is unavailable. In that case callers pass on a null key, which
     * the WithNoEncrypt methods reject.
     */
    private static String md5Hex(String string){
        String result = null;
        try {
        	MessageDigest md = MessageDigest.getInstance("MD5");
        	md.update(string.getBytes());
	        byte[] digest = md.digest();
	        final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',  '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	        final char buf[] = new char[digest.length * 2];
	        int pos = 0;
	        for (byte b : digest) {
                // The byte is widened to a sign-extended int, so the mask is needed after the
                // shift: 0xAB becomes 0xFFFFFFAB, shifts to 0x0FFFFFFA and masks to 0xA, giving
                // 'A', then the low nibble gives 'B'.
                buf[pos++] = HEX_DIGITS[b >>> 4 & 0x0F];
                buf[pos++] = HEX_DIGITS[b & 0x0F];
	        }
	        result = new String(buf);
        } catch (NoSuchAlgorithmException e) {
        	result = null;
        }
        return result;
    }
    
	/**
	 * The result depends only on inited; a down-graded state is logged but does not stop the
	 * caller.
	 */
	private static boolean checkStatus(String str) {
		if (downGraded) {
			Log.e(LOGTAG, "[MultiNBCache][checkStatus][" + str + "] the cache is down graded!");
		}
		if (!inited) {
			Log.e(LOGTAG, "[MultiNBCache][checkStatus][" + str + "] the cache is not inited!");
		}
		return inited;
	}
	
	/**
	 * Looks first in blockConfigs, then parses the JSON stored under the block name in
	 * preferences. A config read from preferences is not added to blockConfigs, so it is read
	 * again on each call. Any exception, or having no preferences, gives a default ConfigObject,
	 * so the result is never null.
	 */
	private static ConfigObject getCacheConfig(String blockName) {
		ConfigObject config = null;
		String conf = null;
		
		config = blockConfigs.get(blockName);
		
		if(config == null) { //get it from share preference
			if (MultiNBCache.preferences == null) {
				config = new ConfigObject();
			} else {
				try {
					conf = MultiNBCache.preferences.getString(blockName, null);
					config = MultiNBCache.parseConfigObject(conf);
				} catch (Exception e) {
					config = new ConfigObject();
				}				
			}
		}

		return config;
	}
	
	
	/**
	 * Returns null when CacheImp reports down-grading. Otherwise it reuses the block's instance,
	 * or builds one from getCacheConfig and keeps it only if its init succeeds, so a block that
	 * fails is retried on the next call.
	 */
	private static CacheImp getCacheImp(String blockName) {
		CacheImp cimp = null;
		if (CacheImp.isDownGraded()) {
			Log.e(LOGTAG, "[MultiNBCache][getCacheImp] the cache is downloaded");
			return null;
		}
		
		//clear all instances if memory problem occurs
		if (cacheImps.containsKey(blockName)) {
			return cacheImps.get(blockName);
		} else if(cacheImps.size() > 25) {
			Log.e(LOGTAG, "[MultiNBCache][getCacheImp] instance > 25,has been GC");
			for (Map.Entry<String, CacheImp> entry : cacheImps.entrySet()) {
				CacheImp imp = entry.getValue();
				imp.close();
			}
			cacheImps.clear();
		}
	
		ConfigObject config = getCacheConfig(blockName);
	
		if(config != null) {
			cimp = new CacheImp(context, blockName, cacheDirName, packageName, config);
			if(cimp.init())
				cacheImps.put(blockName, cimp);			
			else
            	cimp = null;
		}
		
		return cimp;
	}

	/**
	 * Keeps the list of catalog numbers for key in the block blockName + "Index" as text such as
	 * "1|2". A number already present causes no write and a true result. Otherwise it is appended
	 * after a "|" and the whole string is rewritten with overwrite on and type -1. For example,
	 * "1|2" with catalog 3 becomes "1|2|3"; with no entry the text is just "3", and an empty
	 * stored string gives "|3".
	 */
	private static boolean writeNewCatalog(String blockName, String key, int catalog) {
		boolean result = true;
		byte[] srcbuffer;
		byte[] destbuffer = null;
		StringBuilder tempcat = new StringBuilder(256);
		boolean needadd = true;
        String indexBlock = blockName + "Index";
        srcbuffer = readWithNoEncrypt(indexBlock, key);
		if (srcbuffer != null) {
			try {
				String idx = new String(srcbuffer, "utf-8");
				tempcat.append(idx);
				if (!TextUtils.isEmpty(idx)) {
					String[] ncats = idx.split("\\|");
					for (String ct : ncats) {
						// Entries are compared as strings against the decimal form of catalog.
						if (ct.equalsIgnoreCase(String.valueOf(catalog))) {
							needadd = false;
							break;
						}
					}
				} else {
					Log.e(LOGTAG, "[MultiNBCache][writeNewCatalog] the catalog string is empty");
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			tempcat.append("|");
		}
		
		if(needadd) {
			tempcat.append(catalog);
			try {
				destbuffer = tempcat.toString().getBytes("utf-8");
			} catch (UnsupportedEncodingException e) {
				result = false;
				Log.e(LOGTAG, "[MultiNBCache][writeNewCatalog] get the 'utf-8' bytes of value failed.");
				return result;
			}
            result = writeWithNoEncrypt(indexBlock, key, destbuffer, true, -1);
		}
		
		return result;
	}
	
	/**
	 * Hashes the key with md5Hex and reads through readWithNoEncrypt, which supplies the default
	 * block name; a null or empty key returns null at once.
	 */
	public static byte[] read(String blockName, String key) {
		byte[] result = null;
		if (TextUtils.isEmpty(key)) {
			Log.e(LOGTAG, "[MultiNBCache][read] the key is null");
			return result;
		}
		String mdkey = md5Hex(key);
		result = MultiNBCache.readWithNoEncrypt(blockName, mdkey);
		return result;
	}
	
	/**
	 * Reads the raw, unhashed key from blockName itself and splits its text on "|" into integers,
	 * so "1|3|7" gives {1,3,7}; missing or empty data gives null. If a part is not an integer,
	 * remove is called with the key.
	 */
	public static int[] getCatalog(String blockName, String key) {
		int[] result = null;
		if (blockName == null || TextUtils.isEmpty(blockName)) {
			blockName = DEFAULTBLOCKNAME;
		}
		if (key == null || blockName.length() > 20) {//max length is 20.
			Log.e(LOGTAG, "[MultiNBCache][getCatalog] the key is null");
			return result;
		}
		if (!checkStatus("getCatalog")) {
			return result;
		}

		byte[] data = MultiNBCache.readWithNoEncrypt(blockName, key);
		if (data != null) {
			try {
				String catstr = new String(data, "utf-8");
				if(!TextUtils.isEmpty(catstr))
				{
					String[] ncats = catstr.split("\\|");
					result = new int[ncats.length];
					for(int i=0; i<ncats.length; i++)
					{
						result[i] = Integer.valueOf(ncats[i]);
					}
				}
			} catch (UnsupportedEncodingException e) {
				MultiNBCache.remove(blockName, key);
				Log.e(LOGTAG, "[MultiNBCache][getCatalog] UnsupportedEncodingException, has been removed !");
			} catch (NumberFormatException ne) {
				MultiNBCache.remove(blockName, key);
				Log.e(LOGTAG, "[MultiNBCache][getCatalog] NumberFormatException, has been removed !");
			}
		}
		return result;
	}
	
	/**
	 * Reads the bytes stored under key as given. It returns null for a null key, a block name over
	 * 20 characters, an uninitialized cache or no CacheImp; otherwise it returns whatever
	 * CacheImp.read returns.
	 */
	public static byte[] readWithNoEncrypt(String blockName, String key) {
		byte[] result = null;
        if (blockName == null || TextUtils.isEmpty(blockName)) {
            blockName = DEFAULTBLOCKNAME;
        }

        if (key == null || blockName.length() > 20) {
            return result;
        }
		if (!checkStatus("readWithNoEncrypt")) {
			return result;
		}
        CacheImp cimp = getCacheImp(blockName);
        if (cimp != null) {
            result = cimp.read(key);
        }
        return result;
	}

	/**
	 * Reads into the caller's buffer. It returns -1 for a null key or a block name over 20
	 * characters, -2 before init, 0 when no CacheImp is available, and otherwise the value from
	 * CacheImp.readIntoBuffer.
	 */
	public static int readWithNoEncrypt(String blockName, String key, byte[] buffer) {
		int result = 0;
        if (blockName == null || TextUtils.isEmpty(blockName)) {
        	blockName = DEFAULTBLOCKNAME;
        }
        if (key == null || blockName.length() > 20) {//max length is 20.
            Log.e(LOGTAG, "[MultiNBCache][readWithNoEncrypt2] the key is null");            
			result = -1;
            return result;
        }
		if (!checkStatus("readWithNoEncrypt2")) {
			result = -2;
			return result;
		}

        CacheImp cimp = getCacheImp(blockName);
        if (cimp != null) {
            result = cimp.readIntoBuffer(key, buffer);
        }
        return result;
	}
	
	/**
	 * Hashes the key the same way write does, so it removes entries made by write, not entries
	 * made by writeWithNoEncrypt with the raw key.
	 */
	public static boolean remove(String blockName, String key) {
		boolean result = false;
		if (TextUtils.isEmpty(key)) {
			Log.e(LOGTAG, "[MultiNBCache][remove] the key is null");
			return result;
		}
		String mdkey = md5Hex(key);
		result = MultiNBCache.removeWithNoEncrypt(blockName, mdkey);
		return result;
	}
	
	/**
	 * A block whose config has isRemovable false refuses single-key removal, and the config is
	 * checked before any CacheImp is created.
	 */
	public static boolean removeWithNoEncrypt(String blockName, String key) {
		boolean result = false;
        if (blockName == null || TextUtils.isEmpty(blockName)) {
        	blockName = DEFAULTBLOCKNAME;
        }

        if(key == null || blockName.length() > 20) {
            Log.e(LOGTAG, "[MultiNBCache][removeWithNoEncrypt] the key is null or blockName length is invalid");
            return result;
        }
		if (!checkStatus("removeWithNoEncrypt")) {
			return result;
		}

    	//check if is removeable
    	ConfigObject config = getCacheConfig(blockName);    	
    	if(!config.isRemovable) {
    		Log.e(LOGTAG, "[MultiNBCache][removeWithNoEncrypt] the configuration is unremovable");   		            
    		return result;    		
    	}
    	
    	CacheImp cimp = getCacheImp(blockName);
    	if(cimp == null) {
    		Log.e(LOGTAG, "[MultiNBCache][removeWithNoEncrypt] get cache instance failed");    		    		
    		return result;    		
    	}
    	
    	result = cimp.remove(key);
    	return result;    	
	}
	
	/**
	 * Stores under the MD5 of key, so read and remove must be called with the same original key;
	 * the other arguments go unchanged to writeWithNoEncrypt.
	 */
	public static boolean write(String blockName, String key, byte[] value, boolean isOverwrite, int type) {
		boolean result = false;
		if (TextUtils.isEmpty(key)) {
			Log.e(LOGTAG, "[MultiNBCache][write] the key is null");
			return result;
		}
		String mdkey = md5Hex(key);
		result = MultiNBCache.writeWithNoEncrypt(blockName, mdkey, value, isOverwrite, type);
		return result;
	}

	/**
	 * A null value is rejected as well as a null key; isOverwrite and type go unchanged to
	 * CacheImp.write.
	 */
	public static boolean writeWithNoEncrypt(String blockName, String key, byte[] value, boolean isOverwrite, int type) {
        boolean result = false;
        if (blockName == null || TextUtils.isEmpty(blockName)) {
        	blockName = DEFAULTBLOCKNAME;
        }

        if (key == null || blockName.length() > 20 || value == null) {
            return result;
        }
		if (!checkStatus("writeWithNoEncrypt")) {
			return result;
		}

    	CacheImp cimp = getCacheImp(blockName);
    	if(cimp == null) {
    		Log.e(LOGTAG, "[MultiNBCache][writeWithNoEncrypt] get the cache instance failed");
    		return result;
    	}    	
        result = cimp.write(key, value, isOverwrite, type);
        return result;
	}
	
	/**
	 * Adds data to CacheImp's memory item for key; testBlock shows the order it is used in:
	 * append, commit, load with getCacheDataIntoMemCacheItem, then release.
	 */
	public static boolean appendMemCacheItem(String blockName, String key, byte[] value, int type){
		boolean result = false;
        if (blockName == null || TextUtils.isEmpty(blockName)) {
        	blockName = DEFAULTBLOCKNAME;
        }

        if (key == null || blockName.length() > 20 || value == null) {
            return result;
        }
		if (!checkStatus("appendMemCacheItem")) {
			return result;
		}

    	CacheImp cimp = getCacheImp(blockName);
    	if(cimp == null) {
    		Log.e(LOGTAG, "[MultiNBCache][appendMemCacheItem]  get the cache instance failed");             	
    		return result;
    	}    	
        result = cimp.appendMemCacheItem(key, value, type);
        return result;		
	}
	
	/**
	 * The catalog number is appended to the key with no separator, so "img" and 3 give "img3"; the
	 * key is not hashed.
	 */
	public static boolean appendMemCatalogCacheItem(String blockName, String key, int catalog, byte[] value, int type) {
		String curkey = key + catalog;
		return appendMemCacheItem(blockName, curkey, value, type);
	}
	
	
	/**
	 * Moves the memory item for key into the cache through CacheImp, using the key as given.
	 */
	public static boolean commitMemCacheItemIntoCacheDB(String blockName, String key, boolean isOverwrite, int type) {
		boolean result = false;
        if (blockName == null || TextUtils.isEmpty(blockName)) {
            blockName = DEFAULTBLOCKNAME;
        }

        if (key == null || blockName.length() > 20) {
            return result;
        }
		if (!checkStatus("commitMemCacheItemIntoCacheDB")) {
			return result;
		}

    	CacheImp cimp = getCacheImp(blockName);
    	if(cimp == null) {
    		Log.e(LOGTAG, "[MultiNBCache][commitMemCacheItemIntoCacheDB] get the cache instance failed");    		             	
    		return result;
    	}    	
        result = cimp.commitMemCacheItemIntoCacheDB(key, isOverwrite, type);
        return result;
	}	

	/**
	 * The index is updated only after the commit under key + catalog succeeds, and the index
	 * write's result becomes the return value.
	 */
	public static boolean commitMemCacheItemIntoCatalogCacheDB(String blockName, String key, int catalog, boolean isOverwrite, int type) {
		boolean result = false;
		String curkey = key + catalog;
		result = commitMemCacheItemIntoCacheDB(blockName, curkey, isOverwrite, type);
		if(!result) {
			Log.e(LOGTAG, "[MultiNBCache][commitMemCacheItemIntoCatalogCacheDB] first commit failed.");    		             	
			return result;
		}
		result = writeNewCatalog(blockName, key, catalog);
		return result;
	}
	
	/**
	 * Returns the long array from CacheImp for key; testBlock treats a zero in either of the first
	 * two slots as failure.
	 */
	public static long[] getCacheDataIntoMemCacheItem(String blockName, String key){
		long[] result = null;
        if (blockName == null || TextUtils.isEmpty(blockName)) {
        	blockName = DEFAULTBLOCKNAME;
        }

        if (key == null || blockName.length() > 20) {
            return result;
        }
		if (!checkStatus("getCacheDataIntoMemCacheItem")) {
			return result;
		}

    	CacheImp cimp = getCacheImp(blockName);
    	if(cimp == null) {
    		Log.e(LOGTAG, "[MultiNBCache][getCacheDataIntoMemCacheItem] get the cache instance failed");   
    		return result;
    	}    	
        result = cimp.getCacheDataIntoMemCacheItem(key);
        return result;	
	}	

	//releases the memory cache item of the key
	public static boolean releaseMemCacheItem(String blockName, String key){
		boolean result = false;
        if (blockName == null || TextUtils.isEmpty(blockName)) {
        	blockName = DEFAULTBLOCKNAME;
        }

        if (key == null || blockName.length() > 20) {
            return result;
        }
		if (!checkStatus("releaseMemCacheItem")) {
			return result;
		}

    	CacheImp cimp = getCacheImp(blockName);
    	if(cimp == null) {
    		Log.e(LOGTAG, "[MultiNBCache][releaseMemCacheItem] get the cache instance failed");    		    		
    		return result;
    	}    	
        result = cimp.releaseMemCacheItem(key);
        return result;		
	}
	
	/**
	 * Unlike the other writers, a null key or value, or a block name over 20 characters, throws
	 * NullPointerException instead of returning false. The bytes from joinValueUserData are stored
	 * unhashed under key + index, and the index is then recorded through writeNewCatalog.
	 */
	public static boolean writeImage(ImageCache imgcache) {
		boolean result = false;
        if (imgcache.blockName == null || TextUtils.isEmpty(imgcache.blockName)) {
        	imgcache.blockName = DEFAULTBLOCKNAME;
        }

        if (imgcache.key == null || imgcache.blockName.length() > 20 || imgcache.value == null) {
			throw new NullPointerException("key and value must be not null.");
        }
		if (!checkStatus("writeImage")) {
			return result;
		}

        byte[] cacheValue = imgcache.joinValueUserData();
        result = writeWithNoEncrypt(imgcache.blockName, imgcache.key + imgcache.index, cacheValue, imgcache.isOverWrite, imgcache.compressMode);

        if(!result) {
        	Log.e(LOGTAG, "[MultiNBCache][writeImage] write the image cache failed");        	
        	return result;
        }else {
        	result = writeNewCatalog(imgcache.blockName, imgcache.key, imgcache.index);
        	return result;
        }
	}
	
	/**
	 * Reads key + index and, on a hit, fills the given object through parseValueUserData and
	 * returns that same object; a miss returns null and leaves the object unchanged. A null key or
	 * a block name over 20 characters throws NullPointerException.
	 */
	public static ImageCache readImage(ImageCache imgcache) {
		ImageCache result = null;
        if(imgcache.blockName == null || TextUtils.isEmpty(imgcache.blockName)) {
        	imgcache.blockName = DEFAULTBLOCKNAME;
        }

        if(imgcache.key == null || imgcache.blockName.length() > 20) {
			throw new NullPointerException("key and value must be not null.");
		}
		if (!checkStatus("readImage")) {
			return result;
		}

		byte[] data = MultiNBCache.readWithNoEncrypt(imgcache.blockName, imgcache.key +imgcache.index);
		
		if(data == null){
			Log.e(LOGTAG, "[MultiNBCache][readImage] get the data bytes is null");
			return result;
		}else {
			imgcache.parseValueUserData(data);
			result = imgcache;
		}
		return result;
	}

	//write by new catalog
	public static boolean writeCatalog(String blockName, String key, int catalog, byte[] value, boolean isOverwrite, int type) {
		// Argument checks happen inside writeWithNoEncrypt, and the catalog index is only touched
		// once the data write succeeds.
		boolean result = false;
		
        result = writeWithNoEncrypt(blockName, key + catalog, value, isOverwrite, type);
        
        if(!result) {
        	Log.e(LOGTAG, "[MultiNBCache][writeCatalog] write the data failed");        	
        	return result;
        }else {
        	result = writeNewCatalog(blockName, key, catalog);
        	return result;
        }		
	}

	/**
	 * Passes size to CacheImp.writeFromBuffer and requires value to hold at least size bytes, so a
	 * size larger than value.length returns false. As in the other overload, the index update
	 * follows only a successful write.
	 */
	public static boolean writeCatalog(String blockName, String key, int catalog, byte[] value, int size, boolean isOverwrite, int type) {
		boolean result = false;
        if (blockName == null || TextUtils.isEmpty(blockName)) {//max length is 20.
        	blockName = DEFAULTBLOCKNAME;
        }

        if (key == null || blockName.length() > 20 || value == null || value.length < size) {
            return result;
        }
        
		if (!checkStatus("writeCatalog2")) {
			return result;
		}
    	CacheImp cimp = getCacheImp(blockName);
    	if(cimp == null) {
    		Log.e(LOGTAG, "[MultiNBCache][writeCatalog2] get the instance failed");    		    		
    		return result;
    	}    	

    	result = cimp.writeFromBuffer(key + catalog, value, size, isOverwrite, type);
        if(!result) {
        	Log.e(LOGTAG, "[MultiNBCache][writeCatalog2] write the data int cache failed");        	
        	return result;
        }else {
        	result = writeNewCatalog(blockName, key, catalog);
        	return result;
        }
	}
	
	/**
	 * Goes through remove, so key + catalog is MD5-hashed and the block's removable flag applies;
	 * the block's Index entry is left as it is.
	 */
	public static boolean removeCatalog(String blockName, String key, int catalog) {
		return MultiNBCache.remove(blockName, key + catalog);
	}
	
	//set the block configuration
	public static boolean setBlockConfig(String blockName, ConfigObject config) {
		boolean res = false;
		if (blockName == null || TextUtils.isEmpty(blockName)) {//max length is 20.
			blockName = DEFAULTBLOCKNAME;
		}
		if (blockName.length() > 20) {
			return res;
		}
		// Accepted blockSize is 2 to 100 inclusive, so 2 and 100 pass while 1 and 101 fail.
		if (config == null || config.blockSize > 100 || config.blockSize < 2) {
			Log.e(LOGTAG, "[MultiNBCache][setBlockConfig] blockSize must be in [2,20].");
			return res;
		}
		
		if(!checkStatus("setBlockConfig")) {
			return res;
		}
		
		//reset config
		blockConfigs.put(blockName, config);
		
		//reset maxSize if CacheImp has been init
        CacheImp cimp = getCacheImp(blockName);
        // The config was placed in blockConfigs before getCacheImp, so a CacheImp created by that
        // call already uses it. If no instance can be obtained, the config stays in memory but is
        // not saved to preferences.
        if (cimp == null) {
    		Log.e(LOGTAG, "[MultiNBCache][setBlockConfig] get the cache instance failed");    		    		
        	return res;
        }

        //sync preference
		if (MultiNBCache.editor != null) {
			String conf = serializeConfigObject(config);
			if(conf != null) {
				MultiNBCache.editor.putString(blockName, conf);
				MultiNBCache.editor.commit();
			}
		}
		
		// An instance that existed before this call still has its old size, so reSetMaxSize
		// applies the new blockSize, and its result is the return value.
		res = cimp.reSetMaxSize(config.blockSize);
		
		return res;
	}
	
	/**
	 * Clears the whole block through CacheImp.clear, subject to the same isRemovable check as
	 * removeWithNoEncrypt; the CacheImp stays in the map.
	 */
	public static boolean removeBlock(String blockName) {
		boolean result = false;
		if (blockName == null || TextUtils.isEmpty(blockName)) {//max length is 20.
			blockName = DEFAULTBLOCKNAME;
		}

		if(blockName.length() > 20) {
			Log.e(LOGTAG, "[MultiNBCache][removeBlock] the blockName over length must be [0,20]");
			return result;
		}

		if(!checkStatus("removeBlock")) {
			return result;
		}

    	//check if is removeable
    	ConfigObject config = getCacheConfig(blockName);    	
    	if(!config.isRemovable) {
    		Log.e(LOGTAG, "[MultiNBCache][removeBlock] the configuration is unremovable");   		            
    		return result;    		
    	}

    	CacheImp cimp = getCacheImp(blockName);
    	if(cimp == null) {
    		Log.e(LOGTAG, "[MultiNBCache][removeBlock] CacheImp cimp is null");    		    		    		
    		return result;
    	}
    	result = cimp.clear();
    	    	
		return result;
	}
	
	/**
	 * Returns CacheImp.getAllKey for the block; keys written through write are MD5 hex strings,
	 * not the original keys.
	 */
	public static String[] getAllKey(String blockName) {
		String[] result = null;
		if (blockName == null || TextUtils.isEmpty(blockName)) {//max length is 20.
			blockName = DEFAULTBLOCKNAME;
		}

		if(blockName.length() > 20) {
			Log.e(LOGTAG, "[MultiNBCache][getAllKey] the length must be [0,20]");
			return result;
		}

		if (!checkStatus("getAllKey")) {
			return result;
		}

    	CacheImp cimp = getCacheImp(blockName);
    	if(cimp == null) {
    		Log.e(LOGTAG, "[MultiNBCache][getAllKey] get the instance failed");    		    		
    		return result;
    	}    	
        return cimp.getAllKey();
	}
	
	/**
	 * Closes the block's CacheImp. If none was held, getCacheImp first creates and opens one only
	 * for it to be closed, and the closed instance stays in cacheImps.
	 */
	public static boolean closeBlock(String blockName) {
		boolean result=false;
		if(blockName ==null || TextUtils.isEmpty(blockName)){
			blockName = DEFAULTBLOCKNAME;
		}
		
		if(blockName.length()>20){
			return result;
		}

		if(!checkStatus("closeBlock")) {
			return result;
		}

    	CacheImp cimp = getCacheImp(blockName);
    	if(cimp == null) {
    		Log.e(LOGTAG, "[MultiNBCache][closeBlock] get the instance failed");    		    		
    		return result;
    	}    	
    	result = cimp.close();	

		return result;
	}

	/**
	 * Checks a block end to end with the fixed raw key "testkey": it appends "testValue" with type
	 * 9, commits it with overwrite on and type -1, and loads it back. It succeeds only if both
	 * returned longs are non-zero and the memory item is then released.
	 */
	public static boolean testBlock(String blockName){
		byte[] bs = "testValue".getBytes();
		boolean result = appendMemCacheItem(blockName, "testkey", bs, 9);
		if(result){
			commitMemCacheItemIntoCacheDB(blockName, "testkey", true,-1);
			long[] tmp = getCacheDataIntoMemCacheItem(blockName, "testkey");
			result = (tmp[0]==0 || tmp[1]==0)?false:true;
			if(result){
				result = releaseMemCacheItem(blockName, "testkey");
				if(!result){
					return false;
				}
			}else{
				return false;
			}
			
			return true;
		}
		
		return result;
	}

	/**
	 * Forwards to CacheImp.testGetCacheByteArray with the raw key after the usual block name and
	 * init checks.
	 */
	public static byte[] testGetCacheByteArray(String blockName, String key) {
		byte[] result = null;
        if (blockName == null || TextUtils.isEmpty(blockName)) {
        	blockName = DEFAULTBLOCKNAME;
        }

        if (key == null || blockName.length() > 20) {
            return result;
        }
		if (!checkStatus("testGetCacheByteArray")) {
			return result;
		}

        CacheImp cimp = getCacheImp(blockName);
        if (cimp == null) {
    		Log.e(LOGTAG, "[MultiNBCache][testGetCacheByteArray] get the instance failed");    		    		
        	return result;
        }    	
        
        result = cimp.testGetCacheByteArray(key);
        return result;      
	}
	
}
