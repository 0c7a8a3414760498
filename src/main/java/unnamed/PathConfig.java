/*
 * Holds one path entry read from a fastjson JSONObject through fromJson, the only way to create
 * it.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class PathConfig {
    public String path;
    public String version;
    public boolean show;

    private PathConfig() {

    }

    public static PathConfig fromJson(JSONObject jsonObject) {
        PathConfig pathConfig = new PathConfig();
        // Any exception, such as one from a null jsonObject, is swallowed; fields not yet read
        // keep null or false.
        try {
            pathConfig.path= jsonObject.getString("path");
            pathConfig.version = jsonObject.getString("version");
            pathConfig.show = jsonObject.getBooleanValue("show");

        }catch (Exception e){

        }
        return pathConfig;
    }
}
