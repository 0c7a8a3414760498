/*
 * Carries a logistics service provider's details, including a nested ProxyOrder, and converts them
 * to and from an Android Parcel. writeToParcel and the protected Parcel constructor must list the
 * fields in the same sequence. That sequence is not the declaration order, because typeDesc comes
 * before providerName.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * ServiceProvider
 * 物流服务商信息。
 */
public class ServiceProvider implements Parcelable,IMTOPDataObject {
	public static final Parcelable.Creator<ServiceProvider> CREATOR = new ServiceProviderCreator();

	/**
	 * 服务商类型
	 */
	public int type;

	/**
	 * 服务商名称
	 */
	public String providerName;

	/**
	 * 服务商类型描述
	 */
	public String typeDesc;
	
	/**
	 * 快递员手机号
	 */
	public String mobilePhone;
	/**
	 * 单号信息。
	 */
	public String deliveryCode;
	
	public String infoUrl;
	
	/**
	 * 是否显示入驻按钮，true显示，false不显示。
	 */
	public boolean showCupboardButton;
	
	/**
	 * 代理人信息
	 */
	public ProxyOrder proxyOrder;
	
	/**
	 * 经度
	 */
	public String longitude;

	/**
	 * 纬度
	 */
	public String latitude;

	/**
	 * 网点营业时间
	 */
	public String officeTime;

	/**
	 * 网点结束地址
	 */
	public String endAdress;

	/**
	 * 网点结束时间
	 */
	public String endStartTime;

	/**
	 * 在线聊天链接
	 */
	public String imUrl;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.type);
		// typeDesc is written before providerName, the reverse of their declaration order. The
		// constructor reads them in this same order, and only that pairing matters.
		dest.writeString(this.typeDesc);
		dest.writeString(this.providerName);
		dest.writeString(this.mobilePhone);
		dest.writeString(this.deliveryCode);
		dest.writeString(this.infoUrl);
		// The boolean is stored as a byte, 1 for true and 0 for false. The reader maps any
		// non-zero byte back to true.
		dest.writeByte(this.showCupboardButton ? (byte) 1 : (byte) 0);
		// writeParcelable records the class name before the object and also accepts a null
		// proxyOrder, which reads back as null.
		dest.writeParcelable(this.proxyOrder, flags);
		dest.writeString(this.longitude);
		dest.writeString(this.latitude);
		dest.writeString(this.officeTime);
		dest.writeString(this.endAdress);
		dest.writeString(this.endStartTime);
		dest.writeString(this.imUrl);
	}

	public ServiceProvider() {
	}

	protected ServiceProvider(Parcel in) {
		this.type = in.readInt();
		this.typeDesc = in.readString();
		this.providerName = in.readString();
		this.mobilePhone = in.readString();
		this.deliveryCode = in.readString();
		this.infoUrl = in.readString();
		this.showCupboardButton = in.readByte() != 0;
		// ProxyOrder's class loader is passed so that the nested object's class can be resolved
		// when it is read back.
		this.proxyOrder = in.readParcelable(ProxyOrder.class.getClassLoader());
		this.longitude = in.readString();
		this.latitude = in.readString();
		this.officeTime = in.readString();
		this.endAdress = in.readString();
		this.endStartTime = in.readString();
		this.imUrl = in.readString();
	}
}
