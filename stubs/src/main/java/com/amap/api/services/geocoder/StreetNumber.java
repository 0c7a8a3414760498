// Stand-in for the AMap search SDK's street number (com.amap.api.services.geocoder, not served): street and number, parcelled through the held StreetNumberCreator.
package com.amap.api.services.geocoder;

import android.os.Parcel;

public class StreetNumber {
    private String street;
    private String number;

    public StreetNumber() {
    }

    StreetNumber(Parcel parcel) {
        street = parcel.readString();
        number = parcel.readString();
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
