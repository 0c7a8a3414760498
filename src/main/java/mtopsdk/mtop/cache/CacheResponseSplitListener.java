package mtopsdk.mtop.cache;

import com.taobao.verify.Verifier;

import java.util.List;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * every Response Data Splitting interfaces to achieve the operation
 * 
 */
public interface CacheResponseSplitListener
        extends MtopListener {

	/**
	 * Always String.class; the Verifier.class branch is never taken.
	 */
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	/**
	 * The callback method of the original data for the accessibility data Split
	 * 
	 * @param response
	 *            Access to the raw data
	 * @return
	 */
	public List<SplitedCacheItem> onSplit(MtopResponse response);
}
