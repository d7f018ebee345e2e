/*
 * Shows a full, unpaged list of items grouped by group id, with a character index strip on the
 * right that jumps to a group. Instead of the base class's paged request, loadList fetches the
 * whole list through the subclass's createListCall whenever a refresh starts or the search
 * changes. On success it replaces the data, sorts it, rebuilds the index and section headers
 * through refreshGroups, and shows the list. An empty result or a failure shows the placeholder
 * with a message. The static helpers give other classes the data list, the placeholder and the
 * error display of an instance.
 */
package app.list.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.widget.CharacterView;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.R;
import com.pritalix.auto.model.CharacterInfo;

import app.ui.decoration2.SectionHeaderDecoration;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public abstract class CharacterListFragment<T extends CharacterInfo> extends SearchListFragment<T> implements CharacterView.OnCharacterClickListener {

    /**
     * Created in onViewReady and used by refreshGroups, so groups can only be refreshed once the
     * view is ready.
     */
    public CharacterView characterView;

    @Override
    public Call<BaseResponse<Page<T>>> createCall() {
        // No paged request is returned; this list is filled by loadList instead.
        return null;
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Each refresh reloads the whole list in one request rather than a page.
        loadList();
    }

    @Override
    public void onCharacterClick(String c, int position) {
        // Scans the data for the first item whose getGroup() equals the tapped character and
        // scrolls it to the top with offset 0. If nothing matches, nothing happens. If the layout
        // manager is not a LinearLayoutManager, the loop still stops at the first match but does
        // not scroll.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getGroup().equals(c)) {
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(i, 0);
                }
                return;
            }
        }
    }

    @Override
    public void onViewReady(View contentView) {
        super.onViewReady(contentView);

        characterView = new CharacterView(getActivity());
        // The strip goes over the list content. The next steps pin its container to the right
        // edge, 10 dp in, at full height and vertically centred, then centre the strip inside it.
        addOverContentView(characterView);

        // These casts assume the container's parent is a RelativeLayout and the strip's parent is
        // a FrameLayout; any other parent type throws ClassCastException.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) overContentLayout.getLayoutParams();
        rlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        rlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rlp.rightMargin = CommonUtils.dpToPx(10.0F);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        overContentLayout.setLayoutParams(rlp);

        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) characterView.getLayoutParams();
        flp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        flp.gravity = Gravity.CENTER_VERTICAL;
        characterView.setLayoutParams(flp);

        characterView.setOnCharacterClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Neither pull-to-refresh nor load-more is used, since the list arrives in one request.
        // The reload button is hidden and the empty state gets its own image.
        setRefreshMode(RefreshType.NONE);
        placeHolder.setReloadBtnVisibility(View.GONE);
        placeHolder.setImageView(R.drawable.place_holder_no_follow);
    }

    /**
     * 刷新分组
     */
    public void refreshGroups() {
        // Sorting first puts items of one group next to each other, so chars receives each group
        // id once, in sorted order. For example, ids # A A B give chars [#, A, B].
        sortCharacters();

        List<SectionHeaderDecoration.Section> sections = new ArrayList<>();

        List<String> chars = new ArrayList<>();

        String tempC;
        for (int i = 0; i < getData().size(); i++) {
            tempC = getData().get(i).getGroupId();

            if (!chars.contains(tempC)) {
                chars.add(tempC);
            }

            // A section is added for every item, not only the first of each group, carrying the
            // item's position and group id.
            sections.add(new SectionHeaderDecoration.Section(i, getData().get(i).getGroupId()));
        }

        characterView.setCharacters(chars);

        replaceItemDecoration(new SectionHeaderDecoration(getActivity(), sections));

        showCurrentData();
    }

    @Override
    public void onSearchUpdated() {
        super.onSearchUpdated();
        loadList();
    }

    public abstract Call<BaseResponse<List<T>>> createListCall();

    public final void loadList() {
        // A null call sends nothing and leaves the current data on screen.
        Call<BaseResponse<List<T>>> call = createListCall();

        if (call != null) {
            call.enqueue(new ResponseCallback<BaseResponse<List<T>>>() {
                @Override
                public void onSuccess(BaseResponse<List<T>> data) {
                    // The old data is replaced wholesale. A non-empty result is regrouped and
                    // shown; an empty one shows the placeholder's first prompt text.
                    getData().clear();
                    getData().addAll(data.getReturnDataList());
                    if (getData().size() > 0) {
                        refreshGroups();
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

    public final void sortCharacters() {
        // Within one group id, items are ordered by group name. If either name is empty they
        // compare by their equal ids, and the stable sort keeps their order. Across ids, "#"
        // always comes first and the rest compare by String.compareTo, that is by UTF-16 code, so
        // "A" < "B" < "a". Example: ids B, #, A sort to #, A, B.
        Collections.sort(getData(), (lhs, rhs) -> {

            String sortLhs, sortRhs;

            if (lhs.getGroupId().equals(rhs.getGroupId())) {
                if (TextUtils.isEmpty(lhs.getGroupName()) || TextUtils.isEmpty(rhs.getGroupName())) {
                    sortLhs = lhs.getGroupId();
                    sortRhs = rhs.getGroupId();
                } else {
                    sortLhs = lhs.getGroupName();
                    sortRhs = rhs.getGroupName();
                }
            } else {
                // # 号排在最前面
                if ("#".equals(lhs.getGroupId())) {
                    return -1;
                } else if ("#".equals(rhs.getGroupId())) {
                    return 1;
                }

                sortLhs = lhs.getGroupId();
                sortRhs = rhs.getGroupId();
            }

            return sortLhs.compareTo(sortRhs);
        });
    }

    /**
     * Static accessors for the placeholder, the error display and the data list of any instance.
     * The three list getters return the same live list.
     */
    public static PlaceHolderView getPlaceHolder(CharacterListFragment fragment) {
        return fragment.placeHolder;
    }

    public static void showErrorPrompt(CharacterListFragment fragment, String errorPrompt) {
        fragment.showError(errorPrompt);
    }

    public static List getDataListForSize(CharacterListFragment fragment) {
        return fragment.getData();
    }

    public static void showEmptyPrompt(CharacterListFragment fragment, String noDataPrompt2) {
        fragment.showError(noDataPrompt2);
    }

    public static List getDataListForAdd(CharacterListFragment fragment) {
        return fragment.getData();
    }

    public static List getDataListForClear(CharacterListFragment fragment) {
        return fragment.getData();
    }


}
