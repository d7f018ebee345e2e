/*
 * Shows a complete, unpaged list grouped by group id, with a CharacterView index bar for jumping
 * between groups. Subclasses supply the request through createCharacterSearchCall. loadOthers and
 * search both run requestData, which replaces the list and calls handleData when the list is
 * non-empty. handleData sorts the rows, collects the distinct group ids for the index bar, builds
 * one decoration entry per row, then shows the data. Tapping a letter in the bar scrolls the list
 * to the first matching row.
 */
package com.pritalix.auto.ui.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.widget.CharacterView;
import app.util.CommonUtils;
import com.pritalix.auto.R;
import com.pritalix.auto.model.CharacterInfo;
import com.pritalix.auto.ui.itemdecoration.UserItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public abstract class CharacterSearchFragment<T extends CharacterInfo> extends SearchFragment<T> implements CharacterView.OnCharacterClickListener {

    private CharacterView mCharacterView;

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        // The index bar is created in code and added to the over-content layer. The casts below
        // expect that layer's parameters to be RelativeLayout ones and the bar's to be FrameLayout
        // ones; any other parent type throws ClassCastException.
        mCharacterView = new CharacterView(getActivity());
        addOverContentView(mCharacterView);

        // Pins the over-content layer to the right edge, 10 dp in from it, at full height and
        // centred vertically, so the bar sits beside the list.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) overContentLayout.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.rightMargin = CommonUtils.dpToPx(10.0F);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        overContentLayout.setLayoutParams(params);

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) mCharacterView.getLayoutParams();
        params2.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        params2.gravity = Gravity.CENTER_VERTICAL;
        mCharacterView.setLayoutParams(params2);

        mCharacterView.setOnCharacterClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Refresh is turned off with RefreshType.NONE, so new data arrives only through loadOthers
        // or search.
        setRefreshMode(RefreshFragment.RefreshType.NONE);
        placeHolder.setReloadBtnVisibility(View.GONE);
        placeHolder.setImageView(R.drawable.place_holder_no_follow);
    }

    @Override
    protected void loadOthers() {
        super.loadOthers();
        requestData();
    }

    private void requestData() {
        // If the subclass returns null, no request is made and the current list stays as it is.
        Call<BaseResponse<List<T>>> call = createCharacterSearchCall();
        if (call != null) {
            call.enqueue(new ResponseCallback<BaseResponse<List<T>>>() {
                @Override
                public void onSuccess(BaseResponse<List<T>> baseResponse) {
                    // The list is replaced, not appended. An empty result shows the placeholder's
                    // first prompt as an error instead of running handleData.
                    getData().clear();
                    getData().addAll(baseResponse.getReturnDataList());
                    if (getData().size() > 0) {
                        handleData();
                    } else {
                        showError(placeHolder.getTextPrompt1());
                    }
                }

                @Override
                public void onFailure(ApiException e) {
                    showError(e.getMessage());
                }
            });
        }
    }

    @Override
    protected void search() {
        // Each search reruns the full request, and subclasses read mKeyword and mIsPhone while
        // building it.
        super.search();
        requestData();
    }

    @Override
    public void onCharacterClick(String character, int position) {
        // Scans for the first row whose getGroup equals the tapped character, and offset 0 puts
        // that row at the top. If no row matches, or the layout manager is not a
        // LinearLayoutManager, nothing moves.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getGroup().equals(character)) {
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    linearLayoutManager.scrollToPositionWithOffset(i, 0);
                }
                break;
            }
        }
    }

    /**
     * Positions in the decoration list refer to the sorted list, so this must run again after any
     * change to getData(). MailListFragment calls it after removing a row.
     */
    protected void handleData() {
        sortList();
        List<UserItemDecoration.DecorationInfo> decorationInfoList = new ArrayList<>();
        List<String> characters = new ArrayList<>();

        String groupId;
        // characters keeps first-seen order, which after sortList is sorted order. For example,
        // group ids [#, A, A, C] give characters [#, A, C] and decoration entries (0,#), (1,A),
        // (2,A), (3,C).
        for (int i = 0; i < getData().size(); i++) {
            groupId = getData().get(i).getGroupId();
            if (!characters.contains(groupId)) {
                characters.add(groupId);
            }

            decorationInfoList.add(new UserItemDecoration.DecorationInfo(i, getData().get(i).getGroupId()));
        }

        mCharacterView.setCharacters(characters);
        replaceItemDecoration(new UserItemDecoration(getActivity(), decorationInfoList));
        showCurrentData();
    }

    private void sortList() {
        // the "#" group is placed before all letter groups
        Collections.sort(getData(), (o1, o2) -> {
            // Inside a group, rows are ordered by getGroupName; across groups they are ordered by
            // the group id string. For example, ids B, #, A end up as #, A, B. compareTo is
            // case-sensitive, so "a" sorts after "Z".
            if (o1.getGroupId().equals(o2.getGroupId())) {
                return o1.getGroupName().compareTo(o2.getGroupName());
            } else if ("#".equals(o1.getGroupId())) {
                return -1;
            } else if ("#".equals(o2.getGroupId())) {
                return 1;
            } else {
                return o1.getGroupId().compareTo(o2.getGroupId());
            }
        });
    }

    @Override
    public Call<BaseResponse<Page<T>>> createCall() {
        // Paging is not used here: data comes from createCharacterSearchCall, so the paged call is
        // null.
        return null;
    }

    /**
     * Returns the request for the whole list. Returning null skips loading.
     */
    protected abstract Call<BaseResponse<List<T>>> createCharacterSearchCall();
}
