/*
 * Carries one numeric input array for an edge model across a binder, tagged by dataType as int,
 * float or double. Each typed constructor fills one array and leaves the other two null. The
 * Parcel holds all three arrays, and the receiving side rebuilds the tag from the arrays that
 * arrived. The three is...Array checks then confirm that the tag matches a non-empty array.
 */
package com.tmall.wireless.aidlservice.edgecomputer.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 端计算模型接口,input 的数据
 */
public class EdgeComputerInput implements Parcelable {

    /**
     * 默认为int[] 数值类型
     */
    public int dataType = INT_TYPE;

    public static final int INT_TYPE = 0;
    public static final int FLOAT_TYPE = 1;
    public static final int DOUBLE_TYPE = 2;

    public int[] intInputArray;

    public float[] floatInputArray;

    public double[] doubleInputArray;

    public EdgeComputerInput(Parcel in) {
        intInputArray = in.createIntArray();
        floatInputArray = in.createFloatArray();
        // Reads follow the write order in writeToParcel, and dataType starts as INT_TYPE from its
        // initializer. For example, a float-only object arrives with a null int array and a float
        // array, so it becomes FLOAT_TYPE; if all three arrays are null, the tag stays INT_TYPE.
        doubleInputArray = in.createDoubleArray();
        // The tag is not in the parcel; take it from the array that came across.
        if (intInputArray == null && floatInputArray != null) {
            dataType = FLOAT_TYPE;
        } else if (intInputArray == null && doubleInputArray != null) {
            dataType = DOUBLE_TYPE;
        }
    }

    public EdgeComputerInput(int[] intInputArray) {
        this.intInputArray = intInputArray;
        this.dataType = INT_TYPE;
    }

    public EdgeComputerInput(float[] floatInputArray) {
        this.floatInputArray = floatInputArray;
        this.dataType = FLOAT_TYPE;
    }

    public EdgeComputerInput(double[] doubleInputArray) {
        this.doubleInputArray = doubleInputArray;
        this.dataType = DOUBLE_TYPE;
    }

    public static final Creator<EdgeComputerInput> CREATOR = new Creator<EdgeComputerInput>() {
        @Override
        public EdgeComputerInput createFromParcel(Parcel in) {
            return new EdgeComputerInput(in);
        }

        @Override
        public EdgeComputerInput[] newArray(int size) {
            return new EdgeComputerInput[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(intInputArray);
        dest.writeFloatArray(floatInputArray);
        dest.writeDoubleArray(doubleInputArray);
    }

    public boolean isIntArray() {
        // An empty array counts as absent, so new EdgeComputerInput(new int[0]) returns false from
        // all three checks.
        return dataType == INT_TYPE && intInputArray != null && intInputArray.length > 0;
    }

    public boolean isFloatArray() {
        return dataType == FLOAT_TYPE && floatInputArray != null && floatInputArray.length > 0;
    }

    public boolean isDoubleArray() {
        return dataType == DOUBLE_TYPE && doubleInputArray != null && doubleInputArray.length > 0;
    }
}
