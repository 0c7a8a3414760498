// Stand-in for mtopsdk's ReflectUtil: reads a request object's API_NAME/VERSION/NEED_* fields and its other fields as data params.
package mtopsdk.mtop.util;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;

public class ReflectUtil {

    private static final List<String> URL_PARAMS = Arrays.asList("API_NAME", "VERSION", "NEED_ECODE", "NEED_SESSION");

    public static void parseUrlParams(MtopRequest request, Object input) {
        Object api = getFieldValueByName("API_NAME", input);
        Object version = getFieldValueByName("VERSION", input);
        request.setApiName(api == null ? null : api.toString());
        request.setVersion(version == null ? null : version.toString());
        request.setNeedEcode(Boolean.TRUE.equals(getFieldValueByName("NEED_ECODE", input)));
        request.setNeedSession(Boolean.TRUE.equals(getFieldValueByName("NEED_SESSION", input)));
    }

    public static Map<String, String> parseDataParams(Object input) {
        Map<String, String> params = new HashMap<String, String>();
        for (Class<?> c = input.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String name = field.getName();
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || URL_PARAMS.contains(name)
                        || params.containsKey(name)) {
                    continue;
                }
                Object value = read(field, input);
                if (value != null) {
                    boolean plain = value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                            || value instanceof Character || value instanceof Enum;
                    params.put(name, plain ? value.toString() : JSON.toJSONString(value));
                }
            }
        }
        return params;
    }

    public static String converMapToDataStr(Map<String, String> params) {
        return JSON.toJSONString(params == null ? new HashMap<String, String>() : params);
    }

    public static String convertMapToDataStr(Map<String, String> params) {
        return converMapToDataStr(params);
    }

    /** Any field of that name, static or not, public or not, on the object's class or its supers. */
    public static Object getFieldValueByName(String name, Object input) {
        for (Class<?> c = input.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return read(c.getDeclaredField(name), input);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    public static Object getPublicFieldValueByName(String name, Object input) {
        try {
            return input.getClass().getField(name).get(input);
        } catch (Exception e) {
            return null;
        }
    }

    private static Object read(Field field, Object input) {
        try {
            field.setAccessible(true);
            return field.get(input);
        } catch (Exception e) {
            return null;
        }
    }
}
