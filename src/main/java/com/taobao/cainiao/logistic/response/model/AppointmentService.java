/*
 * Holds a shipment's appointment entry as six strings and copies it through an Android Parcel.
 * writeToParcel and the Parcel constructor handle the same fields in the same order, because a
 * Parcel is read back by position. CREATOR is how the framework reaches that constructor.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AppointmentService implements Parcelable, IMTOPDataObject {
    // 是否能预约，false：不能预约，true：能预约，默认false
    public String canAppointment = "false";
    // 快递状态
    public String appointmentStatus;
    // 预约按钮title
    public String appointmentButtonTitle;
    // 页面URL
    public String appointmentUrl;
    // Title
    public String appointmentTitle;
    // iconUrl
    public String appointmentLeftIconUrl;

    public AppointmentService() {

    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. Swapping two lines would
     * quietly put, say, the URL into the button title.
     */
    protected AppointmentService(Parcel in) {
        canAppointment = in.readString();
        appointmentStatus = in.readString();
        appointmentButtonTitle = in.readString();
        appointmentUrl = in.readString();
        appointmentTitle = in.readString();
        appointmentLeftIconUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(canAppointment);
        dest.writeString(appointmentStatus);
        dest.writeString(appointmentButtonTitle);
        dest.writeString(appointmentUrl);
        dest.writeString(appointmentTitle);
        dest.writeString(appointmentLeftIconUrl);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets readParcelable and intent extras rebuild instances; newArray only allocates a
     * null-filled array.
     */
    public static final Creator<AppointmentService> CREATOR = new Creator<AppointmentService>() {
        @Override
        public AppointmentService createFromParcel(Parcel in) {
            return new AppointmentService(in);
        }

        @Override
        public AppointmentService[] newArray(int size) {
            return new AppointmentService[size];
        }
    };
}
