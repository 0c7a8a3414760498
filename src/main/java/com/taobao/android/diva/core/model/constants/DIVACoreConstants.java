/*
 * Declares three numeric constants: load concurrency, degree range and maximum rotation rate.
 */
package com.taobao.android.diva.core.model.constants;

/**
 * 
 * @Description: DIVA core constants
 */
public interface DIVACoreConstants {

    int MAX_CONCURRENT_LOAD_COUNT = 2;
    float DEGREE_RANGES = 40;
    double DEFAULT_MAX_ROTATE_RATE = 6;

}
