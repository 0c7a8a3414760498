/*
 * Looks up fields by reflection and caches the results per class: getField finds a field by name,
 * and getSortFieldList returns the @Sort-annotated fields in ascending Sort order. Both collect
 * the declared fields of the class and of up to four superclasses and make them accessible. The
 * results are stored in concurrent caches that are never cleared.
 */
package com.taobao.wireless.amp.im.api.util;

import com.taobao.wireless.amp.im.api.annotation.Sort;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FieldUtil {

    private static Map<Class<?>/* class_name*/, Map<String/* field_name*/, Field>> fieldCache       = new ConcurrentHashMap<Class<?>, Map<String, Field>>();
    private static Map<Class<?>/* class_name*/, List<Field>> sortedFieldCache = new ConcurrentHashMap<Class<?>, List<Field>>();

    /**
     * Returns null for a blank name, a null class or an unknown name. Two threads may both build a
     * class's map, and the later put wins.
     */
    public static Field getField(final String fieldName, final Class<?> clazz) {
        if (StringUtil.isBlank(fieldName) || clazz == null) {
            return null;
        }

        Map<String, Field> clzFieldCache = fieldCache.get(clazz);

        if (clzFieldCache == null) {
            clzFieldCache = collectFields(clazz, new ConcurrentHashMap<String, Field>(), 1);
            fieldCache.put(clazz, clzFieldCache);
        }
        return clzFieldCache.get(fieldName);
    }

    /**
     * Recursively collect the fields of the class and its super classes.
     * 
     * @param clazz
     * @param fields
     * @param level 当前处理层级
     */
    private static Map<String, Field> collectFields(final Class<?> clazz, final Map<String, Field> fields, int level) {
        // level starts at 1 for the class itself, so at most five classes are read. A subclass
        // field hides a same-named superclass field because the first entry put for a name is
        // kept.
        if (!Object.class.equals(clazz) && level <= 5) {
            for (Field field : clazz.getDeclaredFields()) {
                Field f = fields.get(field.getName());
                if (f == null) {
                    // Sets the accessible flag.
                    field.setAccessible(true);
                    fields.put(field.getName(), field);
                }
            }
            return collectFields(clazz.getSuperclass(), fields, ++level);
        }

        return fields;
    }

    /**
     * Only fields whose Sort value is above 0 are kept. The cached list itself is returned, so
     * every caller shares it and must not modify it.
     */
    public static <T> List<Field> getSortFieldList(Class<T> clazz) {
        List<Field> fieldsList = sortedFieldCache.get(clazz);
        if (fieldsList == null) {
            Map<String, Field> fields = collectFields(clazz, new ConcurrentHashMap<String, Field>(), 1);
            fieldsList = new ArrayList<Field>();
            if (fields != null && !fields.isEmpty()) {
                Collection<Field> fieldSet = fields.values();
                for (Field f : fieldSet) {
                    Sort s = f.getAnnotation(Sort.class);
                    if (s != null && s.value() > 0) {
                        fieldsList.add(f);
                    }
                }
            }
            sortFieldList(fieldsList);
            sortedFieldCache.put(clazz, fieldsList);
        }

        return fieldsList;
    }

    public static <T> List<Field> sortFieldList(List<Field> fieldsList) {
        Collections.sort(fieldsList, new Comparator<Field>() {

            @Override
            public int compare(Field f1, Field f2) {
                Sort s1 = f1.getAnnotation(Sort.class);
                Sort s2 = f2.getAnnotation(Sort.class);
                return Long.valueOf(s1.value()).compareTo(s2.value());
            }
            
        });
        return fieldsList;
    }

}
