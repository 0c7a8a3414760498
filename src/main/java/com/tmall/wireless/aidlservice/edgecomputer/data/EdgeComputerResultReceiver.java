/*
 * Defines a Parcelable result callback for an edge model, keyed by modelName. Only modelName goes
 * into the Parcel, so an instance rebuilt by CREATOR is an anonymous subclass whose onResult does
 * nothing with the results it receives.
 */
package com.tmall.wireless.aidlservice.edgecomputer.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * 输出结果回调
 */
public abstract class EdgeComputerResultReceiver implements Parcelable {

    public String modelName;

    public EdgeComputerResultReceiver(String modelName) {
        this.modelName = modelName;
    }

    protected EdgeComputerResultReceiver(Parcel in) {
        modelName = in.readString();
    }

    public static final Creator<EdgeComputerResultReceiver> CREATOR = new Creator<EdgeComputerResultReceiver>() {
        @Override
        public EdgeComputerResultReceiver createFromParcel(Parcel in) {
            // The class is abstract, so unparceling needs a concrete subclass; only modelName
            // crosses the Parcel, not the sender's behaviour.
            return new EdgeComputerResultReceiver(in) {
                @Override
                public void onResult(String modelName, String outputNodeName, HashMap<String, double[]> outputResult) {

                }
            };
        }

        @Override
        public EdgeComputerResultReceiver[] newArray(int size) {
            return new EdgeComputerResultReceiver[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field written, and the Parcel constructor reads it back.
        dest.writeString(modelName);
    }

    /**
     * model 运行结果回调
     *
     * @param modelName        模型名字
     * @param outputNodeName   输出名字
     * @param outputResultData 输出结果 HashMap的方式给到外部
     */
    public abstract void onResult(String modelName, String outputNodeName, HashMap<String, double[]> outputResultData);
}
