package com.pritalix.auto.model;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

/**
 * An entry of a letter-indexed list. The group is the first letter of getGroupName(): a Latin
 * letter as itself (upper case), a Chinese character by the initial of its pinyin, anything else
 * "#".
 */
public abstract class CharacterInfo {

    /**
     * GB2312 sorts its first-level characters by pinyin; each of these is the first character whose
     * pinyin starts with the letter at the same place in PINYIN_LETTERS.
     */
    private static final String PINYIN_BOUNDS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String PINYIN_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /**
     * Last first-level character of GB2312; the second level is not sorted by pinyin.
     */
    private static final int GB2312_LEVEL1_END = 0xD7F9;

    public abstract String getGroupName();

    public String getGroupId() {
        String name = getGroupName();
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        char c = name.charAt(0);
        if (c >= 'a' && c <= 'z') {
            return String.valueOf((char) (c - 'a' + 'A'));
        }
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        int code = gb2312Code(c);
        if (code < gb2312Code(PINYIN_BOUNDS.charAt(0)) || code > GB2312_LEVEL1_END) {
            return "#";
        }
        for (int i = PINYIN_BOUNDS.length() - 1; i >= 0; i--) {
            if (code >= gb2312Code(PINYIN_BOUNDS.charAt(i))) {
                return String.valueOf(PINYIN_LETTERS.charAt(i));
            }
        }
        return "#";
    }

    public String getGroup() {
        return getGroupId();
    }

    private static int gb2312Code(char c) {
        try {
            byte[] bytes = String.valueOf(c).getBytes("GB2312");
            if (bytes.length < 2) {
                return 0;
            }
            return (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
    }
}
