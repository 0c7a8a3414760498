/*
 * Holds one resolved location: raw and offset coordinates, accuracy, city name, city and area
 * codes, POI, source module and provider flag. It is built empty, from a server JSON object, or
 * from a Parcel, so it can travel in broadcast Intents. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package android.taobao.locate;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Container for location informantion
 * */
public class LocationInfo implements Parcelable {
    /**
     * Package-private so code in this package can set them directly; the getters below only return
     * them.
     */
    double LONGITUDE = 0;
    double LATITUDE = 0;
    double OFFSET_LATITUDE = 0;
    double OFFSET_LONGITUDE = 0;
    private double mAccuracy = 0;
    String CITY_NAME = "";
    String CITY_CODE = "";
    String AREA_CODE = "";
    String POI = "";
    String mLocationModule;
    boolean mProviderEnabled = true;

    /**
     * Parcelable requires this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new LocationInfoCreator();

    public LocationInfo() {

    }

    /**
     * optString gives "" and optDouble gives NaN for a missing key, so absent fields never throw
     * here.
     */
    public LocationInfo(JSONObject jsonObject) {
        CITY_NAME = jsonObject.optString("cityName");
        // 归一城市名的格式 xxx市
        if (!CITY_NAME.contains("市")) {
            CITY_NAME = CITY_NAME + "市";
        }
        AREA_CODE = jsonObject.optString("cityCode");
        String cityCode = AREA_CODE;
        // 六位行政编码取前四位并补00, 得到市级编码
        if (AREA_CODE != null && AREA_CODE.length() == 6) {
            cityCode = AREA_CODE.substring(0, 4);
            cityCode += "00";
        }
        CITY_CODE = cityCode;

        // In the server JSON, posy holds latitude and posx holds longitude.
        LATITUDE = jsonObject.optDouble("posy");
        LONGITUDE = jsonObject.optDouble("posx");
        OFFSET_LATITUDE = jsonObject.optDouble("offsetPosy");
        OFFSET_LONGITUDE = jsonObject.optDouble("offsetPosx");
        POI = jsonObject.optString("poi");
        setAccuracy(jsonObject.optDouble("accuracy"));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * value.
     */
    public LocationInfo(Parcel source) {
        LONGITUDE = source.readDouble();
        LATITUDE = source.readDouble();
        OFFSET_LATITUDE = source.readDouble();
        OFFSET_LONGITUDE = source.readDouble();
        mAccuracy = source.readDouble();
        CITY_NAME = source.readString();
        CITY_CODE = source.readString();
        AREA_CODE = source.readString();
        POI = source.readString();
        mLocationModule = source.readString();
        // Only byte 1 maps to true; every other value gives false.
        mProviderEnabled = source.readByte() == (byte) 1 ? true : false;

    }

    public int describeContents() {
        return 0;
    }

    /**
     * @return Accuracy
     */
    public double getAccuracy() {
        return mAccuracy;
    }

    /**
     * @return area code(six digits)
     * */
    public String getAreaCode() {
        return AREA_CODE;
    }

    /**
     * @return city code (area code with the last two digits set to 00)
     * */
    public String getCityCode() {

        return CITY_CODE;
    }

    /**
     * @return city name
     * */
    public String getCityName() {
        return CITY_NAME;
    }

    /**
     * @return latitude
     * */
    public double getLatitude() {
        return LATITUDE;
    }

    /**
     * @return which location module provide this location
     * */
    public String getLocationModule() {
        return mLocationModule;
    }

    /**
     * @return longitude
     * */
    public double getLongitude() {

        return LONGITUDE;
    }

    /**
     * @return offset latitude
     * */
    public double getOffsetLatitude() {

        return OFFSET_LATITUDE;
    }

    /**
     * @return offset longitude
     * */
    public double getOffsetLongitude() {
        return OFFSET_LONGITUDE;
    }

    /**
     * @return current location (POI)
     * */
    public String getPoi() {
        return POI;
    }

    /**
     * @return providerd enabled or not
     * */
    public boolean getProviderEnabled() {
        return mProviderEnabled;
    }

    void setAccuracy(double accuracy) {
        mAccuracy = accuracy;
    }

    public void setLocationModule(String provider) {
        mLocationModule = provider;
    }

    /**
     * @param enabled
     *            true if provide enabled
     * */
    public void setProviderEnabled(boolean enabled) {
        mProviderEnabled = enabled;
    }

    /**
     * Accuracy and area code are left out of this text.
     */
    @Override
    public String toString() {
        return "LONGITUDE=" + LONGITUDE + " LATITUDE=" + LATITUDE + " OFFSET_LATITUDE="
                + OFFSET_LATITUDE + " OFFSET_LONGITUDE=" + OFFSET_LONGITUDE + " CITY_NAME="
                + CITY_NAME + " CITY_CODE=" + CITY_CODE + " POI=" + POI + " mLocationModule="
                + mLocationModule + " mProviderEnabled=" + mProviderEnabled;
    }

    /**
     * Keep this order in step with the Parcel constructor, because fields are read back by
     * position only.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(LONGITUDE);
        dest.writeDouble(LATITUDE);
        dest.writeDouble(OFFSET_LATITUDE);
        dest.writeDouble(OFFSET_LONGITUDE);
        dest.writeDouble(mAccuracy);
        dest.writeString(CITY_NAME);
        dest.writeString(CITY_CODE);
        dest.writeString(AREA_CODE);
        dest.writeString(POI);
        dest.writeString(mLocationModule);
        dest.writeByte((byte) (mProviderEnabled ? 1 : 0));
    }
}
