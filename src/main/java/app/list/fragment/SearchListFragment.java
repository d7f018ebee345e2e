/*
 * Base for lists filtered by a search keyword. searchByKeyword and searchByType store the query in
 * public fields, restart the list from the top, then call the onSearchUpdated hook, which
 * subclasses override to reload.
 */
package app.list.fragment;

import android.text.TextUtils;

import com.cy.common.ui.fragment.RefreshFragment;

import app.util.PhoneValidator;

import java.util.regex.Pattern;

public abstract class SearchListFragment<T> extends RefreshFragment<T> {

    private static final Pattern KEY_PATTERN = Pattern.compile("^[\u0391-\uffe5]{1}[a-zA-Z0-9]{6}$");

    public String keyword;
    public int type;
    public boolean isValid;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public void onSearchUpdated() {

    }

    public static boolean isNumeric(String str) {
        // An empty string returns true because the loop never runs; null throws
        // NullPointerException.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 根据关键词搜索，如果是纯数字，根据手机号搜索
     */
    public void searchByKeyword(String keyword) {
        this.keyword = keyword;

        // isValid is true only for a non-empty, all-digit keyword that PhoneValidator accepts; the
        // address book reads it to search by mobile instead of name.
        this.isValid = !TextUtils.isEmpty(keyword) && isNumeric(this.keyword) && PhoneValidator.isValidPhone(this.keyword);

        refreshFromTop(true);

        onSearchUpdated();
    }

    public void searchByType(int type,String keyword) {
        this.keyword = keyword;
        this.type = type;
        if (TextUtils.isEmpty(this.keyword)){
            // An empty keyword resets the type to 0.
            this.type = 0;
        }
        refreshFromTop(true);

        onSearchUpdated();
    }
}
