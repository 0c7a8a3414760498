/*
 * Groups shared numeric constants for load degree, concurrency and rotation rate.
 */
package com.taobao.android.goldeneye.library.model;

public interface GEConstants {
    int LOAD_SUCCESS_INIT_DEGREE = 0;
    int MAX_CONCURRENT_LOAD_COUNT = 2;
    double DEFAULT_MAX_ROTATE_RATE = 6;
}
