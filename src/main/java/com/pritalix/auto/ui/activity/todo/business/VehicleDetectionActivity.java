/*
 * Shows the vehicle inspection screen for one service. It reads the service id and car style from
 * the launching Intent, builds a two-column grid of ten inspection menu entries, and requests both
 * the inspection result and a report id over the network. When the result arrives, fillDetectInfo,
 * fillErrorList and fillMenuErrorCounts run in that order and all read the shared detectResult
 * field to fill the header, the problem list and the per-item problem counts. Tapping a menu entry
 * opens the matching item screen with the current details. A true BoolValue posted on EventBus
 * reloads the result, and the score view and submit button act only once a result with a total
 * score is present.
 */
package com.pritalix.auto.ui.activity.todo.business;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.TitleActivity;
import com.cy.common.ui.activity.WebActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.VehicleDetectMenu;
import com.pritalix.auto.model.todo.detect.DetectDetails;
import com.pritalix.auto.model.todo.detect.DetectErrors;
import com.pritalix.auto.model.todo.detect.DetectResult;
import com.pritalix.auto.ui.activity.todo.detect.DetectBatteryActivity;
import com.pritalix.auto.ui.activity.todo.detect.DetectBrakeActivity;
import com.pritalix.auto.ui.activity.todo.detect.DetectCarInsideActivity;
import com.pritalix.auto.ui.activity.todo.detect.DetectEnclosureActivity;
import com.pritalix.auto.ui.activity.todo.detect.DetectEngineActivity;
import com.pritalix.auto.ui.activity.todo.detect.DetectLightingActivity;
import com.pritalix.auto.ui.activity.todo.detect.DetectOBDActivity;
import com.pritalix.auto.ui.activity.todo.detect.DetectOilActivity;
import com.pritalix.auto.ui.activity.todo.detect.DetectTyreActivity;
import com.pritalix.auto.ui.activity.todo.detect.DetectWiperActivity;
import com.pritalix.auto.ui.activity.todo.detect.VehicleDetectRecordActivity;
import com.pritalix.auto.ui.widget.CheckScoreView;

import app.api.ApiServices;
import app.model.value.BoolValue;
import app.todo.adapter.VehicleMenuAdapter;
import app.todo.adapter.VehicleQuestionAdapter;
import app.ui.decoration2.DividerDecoration;
import app.adapter.BaseRecyclerAdapter;
import app.util.Logger;
import com.cy.common.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Description: 车辆检测
 */
public class VehicleDetectionActivity extends TitleActivity
        implements BaseRecyclerAdapter.OnItemClickListener<VehicleDetectMenu> {

    /**
     * serviceId, customId and carStyle come from the launching Intent; carId is only set, and
     * customId overwritten, by fillDetectInfo, so the record screen gets a null carId until a
     * result with details has loaded.
     */
    public String serviceId, carId, customId, carStyle; // carStyle 车型
    /* 总分组件 */
    public CheckScoreView scoreView;
    /**
     * detectionTimeText is filled from the loaded details, while currentCarText shows carStyle
     * whenever it is non-empty.
     */
    public TextView detectionTimeText, currentCarText;
    /* scrollView */
    public NestedScrollView scrollView;
    /* 问题数量 */
    public TextView questionsText, seeDetailsText;
    /* 问题列表 */
    public RecyclerView questionsList;
    /* Menu */
    public RecyclerView menuList;
    /**
     * Created once in setupMenu; fillMenuErrorCounts edits its items in place and then calls
     * notifyDataSetChanged on it.
     */
    public VehicleMenuAdapter menuAdapter;
    /* 菜单图标，文字描述来自资源数组 */
    public final int[] menuIcons = {
            R.drawable.ic_detect_wiper, R.drawable.ic_detect_oil, R.drawable.ic_detect_brake,
            R.drawable.ic_detect_tyre, R.drawable.ic_detect_lighting, R.drawable.ic_detect_engine,
            R.drawable.ic_detect_battery, R.drawable.ic_detect_obd, R.drawable.ic_detect_enclosure,
            R.drawable.ic_detect_car_inside};
    /**
     * Loaded from a string array resource in initData just before setupMenu; setupMenu indexes it
     * by menuIcons position, so it needs at least ten entries in the same order as the icons.
     */
    public String[] menuNames;
    /**
     * Hidden when there are no problems; both fillDetectInfo and fillErrorList set its visibility.
     */
    public Group questionsGroup;
    /**
     * Indexed directly by the tapped adapter position in onItemClick, so its order must match
     * menuIcons; e.g. position 3 pairs the tyre icon with DetectTyreActivity.
     */
    public final Class<?>[] menuActivities = {
        DetectWiperActivity.class,      // 0 雨刮
        DetectOilActivity.class,        // 1 油液
        DetectBrakeActivity.class,      // 2 制动
        DetectTyreActivity.class,       // 3 轮胎
        DetectLightingActivity.class,   // 4 灯光
        DetectEngineActivity.class,     // 5 发动机
        DetectBatteryActivity.class,    // 6 电瓶
        DetectOBDActivity.class,        // 7 OBD
        DetectEnclosureActivity.class,  // 8 外观
        DetectCarInsideActivity.class   // 9 车内
    };
    /**
     * Filled once by setupMenu and backs menuAdapter, so later count changes must edit these same
     * objects rather than replace the list.
     */
    public final List<VehicleDetectMenu> menuItems = new ArrayList<>();
    /* 接口的返回包装类 */
    public BaseResponse<DetectResult> detectResult;
    /* 问题列表 */
    public final List<String> errorDescriptions = new ArrayList<>();
    /**
     * Set by loadOldDetectServiceId; while it is empty, a tap on the score view shows a toast and
     * requests it again instead of opening the report page.
     */
    public String reportId;

    @Override
    public int setLayoutId2() {
        return R.layout.activity_vehicle_detection;
    }

    @Override
    public void initView2() {
        scrollView = findViewById(R.id.scrollView);
        scoreView = findViewById(R.id.scoreView);
        detectionTimeText = findViewById(R.id.tv_detection_time);
        currentCarText = findViewById(R.id.tv_current_car);
        questionsText = findViewById(R.id.tv_questions);
        seeDetailsText = findViewById(R.id.tv_see_details);
        questionsList = findViewById(R.id.rv_questions);
        menuList = findViewById(R.id.rv_menu);
        questionsGroup = findViewById(R.id.g_questions);
    }

    @Override
    public void initListener() {
        super.initListener();
        seeDetailsText.setOnClickListener(this);
        scoreView.setOnClickListener(this);
        findViewById(R.id.tv_record).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        showLoading(false);
        // Extras are read only when an Intent exists; otherwise serviceId stays null and both
        // network requests send a null id.
        if (getIntent() != null) {
            serviceId = getIntent().getStringExtra("key_service_id");
            customId = getIntent().getStringExtra("key_custom_id");
            carStyle = getIntent().getStringExtra("carStyle");
        }
        // Shows the car style at once, before any network result; fillDetectInfo repeats this step
        // after loading.
        if (!TextUtils.isEmpty(carStyle)) {
            currentCarText.setText(carStyle);
        }
        // Must run before setupMenu, which reads menuNames by index.
        menuNames = getResources().getStringArray(R.array.vehicle_detection_menu);
        // Builds the menu before the result request so fillMenuErrorCounts always has items and an
        // adapter to update when the response comes back.
        setupMenu(); // 菜单
        /* 获取检测结果 */
        loadDetectResult();
        // 滚动到顶部
        scrollView.scrollTo(0, 0);
        // 获取报告 id
        loadOldDetectServiceId();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy, so handleEvent only runs while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BoolValue boolValue) {
        // A BoolValue whose flag is false is ignored; only a true flag triggers a fresh
        // loadDetectResult on the main thread.
        if (boolValue.flag) {
            loadDetectResult();
        }
    }

    /**
     * The progress dialog is dismissed on every exit path: empty serviceId, server success and
     * request failure.
     */
    public final void submitReport() {
        showProgressDialog();
        if (TextUtils.isEmpty(serviceId)) {
            dismissProgressDialog();
            ToastUtils.show("网络异常，请稍后重试");
            return;
        }
        // Sends serviceId with the user id read from the default SPUtils store; a return code of 1
        // shows the sent-to-customer message, and any other code shows the server's message.
        ApiServices.couponApi.completeDetect(serviceId, SPUtils.getInstance().getString("user_id")).enqueue(new ResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                dismissProgressDialog();
                ToastUtils.show(1 == response.getReturnCode() ? "已发送至客户微信" : response.getReturnMsg());
            }

            @Override
            public void onFailure(ApiException e) {
                dismissProgressDialog();
                ToastUtils.show("服务异常，请稍后重试");
            }
        });
    }

    /**
     * Clearing first keeps a reload from appending duplicate descriptions; when the result data or
     * its error list is null, the list stays empty and the group is hidden.
     */
    public final void fillErrorList() {
        // 先清空再添加
        errorDescriptions.clear();
        if (detectResult.getReturnDataList() != null  // 检测结果不能为空
            && detectResult.getReturnDataList().getErrordes() != null) { // 错误列表不能为空
            errorDescriptions.addAll(detectResult.getReturnDataList().getErrordes());
        }
        // 根据错误数量，设定问题组的可见性
        questionsGroup.setVisibility(errorDescriptions.size() == 0 ? View.GONE : View.VISIBLE);
        // 显示到RecyclerView中
        setupQuestionList();
    }

    /**
     * Each call creates a new two-column layout manager and adapter over errorDescriptions, so the
     * grid always shows the current list contents.
     */
    public final void setupQuestionList() {
        // 网格布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        questionsList.setLayoutManager(layoutManager);
        VehicleQuestionAdapter adapter = new VehicleQuestionAdapter(errorDescriptions);
        questionsList.setAdapter(adapter);
    }

    public final void setupMenu() {
        // The loop length comes from menuIcons, so each icon gets the name at the same index; a
        // second call would append another ten items to menuItems.
        for (int i = 0; i < menuIcons.length; i++) {
            VehicleDetectMenu menu = new VehicleDetectMenu();
            menu.setImgResource(menuIcons[i]);
            menu.setTextResource(menuNames[i]);
            menuItems.add(menu);
        }
        // 网格布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        menuList.setLayoutManager(layoutManager);
        menuList.addItemDecoration(new DividerDecoration(Color.parseColor("#ececec")));
        menuAdapter = new VehicleMenuAdapter(menuItems);
        menuList.setAdapter(menuAdapter);
        // The activity itself receives taps through onItemClick.
        menuAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.scoreView:
                // The report page opens only when the result has details with a non-empty total
                // score; otherwise a no-result toast is shown.
                DetectResult returnDataList = detectResult == null ? null : detectResult.getReturnDataList();
                if (returnDataList == null
                        || returnDataList.getDetect() == null
                        || TextUtils.isEmpty(returnDataList.getDetect().getPoints())) {
                    ToastUtils.show("无检测结果");
                    return;
                }
                // The report id comes from a separate request, so a missing id triggers that
                // request again and the user must tap once more.
                if (TextUtils.isEmpty(reportId)) {
                    ToastUtils.show("网络异常，请稍后重试");
                    // 重新获取报告 id
                    loadOldDetectServiceId();
                    return;
                }
                // The page address is a base URL read from a system property (with a fallback),
                // followed by the report id and a fixed testreport path.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("web_url",
                        String.format("%s/weixin/services/%s/testreport",
                                System.getProperty("pritalix.member.url", "https://member.example"), reportId));
                intent.putExtra("web_title", "车辆检测结果");
                startActivity(intent);
                break;
            case R.id.tv_see_details:
                // Toggles only the list itself, not the whole questions group, between visible and
                // gone.
                questionsList.setVisibility(questionsList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_record:
                // carId and customId reflect the last loaded details, or the Intent values if none
                // have loaded.
                VehicleDetectRecordActivity.launch(this, carId, customId, carStyle);
                break;
            case R.id.tv_submit:
                // Same score check as the score view, but with a prompt to enter results before
                // submitting.
                returnDataList = detectResult == null ? null : detectResult.getReturnDataList();
                if (returnDataList == null
                        || returnDataList.getDetect() == null
                        || TextUtils.isEmpty(returnDataList.getDetect().getPoints())) {
                    ToastUtils.show("请录入检测结果后提交");
                    return;
                }
                // 推送到客户微信
                submitReport();
                break;
        }
    }

    @Override
    public void onItemClick(int position, VehicleDetectMenu model, View view) {
        // Sends the literal name "serviceId" under submit_id_key and the id value under
        // submit_id_value; the details object is attached only when it has been loaded.
        Intent intent = new Intent(this, menuActivities[position]);
        intent.putExtra("submit_id_key", "serviceId");
        intent.putExtra("submit_id_value", serviceId);
        if (detectResult != null && detectResult.getReturnDataList() != null && detectResult.getReturnDataList().getDetect() != null) {
            intent.putExtra("detect_details", detectResult.getReturnDataList().getDetect());
        }
        startActivity(intent);
    }

    /**
     * 检测结果填充（每项的问题数量）
     */
    public final void fillMenuErrorCounts() {
        // Without details nothing is updated, and the menu keeps its previous counts.
        if (detectResult.getReturnDataList().getDetect() == null) {
            return;
        }
        DetectDetails detectDetails = detectResult.getReturnDataList().getDetect();
        DetectErrors errors = detectResult.getReturnDataList().getErrors();
        // Entries are matched by icon resource, not by position; e.g. a non-empty tire score with
        // errors.getTire() returning 2 sets the tyre entry's count to 2, while an entry with an
        // empty score keeps whatever count it had.
        for (int i = 0; i < menuItems.size(); i++) {
            VehicleDetectMenu menu = menuItems.get(i);
            int problemCount;
            // 没有该项检测分数的菜单保持原状
            switch (menu.getImgResource()) {
                case R.drawable.ic_detect_battery:
                    // 电瓶
                    if (!TextUtils.isEmpty(detectDetails.getBatteryPoints())) {
                        problemCount = errors.getBattery();
                        break;
                    }
                    continue;
                case R.drawable.ic_detect_brake:
                    // 制动
                    if (!TextUtils.isEmpty(detectDetails.getBrakesPoints())) {
                        problemCount = errors.getBrakes();
                        break;
                    }
                    continue;
                case R.drawable.ic_detect_car_inside:
                    // 车内
                    if (!TextUtils.isEmpty(detectDetails.getCarsPoints())) {
                        problemCount = errors.getCars();
                        break;
                    }
                    continue;
                case R.drawable.ic_detect_engine:
                    // 发动机
                    if (!TextUtils.isEmpty(detectDetails.getEnginePoints())) {
                        problemCount = errors.getEngine();
                        break;
                    }
                    continue;
                case R.drawable.ic_detect_enclosure:
                    // 外观
                    if (!TextUtils.isEmpty(detectDetails.getAccessoryPoints())) {
                        problemCount = errors.getAccessory();
                        break;
                    }
                    continue;
                case R.drawable.ic_detect_lighting:
                    // 灯光电器
                    if (!TextUtils.isEmpty(detectDetails.getElectricPoints())) {
                        problemCount = errors.getElectric();
                        break;
                    }
                    continue;
                case R.drawable.ic_detect_obd:
                    // OBD
                    if (!TextUtils.isEmpty(detectDetails.getObdPoints())) {
                        problemCount = errors.getObd();
                        break;
                    }
                    continue;
                case R.drawable.ic_detect_oil:
                    // 油液
                    if (!TextUtils.isEmpty(detectDetails.getFluidPoints())) {
                        problemCount = errors.getFluid();
                        break;
                    }
                    continue;
                case R.drawable.ic_detect_tyre:
                    // 轮胎
                    if (!TextUtils.isEmpty(detectDetails.getTirePoints())) {
                        problemCount = errors.getTire();
                        break;
                    }
                    continue;
                case R.drawable.ic_detect_wiper:
                    // 雨刮
                    if (!TextUtils.isEmpty(detectDetails.getRainPoints())) {
                        problemCount = errors.getRain();
                        break;
                    }
                    continue;
                default:
                    continue;
            }
            // Reached only through a break, so problemCount is always assigned here.
            menu.setProblemCount(problemCount);
        }
        // 遍历完毕，通知数据被改变
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * 填充检测结果信息
     */
    public final void fillDetectInfo() {
        // Runs before the null check, so the car style shows even when no details came back.
        if (!TextUtils.isEmpty(carStyle)) {
            currentCarText.setText(carStyle);
        }
        DetectDetails detectDetails = detectResult.getReturnDataList().getDetect();
        if (detectDetails == null) {
            return;
        }
        // Updates the ids that the record screen later receives.
        carId = detectDetails.getCarId();
        customId = detectDetails.getCustomerId();
        // 根据 detect 来设定总分、检测时间
        scoreView.setScore(detectDetails.getPoints());
        detectionTimeText.setText(String.format("检测时间：%s", detectDetails.getCreatetime()));
        Logger.log("mCarStyle = " + carStyle);
        // 根据错误情况，设定可见性
        DetectErrors errors = detectResult.getReturnDataList().getErrors();
        // fillErrorList runs right after this and sets the same group's visibility again from the
        // description list size, so that later value is what stays on screen.
        questionsGroup.setVisibility(errors.getErrornumber() == 0 ? View.GONE : View.VISIBLE);
        // 填充检测项数与问题数
        questionsText.setText(String.format(Locale.CHINA, "已检测%d项，共发现%d个问题",
                errors.getDetectnumber(), errors.getErrornumber()));
    }

    /**
     * 根据 serviceId 加载检测结果
     */
    public final void loadDetectResult() {
        // Looks up the result by serviceId sent as "id"; the call is stored under a name through
        // putCall before it is enqueued.
        JsonObject params = new JsonObject();
        params.addProperty("id", serviceId);
        Call<BaseResponse<DetectResult>> call = ApiServices.couponApi.getDetectDetails(params);
        putCall("getDetectResult", call);
        call.enqueue(new ResponseCallback<BaseResponse<DetectResult>>() {
            // detectResult is assigned first because all three fill methods read the field rather
            // than taking the response as a parameter.
            @Override
            public void onSuccess(BaseResponse<DetectResult> response) {
                // 检测结果
                detectResult = response;
                // 填充检测结果的信息（最上方的文本）
                fillDetectInfo();
                // 填充问题列表
                fillErrorList();
                // 填充菜单的问题数量
                fillMenuErrorCounts();
            }
            // A failed request leaves the earlier result and screen contents as they were.
            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    /**
     * Called from initData and again from a score view tap while reportId is empty; it stores the
     * response's data string as the report id.
     */
    public final void loadOldDetectServiceId(){
        JsonObject params = new JsonObject();
        params.addProperty("serviceId", serviceId);
        Call<BaseResponse<String>> call = ApiServices.couponApi.getByTaskService(params);
        putCall("getOldDetectServiceId", call);
        call.enqueue(new ResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // 保存报告 id
                reportId = response.getReturnDataList();
            }

            @Override
            public void onFailure(ApiException e) {
                // Unlike loadDetectResult, failures here are shown to the user with the exception
                // message.
                ToastUtils.show(e.getMessage());
            }
        });
    }

}
