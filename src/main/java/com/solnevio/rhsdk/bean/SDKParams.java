/*
 * Typed lookups over the game's Properties. getString gives null for a key that is absent, and
 * getBoolean is true only for the exact text true.
 */
package com.solnevio.rhsdk.bean;

import java.util.Properties;

/**
 * The game's SDK config, read from its properties.
 */
public class SDKParams {

    private Properties configs;

    public SDKParams(Properties configs) {
        this.configs = configs;
    }

    public String getString(String key) {
        return configs.getProperty(key);
    }

    public boolean getBoolean(String key) {
        return "true".equals(getString(key));
    }
}
