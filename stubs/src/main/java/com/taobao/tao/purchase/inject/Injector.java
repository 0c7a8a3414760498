// Stand-in for the injection engine of com.taobao.tao.purchase.inject: join registers @Implementation classes, inject fills @ExternalInject fields.
package com.taobao.tao.purchase.inject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Injector {

    private static final Map<Class, ObjectProvider> sByClass = new ConcurrentHashMap<Class, ObjectProvider>();
    private static final Map<String, ObjectProvider> sByName = new ConcurrentHashMap<String, ObjectProvider>();

    public static void join(String tag, Class... classes) {
        for (Class cls : classes) {
            Implementation impl = (Implementation) cls.getAnnotation(Implementation.class);
            if (impl == null) {
                continue;
            }
            ObjectProvider provider = new ObjectProvider();
            provider.implementation = cls;
            provider.singleton = impl.singleton();
            provider.name = cls.getName();
            register(cls, provider);
            sByName.put(provider.name, provider);
            for (String name : impl.value()) {
                sByName.put(name, provider);
            }
            if (impl.injectType() == InjectType.STATIC) {
                for (Class target : impl.target()) {
                    injectFields(target, null, provider);
                }
            }
        }
    }

    private static void register(Class type, ObjectProvider provider) {
        for (Class c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            sByClass.put(c, provider);
            for (Class i : c.getInterfaces()) {
                register(i, provider);
            }
        }
    }

    public static void inject(Object target) {
        for (Class c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            injectFields(c, target, null);
        }
    }

    private static void injectFields(Class cls, Object target, ObjectProvider staticProvider) {
        for (Field field : cls.getDeclaredFields()) {
            ExternalInject ann = field.getAnnotation(ExternalInject.class);
            if (ann == null || Modifier.isStatic(field.getModifiers()) != (staticProvider != null)) {
                continue;
            }
            if (staticProvider != null && !field.getType().isAssignableFrom(staticProvider.implementation)) {
                continue;
            }
            Object value = staticProvider != null ? instanceOf(staticProvider) : valueFor(field, ann.value());
            if (value != null) {
                try {
                    field.setAccessible(true);
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private static Object valueFor(Field field, String name) {
        Class type = field.getType();
        if (type.isAssignableFrom(ProviderHolder.class)) {
            if (name.length() > 0) {
                return new ProviderHolder(name);
            }
            Type generic = field.getGenericType();
            Type arg = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : null;
            return arg instanceof Class ? new ProviderHolder((Class) arg) : null;
        }
        return name.length() > 0 ? getInjectObjectByName(name) : getInjectObjectByClass(type);
    }

    public static Object getInjectObjectByName(String name) {
        return instanceOf(sByName.get(name));
    }

    public static Object getInjectObjectByClass(Class type) {
        return type == null ? null : instanceOf(sByClass.get(type));
    }

    private static Object instanceOf(ObjectProvider provider) {
        if (provider == null) {
            return null;
        }
        try {
            return provider.getInstance();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        }
    }
}
