/*
 * Carries one bag's strings, two flags, lists of transit, item and service objects, and several
 * nested Parcelable objects, and copies all of it through an Android Parcel. writeToParcel and the
 * protected Parcel constructor are a matched pair. They walk the same fields in one fixed order
 * that differs from the declaration order, so a parcel written by one can only be read by the
 * other. Nested objects and lists go through their own writeToParcel and CREATOR or class loader.
 * getItemsNum turns the text count into an int.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticBagObject implements Parcelable, IMTOPDataObject {
    public String expressmanDisUrl;
    public String taobaoTradeId;
    public String subtitle1;
    public String subTitle2;
    public String statusCode;
    public String partnerContactPhone;
    public String mailNo;
    public String partnerPic;
    public String logisticStatusDesc;
    public String packageTitle;
    public String logisticStatus;
    public String logisticStatusDesc2;
    public boolean showEvaluation;
    public String partnerName;
    /**
     * Count kept as text from the response; read it through getItemsNum rather than parsing it
     * again elsewhere.
     */
    public String itemsNum;
    public String orderCode;
    public String addr;
    public boolean stationPackage;
    public String stationAuthCode;
    public TBLogisticCourier tbLogisticCourier;
    public String partnerCode;
    public ArrayList<LogisticTransitObject> transitList;
    public ArrayList<LogisticPackageItemObject> packageItemList;
    public LogisticsAds adsDo;
    public OnlineHelp onlineHelp;
    public LogisticsComplainData h5Complain;
    public ArrayList<LogisticsService> logisticsServiceList;
    public ArrayList<LogisticsService> commonServiceList;
    public String prorityServiceId;
    public String logisticsServiceTitle;
    public String logisticsServiceTitleDesc;
    public ServiceProvider serviceProvider;
    public TraceAbility traceAbility;
    public LogisticDetailNewAdsDO ldNewAdsDO;
    public LogisticExceptionServerDetail exceptionSrvDetail;
    public AppointmentService appointmentService;
    public OnlineTouchSettingDTO onlineTouchSettingDTO;

    public LogisticBagObject() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true. Each write from here on must sit at the same position as its read
        // in the Parcel constructor, because the parcel stores no field names.
        dest.writeByte(this.showEvaluation ? (byte) 1 : (byte) 0);
        dest.writeString(this.packageTitle);
        dest.writeString(this.partnerName);
        dest.writeString(this.partnerCode);
        dest.writeString(this.partnerContactPhone);
        dest.writeString(this.partnerPic);
        dest.writeString(this.mailNo);
        dest.writeString(this.orderCode);
        dest.writeString(this.subtitle1);
        dest.writeString(this.itemsNum);
        dest.writeString(this.statusCode);
        dest.writeString(this.logisticStatus);
        dest.writeString(this.logisticStatusDesc);
        dest.writeString(this.logisticStatusDesc2);
        dest.writeString(this.subTitle2);
        dest.writeByte(this.stationPackage ? (byte) 1 : (byte) 0);
        dest.writeString(this.stationAuthCode);
        // writeTypedList writes a length and then each element, and a null list is written as
        // length -1 and read back as null. That keeps null and empty lists distinct after the
        // round trip.
        dest.writeTypedList(this.transitList);
        dest.writeTypedList(this.packageItemList);
        // writeParcelable records the object's class name before its fields, or a null marker, so
        // a missing courier comes back as null.
        dest.writeParcelable(this.tbLogisticCourier, flags);
        dest.writeString(this.taobaoTradeId);
        dest.writeParcelable(this.adsDo, flags);
        dest.writeTypedList(this.logisticsServiceList);
        dest.writeTypedList(this.commonServiceList);
        dest.writeString(this.prorityServiceId);
        dest.writeString(this.logisticsServiceTitle);
        dest.writeString(this.logisticsServiceTitleDesc);
        dest.writeParcelable(this.h5Complain, flags);
        dest.writeParcelable(this.serviceProvider, flags);
        dest.writeParcelable(this.onlineHelp, flags);
        dest.writeParcelable(this.traceAbility, flags);
        dest.writeParcelable(this.appointmentService, flags);
        dest.writeParcelable(this.exceptionSrvDetail, flags);
        dest.writeString(this.expressmanDisUrl);
        dest.writeString(this.addr);
        dest.writeParcelable(this.ldNewAdsDO, flags);
        dest.writeParcelable(this.onlineTouchSettingDTO, flags);
    }

    /**
     * Platform hook used to rebuild instances from a Parcel, for example when the object is put in
     * a Bundle or Intent.
     */
    public static final Parcelable.Creator<LogisticBagObject> CREATOR = new LogisticBagObjectCreator();

    /**
     * Reads back in exactly the writeToParcel order. Reading one value out of place shifts every
     * later read onto the wrong data.
     */
    protected LogisticBagObject(Parcel in) {
        this.showEvaluation = in.readByte() != 0;
        this.packageTitle = in.readString();
        this.partnerName = in.readString();
        this.partnerCode = in.readString();
        this.partnerContactPhone = in.readString();
        this.partnerPic = in.readString();
        this.mailNo = in.readString();
        this.orderCode = in.readString();
        this.subtitle1 = in.readString();
        this.itemsNum = in.readString();
        this.statusCode = in.readString();
        this.logisticStatus = in.readString();
        this.logisticStatusDesc = in.readString();
        this.logisticStatusDesc2 = in.readString();
        this.subTitle2 = in.readString();
        this.stationPackage = in.readByte() != 0;
        this.stationAuthCode = in.readString();
        this.transitList = in.createTypedArrayList(LogisticTransitObject.CREATOR);
        this.packageItemList = in.createTypedArrayList(LogisticPackageItemObject.CREATOR);
        // Each nested type's class loader lets readParcelable resolve the class name that
        // writeParcelable stored.
        this.tbLogisticCourier = in.readParcelable(TBLogisticCourier.class.getClassLoader());
        this.taobaoTradeId = in.readString();
        this.adsDo = in.readParcelable(LogisticsAds.class.getClassLoader());
        // Both service lists are rebuilt with LogisticsService.CREATOR, in the order they were
        // written.
        this.logisticsServiceList = in.createTypedArrayList(LogisticsService.CREATOR);
        commonServiceList = in.createTypedArrayList(LogisticsService.CREATOR);
        this.prorityServiceId = in.readString();
        this.logisticsServiceTitle = in.readString();
        this.logisticsServiceTitleDesc = in.readString();
        this.h5Complain = in.readParcelable(LogisticsComplainData.class.getClassLoader());
        this.serviceProvider = in.readParcelable(ServiceProvider.class.getClassLoader());
        this.onlineHelp = in.readParcelable(OnlineHelp.class.getClassLoader());
        traceAbility = in.readParcelable(TraceAbility.class.getClassLoader());
        appointmentService = in.readParcelable(AppointmentService.class.getClassLoader());
        exceptionSrvDetail = in.readParcelable(LogisticExceptionServerDetail.class.getClassLoader());
        expressmanDisUrl = in.readString();
        addr = in.readString();
        ldNewAdsDO = in.readParcelable(LogisticDetailNewAdsDO.class.getClassLoader());
        onlineTouchSettingDTO = in.readParcelable(OnlineTouchSettingDTO.class.getClassLoader());
    }

    /**
     * The only setter here; every other field is assigned directly.
     */
    public void setPartnerPic(String pic) {
        this.partnerPic = pic;
    }

    /**
     * Parses itemsNum as a signed decimal int: "3" and "+3" both give 3. Null, " 3" with a space,
     * "3.0" and "2147483648" (past the int range) all throw, so the result stays 0.
     */
    public int getItemsNum() {
        int num = 0;
        try {
            num = Integer.parseInt(itemsNum);
        } catch (Exception e) {
            // missing or non-numeric count falls back to 0
        }
        return num;
    }
}
