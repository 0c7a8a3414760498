/*
 * Builds a shared scan-tab configuration from a JSON object and keeps it in a lazily created
 * static instance that parseJson fills in. parseJson turns the known top-level keys into ScanTab
 * objects in a fixed order: qrcode, face38, garretix, then each luaTabs entry. It also copies the
 * tab colours and the garretix archive URL and checksum, then picks the default tab index by
 * matching ids. A static hash of the last parsed JSON lets repeated calls with unchanged content
 * return early. A null object, a caught exception, or a config with none of the tab keys leaves a
 * single qrcode tab.
 */
package com.taobao.ma;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 扫码 Tab 配置
 */
public class ScanConfig {

    // 上次解析的配置的 hash，配置未变化时跳过解析
    private static int lastConfigHash;
    /**
     * Null until the first parseJson call, which creates it; later calls change the same object in
     * place.
     */
    public static ScanConfig sInstance;

    /**
     * parseJson compares getId against the defaultTab key to choose defaultTabIndex.
     */
    public interface ScanTab {
        String getId();
        String getTitle();
    }

    public static class QrcodeScanTab implements ScanTab {
        public String qrcodeTabTitle = "扫码";
        @Override
        public String getTitle() {
            return qrcodeTabTitle;
        }

        @Override
        public String getId() {
            return "qrcode";
        }
    }

    public static class FaceScanTab implements ScanTab {
        public String title = "face";
        /**
         * Stored as the configured value times 1000, so the default of 3 becomes 3000.
         */
        public int tipInterval;
        public String faceUrl;
        public String atomUrl;
        public String shareQrcodePic;
        public String[] tips;
        public boolean jniOff = false;
        public String[] disableModels;
        public boolean needFaceAtom = false;
        public String asac = "YOUR_ASAC_KEY";

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getId() {
            return "face38";
        }
    }

    public static class GarretixScanTab implements ScanTab {
        public String garretixTabTitle;
        public String[] disableModels;

        @Override
        public String getTitle() {
            return garretixTabTitle;
        }

        @Override
        public String getId() {
            return "garretix";
        }
    }

    /**
     * One is built for each element of the luaTabs array, and its id comes from the config, so
     * several tabs may share an id; the first match wins when the default is chosen.
     */
    public static class LuaScanTab implements ScanTab {
        public String id;
        public String luaTabTitle;
        public boolean needGarreTix;
        public boolean needQrcode;
        public String[] disableModels;
        /**
         * Holds burl when that key is non-empty, otherwise url; sha256 is taken from the matching
         * bsha256 or sha256 key.
         */
        public String url;
        public String sha256;
        public String luaPackage;
        public int ar_asset_version;
        public String ar_asset_url;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return luaTabTitle;
        }
    }

    public String garretixSoZipUrl = "https://download.example/scan/garretix-so.zip";
    public String garretixSoZipMd5 = "93aeaa51846ff3d0ad24c38b33dab24f";

    public ArrayList<ScanTab> tabs;
    /**
     * Index into tabs, left at 0 when defaultTab matches no tab id.
     */
    public int defaultTabIndex = 0;
    public String tabNormalColor;
    public String tabSelectColor = "";
    public String tabToplineColor = "";

    public static void parseJson(JSONObject jo) {
        if (sInstance == null) {
            sInstance = new ScanConfig();
        }
        // With no JSON, fall back to a lone qrcode tab and reset the hash to 0, so the next
        // non-null config is parsed rather than skipped.
        if (jo == null) {
            sInstance.tabs = new ArrayList<ScanTab>();
            sInstance.tabs.add(new QrcodeScanTab());
            sInstance.defaultTabIndex = 0;
            lastConfigHash = 0;
            return;
        }

        // The hash covers the whole serialised object, so a change in any key triggers a full
        // reparse, while an equal hash keeps the previous result untouched.
        int hash = jo.toString().hashCode();
        if (hash != lastConfigHash) {
            lastConfigHash = hash;
        } else {
            return;
        }

        // Tabs are appended in a fixed order whatever the key order in the JSON, and
        // defaultTabIndex indexes into this order.
        ArrayList<ScanTab> tabs = new ArrayList<ScanTab>(5);
        String defaultTab = "qrcode";
        try {
            JSONObject joQrcode = jo.optJSONObject("qrcode");
            if (joQrcode != null) {
                QrcodeScanTab tab = new QrcodeScanTab();
                tabs.add(tab);
                // The default title is kept when "title" is absent.
                tab.qrcodeTabTitle = joQrcode.optString("title", tab.qrcodeTabTitle);
            }
            JSONObject joFace = jo.optJSONObject("face38");
            if (joFace != null) {
                FaceScanTab tab = new FaceScanTab();
                tab.title = joFace.optString("title", "拼颜值得优惠");
                tab.tipInterval = joFace.optInt("tipInterval", 3) * 1000;
                tab.faceUrl = joFace.optString("faceUrl", "");
                tab.atomUrl = joFace.optString("atomUrl", "");
                tab.shareQrcodePic = joFace.optString("shareQrcodePic", "");
                tab.asac = joFace.optString("asac", tab.asac);
                tab.needFaceAtom = joFace.optBoolean("needFaceAtom", false);
                JSONArray tips = joFace.optJSONArray("tips");
                // An absent or empty tips array leaves tips null rather than a zero-length array;
                // the disableModels arrays below work the same way.
                if (tips != null && tips.length() > 0) {
                    tab.tips = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++) {
                        tab.tips[i] = tips.getString(i);
                    }
                }
                tab.jniOff = joFace.optBoolean("jniOff", false);
                JSONArray disableModels =  joFace.optJSONArray("disableModels");
                if (disableModels != null && disableModels.length() > 0) {
                    tab.disableModels = new String[disableModels.length()];
                    for (int i = 0; i < disableModels.length(); i++) {
                        tab.disableModels[i] = disableModels.optString(i);
                    }
                }
                tabs.add(tab);
            }

            JSONObject joGarretix = jo.optJSONObject("garretix");
            if (joGarretix != null) {
                GarretixScanTab tab = new GarretixScanTab();
                tab.garretixTabTitle = joGarretix.optString("title", "扫Logo");
                JSONArray disableModels =  joGarretix.optJSONArray("disableModels");
                if (disableModels != null && disableModels.length() > 0) {
                    tab.disableModels = new String[disableModels.length()];
                    for (int i = 0; i < disableModels.length(); i++) {
                        tab.disableModels[i] = disableModels.optString(i);
                    }
                }
                tabs.add(tab);
            }

            JSONArray luaTabs = jo.optJSONArray("luaTabs");
            int luaTabCnt = luaTabs == null ? 0 : luaTabs.length();
            for (int i = 0; i < luaTabCnt; i++) {
                // getJSONObject throws if an element is not an object, which jumps to the catch
                // block and discards every tab parsed so far.
                JSONObject jsonObject = luaTabs.getJSONObject(i);
                LuaScanTab tab = new LuaScanTab();
                tab.id = jsonObject.optString("id", "");
                // A missing title falls back to the entry's position, so the third entry becomes
                // luatab_2.
                tab.luaTabTitle = jsonObject.optString("title", "luatab_" + i);
                tab.needGarreTix = jsonObject.optBoolean("needGarreTix", true);
                tab.needQrcode = jsonObject.optBoolean("needQrcode", false);
                JSONArray disableModels = jsonObject.optJSONArray("disableModels");
                if (disableModels != null && disableModels.length() > 0) {
                    tab.disableModels = new String[disableModels.length()];
                    for (int j = 0; j < disableModels.length(); j++) {
                        tab.disableModels[j] = disableModels.optString(j);
                    }
                }
                String bUrl = jsonObject.optString("burl");
                // Example: {"burl":"b","bsha256":"h","url":"u"} gives url b and sha256 h; the
                // plain url and sha256 keys are read only when burl is missing or empty.
                if (TextUtils.isEmpty(bUrl)) {
                    tab.url = jsonObject.optString("url");
                    tab.sha256 = jsonObject.optString("sha256");
                } else {
                    tab.url = bUrl;
                    tab.sha256 = jsonObject.optString("bsha256");
                }
                tab.luaPackage = jsonObject.optString("package");

                tab.ar_asset_version = jsonObject.optInt("ar_asset_version");
                tab.ar_asset_url = jsonObject.optString("ar_asset_url");
                tabs.add(tab);
            }
            defaultTab = jo.optString("defaultTab", "qrcode");

            // A null fallback leaves these fields null when the key is absent, replacing earlier
            // values including the empty-string defaults.
            sInstance.tabNormalColor = jo.optString("tabNormalColor", null);
            sInstance.tabSelectColor = jo.optString("tabSelectColor", null);
            sInstance.tabToplineColor = jo.optString("tabToplineColor", null);

            sInstance.garretixSoZipUrl = jo.optString("garretixSoZipUrl", sInstance.garretixSoZipUrl);
            // The checksum is read from the easyarSoZipMd5 key, and each value keeps its current
            // content when its key is absent.
            sInstance.garretixSoZipMd5 = jo.optString("easyarSoZipMd5", sInstance.garretixSoZipMd5);
        } catch (Exception e) {
            // Colours and archive fields already written to sInstance stay, but all tabs are
            // dropped, so the qrcode fallback below takes over.
            tabs.clear();
        }
        // Keeps tabs non-empty, so index 0 always refers to a tab.
        if (tabs.isEmpty()) {
            tabs.add(new QrcodeScanTab());
        }
        sInstance.defaultTabIndex = 0;
        // Linear search picks the first tab whose id equals defaultTab; tabs qrcode and face38
        // with defaultTab "face38" give index 1, and an unknown id keeps 0.
        for (int i = 0, size = tabs.size(); i < size; i++) {
            if (defaultTab.equals(tabs.get(i).getId())) {
                sInstance.defaultTabIndex = i;
                break;
            }
        }

        // The new list replaces the old one only after it is fully built.
        sInstance.tabs = tabs;
    }

}
