/*
 * Lets the user build a list of labels for one customer, using a per-user history of labels kept
 * in LabelDao, and sends the chosen list to the server. Typed labels go through addLabel, which
 * can also write new names to the history store. Taps on history chips reuse a name without
 * touching the store. selectedLabels and historyLabels feed two LabelAdapter instances, so each
 * change is followed by an adapter refresh and a swap with the matching empty view. One dialog
 * field is reused by every confirmation dialog, and hasUnsavedChanges decides whether finish asks
 * before closing.
 */
package com.pritalix.auto.ui.activity.todo;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.LabelBean;
import com.pritalix.auto.model.todo.SubmitLabelBean;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.passport.adapter.LabelAdapter;
import app.api.ApiServices;
import app.label.db.LabelDao;
import app.detect.model.UserInfoCache;
import app.util.DialogBuilder;
import com.cy.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * description：标签
 */
public class LabelActivity extends TitleActivity {

    /**
     * Labels chosen for the customer, with labels added here placed at the front. initView2
     * replaces this with the list from the launching intent, and it is sent back as the result
     * after a successful save.
     */
    public ArrayList<LabelBean> selectedLabels = new ArrayList<>();
    public LabelAdapter selectedLabelAdapter;
    public RecyclerView selectedLabelView;
    public LinearLayout emptySelectedLayout;
    public EditText labelInput;
    public RecyclerView historyLabelView;
    public TextView emptyHistoryView;
    public LabelAdapter historyLabelAdapter;

    /**
     * Label history of the current user as read from labelStore. It is final, so loadHistoryLabels
     * refills the same list instance that initHistoryList hands to historyLabelAdapter.
     */
    public final ArrayList<LabelBean> historyLabels = new ArrayList<>();
    public LabelDao labelStore;
    /**
     * Customer whose labels are edited. It is read from the intent and copied into the submit
     * request.
     */
    public String customerId;

    /**
     * Shared by the save, leave and delete dialogs. Each new dialog overwrites it, so every
     * dismiss callback acts on whichever dialog was shown last.
     */
    public DialogBuilder dialog;

    /**
     * Set by every add or removal of a selected label, and cleared only after a successful submit.
     * finish checks it to decide whether to ask before closing.
     */
    public boolean hasUnsavedChanges = false;

    @Override
    public int setLayoutId2() {
        return R.layout.activity_label;
    }

    @Override
    public void initView2() {
        // The store must exist before loadHistoryLabels runs below.
        labelStore = new LabelDao(mContext);
        // The intent list becomes the working list that initSelectedList gives to the adapter and
        // submitLabels sends.
        selectedLabels = getIntent().getParcelableArrayListExtra(
                "labelList_code");
        customerId = getIntent().getStringExtra("customerId");
        showLoading(false);
        setActivityTitle("设置标签");
        showTvRight();
        setTitleRight("保存");

        selectedLabelView = findViewById(R.id.rv_labels);
        emptySelectedLayout = findViewById(R.id.ll_empty_label_layout);
        labelInput = findViewById(R.id.et_enter_label);
        findViewById(R.id.iv_add_label).setOnClickListener(this);
        emptyHistoryView = findViewById(R.id.tv_no_label_history);
        historyLabelView = findViewById(R.id.rv_label_history);

        // A missing or empty list shows the placeholder layout instead of the list.
        if (selectedLabels != null && selectedLabels.size() > 0) {
            selectedLabelView.setVisibility(View.VISIBLE);
            emptySelectedLayout.setVisibility(View.GONE);
        } else {
            selectedLabelView.setVisibility(View.GONE);
            emptySelectedLayout.setVisibility(View.VISIBLE);
        }
        // History is loaded before initHistoryList builds its adapter from historyLabels. All
        // three calls need the views looked up above.
        initSelectedList();
        loadHistoryLabels();
        initHistoryList();

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_add_label:
                // Input is trimmed first, so input made only of spaces counts as empty and is
                // rejected with a toast.
                String label = labelInput.getText().toString().trim();
                if (TextUtils.isEmpty(label)) {
                    ToastUtils.show("请输入符合规则的标签");
                    return;
                }
                // Type 1 marks typed input, which addLabel may record in the history store. The
                // field is cleared afterwards even when addLabel refused the label.
                addLabel(label, 1);
                labelInput.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Saving goes through a confirmation dialog, and only the right button leads to
        // submitLabels.
        dialog = DialogBuilder.create(mContext)
                .setLayout(R.layout.common_dialog_left_right)
                .setMessage("是否保存当前标签")
                .setLeftButton("取消", this::onSaveCancel)
                .setRightButton("确定", this::onSaveConfirm)
                .show();
    }

    private void onSaveCancel() {
        dialog.dismiss();
    }

    private void onSaveConfirm() {
        dialog.dismiss();
        submitLabels();
    }

    /**
     * Type 1 is passed for typed labels and 0 for taps on a history chip. Only type 1 can write to
     * labelStore.
     */
    public final void addLabel(String name, int type) {
        hasUnsavedChanges = true;
        // The test is for exactly ten. With ten labels selected the call returns after the toast,
        // and nothing is added.
        if (selectedLabels.size() == 10) {
            ToastUtils.show("标签数量不能超过10个");
            return;
        }
        if (type == 1 && !containsLabel(name)) {
            // With four or more history entries, the entry at index 3 of the loaded order is
            // rewritten in the store with the new name and current time, so no row is added. For
            // example, history [a,b,c,d] plus typed e turns d's row into e. With fewer entries a
            // new row is inserted with the user and agent ids.
            if (historyLabels.size() >= 4) {
                labelStore.updateLabel(UserInfoCache.getInstance().getCurrentUser().getUserId()
                        , historyLabels.get(3).getName(), name, String.valueOf(System.currentTimeMillis()));
            } else {
                labelStore.insertLabel(UserInfoCache.getInstance().getCurrentUser().getUserId(),
                        UserInfoCache.getInstance().getCurrentUser().getUserAgentId(), name, String.valueOf(System.currentTimeMillis()));
            }
            // History is reloaded from the store, so the in-memory list matches it, and then
            // passed to the history adapter.
            loadHistoryLabels();
            historyLabelAdapter.setList(historyLabels);
        }
        // New entries get id "0" and an empty third field. The selected list is not checked for
        // the same name, so adding a name twice gives two entries.
        selectedLabels.add(0, new LabelBean("0", name, ""));
        selectedLabelAdapter.setList(selectedLabels);
        // The first label added to an empty list swaps the placeholder for the list.
        if (emptySelectedLayout.getVisibility() == View.VISIBLE) {
            selectedLabelView.setVisibility(View.VISIBLE);
            emptySelectedLayout.setVisibility(View.GONE);
        }
        ToastUtils.show("成功添加标签，记得保存");
    }

    private void onLeaveCancel() {
        dialog.dismiss();
    }

    /**
     * Calls super.finish directly, skipping this class's finish, which would otherwise show the
     * same leave dialog again.
     */
    private void onLeaveConfirm() {
        dialog.dismiss();
        super.finish();
    }

    /**
     * Removes the entry at an adapter position. notifyItemRangeChanged follows notifyItemRemoved
     * so the items after it are rebound, since each of their positions has moved down by one.
     * Removing the last entry shows the placeholder.
     */
    public final void removeSelectedLabel(int position) {
        hasUnsavedChanges = true;
        selectedLabels.remove(position);
        selectedLabelAdapter.notifyItemRemoved(position);
        selectedLabelAdapter.notifyItemRangeChanged(position, selectedLabelAdapter.getItemCount());
        if (selectedLabels.size() <= 0) {
            selectedLabelView.setVisibility(View.GONE);
            emptySelectedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes only the in-memory history entry and its chip; the caller deletes the store row
     * first. hasUnsavedChanges is left alone, because history is not part of the saved result.
     */
    public final void removeHistoryLabel(int position) {
        historyLabels.remove(position);
        historyLabelAdapter.notifyItemRemoved(position);
        historyLabelAdapter.notifyItemRangeChanged(position, historyLabelAdapter.getItemCount());
        if (historyLabels.size() <= 0) {
            historyLabelView.setVisibility(View.GONE);
            emptyHistoryView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the history list with the rows stored for the current user, sorts them with the
     * comparator below, and switches between the list and its empty text.
     */
    public final void loadHistoryLabels() {
        historyLabels.clear();
        historyLabels.addAll(labelStore
                .queryLabels(UserInfoCache.getInstance().getCurrentUser().getUserId()));
        // The comparator puts o1 first only when its getLongTime is larger, and returns 0 in every
        // other case.
        Collections.sort(historyLabels, (o1, o2) ->
                o1.getLongTime() > o2.getLongTime() ? -1 : 0);
        if (historyLabels != null && historyLabels.size() > 0) {
            historyLabelView.setVisibility(View.VISIBLE);
            emptyHistoryView.setVisibility(View.GONE);
        } else {
            historyLabelView.setVisibility(View.GONE);
            emptyHistoryView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exact, case-sensitive match against history names only. Selected labels are not checked, so
     * this decides only whether a typed name is new to the store.
     */
    public boolean containsLabel(String name) {
        for (int i = 0; i < historyLabels.size(); i++) {
            if (historyLabels.get(i).getName().equals(name)) return true;
        }
        return false;

    }

    /**
     * Sends the agent id, customer id, user id and the whole selected list in one request, behind
     * a progress dialog.
     */
    public final void submitLabels() {
        SubmitLabelBean submitLabelBean = new SubmitLabelBean();
        submitLabelBean.setAgentId(UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        submitLabelBean.setCustomerId(customerId);
        submitLabelBean.setUserId(UserInfoCache.getInstance().getCurrentUser().getUserId());
        submitLabelBean.setLabels(selectedLabels);

        showProgressDialog();
        ApiServices.staffApi.submitLabels(submitLabelBean).enqueue(new ResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                dismissProgressDialog();
                ToastUtils.show("保存成功");
                // Cleared before finish is called, so the overridden finish closes at once instead
                // of showing the leave dialog.
                hasUnsavedChanges = false;
                Intent intent = new Intent();
                // Returns the saved list with RESULT_OK, under the same key that launch used to
                // pass it in.
                intent.putParcelableArrayListExtra("labelList_code", selectedLabels);
                setResult(Activity.RESULT_OK, intent);
                // The screen closes one second after the success toast.
                new Handler().postDelayed(() -> LabelActivity.this.finish(), 1000);
            }

            @Override
            public void onFailure(ApiException e) {
                dismissProgressDialog();
                // On failure the screen stays open with its edits, and hasUnsavedChanges stays
                // set.
                ToastUtils.show(e.getMessage());
            }
        });


    }

    public final void initHistoryList() {
        // The history adapter is created with true, and the selected-list adapter with false.
        historyLabelAdapter = new LabelAdapter(mContext, historyLabels, true);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);
        flexboxLayoutManager.setFlexWrap(1);
        historyLabelView.setLayoutManager(flexboxLayoutManager);
        historyLabelView.setAdapter(historyLabelAdapter);

        historyLabelAdapter.setListener(new LabelAdapter.LabelListener() {
            @Override
            public void onAdd(int position) {
                // Passing type 0 adds the tapped name to the selected list without writing it to
                // the store again.
                addLabel(historyLabels.get(position).getName(), 0);
            }

            @Override
            public void onCancel(int position) {
                dialog = DialogBuilder.create(mContext)
                        .setLayout(R.layout.common_dialog_left_right)
                        .setMessage(String.format(mContext.getResources().getString(R.string.delete_current_label), historyLabels.get(position).getName()))
                        .setLeftButton("取消", () -> dismissDialog())
                        .setRightButton("确定", () -> deleteHistoryLabel(position))
                        .show();
            }

            private void deleteHistoryLabel(int position) {
                dialog.dismiss();
                // Name and add time are read from the entry before removeHistoryLabel takes it out
                // of the list. Both are passed, with the user id, to deleteLabel.
                labelStore.deleteLabel(
                        UserInfoCache.getInstance().getCurrentUser().getUserId(),
                        historyLabels.get(position).getName(),
                        historyLabels.get(position).getAddTime()
                );
                removeHistoryLabel(position);
            }

            private void dismissDialog() {
                dialog.dismiss();
            }
        });
    }

    public final void initSelectedList() {
        selectedLabelAdapter = new LabelAdapter(mContext, selectedLabels, false);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(0);
        layoutManager.setJustifyContent(0);
        layoutManager.setFlexWrap(1);
        selectedLabelView.setLayoutManager(layoutManager);
        selectedLabelView.setAdapter(selectedLabelAdapter);


        // onAdd does nothing for selected chips. Cancelling asks for confirmation and then removes
        // the label, which marks the screen as changed.
        selectedLabelAdapter.setListener(new LabelAdapter.LabelListener() {
            @Override
            public void onAdd(int position) {
            }

            @Override
            public void onCancel(int position) {
                dialog = DialogBuilder.create(mContext)
                        .setLayout(R.layout.common_dialog_left_right)
                        .setMessage(String.format(mContext.getResources().getString(R.string.delete_current_label), selectedLabels.get(position).getName()))
                        .setLeftButton("取消", () -> dismissDialog())
                        .setRightButton("确定", () -> deleteSelectedLabel(position))
                        .show();
            }

            private void deleteSelectedLabel(int position) {
                dialog.dismiss();
                removeSelectedLabel(position);
            }

            private void dismissDialog() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void finish() {
        // While changes are unsaved, closing shows a dialog instead. "是" closes through
        // onLeaveConfirm, and "否" only dismisses the dialog and keeps the screen open.
        if(hasUnsavedChanges){
            dialog = DialogBuilder.create(mContext)
                    .setLayout(R.layout.common_dialog_left_right)
                    .setMessage("当前标签尚未保存，是否离开")
                    .setLeftButton("否", () -> onLeaveCancel())
                    .setRightButton("是", () -> onLeaveConfirm())
                    .show();
        }else{
            super.finish();
        }
    }

    /**
     * @param customerId     客户ID
     * @param labelLists     标签列表
     * @param REQUEST_CODE   请求码
     */
    public static void launch(Activity activity, String customerId,
                              ArrayList<LabelBean> labelLists, int REQUEST_CODE) {
        // Started for a result. The caller gets the list back under "labelList_code" with
        // RESULT_OK only after a successful save, because only onSuccess sets a result.
        Intent intent = new Intent(activity, LabelActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putParcelableArrayListExtra("labelList_code", labelLists);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
