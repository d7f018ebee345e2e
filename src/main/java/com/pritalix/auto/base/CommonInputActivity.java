/*
 * Base screen for form-style input: a subclass supplies the rows through getInputs and the network
 * call through createRequest. initView2 binds the header, list and confirm views, and initData
 * loads the rows into the MultiItemLayout, so it relies on inputLayout having been set by
 * initView2. Tapping a row stores it in currentInput and, by its choose type, opens a date picker
 * (0), does nothing for free text (1) or opens a selection dialog (2). The picker and dialog
 * callbacks write the chosen value back into that same InputBean and redraw its row, and
 * buildParams later turns all rows into the request body.
 */
package com.pritalix.auto.base;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.InputBean;
import com.pritalix.auto.model.InputChooseBean;
import com.pritalix.auto.ui.widget.MultiItemLayout;

import app.model.value.BoolValue;
import app.ui.dialog2.MiddleSelectDialog;
import app.util.DateUtils;
import com.cy.common.utils.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.JsonObject;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public abstract class CommonInputActivity extends TitleActivity implements MultiItemLayout.OnItemClickListener {

    public MultiItemLayout inputLayout;

    public TextView confirmView;

    public ArrayList<InputBean> inputList;

    public String submitId;

    public FrameLayout headerLayout;

    public abstract ArrayList<InputBean> getInputs();

    /**
     * Formats the picked date with DateUtils.formatDate and redraws the row held in currentInput,
     * which onItemClick2 set before the picker opened.
     */
    private void onDateSelected(Date date, View v) {
        currentInput.setInputText(DateUtils.formatDate(date.getTime()));
        inputLayout.setItemData(currentInput, null);
    }

    /**
     * Makes the tapped option the only checked one in currentInput's list: every option is
     * unchecked first and then item is checked, so buildParams later finds exactly this one. The
     * adapter is refreshed to show the new check state before the dialog closes.
     */
    private void onChooseItemSelected(MiddleSelectDialog dialog, int position, InputChooseBean.InputChooseInfo item, View view) {

        currentInput.setInputText(item.getName());

        for (int i = 0; i < currentInput.getChooseBean().getList().size(); i++) {
            currentInput.getChooseBean().getList().get(i).setChecked(false);
        }

        item.setChecked(true);
        dialog.refreshAdapter();
        inputLayout.setItemData(currentInput, null);
        dialog.dismiss();
    }

    /**
     * Returning null cancels submission before any progress dialog is shown.
     */
    public abstract Call<BaseResponse<Object>> createRequest();

    public void submit() {
        /*
        提交请求，成功后发送刷新事件并关闭页面
         */
        Call<BaseResponse<Object>> request = createRequest();
        if (request == null)  return;
        showProgressDialog();

        request.enqueue(new ResponseCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse response) {
                EventBus.getDefault().post(new BoolValue(true));
                dismissProgressDialog();
                finish();
            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtils.show(e.getMessage());
                dismissProgressDialog();
            }
        });

    }

    /**
     * A View can have only one parent and addView throws IllegalStateException otherwise, so any
     * current parent is detached first; null is ignored.
     */
    public void addToHeader(View view) {
        if (view == null)  return;
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        headerLayout.addView(view);
    }

    @Override
    public void initData() {
        super.initData();
        showLoading(false);

        // Stays null when the extra is absent; buildParams sends it under the key given by the
        // "submit_id_key" extra.
        submitId = getIntent().getStringExtra("submit_id_value");

        inputList = getInputs();

        // A null or empty list leaves the layout without data, and buildParams then adds only the
        // submit id.
        if (inputList != null && !inputList.isEmpty()) {
            inputLayout.setData(inputList);
        }

    }

    @Override
    public void initView2() {
        headerLayout = findViewById(R.id.fl_header);

        FrameLayout footerLayout = findViewById(R.id.fl_footer);

        inputLayout = this.findViewById(R.id.multiInputItem);

        confirmView = findViewById(R.id.tv_confirm);

        confirmView.setOnClickListener(this);

        inputLayout.setOnItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_confirm) {
            submitIfValid();
        }
    }

    /**
     * Submission is gated on inputLayout.isItemSelectable; when it returns false the confirm tap
     * does nothing.
     */
    public void submitIfValid() {
        if (inputLayout.isItemSelectable()) {
            submit();
        }
    }

    /**
     * The row last tapped, shared with the date and dialog callbacks that write into it; it is
     * null until the first tap.
     */
    public InputBean currentInput;

    @Override
    public void onItemClick2(int position, InputBean item) {
        currentInput = item;
        if (item.getChooseType() == 0) {
            //时间选择
            showDatePicker();
        } else if (item.getChooseType() == 1) {
            //允许输入，啥也不做

        } else if (item.getChooseType() == 2) {
            //弹出一个选择对话框，让用户进行选择
            showChooseDialog();
        }

    }

    /**
     * The selection handler receives the dialog itself, so onChooseItemSelected can refresh and
     * dismiss it.
     */
    public final void showChooseDialog() {
        MiddleSelectDialog dialog = new MiddleSelectDialog(this, currentInput.getChooseBean().getList(), currentInput.getChooseBean().getTitle());
        dialog.setOnItemClickListener((v, item, view) -> {
            onChooseItemSelected(dialog, v, item, view);
        });
        dialog.show();
    }

    /**
     * Day-level picker, since setType enables only the year, month and day columns. It opens at
     * today and is limited to 1 Jan 2018 through 31 Dec 2029; Calendar months are zero based, so 0
     * is January and 11 is December.
     */
    public final void showDatePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);
        endDate.set(2029, 11, 31);
        TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, v) -> {
            onDateSelected(date, v);
        });

        pvTime.setType(new boolean[]{true, true, true, false, false, false});


        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");

        pvTime.setTitleSize(20);

        pvTime.setTitleText("Title");
        pvTime.setOutSideCancelable(true);
        pvTime.isCyclic(true);

        pvTime.setTitleColor(getResources().getColor(R.color.main_text_color_40));
        pvTime.setSubmitColor(getResources().getColor(R.color.main_text_color_gold));
        pvTime.setCancelColor(getResources().getColor(R.color.color_999));
        pvTime.setTitleBgColor(Color.parseColor("#f7f7f7"));
        pvTime.setBgColor(getResources().getColor(R.color.white));

        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");

        pvTime.isCenterLabel(false);

        pvTime.isDialog(false);

        pvTime.build().show();
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }


    @Override
    public int setLayoutId2() {
        return R.layout.activity_common_input;
    }

    /**
     * Starts with the submit id under the intent's key when that key is non-empty, then adds one
     * property per row. Choose-type-2 rows add the first checked option: its name when
     * isChooseName is true, else its id, and nothing if none is checked. All other rows send their
     * input text. A row without a key throws IllegalArgumentException. Example: a row keyed "type"
     * whose second option is checked and has isChooseName false yields a "type" property holding
     * that option's id.
     */
    public JsonObject buildParams() {
        JsonObject params = new JsonObject();
        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("submit_id_key"))) {
                params.addProperty(getIntent().getStringExtra("submit_id_key"), submitId);
            }
        }
        if (inputList == null) return params;
        for (InputBean input : inputList) {
            if (input.getChooseType() == 2) {
                if (TextUtils.isEmpty(input.getKey())) {
                    throw new IllegalArgumentException("没有给InputBean设置key参数，key是网络请求的参数");
                }
                List<InputChooseBean.InputChooseInfo> list = input.getChooseBean().getList();
                for (int i = 0; i < list.size(); i++) {
                    InputChooseBean.InputChooseInfo item = list.get(i);
                    if (item.isChecked()) {
                        params.addProperty(input.getKey(), item.isChooseName() ? item.getName() : item.getId());
                        break;
                    }
                }
            } else {
                if (TextUtils.isEmpty(input.getKey())) {
                    throw new IllegalArgumentException("没有给InputBean设置key参数，key是网络请求的参数");
                }
                params.addProperty(input.getKey(), input.getInputText());
            }
        }
        return params;
    }


}
