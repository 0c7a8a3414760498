/*
 * Creates a component for a type string by looking up its class in ComponentRegistry and
 * reflectively calling its public constructor that takes an AndroidContext.
 */
package com.taobao.android.ugc.factory;

import com.taobao.android.ugc.ComponentRegistry;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.Component;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ComponentFactory {
    public static Component newInstance(String type, AndroidContext androidContext) {
        Class<? extends Component> claz = ComponentRegistry.getComponentClass(type);
        // An unregistered type gives null rather than an exception.
        if (claz == null) {
            return null;
        }
        try {
            // getConstructor sees only public constructors, so a non-public one also ends in
            // NoSuchMethodException.
            Constructor<? extends Component> constructor = claz.getConstructor(new Class[]{AndroidContext.class});
            return constructor.newInstance(new Object[]{androidContext});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new IllegalStateException(claz.toString() + " must hava a constructor that the parameter is " + AndroidContext.class.toString());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }
}
