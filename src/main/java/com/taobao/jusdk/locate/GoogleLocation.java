/*
 * Extends Location but keeps its own copies of coordinates, accuracy, address and provider, and
 * overrides the getters and setProvider to use them. Values set through the inherited base setters
 * are therefore not returned by these getters. Subclasses fill the fields directly, as
 * AliLocation.fromLocationInfo does.
 */
package com.taobao.jusdk.locate;

import android.location.Location;

/**
 * 
 * 谷歌定位结果
 * 
 */
public class GoogleLocation extends Location {

	protected double longitude;
	protected double latitude;
	protected float accuracy;
	protected GoogleLocation.Address address;
	protected String provider;

	public GoogleLocation() {
		// Leaves provider null in both the base Location and this class.
		this(null);
	}

	protected GoogleLocation(String provider) {
		super(provider);
		this.provider = provider;
	}

	/**
	 * 获取经度值。
	 * 
	 * @return longitude
	 */
	@Override
	public double getLongitude() {
		return longitude;
	}

	/**
	 * 获取纬度值。
	 * 
	 * @return latitude
	 */
	@Override
	public double getLatitude() {
		return latitude;
	}

	/**
	 * 获取地址信息的精度。
	 * 
	 * @return accuracy
	 */
	@Override
	public float getAccuracy() {
		return accuracy;
	}

	/**
	 * 获取provider。
	 * 
	 * @return provider
	 */
	@Override
	public String getProvider() {
		return provider;
	}

	/**
	 * 设置provider。
	 * 
	 * @param provider
	 */
	@Override
	public void setProvider(String provider) {
		this.provider = provider;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("经度:").append(longitude).append("\n");
		sb.append("纬度:").append(latitude).append("\n");
		sb.append("精确度:").append(accuracy).append("\n");
		// Throws NullPointerException when address was never set, as after the public constructor.
		sb.append(address.toString());
		return sb.toString();
	}

	/**
	 * 存放详细的地址信息。
	 * 
	 */
	public static class Address {
		private String country;// 国家名字
		private String province;// 省份名字
		private String city;// 城市名字
		private String district;// 地区
		private String street;// 街道

		/**
		 * 初始化Address对象。
		 */
		public Address() {
		}

		/**
		 * 设置城市名称
		 * 
		 * @param cityName
		 */
		public void setCity(String cityName) {
			this.city = cityName;
		}

		/**
		 * 转化为String对象。
		 * 
		 */
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			// Null parts append as the text "null", so an address with only the city "Hangzhou"
			// prints "nullnullHangzhounullnull".
			sb.append(country).append(province).append(city).append(district)
					.append(street);
			return sb.toString();
		}
	}

}
