// Stand-in for the old network SDK's reflection helpers (android.taobao.apirequest.ReflectUtil, in no part): reads
// an answer object's fields by name. Called members only.
package android.taobao.apirequest;

import java.lang.reflect.Field;

public class ReflectUtil {

    /** The value of the named field, declared by the object's class or a superclass, whatever its access. */
    public static Object getFieldValueByName(String name, Object o) {
        for (Class<?> c = o == null ? null : o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
