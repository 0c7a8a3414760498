/*
 * Holds a location and street address parsed from a JSON response, exposed through the
 * android.location.Location API. Its own fields shadow the Location values: the overridden getters
 * and setProvider read and write these fields, not the superclass state. Members that are not
 * overridden here, such as getTime, still come from Location. fromJson fills in the coordinates
 * and builds an Address from a nested object.
 */
package com.taobao.ju.android.common.locate;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google定位实体类
 */

public class GoogleLocation extends Location {

    protected double longitude;
    protected double latitude;
    protected float accuracy;
    protected Address addr;
    protected String provider;

    public GoogleLocation() {
        // The cast selects the String constructor, so the provider starts as null.
        this((String) null);
    }

    protected GoogleLocation(String provider) {
        super(provider);
        this.provider = provider;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public float getAccuracy() {
        return accuracy;
    }

    public Address getAddress() {
        return addr;
    }

    @Override
    public String getProvider() {
        return provider;
    }

    @Override
    public void setProvider(String provider) {
        // Only this class's field changes; the provider that was passed to super stays as it was.
        this.provider = provider;
    }

    /**
     * 从JSON反序列化本类
     *
     * @param json 目标json对象
     * @return The target locations
     * @throws JSONException If we have some problems to convert the json object
     */
    public static GoogleLocation fromJson(JSONObject json) throws JSONException {
        // Expects {"location": {longitude, latitude, accuracy, address: {...}}}; any missing key
        // makes the org.json getters throw JSONException.
        JSONObject locObj = json.getJSONObject("location");
        GoogleLocation loc = new GoogleLocation();
        loc.longitude = locObj.getDouble("longitude");
        loc.latitude = locObj.getDouble("latitude");
        // Accuracy is read as an int and then widened to float, so a value such as 12.7 becomes
        // 12.0.
        loc.accuracy = locObj.getInt("accuracy");
        // getJSONObject throws instead of returning null when the key is absent, so
        // Address.fromJson always receives a non-null object from here.
        loc.addr = Address.fromJson(locObj.getJSONObject("address"));
        return loc;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("经度:").append(longitude).append("\n");
        sb.append("纬度:").append(latitude).append("\n");
        sb.append("精确度:").append(accuracy).append("\n");
        return sb.append(addr.toString()).toString();
    }

    /**
     * 地址信息
     */

    public static class Address {
        private String country;
        private String countryCode;
        private String region;
        private String city;
        private String street;
        private String streetNumber;

        public String getCountry() {
            return country;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getRegion() {
            return region;
        }

        public String getCity() {
            return city;
        }

        public String getStreet() {
            return street;
        }

        public String getStreetNumber() {
            return streetNumber;
        }

        public void setCityName(String city) {
            this.city = city;
        }

        public static Address fromJson(JSONObject json) throws JSONException {
            Address res = null;
            if (json != null) {
                Address addr = new Address();
                // All six keys are required; if one is missing, JSONException is thrown and no
                // partial Address is returned.
                addr.country = json.getString("country");
                addr.countryCode = json.getString("country_code");
                addr.region = json.getString("region");
                addr.city = json.getString("city");
                addr.street = json.getString("street");
                addr.streetNumber = json.getString("street_number");
                res = addr;
            }
            return res;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The parts are joined without separators, and a null part adds the text "null".
            sb.append(country).append(region).append(city).append(street).append(streetNumber);
            return sb.toString();
        }
    }
}
