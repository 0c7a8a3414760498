/*
 * Keeps templates in a memory cache, a local store and bundled asset files, tried in that order. A
 * lookup goes to memory first, then to the local store, and a local hit is copied back into
 * memory. If both miss, the asset copy is parsed and written back through saveTemplate. Saving
 * checks id, version and data, puts a JsonWrapper into memory, then writes the local store. The
 * memory cache is static, so all instances share it, while each instance has its own provider for
 * context and assets.
 */
package com.alipay.android.app.cctemplate.storage;

import android.text.TextUtils;
import android.util.LruCache;

import com.alipay.android.app.cctemplate.api.ITplProvider;
import com.alipay.android.app.cctemplate.log.LogTracer;
import com.alipay.android.app.cctemplate.model.Template;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TemplateStorage {
    /**
     * Heap limit in KB. The cache capacity is one fortieth of it, so cache sizes are counted in
     * KB; for example a 262144 KB heap gives a capacity of 6553 KB.
     */
    private static final int             maxMemoryKb   = (int) (Runtime.getRuntime().maxMemory() / 1024);
    private static final int             cacheCapacity = maxMemoryKb / 40;

    private static final LruCache<String, JsonWrapper> memoryCache   = new LruCache<String, JsonWrapper>(cacheCapacity) {

        @Override
        protected int sizeOf(String key, JsonWrapper value) {
            // Each entry is weighed in whole KB, so it is measured in the same unit as
            // cacheCapacity.
            return entrySizeKb(key, value);
        }

        protected int entrySizeKb(String key, JsonWrapper value) {
            // Integer division rounds down, so data of 341 characters (estimate 1023) weighs 0 and
            // adds nothing to the total, while 342 characters (estimate 1026) weighs 1.
            return value.estimatedSize / 1024;
        }
    };
    private ITplProvider                 provider;
    private TemplateLocalStorage         localStorage;

    /**
     * The cached form of a template. The data sit in htmlData for HTML format and in jsonData
     * otherwise, beside the metadata needed to rebuild a Template.
     */
    public static class JsonWrapper {
        public static final String JSON = "JSON";
        public static final String HTML = "HTML";
        String                     jsonData;
        String                     htmlData;
        /**
         * Three bytes per character of data; 2000 characters give 6000, which sizeOf turns into 5
         * KB.
         */
        int                        estimatedSize;
        String                     format;
        String                     publishVersion;
        String                     time;
        String                     tplVersion;
        String                     name;

        /**
         * Rejects null or empty input and marks the wrapper as JSON, leaving all metadata null.
         */
        private JsonWrapper(String json) {
            if (TextUtils.isEmpty(json)) {
                throw new IllegalArgumentException("json is empty!");
            }
            this.jsonData = json;
            this.estimatedSize = json.length() * 3;
            this.format = JSON;
        }

        public static JsonWrapper valueOf(String json) {
            return new JsonWrapper(json);
        }

        /**
         * A format equal to HTML sends the data to htmlData; any other format, including null or
         * empty, sends it to jsonData. template.data must be non-null, or the length() call below
         * throws.
         */
        private JsonWrapper(Template template) {
            if (template == null) {
                throw new IllegalArgumentException("template is null");
            }
            if (TextUtils.equals(template.format, HTML)) {
                this.htmlData = template.data;
            } else {
                this.jsonData = template.data;
            }
            this.estimatedSize = template.data.length() * 3;
            this.format = template.format;
            this.publishVersion = template.publishVersion;
            this.time = template.time;
            this.tplVersion = template.tplVersion;
            this.name = template.name;
        }

        public static JsonWrapper valueOf(Template template) {
            return new JsonWrapper(template);
        }


        /**
         * Joins the non-empty publishVersion, tplVersion, time and format in that order with no
         * separator, so it gives an empty string when all four are empty.
         */
        @Override
        public String toString() {
            String tostr = "";
            if (!TextUtils.isEmpty(publishVersion)) {
                tostr += publishVersion;
            }
            if (!TextUtils.isEmpty(tplVersion)) {
                tostr +=tplVersion;
            }
            if (!TextUtils.isEmpty(time)) {
                tostr +=time;
            }
            if (!TextUtils.isEmpty(format)) {
                tostr +=format;
            }
            return tostr;
        }
    }

    public TemplateStorage(ITplProvider provider) {
        this.provider = provider;
        // The local store is the shared instance from TemplateLocalStorage, not one owned by this
        // object.
        localStorage = TemplateLocalStorage.getInstance();
    }

    /**
     * 1.根据给定的templateId,从assets中读取并解析template模板数据
     *
     * @param tplId 模板id
     * @return 对应的模板
     */
    public Template getTemplateFromResource(String tplId) {
        if (TextUtils.isEmpty(tplId)) {
            LogTracer.getInstance().traceInfo("TemplateStorage::getTemplateFromResource", "tplId is empty");
            return null;
        }
        // Returns null for an empty id, for an empty asset read, or when parseTemplate fails.
        String templateString = readAssets(tplId);
        if (TextUtils.isEmpty(templateString)) {
            LogTracer.getInstance().traceCount("tpl", "TplAssetsGetNull",
                    "tplId=" + tplId + ",templateString=" + templateString);
            return null;
        }
        Template template = parseTemplate(templateString);
        return template;
    }

    public String readAssets(String tplId) {
        // The asset file is looked up by tplId through the provider's resources.
        return TemplateAssetsStorage.readAssetsFile(tplId, provider.getResources().getAssets());
    }

    /**
     * 2. 解析json数据为Template对象
     *
     * @param str json数据字符串
     */
    private Template parseTemplate(String str) {
        Template template = null;
        try {
            // optString turns missing keys into empty strings rather than null. Any parse error is
            // logged and makes the method return null.
            JSONObject jsonObject = new JSONObject(str);
            template = new Template();
            template.tplId = jsonObject.optString("tplId");
            template.time = jsonObject.optString("time");
            template.tag = jsonObject.optString("tag");
            template.data = jsonObject.optString("data");
            template.html = jsonObject.optString("html");
            template.name = jsonObject.optString("name");
            template.tplVersion = jsonObject.optString("tplVersion");
            template.format = jsonObject.optString("format");
            template.publishVersion = jsonObject.optString("publishVersion");
        } catch (Throwable e) {
            LogTracer.getInstance().traceException("tpl",
                    "TplAssetsParseEx",
                    e);
            template = null;
        }
        return template;
    }

    /**
     * 3.把template保存到内存缓存和本地存储中
     *
     * @param template 模板对象
     */
    public boolean saveTemplate(Template template) {
        boolean result;
        if (template == null) {
            LogTracer.getInstance().traceInfo("TemplateStorage::saveTemplate", "template == null");
            result = false;
        } else if (TextUtils.isEmpty(template.tplId) || TextUtils.isEmpty(template.tplVersion) || TextUtils.isEmpty(template.data)) {
            String tplId = template.tplId;
            String tplVersion = template.tplVersion;
            int tplLen;
            if (template.data == null) {
                tplLen = -1;
            } else {
                tplLen = template.data.length();
            }
            LogTracer.getInstance().traceException("tpl", "TplLocalSaveIllegal" , "tplId=" + tplId+",tplVersion="+tplVersion+",tplDataLen="+tplLen);
            result = false;
        } else {
            LogTracer.getInstance().traceInfo("TemplateStorage::saveTemplate", "tplId=" + template.tplId + ",tplVersion=" + template.tplVersion);
            JsonWrapper wrapper = JsonWrapper.valueOf(template);
            // Memory is filled before the local write, and the method returns true whatever the
            // local store reports; isSuccess is only logged.
            memoryCache.put(template.tplId, wrapper);
            boolean isSuccess = this.localStorage.saveTemplate(provider.getContext(), template.tplId, template);
            LogTracer.getInstance().traceInfo("TemplateStorage::saveTemplate", "result:" + isSuccess);
            result = true;
        }
        return result;
    }

    /**
     * Returns null for a null or empty list. Results are keyed by tplId, so a repeated id keeps
     * the result of its last save.
     */
    public Map<String, Boolean> saveTemplate(List<Template> templates) {
        Map<String, Boolean> result = null;
        if (templates != null && !templates.isEmpty()) {
            result = new HashMap<>();
            for (Template template : templates) {
                boolean mark = saveTemplate(template);
                result.put(template.tplId, mark);
            }
        } else {
            LogTracer.getInstance().traceInfo("TemplateStorage::saveTemplate(List<Template>)", "templates is null or empty");
        }
        return result;
    }

    public boolean deleteTemplate(String tplId) {
        // Only the memory entry is evicted and false is returned in every case; the local store is
        // not touched.
        removeInMemTpl(tplId);
        return false;
    }

    public boolean removeInMemTpl(String tplId) {
        // True only when an entry for tplId was present.
        return memoryCache.remove(tplId) != null;
    }

    /**
     * 4.获取相应的template
     */
    public Template getTemplate(String tplId) {
        return getTemplate(tplId, true);
    }


    /**
     * checkAssets decides whether a miss in both memory and the local store falls back to the
     * bundled assets.
     */
    public Template getTemplate(String tplId, boolean checkAssets) {
        Template template = null;
        if (TextUtils.isEmpty(tplId)) {
            return null;
        }
        JsonWrapper wrapper = memoryCache.get(tplId);
        if (wrapper != null) {
            LogTracer.getInstance().traceInfo("TemplateStorage::getTemplate", "template hit mem:" + tplId);
            // A memory hit rebuilds a new Template from the wrapper. Fields the wrapper does not
            // keep, such as tag and html, are left unset.
            template = new Template();
            template.tplId = tplId;
            template.format = wrapper.format;
            template.publishVersion = wrapper.publishVersion;
            template.time = wrapper.time;
            template.name = wrapper.name;
            template.tplVersion = wrapper.tplVersion;
            if (TextUtils.equals(wrapper.format, JsonWrapper.HTML)) {
                template.data = wrapper.htmlData;
            } else {
                template.data = wrapper.jsonData;
            }
        } else {
            template = this.localStorage.getTemplate(provider.getContext(), tplId);
            if (template != null && template.data != null && template.data.length() > 0) {
                // Stored data that start with neither '{' nor '<' are logged with their first 2048
                // characters. The template is still returned and cached.
                if ('{' != template.data.charAt(0) && '<' != template.data.charAt(0)) {
                    String digestStr;
                    if (template.data.length() > 2 * 1024) {
                        digestStr = template.data.substring(0, 2 * 1024);
                    } else {
                        digestStr =  template.data;
                    }
                    LogTracer.getInstance().traceException("tpl", "TplLocalGetIllegal", "digest:" + digestStr);
                }
            }
            // Only a local result with non-null data goes into memory, since JsonWrapper needs
            // data to take its length.
            if (template != null) {
                if (template.data != null) {
                    JsonWrapper wrapperTmp = JsonWrapper.valueOf(template);
                    memoryCache.put(template.tplId, wrapperTmp);
                }
            } else {
                if (!checkAssets) {
                    return null;
                }
                // The asset copy is persisted through saveTemplate. If the asset load fails,
                // saveTemplate gets null, only logs it, and null is returned.
                template = getTemplateFromResource(tplId);
                saveTemplate(template);
                return template;
            }
        }
        return template;
    }
}
