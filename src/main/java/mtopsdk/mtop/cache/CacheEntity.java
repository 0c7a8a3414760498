package mtopsdk.mtop.cache;

import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.ResponseSource;

/**
 * 
 * mtop sdk mtop response data Caching mode
 * 
 */

public class CacheEntity
        implements IMTOPDataObject{

	/**
	 * Api interface enabled
	 */
	public boolean apiCacheSwitchOpen;
	/**
	 * From Which Cache
	 */
	public ResponseSource responseSource;

	/**
	 * Constructor
	 * 
	 * @param apiCacheSwitchOpen
	 * @param responseSource
	 */
	public CacheEntity(boolean apiCacheSwitchOpen, ResponseSource responseSource){
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		// Both values are stored as given, with no checks.
		this.apiCacheSwitchOpen = apiCacheSwitchOpen;
		this.responseSource = responseSource;
	}

}
