/*
 * Base trade-building result with a message and a type code, plus shared property types. PropInfo
 * entries carry a name, key, value, feature map and validators, and CellablePropInfo adds nested
 * cell entries.
 */
package com.taobao.jusdk.model.trader;

import java.io.Serializable;
import java.util.HashMap;

public class MockBuildTradeResult implements Serializable {

    public String message;
    public Long iType;

    public static class PropInfo implements Serializable {

        public String name;
        public String key;
        public Validator[] validator;
        public String value;
        public HashMap<String, String> feature;
        public String type;
    }

    public static class Validator implements Serializable {

        public String regexp;
        public boolean required;
        public String type;
    }

    public static class CellablePropInfo extends PropInfo implements Serializable {

        public PropInfo[] cell;
    }
}
