/*
 * Resolves a path segment against any List by parsing it as an index and returning that element.
 */
package com.taobao.tao.detail.expr;

import com.taobao.verify.Verifier;

import java.util.List;

class ListResolver implements ValueResolver {
	ListResolver() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public boolean canResolve(Object context, Class<?> targetClass, String expr) {
		return context instanceof List;
	}

	/**
	 * A non-numeric segment or an index outside the list is logged as a warning and yields null
	 * instead of throwing.
	 */
	@Override
	public Object resolve(Object context, Class<?> targetClass, String expr) {
		List list = (List) context;
		
		try{
			int index = Integer.parseInt(expr);
			return list.get(index);
		} catch(Exception e){
			Logger2.w(e.getMessage());
		}
		
		return null;
	}
}
