// Stand-in for the on-device AI SDK's configuration (com.tmall.android.dai.internal.config.Config): the JSON that the config center gives, as
// ConfigServiceImpl and the loaders read it (bound by fastjson).
package com.tmall.android.dai.internal.config;

import java.util.List;
import java.util.Map;

public class Config {
    public String version;
    public int enabled;
    public List<String> notSupportedDevices;
    public List<String> notSupportOsVersions;
    public Js jsLib;
    public List<SoLib> soLibs;
    public int tensorflowEnabled;
    public int[] utEventIds;
    public int utReadEnabled;
    public int utWriteEnabled;
    public int dataChannelReadEnabled;
    public int dataChannelWriteEnabled;
    public UploadStrategy uploadStrategy;
    public List<Model> models;

    public static class Js {
        public String fileUrl;
        public String fileMd5;
        public List<JsFunc> functions;
    }

    public static class JsFunc {
        public String name;
        public String type;
        public List<String> inputTypes;
        public List<String> outputTypes;
    }

    public static class SoLib {
        public String abi;
        public String soUrl;
        public String soMd5;
    }

    public static class UploadStrategy {
        public int enabled;
        public int aggregationTime;
        public int aggregationNumber;
    }

    public static class Model {
        public String name;
        public String broadcastName;
        public String type;
        public String fileUrl;
        public String modelFileMd5;
        public int dependJs;
        public String ckName;
        public int minSdkVersion;
        public int enabled;
        public String uidRange;
        public List<ModelInputParam> inputParams;
        public List<ModelOutputParam> outputParams;
        public List<ModelOutputParam> ckOutputParams;
        public ModelDataChannel dataChannel;
        public List<ModelTrigger> triggers;
        public ModelResource resource;
        public ModelResource ckResource;
    }

    public static class ModelInputParam {
        public String name;
        public String dataType;
        public long[] dimensions;
    }

    public static class ModelOutputParam {
        public String name;
        public String dataType;
        public int dataLength;
    }

    public static class ModelDataChannel {
        public String readStrategy;
        public String writeStrategy;
    }

    public static class ModelResource {
        public String fileUrl;
        public String fileMd5;
        public Map<String, String> files;
    }

    public static class ModelTrigger {
        public String type;
        public Map<String, Object> data;
        public ModelTriggerMatchRuleForUT dataExtend;
    }

    public static class ModelTriggerMatchRuleForUT {
        public int eventId;
        public String pageName;
        public String arg1;
        public String arg2;
        public String arg3;
        public int batch;
        public String ownerId;
    }
}
