/*
 * Creates instances of implementation through its no-argument constructor: a new one on each call,
 * or one shared instance when singleton is set.
 */
package com.taobao.tao.purchase.inject;

public class ObjectProvider {

	public boolean singleton;
	public String name;
	public Class implementation;
	private volatile Object instance;

	public Object getInstance() throws IllegalAccessException,
			InstantiationException {
		if (singleton) {
			if (instance == null) {
				// Double-checked locking: instance is volatile, so other threads see the fully
				// constructed object.
				synchronized (this) {
					if (instance == null) {
						instance = implementation.newInstance();
					}
				}
			}
			return instance;
		} else {
			return implementation.newInstance();
		}
	}
}
