/*
 * Wires a search bar to a list fragment created by the subclass in initData. initView2 reads the
 * search type and shows the condition chooser or cancel button to match. A keyboard search or a
 * cancel tap runs search(), which sends the trimmed keyword either by condition type or as a plain
 * keyword. setConditions needs the views from initView2, and search needs the fragment from
 * initData.
 */
package com.pritalix.auto.base;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;

import app.list.fragment.SearchListFragment;

/**
 * A titled screen with a search bar over one list fragment. The "search_type" extra picks the
 * bar's extras: LEFT_SEARCH_SCREEN shows the condition chooser set by setConditions, CANCEL shows
 * a cancel button that clears the keyword, NONE (or no extra) shows only the input.
 */
public abstract class BaseSearchActivity extends TitleActivity {

    public SearchType searchType;
    public TextView conditionText;
    public EditText searchView;
    public TextView cancelText;
    public SearchListFragment listFragment;
    /**
     * Condition i searches with type i + 1; without conditions the plain keyword search is used.
     */
    public String[] conditions;
    public int conditionIndex;

    public abstract SearchListFragment createListFragment();

    public String getSearchHint() {
        return "请输入关键字搜索";
    }

    @Override
    public int setLayoutId2() {
        return R.layout.activity_base_search;
    }

    @Override
    public void initView2() {
        // With no extra the type is null, which matches neither check below, so both extras stay
        // hidden, as with NONE.
        searchType = (SearchType) getIntent().getSerializableExtra("search_type");
        conditionText = findViewById(R.id.tv_search_condition);
        searchView = findViewById(R.id.et_search);
        cancelText = findViewById(R.id.tv_search_cancel);
        searchView.setHint(getSearchHint());
        conditionText.setVisibility(searchType == SearchType.LEFT_SEARCH_SCREEN ? View.VISIBLE : View.GONE);
        cancelText.setVisibility(searchType == SearchType.CANCEL ? View.VISIBLE : View.GONE);
        // Only the search action is handled; returning true consumes it, and any other action
        // falls through to default handling.
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        conditionText.setOnClickListener(v -> showConditions());
        cancelText.setOnClickListener(v -> {
            // Clearing the text and searching again reloads the list with an empty keyword.
            searchView.setText("");
            search();
        });
    }

    @Override
    public void initData() {
        super.initData();
        showLoading(false);
        // The fragment exists only after initData; calling search before that reaches a null
        // listFragment.
        listFragment = createListFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_search_content, listFragment)
                .commit();
    }

    /**
     * Needs a non-empty array and must come after initView2; it resets the choice to the first
     * condition.
     */
    public void setConditions(String[] conditions) {
        this.conditions = conditions;
        conditionIndex = 0;
        conditionText.setText(conditions[0]);
    }

    public void showConditions() {
        // Without conditions, tapping the chooser does nothing.
        if (conditions == null) {
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(conditions, (dialog, which) -> {
                    // A choice only changes what the next search sends; it does not search by
                    // itself.
                    conditionIndex = which;
                    conditionText.setText(conditions[which]);
                })
                .show();
    }

    public void search() {
        String keyword = searchView.getText().toString().trim();
        if (conditions != null) {
            // The type is 1-based: the first condition (index 0) searches with type 1.
            listFragment.searchByType(conditionIndex + 1, keyword);
        } else {
            listFragment.searchByKeyword(keyword);
        }
    }

    public enum SearchType {
        CANCEL, LEFT_SEARCH_SCREEN, NONE
    }
}
