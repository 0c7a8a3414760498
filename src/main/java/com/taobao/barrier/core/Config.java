/*
 * Supplies settings from a caller-supplied Properties object, with a small built-in fallback table
 * that only getBoolean consults; getProperty returns the raw value, or null when the key is
 * absent.
 */
package com.taobao.barrier.core;

import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Properties;

class Config {
    private Properties properties;
    private Defaults defaults;

    static class Defaults {
        private HashMap<String, String> values;

        public Defaults() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.values = new HashMap<String, String>();

            // Only these keys get a fallback; a key with no default that is missing from
            // properties also reads as false, because getBoolean passes null to Boolean.valueOf.
            this.values.put("hurdle.magic_mirror", "false");
            this.values.put("hurdle.verbose_log", "false");
        }

        public String get(String key) {
            return this.values.get(key);
        }

        public boolean contains(String key) {
            return this.values.containsKey(key);
        }
    }

    public Config(Properties properties) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.properties = properties;
        this.defaults = new Defaults();
    }

    public String getProperty(String key) {
        return this.properties.getProperty(key);
    }

    public boolean getBoolean(String key) {
        // A missing "hurdle.verbose_log" yields the default "false", while a missing unknown key
        // yields null.
        String s = defaults.contains(key) ? this.properties.getProperty(key, this.defaults.get(key))
                : this.properties.getProperty(key);
        // Matches "true" ignoring case; null or any other text gives false.
        boolean v = Boolean.valueOf(s);
        return v;
    }
}
