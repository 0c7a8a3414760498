package com.tmall.wireless.module.search.xbase.beans;

import java.io.Serializable;

/**
 * Stand-in for the search result's shop rating (not in the first commit; the held
 * {@link UserRateBean_JsonLubeParser} fills these fields from the answer).
 */
public class UserRateBean implements Serializable {
    public String descriptionMatch;
    public String descriptionMatchGap;
    public String sendSpeed;
    public String sendSpeedGap;
    public String serviceQuality;
    public String serviceQualityGap;
    public int showFlag;
}
