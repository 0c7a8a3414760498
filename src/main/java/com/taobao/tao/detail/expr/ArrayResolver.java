/*
 * Resolves a path segment against a Java array by reading the element at the index the segment
 * parses to.
 */
package com.taobao.tao.detail.expr;

import com.taobao.verify.Verifier;

import java.lang.reflect.Array;

class ArrayResolver implements ValueResolver {
	ArrayResolver() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public boolean canResolve(Object context, Class<?> targetClass, String expr) {
		return targetClass.isArray();
	}

	/**
	 * Array.get boxes primitive elements, so an int[] yields an Integer; a non-numeric segment or
	 * an index outside the array is logged as a warning and gives null.
	 */
	@Override
	public Object resolve(Object context, Class<?> targetClass, String expr) {
		try{
			int index = Integer.parseInt(expr);
			return Array.get(context, index);//Returns the value of the indexed component of the specified array object.
		} catch(Exception e){
			Logger2.w(e.getMessage());
		}
		
		return null;
	}

}
