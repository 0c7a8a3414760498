/*
 * Plain Serializable holders: FacedetectModel carries an action URL, tips and a FaceExtend, which
 * carries three int counters and a FaceInfo holding two float lists. Their toString methods chain
 * down this nesting, so printing the model prints the extend and then the float lists.
 */
package com.taobao.ma.huodong;

import java.io.Serializable;
import java.util.List;

public class FacedetectModel implements Serializable{

    public String actionUrl;
    public String tips;
    public FaceExtend extend;

    @Override
    public String toString() {
        // Returns null, not the text "null", when extend is absent; tips and actionUrl are never
        // printed.
        return extend == null ? null : extend.toString();
    }

    public static class FaceExtend implements Serializable {

        public FaceInfo faceInfo;
        public int remainCount;
        public int faceScore;
        public int ownCoins;

        @Override
        public String toString() {
            return "faceScore:" + faceScore + ", ownCoins:" + ownCoins + ", remainCount:" + remainCount + "faceInfo:" + faceInfo;
        }
    }

    public static class FaceInfo implements Serializable {

        public List<Float> locations1;
        public List<Float> locations2;

        @Override
        public String toString() {
            StringBuilder res = new StringBuilder();
            // Both lists are written in order with a comma after each value, so [1.0, 2.0] and
            // [3.0] give "1.0,2.0,3.0,"; a null or empty list adds nothing.
            if (locations1 != null && locations1.size() > 0) {
                for (Float location : locations1) {
                    res.append(location.floatValue()).append(",");
                }
            }
            if (locations2 != null && locations2.size() > 0) {
                for (Float location : locations2) {
                    res.append(location.floatValue()).append(",");
                }
            }
            return res.toString();
        }
    }
}
