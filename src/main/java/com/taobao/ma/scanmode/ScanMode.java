/*
 * Holds an insertion-ordered set of scan code types that acts as a permission list. Every new
 * instance starts with QR, PRODUCT, MEDICINE and EXPRESS from the constructor, so each preset
 * below adds to that base. The presets are public, non-final and mutable, so changes to them are
 * shared by all users.
 */
package com.taobao.ma.scanmode;

import com.taobao.android.scancode.common.object.ScancodeType;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 扫码权限配置
 */
public class ScanMode {

	private Set<ScancodeType> types = new LinkedHashSet<ScancodeType>();
	
	//默认扫码配置
	public static ScanMode MODE_DEFAULT = new ScanMode();
	static{
		MODE_DEFAULT.putTypes(ScancodeType.PRODUCT,ScancodeType.QR,ScancodeType.ANTI_FAKE,ScancodeType.EXPRESS,ScancodeType.MEDICINE,ScancodeType.IMAGE_SEARCH,ScancodeType.TB_4G ,ScancodeType.GEN3);
	}
	
    //logo扫码
    public static ScanMode MODE_LOGO = new ScanMode();
    static {
    	// MODE_LOGO therefore holds the four constructor types plus LOGO, not LOGO alone.
    	MODE_LOGO.putTypes(ScancodeType.LOGO);
    }
    
    //人脸检测
    public static ScanMode MODE_FACE =  new ScanMode();
    static {
    	MODE_FACE.putTypes(ScancodeType.FACE);
    }

    public static ScanMode MODE_FRIEND = new ScanMode();
    static {
        MODE_FRIEND.putTypes(ScancodeType.QR, ScancodeType.GEN3);
    }
    
	public ScanMode() {
		this.putTypes(ScancodeType.QR,ScancodeType.PRODUCT,ScancodeType.MEDICINE,ScancodeType.EXPRESS);
	}
	
	/**
	 * Names are upper-cased and matched to enum constants, so "qr" adds QR. Unknown names are
	 * skipped, while a null element throws at toUpperCase.
	 */
	public void putTypes(String... type_a){
		if(null == type_a || type_a.length <= 0) return;
		for(String types_i : type_a){
			try{
				types.add(ScancodeType.valueOf(types_i.toUpperCase()));
			}catch(IllegalArgumentException e){
				continue;
			}
		}
	}
	
	public void removeTypes(ScancodeType... types_a){
		if(null == types_a || types_a.length <= 0) return;
		
		Set<ScancodeType> temptypes = new LinkedHashSet<ScancodeType>();
		Collections.addAll(temptypes, types_a);
		
		types.removeAll(temptypes);
	}
	
	public void putTypes(ScancodeType... types_a){
		if(null == types_a || types_a.length <= 0) return;
		Collections.addAll(types, types_a);
	}
	
	public boolean containsType(ScancodeType types_i){
		if(null == types_i) return false;
		
		return types.contains(types_i);
	}
	
	/**
	 * Overloads rather than overrides Object.equals, and tests only that this mode contains every
	 * type of the other. MODE_DEFAULT.equals(new ScanMode()) is true, but the reverse is false
	 * because the base set lacks ANTI_FAKE.
	 */
	public boolean equals(ScanMode anotherFun){
		boolean result = false;
		
		if(anotherFun != null){
			result = true;
			for(ScancodeType ItemTypes:anotherFun.values()){
				if(!this.containsType(ItemTypes)){
					result = false;
					break;
				}
			}
		}else{
			result = false;
		}
		return result;
	}
	
	/**
	 * Returns the live set, so changes made by callers alter this mode.
	 */
	public Set<ScancodeType>  values(){
		return this.types;
	}
	
}
