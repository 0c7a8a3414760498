/*
 * Fallback resolver that reads a named property from any object by reflection, trying a public
 * getX method, then isX, then a public field named x. Found members are kept in shared LRU caches,
 * and names that lack a getter or field are remembered, so repeated lookups skip reflection.
 */
package com.taobao.tao.detail.expr;

import android.util.LruCache;

import com.taobao.verify.Verifier;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

class PropertyResolver implements ValueResolver {
	
	/**
	 * Each cache is keyed by class name plus "[]" plus segment, e.g. a.Item[]price, so the same
	 * name on different classes never collides; the sizes cap entries per cache.
	 */
	private static final LruCache<String, Method> methodCache = new LruCache<String, Method>(64);
	private static final LruCache<String, String> missingMethods = new LruCache<String, String>(16);
	private static final LruCache<String, Field> fieldCache = new LruCache<String, Field>(32);
	private static final LruCache<String, String> missingFields = new LruCache<String, String>(16);
	
	PropertyResolver() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public boolean canResolve(Object context, Class<?> targetClass, String expr) {
		return true;
	}

	@Override
	public Object resolve(Object context, Class<?> targetClass, String expr) {
		String cacheKey = targetClass.getName() + "[]" + expr;
		Method method = methodCache.get(cacheKey);
		if(method != null){
			try{
				// If a cached member fails when invoked, the warning is logged and the method
				// falls through to null.
				return method.invoke(context);
			} catch(Exception e){
				Logger2.w(e.getMessage());
			}
		} else{
			Field field = fieldCache.get(cacheKey);
			if(field != null){
				try{
					return field.get(context);
				} catch(Exception e){
					Logger2.w(e.getMessage());
				}
			} else { //特指cacheKey未找到
				// A recorded miss stores the very literal compared here by reference, so a name
				// known to lack both getters skips to the field lookup; an unknown key gives null
				// and the getters are tried.
				if(missingMethods.get(cacheKey) != ""){
					try{
						// For segment price this looks up public getPrice() on the class or its
						// supertypes; an empty segment makes charAt throw, which the outer catch
						// turns into null.
						method = targetClass.getMethod("get" + String.valueOf(Character.toUpperCase(expr.charAt(0))) + expr.substring(1));
						methodCache.put(cacheKey, method);
						return method.invoke(context);
					} catch(NoSuchMethodException e1){
						try{
							// Second try is isPrice() for segment price; only when neither getter
							// exists is the miss recorded.
							method = targetClass.getMethod("is" + String.valueOf(Character.toUpperCase(expr.charAt(0))) + expr.substring(1));
							methodCache.put(cacheKey, method);
							return method.invoke(context);
						} catch(NoSuchMethodException e2){
							missingMethods.put(cacheKey, "");
						} catch(Exception e){
							Logger2.w(e.getMessage());
							return null;
						}
					} catch(Exception e){
						Logger2.w(e.getMessage());
						return null;
					}
				}
				
				if(missingFields.get(cacheKey) != ""){
					try{
						// getField sees only public fields, including inherited ones; a missing
						// field is remembered so later calls for that key return null without
						// reflection.
						field = targetClass.getField(expr);
						fieldCache.put(cacheKey, field);
						return field.get(context);
					} catch(NoSuchFieldException e){
						missingFields.put(cacheKey, "");
					} catch(Exception e){
						Logger2.w(e.getMessage());
					}
				}
			}
		}

		return null;
	}
}
