/*
 * Builds the rows of a vehicle inspection form as InputBean lists, with one public method for each
 * section: vehicle info, wipers, fluids, brakes, tyres, lighting, engine, battery, OBD,
 * accessories and cabin. Each method reads a stored details object, using a fresh one when it gets
 * null, appends its rows to the single mList field and returns that field, so calls on one
 * instance add up in call order. Picker rows get an InputChooseBean whose options are checked
 * through isSelectedFirst and isSelectedOther, and getInputText turns those flags into the row
 * text. Text rows copy the stored string, and two vehicle-info dates go through getTime.
 */
package com.pritalix.auto.helper;

import android.text.TextUtils;

import com.pritalix.auto.model.InputBean;
import com.pritalix.auto.model.InputChooseBean;
import com.pritalix.auto.model.todo.detect.AddInfo;
import com.pritalix.auto.model.todo.detect.DetectDetails;
import com.pritalix.auto.model.todo.detect.TyreBrandInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance holds one growing row list. Calling getWiperList and then getOilList on the same
 * helper returns a single list of 3 + 4 = 7 rows, wiper rows first. A caller that wants one
 * section per list needs a new helper for each section.
 */
public class InputBeanHelper {
    /**
     * Every get...List method shares this field and returns it by reference, so the caller and
     * later calls see the same object. Nothing in this class clears it, so calling one method
     * twice on one instance lists each of its rows twice.
     */
    private ArrayList<InputBean> mList = new ArrayList<>();

    /**
     * 车辆信息
     */
    public ArrayList<InputBean> getAddInfoList(AddInfo.AddInfoDetails addInfoDetails) {
        if (addInfoDetails == null) {//为了方便使用，如果未传数据，则new
            addInfoDetails = new AddInfo.AddInfoDetails();
        }
        //保险到期时间
        InputBean baseSafeInputBean = new InputBean();
        // The insurance row is a date picker (chooseType 0 with type 1), like the last-service
        // date row below. The mileage rows set neither value and keep whatever InputBean holds by
        // default.
        baseSafeInputBean.setEmptyPrompt("请选择时间");
        // The stored time is cut to its first ten characters by getTime. A shorter stored value
        // is kept whole.
        baseSafeInputBean.setInputText(getTime(addInfoDetails.getBaseSafe()));
        baseSafeInputBean.setTextName("保险到期时间");
        baseSafeInputBean.setChooseType(0);
        baseSafeInputBean.setType(1);
        // The key is the same name as the property read for this row, baseSafe from getBaseSafe.
        // The other rows in this method follow the same pattern.
        baseSafeInputBean.setKey("baseSafe");

        //里程数
        InputBean baseMileageInputBean = new InputBean();
        // The mileage rows are free-text rows. The stored string goes in untouched, with no
        // trimming, unit stripping or number check here, so "12000" and "abc" are set alike.
        baseMileageInputBean.setEmptyPrompt("请填写里程数");
        baseMileageInputBean.setTextName("里程数（公里）");
        // The unit "公里" is part of the label text on this row, not a separate suffix. The
        // detection text rows further down use setRightText for their units instead.
        baseMileageInputBean.setInputText(addInfoDetails.getBaseMileage());
        baseMileageInputBean.setInputHint("请输入");
        baseMileageInputBean.setKey("baseMileage");

        //日均里程
        InputBean baseDayMileageInputBean = new InputBean();
        baseDayMileageInputBean.setEmptyPrompt("请填写日均行驶里程");
        baseDayMileageInputBean.setTextName("日均行驶里程（公里）");
        baseDayMileageInputBean.setInputText(addInfoDetails.getBaseDayMileage());
        baseDayMileageInputBean.setInputHint("请输入");
        baseDayMileageInputBean.setKey("baseDayMileage");

        //上次保养日期
        InputBean baseLastEgisTimeInputBean = new InputBean();
        baseLastEgisTimeInputBean.setEmptyPrompt("请选择上次保养时间");
        baseLastEgisTimeInputBean.setTextName("上次保养时间");
        // Same ten-character cut as the insurance row, keeping shorter values whole.
        baseLastEgisTimeInputBean.setInputText(getTime(addInfoDetails.getBaseLastEgisTime()));
        baseLastEgisTimeInputBean.setChooseType(0);
        baseLastEgisTimeInputBean.setType(1);
        baseLastEgisTimeInputBean.setKey("baseLastEgisTime");

        //上次保养里程
        InputBean baseLastEgisMileageInputBean = new InputBean();
        baseLastEgisMileageInputBean.setEmptyPrompt("请填写上次保养里程");
        baseLastEgisMileageInputBean.setTextName("上次保养里程（公里）");
        baseLastEgisMileageInputBean.setInputText(addInfoDetails.getBaseLastEgisMileage());
        baseLastEgisMileageInputBean.setInputHint("请输入");
        baseLastEgisMileageInputBean.setKey("baseLastEgisMileage");


        // The rows are appended only after all five are built, so an exception while reading the
        // details leaves mList unchanged for this call. The order of these add calls is the row
        // order the caller receives.
        mList.add(baseSafeInputBean);
        mList.add(baseMileageInputBean);
        mList.add(baseDayMileageInputBean);
        mList.add(baseLastEgisTimeInputBean);
        mList.add(baseLastEgisMileageInputBean);
        // Returns the field itself, not a copy. Any rows from earlier calls on this instance come
        // ahead of these five.
        return mList;
    }

    /**
     * Keeps characters 0 through 9 of a stored time. Null or empty input gives an empty string,
     * and nothing is cut. A 19-character value keeps its first 10 and drops the last 9. A
     * non-empty value shorter than 10 is returned whole.
     */
    private String getTime(String time) {
        String temp = "";
        // TextUtils.isEmpty counts both null and "" as empty, so neither one reaches length() or
        // substring.
        if (!TextUtils.isEmpty(time)) {
            // substring(0, 10) needs a length of at least 10, so shorter values are kept whole.
            temp = time.length() > 10 ? time.substring(0, 10) : time;
        }
        // For input "2020-01-05 08:30:00" the result is "2020-01-05". For "2020-1-5" the value is
        // returned as it stands.
        return temp;
    }

    /**
     * 雨刮器
     */
    public ArrayList<InputBean> getWiperList(DetectDetails detectDetails) {
        // When the details are replaced by a fresh DetectDetails, each picker compares against
        // that object's getter values. If those are null or empty, every picker starts with its
        // first option checked through isSelectedFirst.
        if (detectDetails == null) {//为了方便使用，如果未传数据，则new
            detectDetails = new DetectDetails();
        }

        //左雨刮片磨损
        InputBean rainLeftInputBean = new InputBean();
        // The label carries a trailing full-width colon, while the InputChooseBean title set below
        // does not. The three wiper rows are the only rows here that also call setChooseTitle.
        rainLeftInputBean.setTextName("左雨刮片磨损情况：");
        rainLeftInputBean.setChooseTitle("左雨刮片磨损情况：");
        // Every option-list row in this class sets chooseType 2 with type 1 and then attaches an
        // InputChooseBean through setChooseBean.
        rainLeftInputBean.setChooseType(2);
        rainLeftInputBean.setType(1);

        // The options are built first and then read back by getInputText. That way the row text
        // comes from the same checked flags the picker holds.
        InputChooseBean rainLeftInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> rainLeftList = new ArrayList<>();
        // Codes are strings compared with equals. A stored "1", null or "" checks 正常, and a stored
        // "2" checks 磨损. Anything else, such as "3" or " 2", checks neither option.
        rainLeftList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getRainLeft(), "1"), "1"));
        rainLeftList.add(new InputChooseBean.InputChooseInfo("磨损", isSelectedOther(detectDetails.getRainLeft(), "2"), "2"));

        // The option list object is handed to the choose bean as is. The same flags are read again
        // two lines down, so the order of these steps must stay.
        rainLeftInputChoose.setList(rainLeftList);
        rainLeftInputChoose.setTitle("左雨刮片磨损情况");
        // A stored "2" gives 磨损. An unmatched code leaves nothing checked, so the default 正常 is
        // shown even though no option is marked.
        rainLeftInputBean.setInputText(getInputText(rainLeftList, "正常"));
        rainLeftInputBean.setChooseBean(rainLeftInputChoose);
        // Key rainLeft matches the getRainLeft property that fed the options above.
        rainLeftInputBean.setKey("rainLeft");

        //右雨刮片磨损
        InputBean rainRightInputBean = new InputBean();
        rainRightInputBean.setTextName("右雨刮片磨损情况：");
        rainRightInputBean.setChooseTitle("右雨刮片磨损情况：");
        rainRightInputBean.setChooseType(2);
        rainRightInputBean.setType(1);

        InputChooseBean rainRightInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> rainRightList = new ArrayList<>();
        // These are the same two codes as the left wiper, read from getRainRight. A stored "2"
        // checks 磨损 and makes it the row text.
        rainRightList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getRainRight(), "1"), "1"));
        rainRightList.add(new InputChooseBean.InputChooseInfo("磨损", isSelectedOther(detectDetails.getRainRight(), "2"), "2"));
        rainRightInputChoose.setList(rainRightList);
        rainRightInputChoose.setTitle("右雨刮片磨损情况");
        rainRightInputBean.setInputText(getInputText(rainRightList, "正常"));
        rainRightInputBean.setChooseBean(rainRightInputChoose);
        // Key rainRight pairs with getRainRight, as the left row pairs with its own getter.
        rainRightInputBean.setKey("rainRight");

        //后雨刮片磨损
        InputBean rainAfterInputBean = new InputBean();
        rainAfterInputBean.setTextName("后雨刮片磨损情况");
        rainAfterInputBean.setChooseTitle("后雨刮片磨损情况：");
        rainAfterInputBean.setChooseType(2);
        rainAfterInputBean.setType(1);

        InputChooseBean rainAfterInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> ainAfterList = new ArrayList<>();
        // The rear wiper has three options: "1" 无, "2" 正常 and "3" 磨损. An empty stored value checks
        // 无, because only the first entry is built with isSelectedFirst.
        ainAfterList.add(new InputChooseBean.InputChooseInfo("无", isSelectedFirst(detectDetails.getRainAfter(), "1"), "1"));
        ainAfterList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedOther(detectDetails.getRainAfter(), "2"), "2"));
        ainAfterList.add(new InputChooseBean.InputChooseInfo("磨损", isSelectedOther(detectDetails.getRainAfter(), "3"), "3"));
        rainAfterInputChoose.setList(ainAfterList);
        rainAfterInputChoose.setTitle("后雨刮片磨损情况");
        // The default 正常 is used only when nothing is checked, for example when "7" is stored.
        // With nothing stored, the first option 无 is checked, so the text is 无 and not the
        // default.
        rainAfterInputBean.setInputText(getInputText(ainAfterList, "正常"));
        rainAfterInputBean.setChooseBean(rainAfterInputChoose);
        rainAfterInputBean.setKey("rainAfter");

        // The wiper rows are added left, right, rear. A getAddInfoList call earlier on the same
        // instance would put its five rows ahead of these, giving 8 in all.
        mList.add(rainLeftInputBean);
        mList.add(rainRightInputBean);
        mList.add(rainAfterInputBean);

        // Returns the shared list with these three rows at its end.
        return mList;
    }

    /**
     * 油液监测
     */
    public ArrayList<InputBean> getOilList(DetectDetails detectDetails) {
        if (detectDetails == null) {//为了方便使用，如果未传数据，则new
            detectDetails = new DetectDetails();
        }

        //防冻液冰点
        InputBean fluidAntifreezeIceInputBean = new InputBean();
        // The antifreeze freezing point is a text row. The stored string is copied as is, and the
        // ℃ unit comes from setRightText rather than from the value.
        fluidAntifreezeIceInputBean.setTextName("防冻液冰点：");
        fluidAntifreezeIceInputBean.setInputHint("请输入");
        fluidAntifreezeIceInputBean.setInputText(detectDetails.getFluidAntifreezeIce());
        fluidAntifreezeIceInputBean.setRightText("℃");
        fluidAntifreezeIceInputBean.setEmptyPrompt("请输入防冻液冰点");
        fluidAntifreezeIceInputBean.setKey("fluidAntifreezeIce");

        //发动机机油油位
        InputBean fluidOilPostionInputBean = new InputBean();
        // This picker sets no chooseTitle, unlike the wiper rows. The only title it carries is the
        // InputChooseBean title 发动机机油油位.
        fluidOilPostionInputBean.setTextName("发动机机油油位：");
        fluidOilPostionInputBean.setChooseType(2);
        fluidOilPostionInputBean.setType(1);

        InputChooseBean fluidOilPostionInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> fluidOilPostionList = new ArrayList<>();
        // The oil level codes are "1" 正常, "2" 偏低 and "3" 偏高. A stored "3" checks only 偏高 and makes
        // it the row text, while an empty value checks 正常.
        fluidOilPostionList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getFluidOilPostion(), "1"), "1"));
        fluidOilPostionList.add(new InputChooseBean.InputChooseInfo("偏低", isSelectedOther(detectDetails.getFluidOilPostion(), "2"), "2"));
        fluidOilPostionList.add(new InputChooseBean.InputChooseInfo("偏高", isSelectedOther(detectDetails.getFluidOilPostion(), "3"), "3"));

        fluidOilPostionInputChoose.setList(fluidOilPostionList);
        fluidOilPostionInputChoose.setTitle("发动机机油油位");
        // The default 正常 matches the first label, so an unmatched code and an empty one both show
        // 正常, though only the empty one checks it.
        fluidOilPostionInputBean.setInputText(getInputText(fluidOilPostionList, "正常"));
        fluidOilPostionInputBean.setChooseBean(fluidOilPostionInputChoose);
        fluidOilPostionInputBean.setKey("fluidOilPostion");

        //制动液含水率
        InputBean fluidMoistureInputBean = new InputBean();
        fluidMoistureInputBean.setTextName("制动液含水率：");
        fluidMoistureInputBean.setInputHint("请输入");
        // Brake fluid moisture is copied from the stored string with a % suffix. Nothing here
        // checks that it is a number or that it lies between 0 and 100.
        fluidMoistureInputBean.setInputText(detectDetails.getFluidMoisture());
        fluidMoistureInputBean.setRightText("%");
        fluidMoistureInputBean.setEmptyPrompt("请输入制动含水率");
        fluidMoistureInputBean.setKey("fluidMoisture");

        //风挡清洁液情况
        InputBean fluidWindInputBean = new InputBean();
        fluidWindInputBean.setTextName("风挡清洁液情况：");
        fluidWindInputBean.setChooseType(2);
        fluidWindInputBean.setType(1);

        InputChooseBean fluidWindInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> fluidWindList = new ArrayList<>();
        // Washer fluid has two codes: "1" 正常 and "2" 已补充. A stored "2" shows 已补充.
        fluidWindList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getFluidWind(), "1"), "1"));
        fluidWindList.add(new InputChooseBean.InputChooseInfo("已补充", isSelectedOther(detectDetails.getFluidWind(), "2"), "2"));
        fluidWindInputChoose.setList(fluidWindList);
        fluidWindInputChoose.setTitle("风挡清洁液情况");
        fluidWindInputBean.setInputText(getInputText(fluidWindList, "正常"));
        fluidWindInputBean.setChooseBean(fluidWindInputChoose);
        fluidWindInputBean.setKey("fluidWind");


        // The order mixes text and picker rows: freezing point, oil level, moisture, washer fluid.
        // That is four rows appended to whatever mList already holds.
        mList.add(fluidAntifreezeIceInputBean);
        mList.add(fluidOilPostionInputBean);
        mList.add(fluidMoistureInputBean);
        mList.add(fluidWindInputBean);
        return mList;
    }

    /**
     * 刹车片&刹车盘
     */
    public ArrayList<InputBean> getBrakeList(DetectDetails detectDetails) {
        if (detectDetails == null) {//为了方便使用，如果未传数据，则new
            detectDetails = new DetectDetails();
        }

        //左前制动片厚度
        InputBean brakesLeftAgoPadsInputBean = new InputBean();
        // The four pad rows are text rows with an mm suffix. The stored thickness string goes in
        // unchecked, so "3.5" and "abc" are shown alike.
        brakesLeftAgoPadsInputBean.setTextName("左前制动片：");
        brakesLeftAgoPadsInputBean.setInputHint("请输入");
        brakesLeftAgoPadsInputBean.setInputText(detectDetails.getBrakesLeftAgoPads());
        brakesLeftAgoPadsInputBean.setRightText("mm");
        brakesLeftAgoPadsInputBean.setEmptyPrompt("请输入左前制动片");
        // Key brakesLeftAgoPads pairs with getBrakesLeftAgoPads. The other three pad rows follow
        // the same Left/Right and Ago/After naming.
        brakesLeftAgoPadsInputBean.setKey("brakesLeftAgoPads");

        //左后制动片
        InputBean brakesLeftAfterPadsInputBean = new InputBean();
        brakesLeftAfterPadsInputBean.setTextName("左后制动片：");
        brakesLeftAfterPadsInputBean.setInputHint("请输入");
        brakesLeftAfterPadsInputBean.setInputText(detectDetails.getBrakesLeftAfterPads());
        brakesLeftAfterPadsInputBean.setRightText("mm");
        brakesLeftAfterPadsInputBean.setEmptyPrompt("请输入左后制动片");
        brakesLeftAfterPadsInputBean.setKey("brakesLeftAfterPads");


        //右前制动片
        InputBean brakesRightAgoPadsInputBean = new InputBean();
        brakesRightAgoPadsInputBean.setTextName("右前制动片：");
        brakesRightAgoPadsInputBean.setInputHint("请输入");
        brakesRightAgoPadsInputBean.setInputText(detectDetails.getBrakesRightAgoPads());
        brakesRightAgoPadsInputBean.setRightText("mm");
        brakesRightAgoPadsInputBean.setEmptyPrompt("请输入右前制动片");
        brakesRightAgoPadsInputBean.setKey("brakesRightAgoPads");

        //右后制动片
        InputBean brakesRightAfterPadsInputBean = new InputBean();
        brakesRightAfterPadsInputBean.setTextName("右后制动片：");
        brakesRightAfterPadsInputBean.setInputHint("请输入");
        brakesRightAfterPadsInputBean.setInputText(detectDetails.getBrakesRightAfterPads());
        brakesRightAfterPadsInputBean.setRightText("mm");
        brakesRightAfterPadsInputBean.setEmptyPrompt("请输入右后制动片");
        brakesRightAfterPadsInputBean.setKey("brakesRightAfterPads");

        //左前刹车盘
        InputBean brakesLeftAgoBrakeInputBean = new InputBean();
        // The four disc rows are pickers with no chooseTitle. Each one has its own InputChooseBean
        // and option list, so checking an option on one disc does not touch the others.
        brakesLeftAgoBrakeInputBean.setTextName("左前刹车盘：");
        brakesLeftAgoBrakeInputBean.setChooseType(2);
        brakesLeftAgoBrakeInputBean.setType(1);

        InputChooseBean brakesLeftAgoBrakeInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> brakesLeftAgoBrakeeList = new ArrayList<>();
        // Each disc picker uses "1" 正常, "2" 松动 and "3" 磨损. Only the first entry is built with
        // isSelectedFirst, so an empty stored value checks 正常 alone.
        brakesLeftAgoBrakeeList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getBrakesLeftAgoBrake(), "1"), "1"));
        brakesLeftAgoBrakeeList.add(new InputChooseBean.InputChooseInfo("松动", isSelectedOther(detectDetails.getBrakesLeftAgoBrake(), "2"), "2"));
        brakesLeftAgoBrakeeList.add(new InputChooseBean.InputChooseInfo("磨损", isSelectedOther(detectDetails.getBrakesLeftAgoBrake(), "3"), "3"));

        brakesLeftAgoBrakeInputChoose.setList(brakesLeftAgoBrakeeList);
        brakesLeftAgoBrakeInputChoose.setTitle("左前刹车盘");
        // A stored "2" makes the text 松动. With nothing stored, the checked first option makes it
        // 正常, which matches the default.
        brakesLeftAgoBrakeInputBean.setInputText(getInputText(brakesLeftAgoBrakeeList, "正常"));
        brakesLeftAgoBrakeInputBean.setChooseBean(brakesLeftAgoBrakeInputChoose);
        brakesLeftAgoBrakeInputBean.setKey("brakesLeftAgoBrake");

        //左后刹车盘
        InputBean brakesLeftAfterBrakeInputBean = new InputBean();
        brakesLeftAfterBrakeInputBean.setTextName("左后刹车盘：");
        brakesLeftAfterBrakeInputBean.setChooseType(2);
        brakesLeftAfterBrakeInputBean.setType(1);

        InputChooseBean brakesLeftAfterBrakeInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> brakesLeftAfterBrakeList = new ArrayList<>();
        // These are the same three codes as the left-front disc, read from
        // getBrakesLeftAfterBrake.
        brakesLeftAfterBrakeList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getBrakesLeftAfterBrake(), "1"), "1"));
        brakesLeftAfterBrakeList.add(new InputChooseBean.InputChooseInfo("松动", isSelectedOther(detectDetails.getBrakesLeftAfterBrake(), "2"), "2"));
        brakesLeftAfterBrakeList.add(new InputChooseBean.InputChooseInfo("磨损", isSelectedOther(detectDetails.getBrakesLeftAfterBrake(), "3"), "3"));

        brakesLeftAfterBrakeInputChoose.setList(brakesLeftAfterBrakeList);
        brakesLeftAfterBrakeInputChoose.setTitle("左后刹车盘");
        brakesLeftAfterBrakeInputBean.setInputText(getInputText(brakesLeftAfterBrakeList, "正常"));
        brakesLeftAfterBrakeInputBean.setChooseBean(brakesLeftAfterBrakeInputChoose);
        brakesLeftAfterBrakeInputBean.setKey("brakesLeftAfterBrake");


        //右前刹车盘
        InputBean brakesRightAgoBrakeInputBean = new InputBean();
        brakesRightAgoBrakeInputBean.setTextName("右前刹车盘：");
        brakesRightAgoBrakeInputBean.setChooseType(2);
        brakesRightAgoBrakeInputBean.setType(1);

        InputChooseBean brakesRightAgoBrakeInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> brakesRightAgoBrakeList = new ArrayList<>();
        // These are the same three codes, read from getBrakesRightAgoBrake. A stored "3" shows 磨损.
        brakesRightAgoBrakeList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getBrakesRightAgoBrake(), "1"), "1"));
        brakesRightAgoBrakeList.add(new InputChooseBean.InputChooseInfo("松动", isSelectedOther(detectDetails.getBrakesRightAgoBrake(), "2"), "2"));
        brakesRightAgoBrakeList.add(new InputChooseBean.InputChooseInfo("磨损", isSelectedOther(detectDetails.getBrakesRightAgoBrake(), "3"), "3"));

        brakesRightAgoBrakeInputChoose.setList(brakesRightAgoBrakeList);
        brakesRightAgoBrakeInputChoose.setTitle("右前刹车盘");
        brakesRightAgoBrakeInputBean.setInputText(getInputText(brakesRightAgoBrakeList, "正常"));
        brakesRightAgoBrakeInputBean.setChooseBean(brakesRightAgoBrakeInputChoose);
        brakesRightAgoBrakeInputBean.setKey("brakesRightAgoBrake");

        //右后刹车盘
        InputBean brakesRightAfterBrakeInputBean = new InputBean();
        brakesRightAfterBrakeInputBean.setTextName("右后刹车盘：");
        brakesRightAfterBrakeInputBean.setChooseType(2);
        brakesRightAfterBrakeInputBean.setType(1);

        InputChooseBean brakesRightAfterBrakeInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> brakesRightAfterBrakeList = new ArrayList<>();
        // These are the same three codes, read from getBrakesRightAfterBrake.
        brakesRightAfterBrakeList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getBrakesRightAfterBrake(), "1"), "1"));
        brakesRightAfterBrakeList.add(new InputChooseBean.InputChooseInfo("松动", isSelectedOther(detectDetails.getBrakesRightAfterBrake(), "2"), "2"));
        brakesRightAfterBrakeList.add(new InputChooseBean.InputChooseInfo("磨损", isSelectedOther(detectDetails.getBrakesRightAfterBrake(), "3"), "3"));

        brakesRightAfterBrakeInputChoose.setList(brakesRightAfterBrakeList);
        brakesRightAfterBrakeInputChoose.setTitle("右后刹车盘");
        brakesRightAfterBrakeInputBean.setInputText(getInputText(brakesRightAfterBrakeList, "正常"));
        brakesRightAfterBrakeInputBean.setChooseBean(brakesRightAfterBrakeInputChoose);
        brakesRightAfterBrakeInputBean.setKey("brakesRightAfterBrake");


        // The pads come first in left-front, left-rear, right-front, right-rear order, then the
        // discs in the same order: eight rows in all.
        mList.add(brakesLeftAgoPadsInputBean);
        mList.add(brakesLeftAfterPadsInputBean);
        mList.add(brakesRightAgoPadsInputBean);
        mList.add(brakesRightAfterPadsInputBean);
        mList.add(brakesLeftAgoBrakeInputBean);
        mList.add(brakesLeftAfterBrakeInputBean);
        mList.add(brakesRightAgoBrakeInputBean);
        mList.add(brakesRightAfterBrakeInputBean);
        return mList;
    }

    /**
     * 轮胎
     */
    public ArrayList<InputBean> getTyreList(DetectDetails detectDetails, List<TyreBrandInfo> infoList) {
        if (detectDetails == null) {//为了方便使用，如果未传数据，则new
            detectDetails = new DetectDetails();
        }
        List<TyreBrandInfo> list;
        // A null or empty brand list falls back to thirteen built-in names. A non-empty caller
        // list is used by reference and read directly, never copied.
        if (infoList == null || infoList.size() == 0) {
            list = new ArrayList<>();
            list.add(new TyreBrandInfo("米其林"));
            list.add(new TyreBrandInfo("普利司通"));
            list.add(new TyreBrandInfo("固特异"));
            list.add(new TyreBrandInfo("邓禄普"));
            list.add(new TyreBrandInfo("佳通"));
            list.add(new TyreBrandInfo("马牌"));
            list.add(new TyreBrandInfo("倍耐力"));
            list.add(new TyreBrandInfo("横滨"));
            list.add(new TyreBrandInfo("韩泰"));
            list.add(new TyreBrandInfo("固铂"));
            list.add(new TyreBrandInfo("锦湖"));
            list.add(new TyreBrandInfo("朝阳"));
            // 其他 is the last built-in name, so with the fallback list it gets code "13" in the
            // loop below.
            list.add(new TyreBrandInfo("其他"));
        } else {
            // The caller's list keeps its own order. That order sets both the 1-based codes and
            // which entry counts as first.
            list = infoList;
        }
        //轮胎品牌

        InputBean tireBrandInputBean = new InputBean();
        tireBrandInputBean.setTextName("轮胎品牌：");
        tireBrandInputBean.setChooseType(2);
        tireBrandInputBean.setType(1);

        InputChooseBean tireBrandInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> tireBrandList = new ArrayList<>();
        // This is the row text used when no stored brand matches any name. It is used even when
        // the list has no entry named 米其林.
        String temp = "米其林";
        // Codes are 1-based positions from String.valueOf(i + 1), so with the built-in list 佳通 at
        // index 4 gets "5". Unlike the fixed pickers, the checked flag compares the stored brand
        // with the name, not with the code.
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getValue();
            // Only index 0 is built with isSelectedFirst, so an empty stored brand checks the
            // first entry. Every later entry needs an exact name match through isSelectedOther.
            if (i == 0) {
                tireBrandList.add(new InputChooseBean.InputChooseInfo(
                        name
                        , isSelectedFirst(detectDetails.getTireBrand(), name)
                        , String.valueOf(i + 1)
                        , true));
            } else {
                tireBrandList.add(new InputChooseBean.InputChooseInfo(
                        name
                        , isSelectedOther(detectDetails.getTireBrand(), name)
                        , String.valueOf(i + 1)
                        , true));
            }
            // The null check guards equals, keeping the text in step with the checked flag. A
            // stored 佳通 checks index 4 and sets temp to 佳通. If a name appears twice in the list,
            // each matching entry is checked and temp takes that same name.
            if (detectDetails.getTireBrand() != null && detectDetails.getTireBrand().equals(name)) {
                temp = detectDetails.getTireBrand();
            }
        }

        tireBrandInputChoose.setList(tireBrandList);
        tireBrandInputChoose.setTitle("轮胎品牌");
        // The text comes from temp, not from getInputText. With an empty stored brand and a caller
        // list that starts with another name, that first entry is checked while the text stays
        // 米其林.
        tireBrandInputBean.setInputText(temp);
        tireBrandInputBean.setChooseBean(tireBrandInputChoose);
        // Key tireBrand pairs with getTireBrand, whose value here is a brand name rather than a
        // numeric code.
        tireBrandInputBean.setKey("tireBrand");

        //前轮胎尺寸
        InputBean tireAgoSizeInputBean = new InputBean();
        // The front and rear tyre sizes are text rows with no unit suffix. The stored size string
        // is copied unchanged.
        tireAgoSizeInputBean.setTextName("前轮胎尺寸：");
        tireAgoSizeInputBean.setInputHint("请输入");
        tireAgoSizeInputBean.setInputText(detectDetails.getTireAgoSize());
        tireAgoSizeInputBean.setEmptyPrompt("请输入前轮胎尺寸");
        tireAgoSizeInputBean.setKey("tireAgoSize");

        //后轮胎尺寸
        InputBean tireAfterSizeInputBean = new InputBean();
        tireAfterSizeInputBean.setTextName("后轮胎尺寸：");
        tireAfterSizeInputBean.setInputHint("请输入");
        tireAfterSizeInputBean.setInputText(detectDetails.getTireAfterSize());
        tireAfterSizeInputBean.setEmptyPrompt("请输入后轮胎尺寸");
        tireAfterSizeInputBean.setKey("tireAfterSize");

        //左前轮花纹尺寸
        InputBean tireLeftAgoInputBean = new InputBean();
        // The four tread rows are text rows with an mm suffix, in left-front, left-rear,
        // right-front, right-rear order.
        tireLeftAgoInputBean.setTextName("左前轮花纹尺寸：");
        tireLeftAgoInputBean.setInputHint("请输入");
        tireLeftAgoInputBean.setInputText(detectDetails.getTireLeftAgo());
        tireLeftAgoInputBean.setRightText("mm");
        tireLeftAgoInputBean.setEmptyPrompt("请输入左前轮花纹尺寸");
        tireLeftAgoInputBean.setKey("tireLeftAgo");

        //左后轮花纹尺寸
        InputBean tireLeftAfterInputBean = new InputBean();
        tireLeftAfterInputBean.setTextName("左后轮花纹尺寸：");
        tireLeftAfterInputBean.setInputHint("请输入");
        tireLeftAfterInputBean.setInputText(detectDetails.getTireLeftAfter());
        tireLeftAfterInputBean.setRightText("mm");
        tireLeftAfterInputBean.setEmptyPrompt("请输入左后轮花纹尺寸");
        tireLeftAfterInputBean.setKey("tireLeftAfter");

        //右前轮花纹尺寸
        InputBean tireRightAgoInputBean = new InputBean();
        tireRightAgoInputBean.setTextName("右前轮花纹尺寸：");
        tireRightAgoInputBean.setInputHint("请输入");
        tireRightAgoInputBean.setInputText(detectDetails.getTireRightAgo());
        tireRightAgoInputBean.setRightText("mm");
        tireRightAgoInputBean.setEmptyPrompt("请输入右前轮花纹尺寸");
        tireRightAgoInputBean.setKey("tireRightAgo");

        //右后轮花纹尺寸
        InputBean tireRightAfterInputBean = new InputBean();
        tireRightAfterInputBean.setTextName("右后轮花纹尺寸：");
        tireRightAfterInputBean.setInputHint("请输入");
        tireRightAfterInputBean.setInputText(detectDetails.getTireRightAfter());
        tireRightAfterInputBean.setRightText("mm");
        tireRightAfterInputBean.setEmptyPrompt("请输入右后轮花纹尺寸");
        tireRightAfterInputBean.setKey("tireRightAfter");

        //生产日期
        InputBean tireMakeDateInputBean = new InputBean();
        tireMakeDateInputBean.setEmptyPrompt("请选择时间");
        tireMakeDateInputBean.setTextName("生产日期");
        // The production date is passed through untouched, unlike the two dates in getAddInfoList
        // that go through getTime. A 19-character value is shown here in full.
        tireMakeDateInputBean.setInputText(detectDetails.getTireMakeDate());
        // This uses the same chooseType 0 and type 1 pair as the vehicle-info date rows. It has no
        // option list.
        tireMakeDateInputBean.setChooseType(0);
        tireMakeDateInputBean.setType(1);
        tireMakeDateInputBean.setKey("tireMakeDate");

        //气门嘴
        InputBean tireSpiracleMouthInputBean = new InputBean();
        tireSpiracleMouthInputBean.setTextName("气门嘴：");
        tireSpiracleMouthInputBean.setChooseType(2);
        tireSpiracleMouthInputBean.setType(1);

        InputChooseBean tireSpiracleMouthInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> tireSpiracleMouthList = new ArrayList<>();
        // The valve stem codes are "1" 正常 and "2" 已破. A stored "2" shows 已破.
        tireSpiracleMouthList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getTireSpiracleMouth(), "1"), "1"));
        tireSpiracleMouthList.add(new InputChooseBean.InputChooseInfo("已破", isSelectedOther(detectDetails.getTireSpiracleMouth(), "2"), "2"));

        tireSpiracleMouthInputChoose.setList(tireSpiracleMouthList);
        tireSpiracleMouthInputChoose.setTitle("气门嘴");
        tireSpiracleMouthInputBean.setInputText(getInputText(tireSpiracleMouthList, "正常"));
        tireSpiracleMouthInputBean.setChooseBean(tireSpiracleMouthInputChoose);
        tireSpiracleMouthInputBean.setKey("tireSpiracleMouth");

        //气门帽
        InputBean tireSpiracleCapInputBean = new InputBean();
        tireSpiracleCapInputBean.setTextName("气门帽：");
        tireSpiracleCapInputBean.setChooseType(2);
        tireSpiracleCapInputBean.setType(1);

        InputChooseBean tireSpiracleCapInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> tireSpiracleCapList = new ArrayList<>();
        // The valve cap codes are "1" 正常 and "2" 已更换. An empty value checks 正常.
        tireSpiracleCapList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getTireSpiracleCap(), "1"), "1"));
        tireSpiracleCapList.add(new InputChooseBean.InputChooseInfo("已更换", isSelectedOther(detectDetails.getTireSpiracleCap(), "2"), "2"));

        tireSpiracleCapInputChoose.setList(tireSpiracleCapList);
        tireSpiracleCapInputChoose.setTitle("气门帽");
        tireSpiracleCapInputBean.setInputText(getInputText(tireSpiracleCapList, "正常"));
        tireSpiracleCapInputBean.setChooseBean(tireSpiracleCapInputChoose);
        tireSpiracleCapInputBean.setKey("tireSpiracleCap");

        //不规则磨损
        InputBean tireTearInputBean = new InputBean();
        tireTearInputBean.setTextName("不规则磨损：");
        tireTearInputBean.setChooseType(2);
        tireTearInputBean.setType(1);

        InputChooseBean tireTearInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> tireTearList = new ArrayList<>();
        // The irregular wear codes are "1" 正常, "2" 内侧磨损 and "3" 外侧磨损. Only one code can be stored,
        // so inner and outer wear cannot both be checked.
        tireTearList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getTireTear(), "1"), "1"));
        tireTearList.add(new InputChooseBean.InputChooseInfo("内侧磨损", isSelectedOther(detectDetails.getTireTear(), "2"), "2"));
        tireTearList.add(new InputChooseBean.InputChooseInfo("外侧磨损", isSelectedOther(detectDetails.getTireTear(), "3"), "3"));

        tireTearInputChoose.setList(tireTearList);
        tireTearInputChoose.setTitle("不规则磨损");
        tireTearInputBean.setInputText(getInputText(tireTearList, "正常"));
        tireTearInputBean.setChooseBean(tireTearInputChoose);
        tireTearInputBean.setKey("tireTear");

        //轮胎变形
        InputBean tireDeformInputBean = new InputBean();
        tireDeformInputBean.setTextName("轮胎变形：");
        tireDeformInputBean.setChooseType(2);
        tireDeformInputBean.setType(1);

        InputChooseBean tireDeformInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> tireDeformList = new ArrayList<>();
        // The deformation codes are "1" 正常, "2" 鼓包 and "3" 开裂. A stored "3" shows 开裂.
        tireDeformList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getTireDeform(), "1"), "1"));
        tireDeformList.add(new InputChooseBean.InputChooseInfo("鼓包", isSelectedOther(detectDetails.getTireDeform(), "2"), "2"));
        tireDeformList.add(new InputChooseBean.InputChooseInfo("开裂", isSelectedOther(detectDetails.getTireDeform(), "3"), "3"));

        tireDeformInputChoose.setList(tireDeformList);
        tireDeformInputChoose.setTitle("轮胎变形");
        tireDeformInputBean.setInputText(getInputText(tireDeformList, "正常"));
        tireDeformInputBean.setChooseBean(tireDeformInputChoose);
        tireDeformInputBean.setKey("tireDeform");

        //轮毂检测
        InputBean tireWheelInputBean = new InputBean();
        tireWheelInputBean.setTextName("轮毂检测：");
        tireWheelInputBean.setChooseType(2);
        tireWheelInputBean.setType(1);

        InputChooseBean tireWheelInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> tireWheelList = new ArrayList<>();
        // The wheel hub is the only tyre picker with four options, ending at "4" 锈蚀. A stored "4"
        // checks only that entry.
        tireWheelList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getTireWheel(), "1"), "1"));
        tireWheelList.add(new InputChooseBean.InputChooseInfo("擦痕", isSelectedOther(detectDetails.getTireWheel(), "2"), "2"));
        tireWheelList.add(new InputChooseBean.InputChooseInfo("变形", isSelectedOther(detectDetails.getTireWheel(), "3"), "3"));
        tireWheelList.add(new InputChooseBean.InputChooseInfo("锈蚀", isSelectedOther(detectDetails.getTireWheel(), "4"), "4"));

        tireWheelInputChoose.setList(tireWheelList);
        tireWheelInputChoose.setTitle("轮毂检测");
        tireWheelInputBean.setInputText(getInputText(tireWheelList, "正常"));
        tireWheelInputBean.setChooseBean(tireWheelInputChoose);
        tireWheelInputBean.setKey("tireWheel");

        //实际胎压
        InputBean tireAirInputBean = new InputBean();
        tireAirInputBean.setTextName("实际胎压：");
        tireAirInputBean.setChooseType(2);
        tireAirInputBean.setType(1);

        InputChooseBean tireAirInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> tireAirList = new ArrayList<>();
        // The tyre pressure codes are "1" 正常 and "2" 已调整. The picker records only the status, not
        // a pressure value.
        tireAirList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getTireAir(), "1"), "1"));
        tireAirList.add(new InputChooseBean.InputChooseInfo("已调整", isSelectedOther(detectDetails.getTireAir(), "2"), "2"));
        tireAirInputChoose.setList(tireAirList);
        tireAirInputChoose.setTitle("实际胎压");
        tireAirInputBean.setInputText(getInputText(tireAirList, "正常"));
        tireAirInputBean.setChooseBean(tireAirInputChoose);
        tireAirInputBean.setKey("tireAir");

        //备胎
        InputBean tireBackInputBean = new InputBean();
        tireBackInputBean.setTextName("备胎：");
        tireBackInputBean.setChooseType(2);
        tireBackInputBean.setType(1);

        InputChooseBean tireBackInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> tireBackList = new ArrayList<>();
        // The spare tyre codes are "1" 正常, "2" 无 and "3" 已调整. A stored "2" shows 无.
        tireBackList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getTireBack(), "1"), "1"));
        tireBackList.add(new InputChooseBean.InputChooseInfo("无", isSelectedOther(detectDetails.getTireBack(), "2"), "2"));
        tireBackList.add(new InputChooseBean.InputChooseInfo("已调整", isSelectedOther(detectDetails.getTireBack(), "3"), "3"));

        tireBackInputChoose.setList(tireBackList);
        tireBackInputChoose.setTitle("备胎");
        tireBackInputBean.setInputText(getInputText(tireBackList, "正常"));
        tireBackInputBean.setChooseBean(tireBackInputChoose);
        tireBackInputBean.setKey("tireBack");


        // Fifteen rows are added: brand, the two sizes, the four tread depths, the date, then the
        // seven status pickers in the order they were built.
        mList.add(tireBrandInputBean);
        mList.add(tireAgoSizeInputBean);
        mList.add(tireAfterSizeInputBean);
        mList.add(tireLeftAgoInputBean);
        mList.add(tireLeftAfterInputBean);
        mList.add(tireRightAgoInputBean);
        mList.add(tireRightAfterInputBean);
        mList.add(tireMakeDateInputBean);
        mList.add(tireSpiracleMouthInputBean);
        mList.add(tireSpiracleCapInputBean);
        mList.add(tireTearInputBean);
        mList.add(tireDeformInputBean);
        mList.add(tireWheelInputBean);
        mList.add(tireAirInputBean);
        mList.add(tireBackInputBean);
        // Returns the shared list, which may also hold rows from earlier calls.
        return mList;
    }

    /**
     * 灯光
     */
    public ArrayList<InputBean> getLightingList(DetectDetails detectDetails) {
        if (detectDetails == null) {//为了方便使用，如果未传数据，则new
            detectDetails = new DetectDetails();
        }

        //阅读灯
        InputBean electricReadingLightsInputBean = new InputBean();
        // Each of the twelve lighting rows is a two-option picker with "1" 正常 and "2" 异常 and the
        // default text 正常. They differ only in getter, labels and key.
        electricReadingLightsInputBean.setTextName("阅读灯：");
        electricReadingLightsInputBean.setChooseType(2);
        electricReadingLightsInputBean.setType(1);

        InputChooseBean electricReadingLightsInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricReadingLightsList = new ArrayList<>();
        // A stored "2" makes the first flag false and the second true, so the text is 异常. A stored
        // "1" or an empty value gives 正常. A stored "3" checks neither, and the default 正常 is
        // shown.
        electricReadingLightsList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getElectricReadingLights(), "1"), "1"));
        electricReadingLightsList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getElectricReadingLights(), "2"), "2"));

        electricReadingLightsInputChoose.setList(electricReadingLightsList);
        electricReadingLightsInputChoose.setTitle("阅读灯");
        electricReadingLightsInputBean.setInputText(getInputText(electricReadingLightsList, "正常"));
        electricReadingLightsInputBean.setChooseBean(electricReadingLightsInputChoose);
        // Key electricReadingLights pairs with getElectricReadingLights. Each lighting row below
        // keys itself the same way.
        electricReadingLightsInputBean.setKey("electricReadingLights");

        //示廓灯
        InputBean electricLightsMarkerInputBean = new InputBean();
        electricLightsMarkerInputBean.setTextName("示廓灯：");
        electricLightsMarkerInputBean.setChooseType(2);
        electricLightsMarkerInputBean.setType(1);

        InputChooseBean electricLightsMarkerInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsMarkerList = new ArrayList<>();
        electricLightsMarkerList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getElectricLightsMarker(), "1"), "1"));
        electricLightsMarkerList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getElectricLightsMarker(), "2"), "2"));

        electricLightsMarkerInputChoose.setList(electricLightsMarkerList);
        electricLightsMarkerInputChoose.setTitle("示廓灯");
        electricLightsMarkerInputBean.setInputText(getInputText(electricLightsMarkerList, "正常"));
        electricLightsMarkerInputBean.setChooseBean(electricLightsMarkerInputChoose);
        electricLightsMarkerInputBean.setKey("electricLightsMarker");

        //雾灯
        InputBean electricLightsFogInputBean = new InputBean();
        electricLightsFogInputBean.setTextName("雾灯：");
        electricLightsFogInputBean.setChooseType(2);
        electricLightsFogInputBean.setType(1);

        InputChooseBean electricLightsFogInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsFogList = new ArrayList<>();
        electricLightsFogList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getElectricLightsFog(), "1"), "1"));
        electricLightsFogList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getElectricLightsFog(), "2"), "2"));

        electricLightsFogInputChoose.setList(electricLightsFogList);
        electricLightsFogInputChoose.setTitle("雾灯");
        electricLightsFogInputBean.setInputText(getInputText(electricLightsFogList, "正常"));
        electricLightsFogInputBean.setChooseBean(electricLightsFogInputChoose);
        electricLightsFogInputBean.setKey("electricLightsFog");

        //雾灯显示
        InputBean electricLightsFogDisplayInputBean = new InputBean();
        // Fog display is its own row and its own stored property, separate from the fog lamp row
        // above. Each can hold a different code.
        electricLightsFogDisplayInputBean.setTextName("雾灯显示：");
        electricLightsFogDisplayInputBean.setChooseType(2);
        electricLightsFogDisplayInputBean.setType(1);

        InputChooseBean electricLightsFogDisplayInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsFogDisplayList = new ArrayList<>();
        electricLightsFogDisplayList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getElectricLightsFogDisplay(), "1"), "1"));
        electricLightsFogDisplayList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getElectricLightsFogDisplay(), "2"), "2"));

        electricLightsFogDisplayInputChoose.setList(electricLightsFogDisplayList);
        electricLightsFogDisplayInputChoose.setTitle("雾灯显示");
        electricLightsFogDisplayInputBean.setInputText(getInputText(electricLightsFogDisplayList, "正常"));
        electricLightsFogDisplayInputBean.setChooseBean(electricLightsFogDisplayInputChoose);
        electricLightsFogDisplayInputBean.setKey("electricLightsFogDisplay");

        //转向灯
        InputBean electricLightsTurnInputBean = new InputBean();
        electricLightsTurnInputBean.setTextName("转向灯：");
        electricLightsTurnInputBean.setChooseType(2);
        electricLightsTurnInputBean.setType(1);

        InputChooseBean electricLightsTurnInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsTurnList = new ArrayList<>();
        electricLightsTurnList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getElectricLightsTurn(), "1"), "1"));
        electricLightsTurnList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getElectricLightsTurn(), "2"), "2"));

        electricLightsTurnInputChoose.setList(electricLightsTurnList);
        electricLightsTurnInputChoose.setTitle("转向灯");
        electricLightsTurnInputBean.setInputText(getInputText(electricLightsTurnList, "正常"));
        electricLightsTurnInputBean.setChooseBean(electricLightsTurnInputChoose);
        electricLightsTurnInputBean.setKey("electricLightsTurn");

        //转向灯显示
        InputBean electricLightsTurnDisplayInputBean = new InputBean();
        // Turn indicator display is likewise separate from the turn lamp row, with its own getter
        // and key.
        electricLightsTurnDisplayInputBean.setTextName("转向灯显示：");
        electricLightsTurnDisplayInputBean.setChooseType(2);
        electricLightsTurnDisplayInputBean.setType(1);

        InputChooseBean electricLightsTurnDisplayInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsTurnDisplayList = new ArrayList<>();
        electricLightsTurnDisplayList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getElectricLightsTurnDisplay(), "1"), "1"));
        electricLightsTurnDisplayList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getElectricLightsTurnDisplay(), "2"), "2"));

        electricLightsTurnDisplayInputChoose.setList(electricLightsTurnDisplayList);
        electricLightsTurnDisplayInputChoose.setTitle("转向灯显示");
        electricLightsTurnDisplayInputBean.setInputText(getInputText(electricLightsTurnDisplayList, "正常"));
        electricLightsTurnDisplayInputBean.setChooseBean(electricLightsTurnDisplayInputChoose);
        electricLightsTurnDisplayInputBean.setKey("electricLightsTurnDisplay");

        //危险警告灯
        InputBean electricLightsWaringInputBean = new InputBean();
        electricLightsWaringInputBean.setTextName("危险警告灯：");
        electricLightsWaringInputBean.setChooseType(2);
        electricLightsWaringInputBean.setType(1);

        InputChooseBean electricLightsWaringInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsWaringList = new ArrayList<>();
        electricLightsWaringList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getElectricLightsWaring(), "1"), "1"));
        electricLightsWaringList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getElectricLightsWaring(), "2"), "2"));

        electricLightsWaringInputChoose.setList(electricLightsWaringList);
        electricLightsWaringInputChoose.setTitle("危险警告灯");
        electricLightsWaringInputBean.setInputText(getInputText(electricLightsWaringList, "正常"));
        electricLightsWaringInputBean.setChooseBean(electricLightsWaringInputChoose);
        // The key keeps the getter's spelling, electricLightsWaring, so the two names match letter
        // for letter.
        electricLightsWaringInputBean.setKey("electricLightsWaring");

        //倒车灯
        InputBean electricLightsReversingInputBean = new InputBean();
        electricLightsReversingInputBean.setTextName("倒车灯：");
        electricLightsReversingInputBean.setChooseType(2);
        electricLightsReversingInputBean.setType(1);

        InputChooseBean electricLightsReversingInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsReversingList = new ArrayList<>();
        electricLightsReversingList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getElectricLightsReversing(), "1"), "1"));
        electricLightsReversingList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getElectricLightsReversing(), "2"), "2"));

        electricLightsReversingInputChoose.setList(electricLightsReversingList);
        electricLightsReversingInputChoose.setTitle("倒车灯");
        electricLightsReversingInputBean.setInputText(getInputText(electricLightsReversingList, "正常"));
        electricLightsReversingInputBean.setChooseBean(electricLightsReversingInputChoose);
        electricLightsReversingInputBean.setKey("electricLightsReversing");

        //倒车提示音
        InputBean electricLightsReversingSoundInputBean = new InputBean();
        // The reversing sound row sits in this section with the same two codes as the lamps.
        electricLightsReversingSoundInputBean.setTextName("倒车提示音：");
        electricLightsReversingSoundInputBean.setChooseType(2);
        electricLightsReversingSoundInputBean.setType(1);

        InputChooseBean electricLightsReversingSoundInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsReversingSoundList = new ArrayList<>();
        electricLightsReversingSoundList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getElectricLightsReversingSound(), "1"), "1"));
        electricLightsReversingSoundList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getElectricLightsReversingSound(), "2"), "2"));

        electricLightsReversingSoundInputChoose.setList(electricLightsReversingSoundList);
        electricLightsReversingSoundInputChoose.setTitle("倒车提示音");
        electricLightsReversingSoundInputBean.setInputText(getInputText(electricLightsReversingSoundList, "正常"));
        electricLightsReversingSoundInputBean.setChooseBean(electricLightsReversingSoundInputChoose);
        electricLightsReversingSoundInputBean.setKey("electricLightsReversingSound");

        //制动灯
        InputBean electricLightsMakeInputBean = new InputBean();
        electricLightsMakeInputBean.setTextName("制动灯：");
        electricLightsMakeInputBean.setChooseType(2);
        electricLightsMakeInputBean.setType(1);

        InputChooseBean electricLightsMakeInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsMakeList = new ArrayList<>();
        electricLightsMakeList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getElectricLightsMake(), "1"), "1"));
        electricLightsMakeList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getElectricLightsMake(), "2"), "2"));

        electricLightsMakeInputChoose.setList(electricLightsMakeList);
        electricLightsMakeInputChoose.setTitle("制动灯");
        electricLightsMakeInputBean.setInputText(getInputText(electricLightsMakeList, "正常"));
        electricLightsMakeInputBean.setChooseBean(electricLightsMakeInputChoose);
        electricLightsMakeInputBean.setKey("electricLightsMake");

        //近光灯
        InputBean electricLightsNearInputBean = new InputBean();
        electricLightsNearInputBean.setTextName("近光灯：");
        electricLightsNearInputBean.setChooseType(2);
        electricLightsNearInputBean.setType(1);

        InputChooseBean electricLightsNearInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsNearList = new ArrayList<>();
        electricLightsNearList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getElectricLightsNear(), "1"), "1"));
        electricLightsNearList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getElectricLightsNear(), "2"), "2"));

        electricLightsNearInputChoose.setList(electricLightsNearList);
        electricLightsNearInputChoose.setTitle("近光灯");
        electricLightsNearInputBean.setInputText(getInputText(electricLightsNearList, "正常"));
        electricLightsNearInputBean.setChooseBean(electricLightsNearInputChoose);
        electricLightsNearInputBean.setKey("electricLightsNear");

        //远光灯
        InputBean electricLightsHighInputBean = new InputBean();
        electricLightsHighInputBean.setTextName("远光灯：");
        electricLightsHighInputBean.setChooseType(2);
        electricLightsHighInputBean.setType(1);

        InputChooseBean electricLightsHighInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsHighList = new ArrayList<>();
        electricLightsHighList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getElectricLightsHigh(), "1"), "1"));
        electricLightsHighList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getElectricLightsHigh(), "2"), "2"));

        electricLightsHighInputChoose.setList(electricLightsHighList);
        electricLightsHighInputChoose.setTitle("远光灯");
        electricLightsHighInputBean.setInputText(getInputText(electricLightsHighList, "正常"));
        electricLightsHighInputBean.setChooseBean(electricLightsHighInputChoose);
        electricLightsHighInputBean.setKey("electricLightsHigh");

        // Twelve rows are added in the order they were built, from reading light to high beam.
        mList.add(electricReadingLightsInputBean);
        mList.add(electricLightsMarkerInputBean);
        mList.add(electricLightsFogInputBean);
        mList.add(electricLightsFogDisplayInputBean);
        mList.add(electricLightsTurnInputBean);
        mList.add(electricLightsTurnDisplayInputBean);
        mList.add(electricLightsWaringInputBean);
        mList.add(electricLightsReversingInputBean);
        mList.add(electricLightsReversingSoundInputBean);
        mList.add(electricLightsMakeInputBean);
        mList.add(electricLightsNearInputBean);
        mList.add(electricLightsHighInputBean);

        return mList;
    }

    /**
     * 发动机
     */
    public ArrayList<InputBean> getEngineList(DetectDetails detectDetails) {
        if (detectDetails == null) {//为了方便使用，如果未传数据，则new
            detectDetails = new DetectDetails();
        }

        //发动机盖间隙
        InputBean engineGapInputBean = new InputBean();
        // The hood gap codes are "1" 正常, "2" 过大 and "3" 过小. A stored "2" shows 过大.
        engineGapInputBean.setTextName("发动机盖间隙：");
        engineGapInputBean.setChooseType(2);
        engineGapInputBean.setType(1);

        InputChooseBean engineGapInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineGapList = new ArrayList<>();
        engineGapList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getEngineGap(), "1"), "1"));
        engineGapList.add(new InputChooseBean.InputChooseInfo("过大", isSelectedOther(detectDetails.getEngineGap(), "2"), "2"));
        engineGapList.add(new InputChooseBean.InputChooseInfo("过小", isSelectedOther(detectDetails.getEngineGap(), "3"), "3"));

        engineGapInputChoose.setList(engineGapList);
        engineGapInputChoose.setTitle("发动机盖间隙");
        // The default 正常 equals the first label, so the text reads 正常 whether nothing is stored or
        // an unknown code is.
        engineGapInputBean.setInputText(getInputText(engineGapList, "正常"));
        engineGapInputBean.setChooseBean(engineGapInputChoose);
        engineGapInputBean.setKey("engineGap");

        //支撑杆
        InputBean engineStrutInputBean = new InputBean();
        engineStrutInputBean.setTextName("发动机支撑杆：");
        engineStrutInputBean.setChooseType(2);
        engineStrutInputBean.setType(1);

        InputChooseBean engineStrutInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineStrutList = new ArrayList<>();
        // The strut has two codes, "1" 正常 and "2" 异常. The label 发动机支撑杆 and the title match.
        engineStrutList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getEngineStrut(), "1"), "1"));
        engineStrutList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getEngineStrut(), "2"), "2"));

        engineStrutInputChoose.setList(engineStrutList);
        engineStrutInputChoose.setTitle("发动机支撑杆");
        engineStrutInputBean.setInputText(getInputText(engineStrutList, "正常"));
        engineStrutInputBean.setChooseBean(engineStrutInputChoose);
        engineStrutInputBean.setKey("engineStrut");


        //发动机盖隔音板
        InputBean engineDisSoundInputBean = new InputBean();
        engineDisSoundInputBean.setTextName("发动机盖隔音板：");
        engineDisSoundInputBean.setChooseType(2);
        engineDisSoundInputBean.setType(1);

        InputChooseBean engineDisSoundInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineDisSoundList = new ArrayList<>();
        // The insulation board codes are "1" 正常, "2" 松动 and "3" 破损.
        engineDisSoundList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getEngineDisSound(), "1"), "1"));
        engineDisSoundList.add(new InputChooseBean.InputChooseInfo("松动", isSelectedOther(detectDetails.getEngineDisSound(), "2"), "2"));
        engineDisSoundList.add(new InputChooseBean.InputChooseInfo("破损", isSelectedOther(detectDetails.getEngineDisSound(), "3"), "3"));

        engineDisSoundInputChoose.setList(engineDisSoundList);
        engineDisSoundInputChoose.setTitle("发动机盖隔音板");
        engineDisSoundInputBean.setInputText(getInputText(engineDisSoundList, "正常"));
        engineDisSoundInputBean.setChooseBean(engineDisSoundInputChoose);
        engineDisSoundInputBean.setKey("engineDisSound");

        //发动机连接位置
        InputBean engineConnInputBean = new InputBean();
        engineConnInputBean.setTextName("发动机连接位置：");
        engineConnInputBean.setChooseType(2);
        engineConnInputBean.setType(1);

        InputChooseBean engineConnInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineConnList = new ArrayList<>();
        // The connection codes are "1" 正常 and "2" 渗漏. The steering hose, booster pump and brake
        // pump rows below use the same pair.
        engineConnList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getEngineConn(), "1"), "1"));
        engineConnList.add(new InputChooseBean.InputChooseInfo("渗漏", isSelectedOther(detectDetails.getEngineConn(), "2"), "2"));

        engineConnInputChoose.setList(engineConnList);
        engineConnInputChoose.setTitle("发动机连接位置");
        engineConnInputBean.setInputText(getInputText(engineConnList, "正常"));
        engineConnInputBean.setChooseBean(engineConnInputChoose);
        engineConnInputBean.setKey("engineConn");

        //转向系统油管连接
        InputBean engineSteeringHoseConnInputBean = new InputBean();
        engineSteeringHoseConnInputBean.setTextName("转向系统油管连接：");
        engineSteeringHoseConnInputBean.setChooseType(2);
        engineSteeringHoseConnInputBean.setType(1);

        InputChooseBean engineSteeringHoseConnInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineSteeringHoseConnList = new ArrayList<>();
        engineSteeringHoseConnList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getEngineSteeringHoseConn(), "1"), "1"));
        engineSteeringHoseConnList.add(new InputChooseBean.InputChooseInfo("渗漏", isSelectedOther(detectDetails.getEngineSteeringHoseConn(), "2"), "2"));

        engineSteeringHoseConnInputChoose.setList(engineSteeringHoseConnList);
        engineSteeringHoseConnInputChoose.setTitle("转向系统油管连接");
        engineSteeringHoseConnInputBean.setInputText(getInputText(engineSteeringHoseConnList, "正常"));
        engineSteeringHoseConnInputBean.setChooseBean(engineSteeringHoseConnInputChoose);
        engineSteeringHoseConnInputBean.setKey("engineSteeringHoseConn");


        //助力泵是否泄露
        InputBean engineLeakageInputBean = new InputBean();
        engineLeakageInputBean.setTextName("助力泵渗漏情况：");
        engineLeakageInputBean.setChooseType(2);
        engineLeakageInputBean.setType(1);

        InputChooseBean engineLeakageInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineLeakageList = new ArrayList<>();
        // The booster pump leakage picker reads getEngineLeakage. A stored "2" shows 渗漏.
        engineLeakageList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getEngineLeakage(), "1"), "1"));
        engineLeakageList.add(new InputChooseBean.InputChooseInfo("渗漏", isSelectedOther(detectDetails.getEngineLeakage(), "2"), "2"));

        engineLeakageInputChoose.setList(engineLeakageList);
        engineLeakageInputChoose.setTitle("助力泵渗漏情况");
        engineLeakageInputBean.setInputText(getInputText(engineLeakageList, "正常"));
        engineLeakageInputBean.setChooseBean(engineLeakageInputChoose);
        engineLeakageInputBean.setKey("engineLeakage");

        //刹车泵是否泄露
        InputBean engineBrakesLeakageInputBean = new InputBean();
        engineBrakesLeakageInputBean.setTextName("刹车泵渗漏情况：");
        engineBrakesLeakageInputBean.setChooseType(2);
        engineBrakesLeakageInputBean.setType(1);

        InputChooseBean engineBrakesLeakageInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineBrakesLeakageList = new ArrayList<>();
        // The brake pump leakage picker reads getEngineBrakesLeakage, with the same two codes.
        engineBrakesLeakageList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getEngineBrakesLeakage(), "1"), "1"));
        engineBrakesLeakageList.add(new InputChooseBean.InputChooseInfo("渗漏", isSelectedOther(detectDetails.getEngineBrakesLeakage(), "2"), "2"));

        engineBrakesLeakageInputChoose.setList(engineBrakesLeakageList);
        engineBrakesLeakageInputChoose.setTitle("刹车泵渗漏情况");
        engineBrakesLeakageInputBean.setInputText(getInputText(engineBrakesLeakageList, "正常"));
        engineBrakesLeakageInputBean.setChooseBean(engineBrakesLeakageInputChoose);
        engineBrakesLeakageInputBean.setKey("engineBrakesLeakage");

        //发动机是否异响
        InputBean engineKnockInputBean = new InputBean();
        engineKnockInputBean.setTextName("发动机异响：");
        engineKnockInputBean.setChooseType(2);
        engineKnockInputBean.setType(1);

        InputChooseBean engineKnockInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineKnockList = new ArrayList<>();
        // The engine noise codes are "1" 正常 and "2" 偏高. A stored "2" shows 偏高.
        engineKnockList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getEngineKnock(), "1"), "1"));
        engineKnockList.add(new InputChooseBean.InputChooseInfo("偏高", isSelectedOther(detectDetails.getEngineKnock(), "2"), "2"));

        engineKnockInputChoose.setList(engineKnockList);
        engineKnockInputChoose.setTitle("发动机异响");
        engineKnockInputBean.setInputText(getInputText(engineKnockList, "正常"));
        engineKnockInputBean.setChooseBean(engineKnockInputChoose);
        engineKnockInputBean.setKey("engineKnock");

        //冷风扇
        InputBean engineCoolingFanInputBean = new InputBean();
        engineCoolingFanInputBean.setTextName("冷风扇：");
        engineCoolingFanInputBean.setChooseType(2);
        engineCoolingFanInputBean.setType(1);

        InputChooseBean engineCoolingFanInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineCoolingFanList = new ArrayList<>();
        // The cooling fan uses the same two labels as the engine noise row: "1" 正常 and "2" 偏高.
        engineCoolingFanList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getEngineCoolingFan(), "1"), "1"));
        engineCoolingFanList.add(new InputChooseBean.InputChooseInfo("偏高", isSelectedOther(detectDetails.getEngineCoolingFan(), "2"), "2"));

        engineCoolingFanInputChoose.setList(engineCoolingFanList);
        engineCoolingFanInputChoose.setTitle("冷风扇");
        engineCoolingFanInputBean.setInputText(getInputText(engineCoolingFanList, "正常"));
        engineCoolingFanInputBean.setChooseBean(engineCoolingFanInputChoose);
        engineCoolingFanInputBean.setKey("engineCoolingFan");

        //助力泵皮带
        InputBean engineBoosterBeltInputBean = new InputBean();
        engineBoosterBeltInputBean.setTextName("助力泵皮带：");
        engineBoosterBeltInputBean.setChooseType(2);
        engineBoosterBeltInputBean.setType(1);

        InputChooseBean engineBoosterBeltInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineBoosterBeltList = new ArrayList<>();
        // The belt codes are "1" 正常, "2" 过紧 and "3" 过松.
        engineBoosterBeltList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getEngineBoosterBelt(), "1"), "1"));
        engineBoosterBeltList.add(new InputChooseBean.InputChooseInfo("过紧", isSelectedOther(detectDetails.getEngineBoosterBelt(), "2"), "2"));
        engineBoosterBeltList.add(new InputChooseBean.InputChooseInfo("过松", isSelectedOther(detectDetails.getEngineBoosterBelt(), "3"), "3"));

        engineBoosterBeltInputChoose.setList(engineBoosterBeltList);
        engineBoosterBeltInputChoose.setTitle("助力泵皮带");
        engineBoosterBeltInputBean.setInputText(getInputText(engineBoosterBeltList, "正常"));
        engineBoosterBeltInputBean.setChooseBean(engineBoosterBeltInputChoose);
        engineBoosterBeltInputBean.setKey("engineBoosterBelt");

        // Ten rows are added in build order, from hood gap to belt. All of them are pickers.
        mList.add(engineGapInputBean);
        mList.add(engineStrutInputBean);
        mList.add(engineDisSoundInputBean);
        mList.add(engineConnInputBean);
        mList.add(engineSteeringHoseConnInputBean);
        mList.add(engineLeakageInputBean);
        mList.add(engineBrakesLeakageInputBean);
        mList.add(engineKnockInputBean);
        mList.add(engineCoolingFanInputBean);
        mList.add(engineBoosterBeltInputBean);


        return mList;
    }

    /**
     * 电瓶
     */
    public ArrayList<InputBean> getBatteryList(DetectDetails detectDetails) {
        if (detectDetails == null) {//为了方便使用，如果未传数据，则new
            detectDetails = new DetectDetails();
        }

        //启动电流
        InputBean batteryElectricInputBean = new InputBean();
        // The starting current is copied from the stored string with an A suffix. No range or
        // number check is done here.
        batteryElectricInputBean.setTextName("启动电流：");
        batteryElectricInputBean.setInputHint("请输入");
        batteryElectricInputBean.setInputText(detectDetails.getBatteryElectric());
        batteryElectricInputBean.setRightText("A");
        batteryElectricInputBean.setEmptyPrompt("请输入启动电流");
        batteryElectricInputBean.setKey("batteryElectric");

        //空载电压
        InputBean batteryVoltageInputBean = new InputBean();
        // The no-load voltage has a V suffix. It is the same kind of text row as the current row
        // above.
        batteryVoltageInputBean.setTextName("空载电压：");
        batteryVoltageInputBean.setInputHint("请输入");
        batteryVoltageInputBean.setInputText(detectDetails.getBatteryVoltage());
        batteryVoltageInputBean.setRightText("V");
        batteryVoltageInputBean.setEmptyPrompt("请输入空载电压");
        batteryVoltageInputBean.setKey("batteryVoltage");

        //发动机输出电压
        InputBean batteryOutputVoltageInputBean = new InputBean();
        // The engine output voltage also has a V suffix and its own key, batteryOutputVoltage.
        batteryOutputVoltageInputBean.setTextName("发动机输出电压：");
        batteryOutputVoltageInputBean.setInputHint("请输入");
        batteryOutputVoltageInputBean.setInputText(detectDetails.getBatteryOutputVoltage());
        batteryOutputVoltageInputBean.setRightText("V");
        batteryOutputVoltageInputBean.setEmptyPrompt("请输入发动机输出电压");
        batteryOutputVoltageInputBean.setKey("batteryOutputVoltage");

        //固定情况
        InputBean batteryFasteningInputBean = new InputBean();
        batteryFasteningInputBean.setTextName("固定情况：");
        batteryFasteningInputBean.setChooseType(2);
        batteryFasteningInputBean.setType(1);

        InputChooseBean batteryFasteningInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> batteryFasteningList = new ArrayList<>();
        // Here the first option is 牢固 rather than 正常. The default text passed below is also 牢固, so
        // an unmatched code shows 牢固.
        batteryFasteningList.add(new InputChooseBean.InputChooseInfo("牢固", isSelectedFirst(detectDetails.getBatteryFastening(), "1"), "1"));
        batteryFasteningList.add(new InputChooseBean.InputChooseInfo("松动", isSelectedOther(detectDetails.getBatteryFastening(), "2"), "2"));
        batteryFasteningInputChoose.setList(batteryFasteningList);
        batteryFasteningInputChoose.setTitle("固定情况");
        batteryFasteningInputBean.setInputText(getInputText(batteryFasteningList, "牢固"));
        batteryFasteningInputBean.setChooseBean(batteryFasteningInputChoose);
        batteryFasteningInputBean.setKey("batteryFastening");

        //启动情况
        InputBean batteryStartCaseInputBean = new InputBean();
        batteryStartCaseInputBean.setTextName("启动情况：");
        batteryStartCaseInputBean.setChooseType(2);
        batteryStartCaseInputBean.setType(1);

        InputChooseBean batteryStartCaseInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> batteryStartCaseList = new ArrayList<>();
        // The start condition codes are "1" 正常 and "2" 异常.
        batteryStartCaseList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getBatteryStartCase(), "1"), "1"));
        batteryStartCaseList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getBatteryStartCase(), "2"), "2"));

        batteryStartCaseInputChoose.setList(batteryStartCaseList);
        batteryStartCaseInputChoose.setTitle("启动情况");
        batteryStartCaseInputBean.setInputText(getInputText(batteryStartCaseList, "正常"));
        batteryStartCaseInputBean.setChooseBean(batteryStartCaseInputChoose);
        batteryStartCaseInputBean.setKey("batteryStartCase");


        // The three text rows come before the two pickers, five rows in all.
        mList.add(batteryElectricInputBean);
        mList.add(batteryVoltageInputBean);
        mList.add(batteryOutputVoltageInputBean);
        mList.add(batteryFasteningInputBean);
        mList.add(batteryStartCaseInputBean);
        return mList;
    }

    /**
     * OBD检测
     */
    public ArrayList<InputBean> getOBDList(DetectDetails detectDetails) {
        if (detectDetails == null) {//为了方便使用，如果未传数据，则new
            detectDetails = new DetectDetails();
        }

        //动力系统
        InputBean obdPowerSystemInputBean = new InputBean();
        // Each of the four systems gets a picker with "1" 正常, "2" 已调整 and "3" 待维修, followed by a
        // free-text description row.
        obdPowerSystemInputBean.setTextName("动力系统：");
        obdPowerSystemInputBean.setChooseType(2);
        obdPowerSystemInputBean.setType(1);

        InputChooseBean obdPowerSystemInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> obdPowerSystemList = new ArrayList<>();
        // A stored "3" checks only 待维修 and makes it the text. An empty value checks 正常.
        obdPowerSystemList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getObdPowerSystem(), "1"), "1"));
        obdPowerSystemList.add(new InputChooseBean.InputChooseInfo("已调整", isSelectedOther(detectDetails.getObdPowerSystem(), "2"), "2"));
        obdPowerSystemList.add(new InputChooseBean.InputChooseInfo("待维修", isSelectedOther(detectDetails.getObdPowerSystem(), "3"), "3"));

        obdPowerSystemInputChoose.setList(obdPowerSystemList);
        obdPowerSystemInputChoose.setTitle("动力系统");
        obdPowerSystemInputBean.setInputText(getInputText(obdPowerSystemList, "正常"));
        obdPowerSystemInputBean.setChooseBean(obdPowerSystemInputChoose);
        obdPowerSystemInputBean.setKey("obdPowerSystem");

        //动力系统描述
        InputBean obdPowerSystemDescInputBean = new InputBean();
        obdPowerSystemDescInputBean.setTextName("动力系统描述：");
        obdPowerSystemDescInputBean.setInputHint("请输入");
        // The description is a separate text row keyed obdPowerSystemDesc. Nothing here ties it to
        // the picker's choice, so it is filled whether or not the status is 正常.
        obdPowerSystemDescInputBean.setInputText(detectDetails.getObdPowerSystemDesc());
        // The right text is set to "" explicitly, so these description rows get an empty suffix
        // rather than whatever InputBean holds by default.
        obdPowerSystemDescInputBean.setRightText("");
        obdPowerSystemDescInputBean.setEmptyPrompt("请输入动力系统描述");
        obdPowerSystemDescInputBean.setKey("obdPowerSystemDesc");

        //底盘系统
        InputBean obdChassisSystemInputBean = new InputBean();
        obdChassisSystemInputBean.setTextName("底盘系统：");
        obdChassisSystemInputBean.setChooseType(2);
        obdChassisSystemInputBean.setType(1);

        InputChooseBean obdChassisSystemInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> obdChassisSystemList = new ArrayList<>();
        // The chassis picker uses the same three codes, read from getObdChassisSystem.
        obdChassisSystemList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getObdChassisSystem(), "1"), "1"));
        obdChassisSystemList.add(new InputChooseBean.InputChooseInfo("已调整", isSelectedOther(detectDetails.getObdChassisSystem(), "2"), "2"));
        obdChassisSystemList.add(new InputChooseBean.InputChooseInfo("待维修", isSelectedOther(detectDetails.getObdChassisSystem(), "3"), "3"));

        obdChassisSystemInputChoose.setList(obdChassisSystemList);
        obdChassisSystemInputChoose.setTitle("底盘系统");
        obdChassisSystemInputBean.setInputText(getInputText(obdChassisSystemList, "正常"));
        obdChassisSystemInputBean.setChooseBean(obdChassisSystemInputChoose);
        obdChassisSystemInputBean.setKey("obdChassisSystem");

        //底盘系统描述
        InputBean obdChassisSystemDescInputBean = new InputBean();
        obdChassisSystemDescInputBean.setTextName("底盘系统描述：");
        obdChassisSystemDescInputBean.setInputHint("请输入");
        obdChassisSystemDescInputBean.setInputText(detectDetails.getObdChassisSystemDesc());
        obdChassisSystemDescInputBean.setRightText("");
        obdChassisSystemDescInputBean.setEmptyPrompt("请输入底盘系统描述");
        obdChassisSystemDescInputBean.setKey("obdChassisSystemDesc");

        //车身系统
        InputBean obdBodySystemInputBean = new InputBean();
        obdBodySystemInputBean.setTextName("车身系统：");
        obdBodySystemInputBean.setChooseType(2);
        obdBodySystemInputBean.setType(1);

        InputChooseBean obdBodySystemInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> obdBodySystemList = new ArrayList<>();
        // The body picker uses the same three codes, read from getObdBodySystem.
        obdBodySystemList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getObdBodySystem(), "1"), "1"));
        obdBodySystemList.add(new InputChooseBean.InputChooseInfo("已调整", isSelectedOther(detectDetails.getObdBodySystem(), "2"), "2"));
        obdBodySystemList.add(new InputChooseBean.InputChooseInfo("待维修", isSelectedOther(detectDetails.getObdBodySystem(), "3"), "3"));

        obdBodySystemInputChoose.setList(obdBodySystemList);
        obdBodySystemInputChoose.setTitle("车身系统");
        obdBodySystemInputBean.setInputText(getInputText(obdBodySystemList, "正常"));
        obdBodySystemInputBean.setChooseBean(obdBodySystemInputChoose);
        obdBodySystemInputBean.setKey("obdBodySystem");

        //车身系统描述
        InputBean obdBodySystemDescInputBean = new InputBean();
        obdBodySystemDescInputBean.setTextName("车身系统描述：");
        obdBodySystemDescInputBean.setInputHint("请输入");
        obdBodySystemDescInputBean.setInputText(detectDetails.getObdBodySystemDesc());
        obdBodySystemDescInputBean.setRightText("");
        obdBodySystemDescInputBean.setEmptyPrompt("请输入车身系统描述");
        obdBodySystemDescInputBean.setKey("obdBodySystemDesc");

        //驻车防盗系统
        InputBean obdTheftSystemInputBean = new InputBean();
        obdTheftSystemInputBean.setTextName("驻车防盗系统：");
        obdTheftSystemInputBean.setChooseType(2);
        obdTheftSystemInputBean.setType(1);

        InputChooseBean obdTheftSystemInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> obdTheftSystemList = new ArrayList<>();
        // The anti-theft picker uses the same three codes, read from getObdTheftSystem.
        obdTheftSystemList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getObdTheftSystem(), "1"), "1"));
        obdTheftSystemList.add(new InputChooseBean.InputChooseInfo("已调整", isSelectedOther(detectDetails.getObdTheftSystem(), "2"), "2"));
        obdTheftSystemList.add(new InputChooseBean.InputChooseInfo("待维修", isSelectedOther(detectDetails.getObdTheftSystem(), "3"), "3"));

        obdTheftSystemInputChoose.setList(obdTheftSystemList);
        obdTheftSystemInputChoose.setTitle("驻车防盗系统");
        obdTheftSystemInputBean.setInputText(getInputText(obdTheftSystemList, "正常"));
        obdTheftSystemInputBean.setChooseBean(obdTheftSystemInputChoose);
        obdTheftSystemInputBean.setKey("obdTheftSystem");

        //驻车防盗系统描述
        InputBean obdTheftSystemDescInputBean = new InputBean();
        obdTheftSystemDescInputBean.setTextName("驻车防盗系统描述：");
        obdTheftSystemDescInputBean.setInputHint("请输入");
        obdTheftSystemDescInputBean.setInputText(detectDetails.getObdTheftSystemDesc());
        obdTheftSystemDescInputBean.setRightText("");
        obdTheftSystemDescInputBean.setEmptyPrompt("请输入驻车防盗系统描述");
        obdTheftSystemDescInputBean.setKey("obdTheftSystemDesc");


        // The rows alternate picker and description for each system, eight rows in all.
        mList.add(obdPowerSystemInputBean);
        mList.add(obdPowerSystemDescInputBean);
        mList.add(obdChassisSystemInputBean);
        mList.add(obdChassisSystemDescInputBean);
        mList.add(obdBodySystemInputBean);
        mList.add(obdBodySystemDescInputBean);
        mList.add(obdTheftSystemInputBean);
        mList.add(obdTheftSystemDescInputBean);
        return mList;
    }

    /**
     * 配件
     */
    public ArrayList<InputBean> getEnclosureList(DetectDetails detectDetails) {
        if (detectDetails == null) {//为了方便使用，如果未传数据，则new
            detectDetails = new DetectDetails();
        }

        //三角警示牌
        InputBean accessoryWarningSignInputBean = new InputBean();
        // The five accessory pickers share the codes "1" 正常, "2" 破损 and "3" 缺失, with the default
        // text 正常.
        accessoryWarningSignInputBean.setTextName("三角警示牌：");
        accessoryWarningSignInputBean.setChooseType(2);
        accessoryWarningSignInputBean.setType(1);

        InputChooseBean accessoryWarningSignInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> accessoryWarningSignList = new ArrayList<>();
        // A stored "3" makes only the third flag true, so the text is 缺失. A stored "0" checks
        // nothing and shows 正常.
        accessoryWarningSignList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getAccessoryWarningSign(), "1"), "1"));
        accessoryWarningSignList.add(new InputChooseBean.InputChooseInfo("破损", isSelectedOther(detectDetails.getAccessoryWarningSign(), "2"), "2"));
        accessoryWarningSignList.add(new InputChooseBean.InputChooseInfo("缺失", isSelectedOther(detectDetails.getAccessoryWarningSign(), "3"), "3"));

        accessoryWarningSignInputChoose.setList(accessoryWarningSignList);
        accessoryWarningSignInputChoose.setTitle("三角警示牌");
        accessoryWarningSignInputBean.setInputText(getInputText(accessoryWarningSignList, "正常"));
        accessoryWarningSignInputBean.setChooseBean(accessoryWarningSignInputChoose);
        accessoryWarningSignInputBean.setKey("accessoryWarningSign");

        //灭火器
        InputBean accessoryExitFireInputBean = new InputBean();
        accessoryExitFireInputBean.setTextName("灭火器：");
        accessoryExitFireInputBean.setChooseType(2);
        accessoryExitFireInputBean.setType(1);

        InputChooseBean accessoryExitFireInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> accessoryExitFireList = new ArrayList<>();
        // The fire extinguisher uses the same three codes, read from getAccessoryExitFire.
        accessoryExitFireList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getAccessoryExitFire(), "1"), "1"));
        accessoryExitFireList.add(new InputChooseBean.InputChooseInfo("破损", isSelectedOther(detectDetails.getAccessoryExitFire(), "2"), "2"));
        accessoryExitFireList.add(new InputChooseBean.InputChooseInfo("缺失", isSelectedOther(detectDetails.getAccessoryExitFire(), "3"), "3"));

        accessoryExitFireInputChoose.setList(accessoryExitFireList);
        accessoryExitFireInputChoose.setTitle("灭火器");
        accessoryExitFireInputBean.setInputText(getInputText(accessoryExitFireList, "正常"));
        accessoryExitFireInputBean.setChooseBean(accessoryExitFireInputChoose);
        accessoryExitFireInputBean.setKey("accessoryExitFire");

        //急救包
        InputBean accessoryFristAidBagInputBean = new InputBean();
        accessoryFristAidBagInputBean.setTextName("急救包：");
        accessoryFristAidBagInputBean.setChooseType(2);
        accessoryFristAidBagInputBean.setType(1);

        InputChooseBean accessoryFristAidBagInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> accessoryFristAidBagList = new ArrayList<>();
        // The key and getter keep the spelling accessoryFristAidBag and match each other.
        accessoryFristAidBagList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getAccessoryFristAidBag(), "1"), "1"));
        accessoryFristAidBagList.add(new InputChooseBean.InputChooseInfo("破损", isSelectedOther(detectDetails.getAccessoryFristAidBag(), "2"), "2"));
        accessoryFristAidBagList.add(new InputChooseBean.InputChooseInfo("缺失", isSelectedOther(detectDetails.getAccessoryFristAidBag(), "3"), "3"));

        accessoryFristAidBagInputChoose.setList(accessoryFristAidBagList);
        accessoryFristAidBagInputChoose.setTitle("急救包");
        accessoryFristAidBagInputBean.setInputText(getInputText(accessoryFristAidBagList, "正常"));
        accessoryFristAidBagInputBean.setChooseBean(accessoryFristAidBagInputChoose);
        accessoryFristAidBagInputBean.setKey("accessoryFristAidBag");


        //千斤顶
        InputBean accessoryJackInputBean = new InputBean();
        accessoryJackInputBean.setTextName("千斤顶：");
        accessoryJackInputBean.setChooseType(2);
        accessoryJackInputBean.setType(1);

        InputChooseBean accessoryJackInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> accessoryJackList = new ArrayList<>();
        // The jack uses the same three codes.
        accessoryJackList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getAccessoryJack(), "1"), "1"));
        accessoryJackList.add(new InputChooseBean.InputChooseInfo("破损", isSelectedOther(detectDetails.getAccessoryJack(), "2"), "2"));
        accessoryJackList.add(new InputChooseBean.InputChooseInfo("缺失", isSelectedOther(detectDetails.getAccessoryJack(), "3"), "3"));

        accessoryJackInputChoose.setList(accessoryJackList);
        accessoryJackInputChoose.setTitle("千斤顶");
        accessoryJackInputBean.setInputText(getInputText(accessoryJackList, "正常"));
        accessoryJackInputBean.setChooseBean(accessoryJackInputChoose);
        accessoryJackInputBean.setKey("accessoryJack");

        //轮胎拆卸工具
        InputBean accessoryHandlingInputBean = new InputBean();
        accessoryHandlingInputBean.setTextName("轮胎拆卸工具：");
        accessoryHandlingInputBean.setChooseType(2);
        accessoryHandlingInputBean.setType(1);

        InputChooseBean accessoryHandlingInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> accessoryHandlingList = new ArrayList<>();
        // The tyre tool uses the same three codes, read from getAccessoryHandling.
        accessoryHandlingList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getAccessoryHandling(), "1"), "1"));
        accessoryHandlingList.add(new InputChooseBean.InputChooseInfo("破损", isSelectedOther(detectDetails.getAccessoryHandling(), "2"), "2"));
        accessoryHandlingList.add(new InputChooseBean.InputChooseInfo("缺失", isSelectedOther(detectDetails.getAccessoryHandling(), "3"), "3"));

        accessoryHandlingInputChoose.setList(accessoryHandlingList);
        accessoryHandlingInputChoose.setTitle("轮胎拆卸工具");
        accessoryHandlingInputBean.setInputText(getInputText(accessoryHandlingList, "正常"));
        accessoryHandlingInputBean.setChooseBean(accessoryHandlingInputChoose);
        accessoryHandlingInputBean.setKey("accessoryHandling");

        // Five rows are added in build order: warning sign, extinguisher, first-aid kit, jack,
        // tyre tool.
        mList.add(accessoryWarningSignInputBean);
        mList.add(accessoryExitFireInputBean);
        mList.add(accessoryFristAidBagInputBean);
        mList.add(accessoryJackInputBean);
        mList.add(accessoryHandlingInputBean);
        return mList;
    }

    /**
     * 车厢内环境
     */
    public ArrayList<InputBean> getCarInsideList(DetectDetails detectDetails) {
        if (detectDetails == null) {//为了方便使用，如果未传数据，则new
            detectDetails = new DetectDetails();
        }

        //PM25
        InputBean carsPmInputBean = new InputBean();
        // PM2.5 is a text row with the suffix ug/m³. The stored reading is copied unchanged.
        carsPmInputBean.setTextName("PM2.5：");
        carsPmInputBean.setInputHint("请输入");
        carsPmInputBean.setInputText(detectDetails.getCarsPm());
        carsPmInputBean.setRightText("ug/m³");
        carsPmInputBean.setEmptyPrompt("请输入PM2.5");
        carsPmInputBean.setKey("carsPm");

        //湿度
        InputBean carsHumidityInputBean = new InputBean();
        carsHumidityInputBean.setTextName("湿度：");
        carsHumidityInputBean.setInputHint("请输入");
        // Humidity has a % suffix. Like the other text rows, it is not checked for range.
        carsHumidityInputBean.setInputText(detectDetails.getCarsHumidity());
        carsHumidityInputBean.setRightText("%");
        carsHumidityInputBean.setEmptyPrompt("请输入湿度");
        carsHumidityInputBean.setKey("carsHumidity");


        //甲醛
        InputBean carsFormaldehydeInputBean = new InputBean();
        carsFormaldehydeInputBean.setTextName("甲醛：");
        carsFormaldehydeInputBean.setInputHint("请输入");
        // Formaldehyde has the suffix mg/m³.
        carsFormaldehydeInputBean.setInputText(detectDetails.getCarsFormaldehyde());
        carsFormaldehydeInputBean.setRightText("mg/m³");
        carsFormaldehydeInputBean.setEmptyPrompt("请输入甲醛");
        carsFormaldehydeInputBean.setKey("carsFormaldehyde");


        //空气质量指数
        InputBean carsAirQualityInputBean = new InputBean();
        carsAirQualityInputBean.setTextName("空气质量指数：");
        carsAirQualityInputBean.setChooseType(2);
        carsAirQualityInputBean.setType(1);

        InputChooseBean carsAirQualityInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsAirQualityList = new ArrayList<>();
        // Air quality is the one cabin picker with four grades: "1" 优, "2" 良, "3" 中 and "4" 差.
        carsAirQualityList.add(new InputChooseBean.InputChooseInfo("优", isSelectedFirst(detectDetails.getCarsAirQuality(), "1"), "1"));
        carsAirQualityList.add(new InputChooseBean.InputChooseInfo("良", isSelectedOther(detectDetails.getCarsAirQuality(), "2"), "2"));
        carsAirQualityList.add(new InputChooseBean.InputChooseInfo("中", isSelectedOther(detectDetails.getCarsAirQuality(), "3"), "3"));
        carsAirQualityList.add(new InputChooseBean.InputChooseInfo("差", isSelectedOther(detectDetails.getCarsAirQuality(), "4"), "4"));

        carsAirQualityInputChoose.setList(carsAirQualityList);
        carsAirQualityInputChoose.setTitle("空气质量指数");
        // The default 优 is the first label, so an unmatched code and an empty one both show 优,
        // though only the empty one checks it.
        carsAirQualityInputBean.setInputText(getInputText(carsAirQualityList, "优"));
        carsAirQualityInputBean.setChooseBean(carsAirQualityInputChoose);
        carsAirQualityInputBean.setKey("carsAirQuality");


        //油表
        InputBean carsOilTableInputBean = new InputBean();
        carsOilTableInputBean.setTextName("油表：");
        carsOilTableInputBean.setChooseType(2);
        carsOilTableInputBean.setType(1);

        InputChooseBean carsOilTableInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsOilTableList = new ArrayList<>();
        // From here on, each cabin picker has two options, "1" 正常 and "2" 异常, with the default 正常.
        carsOilTableList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getCarsOilTable(), "1"), "1"));
        carsOilTableList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getCarsOilTable(), "2"), "2"));

        carsOilTableInputChoose.setList(carsOilTableList);
        carsOilTableInputChoose.setTitle("油表");
        carsOilTableInputBean.setInputText(getInputText(carsOilTableList, "正常"));
        carsOilTableInputBean.setChooseBean(carsOilTableInputChoose);
        carsOilTableInputBean.setKey("carsOilTable");

        //码表
        InputBean carsStopwatchInputBean = new InputBean();
        carsStopwatchInputBean.setTextName("码表：");
        carsStopwatchInputBean.setChooseType(2);
        carsStopwatchInputBean.setType(1);

        InputChooseBean carsStopwatchInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsStopwatchList = new ArrayList<>();
        // A stored "2" on the odometer row shows 异常. A stored "1" or an empty value shows 正常.
        carsStopwatchList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getCarsStopwatch(), "1"), "1"));
        carsStopwatchList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getCarsStopwatch(), "2"), "2"));

        carsStopwatchInputChoose.setList(carsStopwatchList);
        carsStopwatchInputChoose.setTitle("码表");
        carsStopwatchInputBean.setInputText(getInputText(carsStopwatchList, "正常"));
        carsStopwatchInputBean.setChooseBean(carsStopwatchInputChoose);
        carsStopwatchInputBean.setKey("carsStopwatch");

        //转速表
        InputBean carsTachometerInputBean = new InputBean();
        carsTachometerInputBean.setTextName("转速表：");
        carsTachometerInputBean.setChooseType(2);
        carsTachometerInputBean.setType(1);

        InputChooseBean carsTachometerInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsTachometerList = new ArrayList<>();
        carsTachometerList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getCarsTachometer(), "1"), "1"));
        carsTachometerList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getCarsTachometer(), "2"), "2"));

        carsTachometerInputChoose.setList(carsTachometerList);
        carsTachometerInputChoose.setTitle("转速表");
        carsTachometerInputBean.setInputText(getInputText(carsTachometerList, "正常"));
        carsTachometerInputBean.setChooseBean(carsTachometerInputChoose);
        carsTachometerInputBean.setKey("carsTachometer");

        //水温表
        InputBean carsWaterTableInputBean = new InputBean();
        carsWaterTableInputBean.setTextName("水温表：");
        carsWaterTableInputBean.setChooseType(2);
        carsWaterTableInputBean.setType(1);

        InputChooseBean carsWaterTableInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsWaterTableList = new ArrayList<>();
        carsWaterTableList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getCarsWaterTable(), "1"), "1"));
        carsWaterTableList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getCarsWaterTable(), "2"), "2"));

        carsWaterTableInputChoose.setList(carsWaterTableList);
        carsWaterTableInputChoose.setTitle("水温表");
        carsWaterTableInputBean.setInputText(getInputText(carsWaterTableList, "正常"));
        carsWaterTableInputBean.setChooseBean(carsWaterTableInputChoose);
        carsWaterTableInputBean.setKey("carsWaterTable");

        //仪表组件
        InputBean carsSetUpInputBean = new InputBean();
        carsSetUpInputBean.setTextName("仪表组件：");
        carsSetUpInputBean.setChooseType(2);
        carsSetUpInputBean.setType(1);

        InputChooseBean carsSetUpInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsSetUpList = new ArrayList<>();
        // The instrument cluster row reads getCarsSetUp and is keyed carsSetUp.
        carsSetUpList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getCarsSetUp(), "1"), "1"));
        carsSetUpList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getCarsSetUp(), "2"), "2"));

        carsSetUpInputChoose.setList(carsSetUpList);
        carsSetUpInputChoose.setTitle("仪表组件");
        carsSetUpInputBean.setInputText(getInputText(carsSetUpList, "正常"));
        carsSetUpInputBean.setChooseBean(carsSetUpInputChoose);
        carsSetUpInputBean.setKey("carsSetUp");

        //后视镜
        InputBean carsRearviewMirrorInputBean = new InputBean();
        carsRearviewMirrorInputBean.setTextName("后视镜：");
        carsRearviewMirrorInputBean.setChooseType(2);
        carsRearviewMirrorInputBean.setType(1);

        InputChooseBean carsRearviewMirrorInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsRearviewMirrorList = new ArrayList<>();
        carsRearviewMirrorList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getCarsRearviewMirror(), "1"), "1"));
        carsRearviewMirrorList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getCarsRearviewMirror(), "2"), "2"));

        carsRearviewMirrorInputChoose.setList(carsRearviewMirrorList);
        carsRearviewMirrorInputChoose.setTitle("后视镜");
        carsRearviewMirrorInputBean.setInputText(getInputText(carsRearviewMirrorList, "正常"));
        carsRearviewMirrorInputBean.setChooseBean(carsRearviewMirrorInputChoose);
        carsRearviewMirrorInputBean.setKey("carsRearviewMirror");

        //安全带安装情况
        InputBean carsSafeBeltInstallInputBean = new InputBean();
        carsSafeBeltInstallInputBean.setTextName("安全带安装：");
        carsSafeBeltInstallInputBean.setChooseType(2);
        carsSafeBeltInstallInputBean.setType(1);

        InputChooseBean carsSafeBeltInstallInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsSafeBeltInstallList = new ArrayList<>();
        // The three seat-belt rows are independent pickers, each with its own stored code, so
        // installation, cracking and retraction can differ.
        carsSafeBeltInstallList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getCarsSafeBeltInstall(), "1"), "1"));
        carsSafeBeltInstallList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getCarsSafeBeltInstall(), "2"), "2"));

        carsSafeBeltInstallInputChoose.setList(carsSafeBeltInstallList);
        carsSafeBeltInstallInputChoose.setTitle("安全带安装");
        carsSafeBeltInstallInputBean.setInputText(getInputText(carsSafeBeltInstallList, "正常"));
        carsSafeBeltInstallInputBean.setChooseBean(carsSafeBeltInstallInputChoose);
        carsSafeBeltInstallInputBean.setKey("carsSafeBeltInstall");

        //安全带有无开裂
        InputBean carsSafeBeltBadInputBean = new InputBean();
        carsSafeBeltBadInputBean.setTextName("安全带安装有无开裂：");
        carsSafeBeltBadInputBean.setChooseType(2);
        carsSafeBeltBadInputBean.setType(1);

        InputChooseBean carsSafeBeltBadInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsSafeBeltBadList = new ArrayList<>();
        // The cracking row reads getCarsSafeBeltBad.
        carsSafeBeltBadList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getCarsSafeBeltBad(), "1"), "1"));
        carsSafeBeltBadList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getCarsSafeBeltBad(), "2"), "2"));

        carsSafeBeltBadInputChoose.setList(carsSafeBeltBadList);
        carsSafeBeltBadInputChoose.setTitle("安全带安装有无开裂");
        carsSafeBeltBadInputBean.setInputText(getInputText(carsSafeBeltBadList, "正常"));
        carsSafeBeltBadInputBean.setChooseBean(carsSafeBeltBadInputChoose);
        carsSafeBeltBadInputBean.setKey("carsSafeBeltBad");

        //安全带回位和锁定
        InputBean carsSafeBeltLockInputBean = new InputBean();
        carsSafeBeltLockInputBean.setTextName("安全带回位和锁定：");
        carsSafeBeltLockInputBean.setChooseType(2);
        carsSafeBeltLockInputBean.setType(1);

        InputChooseBean carsSafeBeltLockInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsSafeBeltLockList = new ArrayList<>();
        // The retraction and lock row reads getCarsSafeBeltLock.
        carsSafeBeltLockList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getCarsSafeBeltLock(), "1"), "1"));
        carsSafeBeltLockList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getCarsSafeBeltLock(), "2"), "2"));

        carsSafeBeltLockInputChoose.setList(carsSafeBeltLockList);
        carsSafeBeltLockInputChoose.setTitle("安全带回位和锁定");
        carsSafeBeltLockInputBean.setInputText(getInputText(carsSafeBeltLockList, "正常"));
        carsSafeBeltLockInputBean.setChooseBean(carsSafeBeltLockInputChoose);
        carsSafeBeltLockInputBean.setKey("carsSafeBeltLock");

        //汽车喇叭
        InputBean carsSpeakerInputBean = new InputBean();
        carsSpeakerInputBean.setTextName("汽车喇叭：");
        carsSpeakerInputBean.setChooseType(2);
        carsSpeakerInputBean.setType(1);

        InputChooseBean carsSpeakerInputChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsSpeakerList = new ArrayList<>();
        // The horn row is the last picker built here.
        carsSpeakerList.add(new InputChooseBean.InputChooseInfo("正常", isSelectedFirst(detectDetails.getCarsSpeaker(), "1"), "1"));
        carsSpeakerList.add(new InputChooseBean.InputChooseInfo("异常", isSelectedOther(detectDetails.getCarsSpeaker(), "2"), "2"));

        carsSpeakerInputChoose.setList(carsSpeakerList);
        carsSpeakerInputChoose.setTitle("汽车喇叭");
        carsSpeakerInputBean.setInputText(getInputText(carsSpeakerList, "正常"));
        carsSpeakerInputBean.setChooseBean(carsSpeakerInputChoose);
        carsSpeakerInputBean.setKey("carsSpeaker");

        // Fourteen rows are added: three text readings, air quality, then the ten two-option
        // pickers.
        mList.add(carsPmInputBean);
        mList.add(carsHumidityInputBean);
        mList.add(carsFormaldehydeInputBean);
        mList.add(carsAirQualityInputBean);
        mList.add(carsOilTableInputBean);
        mList.add(carsStopwatchInputBean);
        mList.add(carsTachometerInputBean);
        mList.add(carsWaterTableInputBean);
        mList.add(carsSetUpInputBean);
        mList.add(carsRearviewMirrorInputBean);
        mList.add(carsSafeBeltInstallInputBean);
        mList.add(carsSafeBeltBadInputBean);
        mList.add(carsSafeBeltLockInputBean);
        mList.add(carsSpeakerInputBean);
        // Returns the shared list, with any earlier sections still ahead of these rows.
        return mList;
    }

    /**
     * Scans the options in list order and returns the name of the first one whose checked flag is
     * set. If none is set, including when the list is empty, it returns defaultText. Flags false,
     * true, false on 正常, 偏低, 偏高 give 偏低.
     */
    private String getInputText(List<InputChooseBean.InputChooseInfo> list, String defaultText) {
        String temp = defaultText;
        for (InputChooseBean.InputChooseInfo info : list) {
            if (info.isChecked()) {
                temp = info.getName();
                // The break keeps the earliest checked name when more than one flag is set, as can
                // happen with a repeated tyre brand name.
                break;
            }
        }
        return temp;
    }

    /**
     * Gives the first option's checked flag. Null or empty input returns true, so a row with no
     * stored value starts on its first option. Otherwise it is an exact String.equals match: ("",
     * "1") and ("1", "1") are true, while ("2", "1") and (" 1", "1") are false.
     */
    private boolean isSelectedFirst(String inputText, String type) {
        if (TextUtils.isEmpty(inputText)) return true;
        return inputText.equals(type);
    }

    /**
     * Gives the flag for every later option, but null or empty returns false, so only the first
     * option is checked when nothing is stored. With input "3", ("3", "2") is false and ("3", "3")
     * is true. In the fixed lists the codes are distinct, so at most one option ends up checked,
     * and an unmatched code checks none.
     */
    private boolean isSelectedOther(String inputText, String type) {
        if (TextUtils.isEmpty(inputText)) return false;
        return inputText.equals(type);
    }
}
