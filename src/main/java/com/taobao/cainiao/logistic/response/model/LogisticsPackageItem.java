/*
 * Gathers one package's ids, addresses, contacts, carrier info, trace entries, goods, services and
 * display extras, and flattens the whole tree into an Android Parcel. Strings are written
 * directly, single nested objects go through writeParcelable and lists go through writeTypedList.
 * The Parcel constructor reads them back with the matching readString, readParcelable and
 * createTypedArrayList calls. Both methods walk the fields in the same order, so the constructor
 * only works on a parcel with the layout that writeToParcel produces.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticsPackageItem implements Parcelable, IMTOPDataObject {
	public String packageId;
	public String tradeId;
	public String orderCode;
	public String mailNo;
	public PackageStatus packageStatus;
	public String fetcherAddress;
	public String fetcherAddressId;
	public String receiverAddress;
	public String receiverAddressId;
	public ContactDO fetcher;
	public ContactDO receiver;
	public CpInfo cp;
	public List<CpInfo> guessCpList;
	public List<TraceDetailItem> fullTraceDetail;
	public List<LogisticsDetailGoodsDO> packageItems;
	public String features;
	public List<TemporalityService> temporalityServiceList;
	public List<CommonService> commonServiceList;
	public ExpressMan expressMan;
	public LastOneService lastOneService;
	public Complaint complaint;
	public Pingjia pingjia;
	public LogistcDetailCardServiceProvider serviceProvider;
	public DeliveryProgress deliveryProgress;
	public CPBackgroundColor cpBackgroundColor;
	public List<ExceptionDetail> exceptionDetailList;
	public String taobaoIcon;
	public AppointmentService appointmentService;
	public LogisticsAds adsDo;
	public TaobaoPingjia taobaoPingjia;
	public LogisticsExtPackageAttr extPackageAttr;

	public static final String FEATURE_KEY_ONLINE_SERVICE_URL = "online_service_url";
	public static final Parcelable.Creator<LogisticsPackageItem> CREATOR = new LogisticsPackageItemCreator();

	public LogisticsPackageItem() {
	}

	/**
	 * Restores an item from a parcel. Each nested object's own class loader is passed so that
	 * readParcelable can find that class, and typed lists are rebuilt with the element type's
	 * CREATOR.
	 */
	protected LogisticsPackageItem(Parcel in) {
		this.packageId = in.readString();
		this.tradeId = in.readString();
		this.orderCode = in.readString();
		this.mailNo = in.readString();
		// readParcelable returns null where a null was written, so any nested object may be null
		// after unmarshalling.
		this.packageStatus = in.readParcelable(PackageStatus.class
				.getClassLoader());
		this.fetcherAddress = in.readString();
		this.fetcherAddressId = in.readString();
		this.receiverAddress = in.readString();
		this.receiverAddressId = in.readString();
		this.fetcher = in.readParcelable(ContactDO.class.getClassLoader());
		this.receiver = in.readParcelable(ContactDO.class.getClassLoader());
		this.cp = in.readParcelable(CpInfo.class.getClassLoader());
		// createTypedArrayList gives null for a list that was written as null and a new ArrayList
		// otherwise, so an empty list stays empty instead of becoming null.
		this.guessCpList = in.createTypedArrayList(CpInfo.CREATOR);
		this.fullTraceDetail = in.createTypedArrayList(TraceDetailItem.CREATOR);
		this.packageItems = in.createTypedArrayList(LogisticsDetailGoodsDO.CREATOR);
		this.features = in.readString();
		this.temporalityServiceList = in
				.createTypedArrayList(TemporalityService.CREATOR);
		this.commonServiceList = in.createTypedArrayList(CommonService.CREATOR);
		this.expressMan = in.readParcelable(ExpressMan.class
				.getClassLoader());
		this.lastOneService = in.readParcelable(LastOneService.class
				.getClassLoader());
		this.complaint = in
				.readParcelable(Complaint.class.getClassLoader());
		this.pingjia = in
				.readParcelable(Pingjia.class.getClassLoader());
		this.serviceProvider = in
				.readParcelable(LogistcDetailCardServiceProvider.class
						.getClassLoader());
		this.deliveryProgress = in.readParcelable(DeliveryProgress.class
				.getClassLoader());
		this.cpBackgroundColor = in.readParcelable(CPBackgroundColor.class
				.getClassLoader());
		this.exceptionDetailList = in.createTypedArrayList(ExceptionDetail.CREATOR);
		this.taobaoIcon = in.readString();
		this.appointmentService = in.readParcelable(AppointmentService.class.getClassLoader());
		this.adsDo = in.readParcelable(LogisticsAds.class.getClassLoader());
		this.taobaoPingjia = in.readParcelable(TaobaoPingjia.class.getClassLoader());
		// Any new field must be read here at the same position it is written in writeToParcel, for
		// example after extPackageAttr in both methods.
		this.extPackageAttr = in.readParcelable(LogisticsExtPackageAttr.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(packageId);
		dest.writeString(tradeId);
		dest.writeString(orderCode);
		dest.writeString(mailNo);
		dest.writeParcelable(packageStatus, flags);
		dest.writeString(fetcherAddress);
		dest.writeString(fetcherAddressId);
		dest.writeString(receiverAddress);
		dest.writeString(receiverAddressId);
		dest.writeParcelable(fetcher, flags);
		dest.writeParcelable(receiver, flags);
		dest.writeParcelable(cp, flags);
		// A null list is written as a marker that createTypedArrayList turns back into null.
		// Elements are written without their class name and are rebuilt only through the CREATOR
		// of the declared element type.
		dest.writeTypedList(guessCpList);
		dest.writeTypedList(fullTraceDetail);
		dest.writeTypedList(packageItems);
		dest.writeString(features);
		dest.writeTypedList(temporalityServiceList);
		dest.writeTypedList(commonServiceList);
		dest.writeParcelable(expressMan, flags);
		dest.writeParcelable(lastOneService, flags);
		dest.writeParcelable(complaint, flags);
		dest.writeParcelable(pingjia, flags);
		dest.writeParcelable(serviceProvider, flags);
		dest.writeParcelable(deliveryProgress, flags);
		dest.writeParcelable(cpBackgroundColor, flags);
		dest.writeTypedList(exceptionDetailList);
		dest.writeString(taobaoIcon);
		dest.writeParcelable(appointmentService, flags);
		dest.writeParcelable(adsDo, flags);
		dest.writeParcelable(taobaoPingjia,flags);
		dest.writeParcelable(extPackageAttr,flags);
	}
}
