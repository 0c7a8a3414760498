/*
 * Holds one search input tag and moves it between Android components through the Parcelable
 * contract. mergeCondition folds a list of tags into a single tag by joining each text field
 * across the list. The setters ignore empty input and return this, which lets mergeCondition chain
 * them.
 */
package com.tmall.wireless.module.search.dataobject;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * 搜索输入标签数据对象
 */ 
public class TMSearchInputTagDO implements Parcelable {
	
	public boolean isNegative; // 是否是排除词
	public boolean isShowed = false;
	public String show;
	public String keyword;
	public String category;
	public String property;
	public String brand;
	public String sposKey;
	public String sposValue;
    /**
     * Android looks up this public static CREATOR field by name to rebuild tags from a Parcel.
     * createFromParcel delegates to the private Parcel constructor.
     */
    public static final Parcelable.Creator<TMSearchInputTagDO> CREATOR = new Creator<TMSearchInputTagDO>() {

        @Override
        public TMSearchInputTagDO createFromParcel(Parcel source) {
            return buildFromParcel(source);
        }
        @Override
        public TMSearchInputTagDO[] newArray(int size) {
            return buildArray(size);
        }
        public TMSearchInputTagDO buildFromParcel(Parcel source) {
            TMSearchInputTagDO tagDo = new TMSearchInputTagDO(source);
            return tagDo;
        }
        public TMSearchInputTagDO[] buildArray(int size) {
            return new TMSearchInputTagDO[size];
        }
    };
	public TMSearchInputTagDO(){
		isNegative = false;
	}

    /**
     * Reads in exactly the order writeToParcel writes: the flag byte, then show, keyword,
     * category, property, brand, then the isNegative byte, sposKey, sposValue. Keep the two
     * methods in step.
     */
    private TMSearchInputTagDO(Parcel in){
        this.isShowed = in.readByte() != 0;
        this.show = in.readString();
        this.keyword = in.readString();
        this.category = in.readString();
        this.property = in.readString();
        this.brand = in.readString();
        this.isNegative = in.readByte() != 0;
        this.sposKey = in.readString();
        this.sposValue = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.isShowed ? 1 : 0));
        dest.writeString(this.show);
        dest.writeString(this.keyword);
        dest.writeString(this.category);
        dest.writeString(this.property);
        dest.writeString(this.brand);
        dest.writeByte((byte) (this.isNegative ? 1 : 0));
        dest.writeString(this.sposKey);
        dest.writeString(this.sposValue);
    }


    public static TMSearchInputTagDO create(){
		return new TMSearchInputTagDO();
	}
	/**
	 * 合并搜索条件
	 * show与keyword用空格分割，property用分号分割，category与brand直接拼接
	 */
	public static TMSearchInputTagDO mergeCondition(List<TMSearchInputTagDO> needAddList){
		// The five slots of cStrings hold show, keyword, category, property and brand, in that
		// order. Tags whose value for a slot is null or empty are skipped for that slot.
		// isNegative, isShowed and the spos pair are not merged. A null or empty list returns a
		// new tag whose strings are all null.
		TMSearchInputTagDO retDO= new TMSearchInputTagDO();
		String[] cStrings={"","","","",""};
		if(needAddList!=null&&needAddList.size()>0){
			for(TMSearchInputTagDO cDO:needAddList){
				// Trace of two tags whose show values are "red" and "dress": the first sets slot 0
				// to "red", the second appends with a space, giving "red dress". Properties "a"
				// and "b" give "a;b". Categories "12" and "34" are joined with no separator,
				// giving "1234".
				cStrings[0]=!TextUtils.isEmpty(cDO.show)?cStrings[0]+(cStrings[0].isEmpty()?cDO.show:" "+cDO.show):cStrings[0];
                cStrings[1]=!TextUtils.isEmpty(cDO.keyword)?cStrings[1]+(cStrings[1].isEmpty()?cDO.keyword:" "+cDO.keyword):cStrings[1];
                cStrings[2]=!TextUtils.isEmpty(cDO.category)?cStrings[2]+(cStrings[2].isEmpty()?cDO.category:cDO.category):cStrings[2];
                cStrings[3]=!TextUtils.isEmpty(cDO.property)?cStrings[3]+(cStrings[3].isEmpty()?cDO.property:";"+cDO.property):cStrings[3];
                cStrings[4]=!TextUtils.isEmpty(cDO.brand)?cStrings[4]+(cStrings[4].isEmpty()?cDO.brand:cDO.brand):cStrings[4];
			}
			// If every tag had an empty value for a slot, that slot stays "". The setter then
			// ignores it and the field stays null rather than becoming an empty string.
			retDO.setShow(cStrings[0]).setKeyword(cStrings[1]).setCategory(cStrings[2])
					.setProperty(cStrings[3]).setBrand(cStrings[4]);
		}
		return retDO;
	}
    /**
     * A null or empty argument leaves the current value unchanged. Returning this lets calls
     * chain, as mergeCondition does.
     */
    public TMSearchInputTagDO setShow(String show) {
		if(!TextUtils.isEmpty(show)){
			this.show = show;
		}
		return this;
    }
    public TMSearchInputTagDO setKeyword(String keyword) {
		if(!TextUtils.isEmpty(keyword)){
			this.keyword = keyword;
		}
		return this;
    }
    public TMSearchInputTagDO setCategory(String category) {
		if(!TextUtils.isEmpty(category)){
			this.category = category;
		}
		return this;
    }

    public TMSearchInputTagDO setProperty(String property){
		if(!TextUtils.isEmpty(property)){
			this.property = property;
		}
		return this;
	}

    public TMSearchInputTagDO setBrand(String brand) {
		if(!TextUtils.isEmpty(brand)){
			this.brand = brand;
		}
		return this;
    }
    /**
     * Unlike the other setters, this one assigns both values even when they are null or empty.
     */
    public TMSearchInputTagDO setSpos(String key,String value){
    	this.sposKey = key;
    	this.sposValue = value;
    	return this;
    }
    
    @Override
    public String toString() {
        // Leaves out isNegative, sposKey and sposValue, so two tags that differ only in those
        // fields print the same.
        return "isShowed=" + isShowed + " show=" + show + " keyword=" + keyword
            + " category=" + category + " property=" + property + " brand=" + brand;
    }
}
