// Stand-in for the AMap search SDK's reverse-geocode answer (com.amap.api.services.geocoder, not served): the address, parcelled through the held ReGeocodeResultCreator.
package com.amap.api.services.geocoder;

import android.os.Parcel;

public class ReGeocodeResult {
    private String formatAddress;

    ReGeocodeResult(Parcel parcel) {
        formatAddress = parcel.readString();
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
