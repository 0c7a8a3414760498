/*
 * Annotation that defines integer levels 0 through 3 as named constants; with SOURCE retention it
 * is not kept in class files.
 */
package com.taobao.android.hresource.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HardwareLevel {
    int LEVEL_0 = 0;
    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
    int LEVEL_3 = 3;
}
