/*
 * Base for searchable refresh lists. It holds the keyword, the search type and two filter values,
 * which subclasses read when building requests. Its entry points store those values and restart
 * the list from the top. It also offers static checks for digit-only strings and for the
 * plate-number format.
 */
package com.pritalix.auto.ui.fragment;

import android.text.TextUtils;

import com.cy.common.ui.fragment.RefreshFragment;
import app.util.PhoneValidator;

import java.util.regex.Pattern;

public abstract class SearchFragment<T> extends RefreshFragment<T> {

    public static final Pattern PLATE_NUMBER_PATTERN = Pattern.compile("^[\u0391-\uFFE5]{1}[a-zA-Z0-9]{6}$");

    protected String mKeyword;
    protected boolean mIsPhone;
    protected String mSearchParam1;
    protected String mSearchParam2;

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    public void searchByKeyword(String keyword) {
        this.mKeyword = keyword;
        // mIsPhone is true only for a non-empty, all-digit keyword that PhoneValidator accepts.
        mIsPhone = !TextUtils.isEmpty(mKeyword) && isNumeric(mKeyword)
                && PhoneValidator.isValidPhone(mKeyword);
        refreshFromTop(true);
        search();
    }


    protected int returnSearchType;
    public void searchByKeyword2(int type,String keyword) {
        this.mKeyword = keyword;
        returnSearchType = type;
        // An empty keyword forces the search type back to 0.
        if (TextUtils.isEmpty(mKeyword))returnSearchType = 0;
        refreshFromTop(true);
        search();
    }

    protected void search() {

    }

    /**
     * Unlike the keyword searches, this method does not call search().
     */
    public void searchByScreening(String searchParam1, String searchParam2) {
        this.mSearchParam1 = searchParam1;
        this.mSearchParam2 = searchParam2;
        refreshFromTop(true);
    }

    /**
     * An empty string returns true, because the loop never runs; null throws NullPointerException.
     */
    public static boolean isNumeric(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPlateNumber(String str) {
        // The pattern needs one character in U+0391–U+FFE5 followed by six ASCII letters or
        // digits. For example, "A123456" fails because 'A' is outside that range.
        if (str.length() != 7) {
            return false;
        }

        return PLATE_NUMBER_PATTERN.matcher(str).matches();
    }

}
