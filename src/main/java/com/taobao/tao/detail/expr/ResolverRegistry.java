/*
 * Holds the ordered resolver chain and hands each path segment to the first resolver that accepts
 * the current object.
 */
package com.taobao.tao.detail.expr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ResolverRegistry {

	private static List<ValueResolver> resolvers = new ArrayList<ValueResolver>(4);

	static {
		// Order matters: PropertyResolver accepts everything so it must stay last, and Map comes
		// first so a segment on a map is always a key lookup rather than reflection.
		resolvers.add(new MapResolver());
		resolvers.add(new ListResolver());
		resolvers.add(new ArrayResolver());
		resolvers.add(new PropertyResolver());
	}

	public static Object resolve(Object context, String expr) {
		// A null object or segment ends resolution with null.
		if (context != null && expr != null) {
			Class<?> targetClass = context.getClass();

			Iterator<ValueResolver> iter = resolvers.iterator();
			while (iter.hasNext()) {
				ValueResolver resolver = iter.next();
				if (resolver.canResolve(context, targetClass, expr)) {
					return resolver.resolve(context, targetClass, expr);
				}
			}
		}

		return null;
	}

}
