package unnamed;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * utils to help reflection
 * 
 */
public class ReflectUtil2 {

    /**
     * invoke target class's static method
     *
     * @param clz                 class which method wanted to execute
     * @param methodName        target method name
     * @param paramClassArr 参数类型数组，用于唯一确定目标方法
     * @param args                参数值
     */
    public static Object invokeStatic(Class clz, String methodName, Class<?>[] paramClassArr, Object... args) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Object result = null;
        if (null != clz && !TextUtils.isEmpty(methodName)) {
            // getMethod finds public methods only, inherited ones included. It returns nothing for
            // a null class or an empty name.
            Method method = clz.getMethod(methodName, paramClassArr);
            // The receiver is null, so the method must be static. Exceptions it throws arrive
            // wrapped in InvocationTargetException.
            result = method.invoke(null, args);
        }
        return result;
    }
}
