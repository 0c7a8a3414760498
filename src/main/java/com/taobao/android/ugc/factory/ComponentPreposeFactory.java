/*
 * Reflectively creates the ComponentPrepose class registered for a type, passing an Android
 * Context and the IComponentWrapper it works with. Lookup and error handling follow the same
 * pattern as ComponentFactory, but against the prepose registry.
 */
package com.taobao.android.ugc.factory;

import android.content.Context;

import com.taobao.android.ugc.ComponentRegistry;
import com.taobao.android.ugc.IComponentWrapper;
import com.taobao.android.ugc.prepose.ComponentPrepose;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ComponentPreposeFactory {
    public static ComponentPrepose newInstance(String type, Context context, IComponentWrapper componentWrapper) {
        Class<? extends ComponentPrepose> claz = ComponentRegistry.getComponentPreposeClass(type);
        // An unregistered type gives null, so callers must handle a null prepose.
        if (claz == null) {
            return null;
        }
        try {
            // Requires a public constructor taking exactly (Context, IComponentWrapper), in that
            // order; getConstructor ignores non-public ones and other parameter orders.
            Constructor<? extends ComponentPrepose> constructor = claz.getConstructor(new Class[]{Context.class, IComponentWrapper.class});
            return constructor.newInstance(new Object[]{context, componentWrapper});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new IllegalStateException(claz.toString() + " must hava a constructor with two parameters， the first parameter is " + Context.class.toString()
                    + " the other is " + IComponentWrapper.class.toString());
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
