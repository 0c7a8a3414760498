// Part of the server stand-in (localserver): its data, named sections loaded from the parts' data files; tests add more with put.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Store {

    private final JSONObject root = new JSONObject();

    /** Merges the sections of a data file on the class path into the store. */
    public synchronized void load(String resource) {
        JSONObject data = JSON.parseObject(new String(read(resource), StandardCharsets.UTF_8));
        for (String name : data.keySet()) {
            section(name).putAll(data.getJSONObject(name));
        }
    }

    /** The bytes of a file on the class path. */
    static byte[] read(String resource) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(resource)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException("can't read server file " + resource, e);
        }
    }

    public synchronized JSONObject section(String name) {
        JSONObject section = root.getJSONObject(name);
        if (section == null) {
            section = new JSONObject();
            root.put(name, section);
        }
        return section;
    }

    public synchronized void put(String section, String key, Object value) {
        section(section).put(key, value);
    }
}
