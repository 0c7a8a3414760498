/*
 * Orders MiscDataKey values by the natural ordering of their compoundKey() results; compare casts
 * both arguments, so anything that is not a MiscDataKey throws ClassCastException.
 */
package com.taobao.ju.android.common.miscdata;

import com.taobao.verify.Verifier;

import java.util.Comparator;

/**
 * 对MiscDataKey按照其compoundKey进行排序
 */
class CompoundKeyComparator implements Comparator{
	final DefaultMiscDataLoader loader;
	CompoundKeyComparator(DefaultMiscDataLoader aLoader){
		this.loader =aLoader;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public int compare(Object val1, Object val2) {
		return compareKeys((MiscDataKey)val1,(MiscDataKey)val2); 
	}


	public int compareKeys(MiscDataKey arg0, MiscDataKey arg1) {
		// A null arg0, or a null compound key on arg0, throws NullPointerException.
		return arg0.compoundKey().compareTo(arg1.compoundKey());
	}

}
