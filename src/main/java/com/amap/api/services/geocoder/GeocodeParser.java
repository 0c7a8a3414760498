/*
 * Turns geocoding JSON responses into GeocodeResult and AddressComponent objects.
 * parseGeocodeResult reads only the first entry of the "geocodes" array. Both parsers read text
 * fields through getJsonString, which turns a null object, a missing key or a "[]" value into an
 * empty string. Coordinates go through getLatLonPoint and parseLatLon, which read
 * "longitude,latitude" text and build a LatLonPoint with latitude first.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.taobao.verify.Verifier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeocodeParser
{
  public GeocodeParser()
  {
    // Boolean.FALSE unboxes to false, so this block never runs; it only names the Verifier class.
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
  }

  public static GeocodeResult parseGeocodeResult(JSONObject object)
    throws JSONException
  {
    GeocodeResult result = null;
    // A null object or an absent or empty "geocodes" array leaves the result null.
    if (object != null)
    {
      JSONArray geocodes = object.optJSONArray("geocodes");
      if ((geocodes != null) && (geocodes.length() != 0))
      {
        result = new GeocodeResult();
        // Only index 0 is read, so any later matches are ignored.
        JSONObject geocode = geocodes.getJSONObject(0);
        result.setFormatAddress(getJsonString(geocode, "formatted_address"));
        result.setLatLonPoint(getLatLonPoint(geocode, "location"));
      }
    }
    return result;
  }

  public static AddressComponent parseAddressComponent(JSONObject object)
    throws JSONException
  {
    AddressComponent component = new AddressComponent();
    component.setProvince(getJsonString(object, "province"));
    component.setCity(getJsonString(object, "city"));
    component.setCityCode(getJsonString(object, "citycode"));
    component.setAdCode(getJsonString(object, "adcode"));
    component.setDistrict(getJsonString(object, "district"));
    component.setTownship(getJsonString(object, "township"));
    StreetNumber streetNumber = new StreetNumber();
    // getJSONObject throws JSONException when "streetNumber" is absent, unlike the field reads
    // above, which fall back to "".
    JSONObject streetObject = object.getJSONObject("streetNumber");
    streetNumber.setStreet(getJsonString(streetObject, "street"));
    streetNumber.setNumber(getJsonString(streetObject, "number"));
    component.setStreetNumber(streetNumber);
    return component;
  }

  public static String getJsonString(JSONObject object, String key)
    throws JSONException
  {
    if (object == null)
      return "";
    String value = "";
    // an empty JSON array "[]" is treated as a missing value
    if ((object.has(key)) && (!object.getString(key).equals("[]")))
      value = object.optString(key);
    return value;
  }

  public static LatLonPoint getLatLonPoint(JSONObject object, String key)
    throws JSONException
  {
    // A null object or an absent key gives null; an empty or "[]" value also ends as null in
    // parseLatLon.
    if ((object == null) || (!object.has(key)))
      return null;
    return parseLatLon(object.optString(key));
  }

  // parses a "longitude,latitude" pair
  public static LatLonPoint parseLatLon(String text)
  {
    LatLonPoint point = null;
    if ((text != null) && (!text.equals("")) && (!text.equals("[]")))
    {
      String[] parts = text.split(",");
      // Example: "116.48,39.99" splits into two parts, giving longitude 116.48 and latitude 39.99;
      // text with one or three parts yields null.
      if (parts.length == 2)
      {
        // Non-numeric parts make Double.parseDouble throw NumberFormatException, which is not
        // caught here.
        double longitude = Double.parseDouble(parts[0]);
        double latitude = Double.parseDouble(parts[1]);
        point = new LatLonPoint(latitude, longitude);
      }
    }
    return point;
  }

  public static boolean isNullOrEmpty(String text)
  {
    return (text == null) || (text.equals(""));
  }
}
