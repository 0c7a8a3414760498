// Stand-in for the LuaView SDK's script bundle (com.taobao.luaview.scriptbundle): the scripts of one url by file name,
// from a zip bundle's entries or, for a plain script, the one file.
package com.taobao.luaview.scriptbundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ScriptBundle {
    private final Map<String, byte[]> scripts = new LinkedHashMap<>();

    public ScriptBundle() {
    }

    /** A bundle of the same scripts. */
    protected ScriptBundle(ScriptBundle from) {
        if (from != null) {
            scripts.putAll(from.scripts);
        }
    }

    /** The bundle that a url's bytes hold: a zip's files, or the bytes as one script named after the url. */
    static ScriptBundle of(String url, byte[] bytes) throws IOException {
        ScriptBundle bundle = new ScriptBundle();
        if (bytes.length > 1 && bytes[0] == 'P' && bytes[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    if (!entry.isDirectory()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        for (int n; (n = zip.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                        bundle.scripts.put(entry.getName(), out.toByteArray());
                    }
                }
            }
        } else {
            String path = url.replaceAll("[?#].*", "");
            bundle.scripts.put(path.substring(path.lastIndexOf('/') + 1), bytes);
        }
        return bundle;
    }

    public int size() {
        return scripts.size();
    }

    /** The script that runs first: main.lua, else the first .lua file; null if none. */
    public String getMainScriptName() {
        if (scripts.containsKey("main.lua")) {
            return "main.lua";
        }
        for (String name : scripts.keySet()) {
            if (name.endsWith(".lua")) {
                return name;
            }
        }
        return null;
    }

    public byte[] getScript(String name) {
        return scripts.get(name);
    }
}
