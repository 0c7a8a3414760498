/*
 * Collects the DexFile objects behind a BaseDexClassLoader by reading its private pathList, then
 * that object's dexElements array, then each element's dexFile field, all through ReflectionUtils.
 * Any reflection failure is rethrown as an unchecked RuntimeException.
 */
package com.taobao.android.runtime;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.DexFile;

import java.lang.reflect.Array;

class DexFileExtractor {

    private static final String TAG = DexFileExtractor.class.getSimpleName();

    /**
     * The result keeps the order and length of dexElements, and a null dexFile field leaves a null
     * slot.
     */
    public static DexFile[] getDexFiles(BaseDexClassLoader classLoader) {
        Object pathList = getPathList(classLoader);
        Object dexElements = getDexElements(pathList);
        // The element type is not visible here, so the array is read through
        // java.lang.reflect.Array.
        int size = Array.getLength(dexElements);
        DexFile[] dexFiles = new DexFile[size];
        for (int i = 0; i < size; i++) {
            Object element = Array.get(dexElements, i);
            dexFiles[i] = getDexFile(element);
        }
        return dexFiles;
    }

    private static Object getPathList(Object baseDexClassLoader) {
        try {
            // The field is looked up on BaseDexClassLoader itself because getDeclaredField ignores
            // inherited fields, and the loader's runtime class may be a subclass.
            return ReflectionUtils.getFieldValue(baseDexClassLoader, BaseDexClassLoader.class, "pathList");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Object getDexElements(Object pathList) {
        try {
            return ReflectionUtils.getFieldValue(pathList, "dexElements");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static DexFile getDexFile(Object element) {
        try {
            return (DexFile) ReflectionUtils.getFieldValue(element, "dexFile");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
