// Stand-in for the Taobao location SDK's location record (com.taobao.location.common): a position as text.
package com.taobao.location.common;

public class TBLocationDTO {
    private final String latitude;
    private final String longitude;
    private final Integer accuracy;

    public TBLocationDTO(String latitude, String longitude, Integer accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Integer getAccuracy() {
        return accuracy;
    }
}
