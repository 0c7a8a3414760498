/*
 * Member-less marker annotation; without @Retention it gets the default CLASS retention.
 */
package com.alibaba.android.jsonlube;

public @interface ProguardKeep {
}
