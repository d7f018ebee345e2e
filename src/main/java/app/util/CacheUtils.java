/*
 * Static wrappers over the default SPUtils store; get and put are aliases for getString and
 * putString, so values written by either pair can be read with the other.
 */
package app.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * 本地缓存: the static flavour of the app's key-value store (SPUtils).
 */
public class CacheUtils {

    public static String getString(String key) {
        return SPUtils.getInstance().getString(key);
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static String get(String key) {
        return getString(key);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }
}
