/*
 * Keeps up to 20 recent search terms in SharedPreferences as one string joined by "--", newest
 * first. addRecord rebuilds the whole string on each call, and getRecords splits it back into a
 * fresh mutable list.
 */
package app.detect.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchHistory {

    public static SearchHistory instance = new SearchHistory();

    public static SearchHistory getInstance() {
        return instance;
    }

    public void addRecord(String record) {
        if (TextUtils.isEmpty(record)) return;
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("sp_search_record"))) {
            SPUtils.getInstance().put("sp_search_record", record);
        } else {
            List<String> records = getRecords();
            // A repeated term is moved to the front instead of being duplicated, so a stored a--b
            // plus b becomes b--a.
            if (records.contains(record)) {
                records.remove(record);
            } else if (records.size() >= 20) {
                records.remove(19);
            }
            records.add(0, record);

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < records.size(); i++) {
                builder.append(i == records.size() - 1 ? records.get(i) : records.get(i) + "--");
            }

            SPUtils.getInstance().put("sp_search_record", builder.toString());
        }
    }

    public void clearRecords() {
        SPUtils.getInstance().put("sp_search_record", "");
    }

    public List<String> getRecords() {
        List<String> strings = new ArrayList<>();
        String s = SPUtils.getInstance().getString("sp_search_record");
        // After clearRecords the stored string is empty, and that returns an empty list instead of
        // a list holding one empty entry.
        if (TextUtils.isEmpty(s)) {
            return new ArrayList<>();
        }
        Collections.addAll(strings, s.split("--"));
        return strings;
    }
}
