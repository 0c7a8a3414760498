/*
 * Wraps a list of CityObject entries under the field model.
 */
package com.taobao.ju.android.life.model.city;

import java.util.ArrayList;

public class CityReponseResult {

    public ArrayList<CityObject> model;

}
