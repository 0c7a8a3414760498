package com.taobao.barrier.util.report;

import com.taobao.verify.Verifier;

import java.util.Map;

/**
 * Describes a monitor point together with its dimensions and measures for registration and reporting.
 */
public interface IStatisticsBean {

    String DIMEN_KEY_TYPE = "type";///Dimension key for the type.
    /**
     * The registration getters describe the monitor point's dimension keys and measure
     * restrictions, while getReportDimensions and getReportMeasures supply the values reported for
     * getMonitorPoint().
     */
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * @return the dimension keys used when registering the monitor point.
     */
    String[] getRegistrationDimensionKeys();

    /**
     * Get the monitor point of this bean.
     * @return the monitor point
     */
    MonitorPoint getMonitorPoint();


    /**
     * Returns the Measures restrictions map.
     * @return the measure keys and their restrictions used when registering the monitor point.
     */
    Map<String, Object> getRegistrationMeasureRestrictions();


    /**
     * Returns the dimension map.
     * @return  the dimension key and values pair for the monitor point dimension.
     */
    Map<String, String> getReportDimensions();

    /**
     * Returns the measure map.
     * @return the measure key and values pair for the monitor point.
     */
    Map<String, Double> getReportMeasures();
}
