package com.taobao.barrier.util.report;

import com.taobao.verify.Verifier;

/**
 * @see IStatisticsBean
 * A statistics bean that caches its data between reports.
 */
public interface ICachedStatisticsBean extends IStatisticsBean {
    /**
     * isCachedEqual compares against the last updated bean, onBeforeReport and onAfterReport
     * bracket each report, and onAggregateValue receives the bean whose values are aggregated.
     */
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * Check, whether the data within the statistic object has been updated
     * @param bean   a comparison object, which is the last updated object
     * @return       whether it has data need to be updated automatically.
     */
    boolean isCachedEqual(ICachedStatisticsBean bean);

    /**
     * Will be called before report.
     */
    void onBeforeReport();

    /**
     * Will be called after report.
     */
    void onAfterReport();

    /**
     * Will be notified when cached bean need to be aggregated.
     * @param bean the bean whose values are aggregated
     */
    void onAggregateValue(ICachedStatisticsBean bean);
}
