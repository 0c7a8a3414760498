/*
 * A city with a code plus Chinese and English names.
 */
package com.taobao.ju.android.life.model.city;

public class CityObject {
    
    public String code;
    
    public String nameCH;
    
    public String nameEN;

}
