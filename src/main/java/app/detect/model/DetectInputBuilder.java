/*
 * Turns a saved inspection record into ordered lists of form-row models (InputBean), one builder
 * method per section of the record. Each method swaps a null record for an empty one, then builds
 * rows of three kinds. Text rows carry a label, hint, current text, an optional unit suffix and an
 * empty prompt. Date rows are marked type 1 with chooseType 0. Picker rows are marked type 1 with
 * chooseType 2 and carry an InputChooseBean whose options are checked through isDefaultOption and
 * isValueOption, with the row text taken from findCheckedName. Every method appends to the shared
 * public beans list and returns that same list, so rows from successive calls pile up in call
 * order.
 */
package app.detect.model;

import android.text.TextUtils;

import com.pritalix.auto.model.InputBean;
import com.pritalix.auto.model.InputChooseBean;
import com.pritalix.auto.model.todo.detect.AddInfo;
import com.pritalix.auto.model.todo.detect.DetectDetails;
import com.pritalix.auto.model.todo.detect.TyreBrandInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a single piece of state, the beans list, and nothing in the class ever clears it. Reusing
 * one instance across sections therefore concatenates them in call order. For example,
 * buildBatteryInputs followed by buildBrakeInputs returns one list of 5 + 8 = 13 rows, and calling
 * the same builder twice gives every row of that section twice. A caller that wants one section
 * per list needs a fresh instance for each section, or must clear beans between calls.
 */
public class DetectInputBuilder {

    /**
     * Shared and publicly mutable, and every build method returns this exact list rather than a
     * copy. Adding to or removing from a returned list therefore changes this field, and so
     * changes what later build calls return.
     */
    public ArrayList<InputBean> beans = new ArrayList<>();

    /**
     * 构建基本信息选项列表
     */
    public ArrayList<InputBean> buildBaseInfoInputs(AddInfo.AddInfoDetails details) {
        // A missing record is replaced by a fresh AddInfoDetails, so the getter calls below always
        // have an object to read from instead of failing on null.
        AddInfo.AddInfoDetails baseInfo = details;
        if (baseInfo == null) {
            baseInfo = new AddInfo.AddInfoDetails();
        }

        // Date row: type 1 together with chooseType 0 is the pairing used for every date row here,
        // the same pairing the last-maintenance-time row and the tire production-date row use. It
        // sets no input hint, only the empty prompt, the label and the key.
        InputBean baseSafeBean = new InputBean();
        baseSafeBean.setEmptyPrompt("请选择时间");
        // The stored value passes through trimDate, so null becomes empty text and a value longer
        // than ten characters shows only its first ten.
        baseSafeBean.setInputText(trimDate(baseInfo.getBaseSafe()));
        baseSafeBean.setTextName("保险到期时间");
        baseSafeBean.setChooseType(0);
        baseSafeBean.setType(1);
        baseSafeBean.setKey("baseSafe");

        // Plain text row: no chooseType, type or choose bean is set, so these stay at whatever
        // InputBean holds by default. Only the label, hint, current text, empty prompt and key are
        // filled in.
        InputBean baseMileageBean = new InputBean();
        baseMileageBean.setEmptyPrompt("请填写里程数");
        baseMileageBean.setTextName("里程数（公里）");
        baseMileageBean.setInputText(baseInfo.getBaseMileage());
        baseMileageBean.setInputHint("请输入");
        // Each key repeats the name of the record getter it was filled from (baseMileage from
        // getBaseMileage). This string is the only link between a row and the record field it came
        // from, so renaming one side without the other breaks that pairing.
        baseMileageBean.setKey("baseMileage");

        InputBean baseDayMileageBean = new InputBean();
        baseDayMileageBean.setEmptyPrompt("请填写日均行驶里程");
        baseDayMileageBean.setTextName("日均行驶里程（公里）");
        baseDayMileageBean.setInputText(baseInfo.getBaseDayMileage());
        baseDayMileageBean.setInputHint("请输入");
        baseDayMileageBean.setKey("baseDayMileage");

        InputBean baseLastEgisTimeBean = new InputBean();
        baseLastEgisTimeBean.setEmptyPrompt("请选择上次保养时间");
        baseLastEgisTimeBean.setTextName("上次保养时间");
        // Same trimming as the insurance row: a stored last-maintenance value of 19 characters is
        // shown as its first 10.
        baseLastEgisTimeBean.setInputText(trimDate(baseInfo.getBaseLastEgisTime()));
        baseLastEgisTimeBean.setChooseType(0);
        baseLastEgisTimeBean.setType(1);
        baseLastEgisTimeBean.setKey("baseLastEgisTime");

        InputBean baseLastEgisMileageBean = new InputBean();
        baseLastEgisMileageBean.setEmptyPrompt("请填写上次保养里程");
        baseLastEgisMileageBean.setTextName("上次保养里程（公里）");
        baseLastEgisMileageBean.setInputText(baseInfo.getBaseLastEgisMileage());
        baseLastEgisMileageBean.setInputHint("请输入");
        baseLastEgisMileageBean.setKey("baseLastEgisMileage");

        // The order of these adds is the display order of the five rows. They land after anything
        // an earlier build call already put in beans.
        beans.add(baseSafeBean);
        beans.add(baseMileageBean);
        beans.add(baseDayMileageBean);
        beans.add(baseLastEgisTimeBean);
        beans.add(baseLastEgisMileageBean);
        // Returns the shared field itself, now five rows longer than before this call.
        return beans;
    }

    /**
     * 构建蓄电池选项列表
     */
    public ArrayList<InputBean> buildBatteryInputs(DetectDetails detail) {
        // Null falls back to an empty DetectDetails, the same guard every section builder below
        // uses. Here it is written as a copy then an overwrite, while the later builders use an
        // if/else with the same effect.
        DetectDetails details = detail;
        if (details == null) {
            details = new DetectDetails();
        }

        // Measurement rows are text rows with a unit shown on the right: amperes for the starting
        // current, and volts for the two voltage rows that follow.
        InputBean batteryElectricBean = new InputBean();
        batteryElectricBean.setTextName("启动电流：");
        batteryElectricBean.setInputHint("请输入");
        batteryElectricBean.setInputText(details.getBatteryElectric());
        batteryElectricBean.setRightText("A");
        batteryElectricBean.setEmptyPrompt("请输入启动电流");
        batteryElectricBean.setKey("batteryElectric");

        InputBean batteryVoltageBean = new InputBean();
        batteryVoltageBean.setTextName("空载电压：");
        batteryVoltageBean.setInputHint("请输入");
        batteryVoltageBean.setInputText(details.getBatteryVoltage());
        batteryVoltageBean.setRightText("V");
        batteryVoltageBean.setEmptyPrompt("请输入空载电压");
        batteryVoltageBean.setKey("batteryVoltage");

        InputBean batteryOutputVoltageBean = new InputBean();
        batteryOutputVoltageBean.setTextName("发动机输出电压：");
        batteryOutputVoltageBean.setInputHint("请输入");
        batteryOutputVoltageBean.setInputText(details.getBatteryOutputVoltage());
        batteryOutputVoltageBean.setRightText("V");
        batteryOutputVoltageBean.setEmptyPrompt("请输入发动机输出电压");
        batteryOutputVoltageBean.setKey("batteryOutputVoltage");

        // First picker row. A picker row is built in a fixed pattern: an option list of (name,
        // checked, value) entries with values "1", "2", … in order, a title for the picker, the
        // row text picked from the checked option, then the choose bean and the key.
        InputBean batteryFasteningBean = new InputBean();
        batteryFasteningBean.setTextName("固定情况：");
        batteryFasteningBean.setChooseType(2);
        batteryFasteningBean.setType(1);
        InputChooseBean batteryFasteningChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> batteryFastening = new ArrayList<>();
        // The first option is checked through isDefaultOption, so it is checked both when the
        // stored value is exactly "1" and when nothing is stored (null or empty). That is what
        // makes it the default choice for a new record.
        batteryFastening.add(new InputChooseBean.InputChooseInfo("牢固", isDefaultOption(details.getBatteryFastening(),"1"),"1"));
        // Every later option uses isValueOption and is checked only on an exact match, so a stored
        // "2" checks this option and leaves the first one unchecked.
        batteryFastening.add(new InputChooseBean.InputChooseInfo("松动", isValueOption(details.getBatteryFastening(), "2"), "2"));
        batteryFasteningChoose.setList(batteryFastening);
        batteryFasteningChoose.setTitle("固定情况");
        // Worked through: a stored "2" gives 牢固 unchecked and 松动 checked, so the row text is 松动. A
        // stored null checks only 牢固, so the text is 牢固. A stored value matching no option, such
        // as "7", leaves both unchecked, and the text falls back to the default name passed here.
        batteryFasteningBean.setInputText(findCheckedName(batteryFastening, "牢固"));
        batteryFasteningBean.setChooseBean(batteryFasteningChoose);
        // Key matching getBatteryFastening, tying this picker back to its record field.
        batteryFasteningBean.setKey("batteryFastening");

        InputBean batteryStartCaseBean = new InputBean();
        batteryStartCaseBean.setTextName("启动情况：");
        batteryStartCaseBean.setChooseType(2);
        batteryStartCaseBean.setType(1);
        InputChooseBean batteryStartCaseChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> batteryStartCase = new ArrayList<>();
        // Same two-option pattern for the starting condition: an empty or "1" value checks 正常, and
        // "2" checks 异常.
        batteryStartCase.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getBatteryStartCase(),"1"),"1"));
        batteryStartCase.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getBatteryStartCase(), "2"), "2"));
        batteryStartCaseChoose.setList(batteryStartCase);
        batteryStartCaseChoose.setTitle("启动情况");
        batteryStartCaseBean.setInputText(findCheckedName(batteryStartCase, "正常"));
        batteryStartCaseBean.setChooseBean(batteryStartCaseChoose);
        batteryStartCaseBean.setKey("batteryStartCase");

        // Appends the three measurement rows and then the two pickers, five rows in all, after
        // whatever beans already holds.
        beans.add(batteryElectricBean);
        beans.add(batteryVoltageBean);
        beans.add(batteryOutputVoltageBean);
        beans.add(batteryFasteningBean);
        beans.add(batteryStartCaseBean);
        return beans;
    }

    /**
     * 构建制动系列表
     */
    public ArrayList<InputBean> buildBrakeInputs(DetectDetails detail) {
        // Missing record handled as in the other builders: every getter below reads from an empty
        // DetectDetails instead of null.
        DetectDetails details;
        if (detail == null) {
            details = new DetectDetails();
        } else {
            details = detail;
        }

        // Four pad-thickness text rows, one per wheel (left front, left rear, right front, right
        // rear), each with a millimetre suffix and its own empty prompt.
        InputBean brakesLeftAgoPadsBean = new InputBean();
        brakesLeftAgoPadsBean.setTextName("左前制动片：");
        brakesLeftAgoPadsBean.setInputHint("请输入");
        brakesLeftAgoPadsBean.setInputText(details.getBrakesLeftAgoPads());
        brakesLeftAgoPadsBean.setRightText("mm");
        brakesLeftAgoPadsBean.setEmptyPrompt("请输入左前制动片");
        brakesLeftAgoPadsBean.setKey("brakesLeftAgoPads");

        InputBean brakesLeftAfterPadsBean = new InputBean();
        brakesLeftAfterPadsBean.setTextName("左后制动片：");
        brakesLeftAfterPadsBean.setInputHint("请输入");
        brakesLeftAfterPadsBean.setInputText(details.getBrakesLeftAfterPads());
        brakesLeftAfterPadsBean.setRightText("mm");
        brakesLeftAfterPadsBean.setEmptyPrompt("请输入左后制动片");
        brakesLeftAfterPadsBean.setKey("brakesLeftAfterPads");

        InputBean brakesRightAgoPadsBean = new InputBean();
        brakesRightAgoPadsBean.setTextName("右前制动片：");
        brakesRightAgoPadsBean.setInputHint("请输入");
        brakesRightAgoPadsBean.setInputText(details.getBrakesRightAgoPads());
        brakesRightAgoPadsBean.setRightText("mm");
        brakesRightAgoPadsBean.setEmptyPrompt("请输入右前制动片");
        brakesRightAgoPadsBean.setKey("brakesRightAgoPads");

        InputBean brakesRightAfterPadsBean = new InputBean();
        brakesRightAfterPadsBean.setTextName("右后制动片：");
        brakesRightAfterPadsBean.setInputHint("请输入");
        brakesRightAfterPadsBean.setInputText(details.getBrakesRightAfterPads());
        brakesRightAfterPadsBean.setRightText("mm");
        brakesRightAfterPadsBean.setEmptyPrompt("请输入右后制动片");
        brakesRightAfterPadsBean.setKey("brakesRightAfterPads");

        // Disc pickers have three options. For example, a stored "3" fails isDefaultOption against
        // "1" and isValueOption against "2", matches "3", and so the row shows 磨损.
        InputBean brakesLeftAgoBrakeBean = new InputBean();
        brakesLeftAgoBrakeBean.setTextName("左前刹车盘：");
        brakesLeftAgoBrakeBean.setChooseType(2);
        brakesLeftAgoBrakeBean.setType(1);
        InputChooseBean brakesLeftAgoBrakeChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> brakesLeftAgoBrake = new ArrayList<>();
        // Only this first option can be checked by an empty stored value. That keeps at most one
        // option checked per disc row, because a non-empty value equals at most one of "1", "2"
        // and "3".
        brakesLeftAgoBrake.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getBrakesLeftAgoBrake(),"1"),"1"));
        brakesLeftAgoBrake.add(new InputChooseBean.InputChooseInfo("松动", isValueOption(details.getBrakesLeftAgoBrake(), "2"), "2"));
        brakesLeftAgoBrake.add(new InputChooseBean.InputChooseInfo("磨损", isValueOption(details.getBrakesLeftAgoBrake(), "3"), "3"));
        brakesLeftAgoBrakeChoose.setList(brakesLeftAgoBrake);
        brakesLeftAgoBrakeChoose.setTitle("左前刹车盘");
        brakesLeftAgoBrakeBean.setInputText(findCheckedName(brakesLeftAgoBrake, "正常"));
        brakesLeftAgoBrakeBean.setChooseBean(brakesLeftAgoBrakeChoose);
        brakesLeftAgoBrakeBean.setKey("brakesLeftAgoBrake");

        InputBean brakesLeftAfterBrakeBean = new InputBean();
        brakesLeftAfterBrakeBean.setTextName("左后刹车盘：");
        brakesLeftAfterBrakeBean.setChooseType(2);
        brakesLeftAfterBrakeBean.setType(1);
        InputChooseBean brakesLeftAfterBrakeChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> brakesLeftAfterBrake = new ArrayList<>();
        brakesLeftAfterBrake.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getBrakesLeftAfterBrake(),"1"),"1"));
        brakesLeftAfterBrake.add(new InputChooseBean.InputChooseInfo("松动", isValueOption(details.getBrakesLeftAfterBrake(), "2"), "2"));
        brakesLeftAfterBrake.add(new InputChooseBean.InputChooseInfo("磨损", isValueOption(details.getBrakesLeftAfterBrake(), "3"), "3"));
        brakesLeftAfterBrakeChoose.setList(brakesLeftAfterBrake);
        brakesLeftAfterBrakeChoose.setTitle("左后刹车盘");
        brakesLeftAfterBrakeBean.setInputText(findCheckedName(brakesLeftAfterBrake, "正常"));
        brakesLeftAfterBrakeBean.setChooseBean(brakesLeftAfterBrakeChoose);
        brakesLeftAfterBrakeBean.setKey("brakesLeftAfterBrake");

        InputBean brakesRightAgoBrakeBean = new InputBean();
        brakesRightAgoBrakeBean.setTextName("右前刹车盘：");
        brakesRightAgoBrakeBean.setChooseType(2);
        brakesRightAgoBrakeBean.setType(1);
        InputChooseBean brakesRightAgoBrakeChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> brakesRightAgoBrake = new ArrayList<>();
        brakesRightAgoBrake.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getBrakesRightAgoBrake(),"1"),"1"));
        brakesRightAgoBrake.add(new InputChooseBean.InputChooseInfo("松动", isValueOption(details.getBrakesRightAgoBrake(), "2"), "2"));
        brakesRightAgoBrake.add(new InputChooseBean.InputChooseInfo("磨损", isValueOption(details.getBrakesRightAgoBrake(), "3"), "3"));
        brakesRightAgoBrakeChoose.setList(brakesRightAgoBrake);
        brakesRightAgoBrakeChoose.setTitle("右前刹车盘");
        brakesRightAgoBrakeBean.setInputText(findCheckedName(brakesRightAgoBrake, "正常"));
        brakesRightAgoBrakeBean.setChooseBean(brakesRightAgoBrakeChoose);
        brakesRightAgoBrakeBean.setKey("brakesRightAgoBrake");

        InputBean brakesRightAfterBrakeBean = new InputBean();
        brakesRightAfterBrakeBean.setTextName("右后刹车盘：");
        brakesRightAfterBrakeBean.setChooseType(2);
        brakesRightAfterBrakeBean.setType(1);
        InputChooseBean brakesRightAfterBrakeChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> brakesRightAfterBrake = new ArrayList<>();
        brakesRightAfterBrake.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getBrakesRightAfterBrake(),"1"),"1"));
        brakesRightAfterBrake.add(new InputChooseBean.InputChooseInfo("松动", isValueOption(details.getBrakesRightAfterBrake(), "2"), "2"));
        brakesRightAfterBrake.add(new InputChooseBean.InputChooseInfo("磨损", isValueOption(details.getBrakesRightAfterBrake(), "3"), "3"));
        brakesRightAfterBrakeChoose.setList(brakesRightAfterBrake);
        brakesRightAfterBrakeChoose.setTitle("右后刹车盘");
        brakesRightAfterBrakeBean.setInputText(findCheckedName(brakesRightAfterBrake, "正常"));
        brakesRightAfterBrakeBean.setChooseBean(brakesRightAfterBrakeChoose);
        brakesRightAfterBrakeBean.setKey("brakesRightAfterBrake");

        // The four pad rows come first and then the four disc pickers, eight rows appended in this
        // order.
        beans.add(brakesLeftAgoPadsBean);
        beans.add(brakesLeftAfterPadsBean);
        beans.add(brakesRightAgoPadsBean);
        beans.add(brakesRightAfterPadsBean);
        beans.add(brakesLeftAgoBrakeBean);
        beans.add(brakesLeftAfterBrakeBean);
        beans.add(brakesRightAgoBrakeBean);
        beans.add(brakesRightAfterBrakeBean);
        return beans;
    }

    /**
     * 构建车内检测列表
     */
    public ArrayList<InputBean> buildCarInputs(DetectDetails detail) {
        // Null record becomes an empty DetectDetails, so all fourteen rows below start from unset
        // fields. Each picker in this section then checks its first option.
        DetectDetails details;
        if (detail == null) {
            details = new DetectDetails();
        } else {
            details = detail;
        }

        // Three in-car measurement text rows with unit suffixes: particulate concentration,
        // humidity in percent, and formaldehyde concentration.
        InputBean carsPmBean = new InputBean();
        carsPmBean.setTextName("PM2.5：");
        carsPmBean.setInputHint("请输入");
        carsPmBean.setInputText(details.getCarsPm());
        carsPmBean.setRightText("ug/m³");
        carsPmBean.setEmptyPrompt("请输入PM2.5");
        carsPmBean.setKey("carsPm");

        InputBean carsHumidityBean = new InputBean();
        carsHumidityBean.setTextName("湿度：");
        carsHumidityBean.setInputHint("请输入");
        carsHumidityBean.setInputText(details.getCarsHumidity());
        carsHumidityBean.setRightText("%");
        carsHumidityBean.setEmptyPrompt("请输入湿度");
        carsHumidityBean.setKey("carsHumidity");

        InputBean carsFormaldehydeBean = new InputBean();
        carsFormaldehydeBean.setTextName("甲醛：");
        carsFormaldehydeBean.setInputHint("请输入");
        carsFormaldehydeBean.setInputText(details.getCarsFormaldehyde());
        carsFormaldehydeBean.setRightText("mg/m³");
        carsFormaldehydeBean.setEmptyPrompt("请输入甲醛");
        carsFormaldehydeBean.setKey("carsFormaldehyde");

        // The air-quality picker is the one picker in this section with four options. A stored "4"
        // checks only 差 and shows it, and an empty value checks and shows 优.
        InputBean carsAirQualityBean = new InputBean();
        carsAirQualityBean.setTextName("空气质量指数：");
        carsAirQualityBean.setChooseType(2);
        carsAirQualityBean.setType(1);
        InputChooseBean carsAirQualityChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsAirQuality = new ArrayList<>();
        carsAirQuality.add(new InputChooseBean.InputChooseInfo("优", isDefaultOption(details.getCarsAirQuality(),"1"),"1"));
        carsAirQuality.add(new InputChooseBean.InputChooseInfo("良", isValueOption(details.getCarsAirQuality(), "2"), "2"));
        carsAirQuality.add(new InputChooseBean.InputChooseInfo("中", isValueOption(details.getCarsAirQuality(), "3"), "3"));
        carsAirQuality.add(new InputChooseBean.InputChooseInfo("差", isValueOption(details.getCarsAirQuality(), "4"), "4"));
        carsAirQualityChoose.setList(carsAirQuality);
        carsAirQualityChoose.setTitle("空气质量指数");
        // The fallback name 优 is the first option's name, so a row whose stored value matches none
        // of "1" to "4" still displays a valid option label, though nothing in the list is
        // checked.
        carsAirQualityBean.setInputText(findCheckedName(carsAirQuality, "优"));
        carsAirQualityBean.setChooseBean(carsAirQualityChoose);
        carsAirQualityBean.setKey("carsAirQuality");

        // From here to the end of this section, each picker has the two options 正常 ("1") and 异常
        // ("2") and follows the same build pattern, differing only in label, title, getter and
        // key.
        InputBean carsOilTableBean = new InputBean();
        carsOilTableBean.setTextName("油表：");
        carsOilTableBean.setChooseType(2);
        carsOilTableBean.setType(1);
        InputChooseBean carsOilTableChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsOilTable = new ArrayList<>();
        carsOilTable.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getCarsOilTable(),"1"),"1"));
        carsOilTable.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getCarsOilTable(), "2"), "2"));
        carsOilTableChoose.setList(carsOilTable);
        carsOilTableChoose.setTitle("油表");
        carsOilTableBean.setInputText(findCheckedName(carsOilTable, "正常"));
        carsOilTableBean.setChooseBean(carsOilTableChoose);
        carsOilTableBean.setKey("carsOilTable");

        InputBean carsStopwatchBean = new InputBean();
        carsStopwatchBean.setTextName("码表：");
        carsStopwatchBean.setChooseType(2);
        carsStopwatchBean.setType(1);
        InputChooseBean carsStopwatchChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsStopwatch = new ArrayList<>();
        carsStopwatch.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getCarsStopwatch(),"1"),"1"));
        carsStopwatch.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getCarsStopwatch(), "2"), "2"));
        carsStopwatchChoose.setList(carsStopwatch);
        carsStopwatchChoose.setTitle("码表");
        carsStopwatchBean.setInputText(findCheckedName(carsStopwatch, "正常"));
        carsStopwatchBean.setChooseBean(carsStopwatchChoose);
        carsStopwatchBean.setKey("carsStopwatch");

        InputBean carsTachometerBean = new InputBean();
        carsTachometerBean.setTextName("转速表：");
        carsTachometerBean.setChooseType(2);
        carsTachometerBean.setType(1);
        InputChooseBean carsTachometerChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsTachometer = new ArrayList<>();
        carsTachometer.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getCarsTachometer(),"1"),"1"));
        carsTachometer.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getCarsTachometer(), "2"), "2"));
        carsTachometerChoose.setList(carsTachometer);
        carsTachometerChoose.setTitle("转速表");
        carsTachometerBean.setInputText(findCheckedName(carsTachometer, "正常"));
        carsTachometerBean.setChooseBean(carsTachometerChoose);
        carsTachometerBean.setKey("carsTachometer");

        InputBean carsWaterTableBean = new InputBean();
        carsWaterTableBean.setTextName("水温表：");
        carsWaterTableBean.setChooseType(2);
        carsWaterTableBean.setType(1);
        InputChooseBean carsWaterTableChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsWaterTable = new ArrayList<>();
        carsWaterTable.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getCarsWaterTable(),"1"),"1"));
        carsWaterTable.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getCarsWaterTable(), "2"), "2"));
        carsWaterTableChoose.setList(carsWaterTable);
        carsWaterTableChoose.setTitle("水温表");
        carsWaterTableBean.setInputText(findCheckedName(carsWaterTable, "正常"));
        carsWaterTableBean.setChooseBean(carsWaterTableChoose);
        carsWaterTableBean.setKey("carsWaterTable");

        InputBean carsSetUpBean = new InputBean();
        carsSetUpBean.setTextName("仪表组件：");
        carsSetUpBean.setChooseType(2);
        carsSetUpBean.setType(1);
        InputChooseBean carsSetUpChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsSetUp = new ArrayList<>();
        carsSetUp.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getCarsSetUp(),"1"),"1"));
        carsSetUp.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getCarsSetUp(), "2"), "2"));
        carsSetUpChoose.setList(carsSetUp);
        carsSetUpChoose.setTitle("仪表组件");
        carsSetUpBean.setInputText(findCheckedName(carsSetUp, "正常"));
        carsSetUpBean.setChooseBean(carsSetUpChoose);
        carsSetUpBean.setKey("carsSetUp");

        InputBean carsRearviewMirrorBean = new InputBean();
        carsRearviewMirrorBean.setTextName("后视镜：");
        carsRearviewMirrorBean.setChooseType(2);
        carsRearviewMirrorBean.setType(1);
        InputChooseBean carsRearviewMirrorChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsRearviewMirror = new ArrayList<>();
        carsRearviewMirror.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getCarsRearviewMirror(),"1"),"1"));
        carsRearviewMirror.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getCarsRearviewMirror(), "2"), "2"));
        carsRearviewMirrorChoose.setList(carsRearviewMirror);
        carsRearviewMirrorChoose.setTitle("后视镜");
        carsRearviewMirrorBean.setInputText(findCheckedName(carsRearviewMirror, "正常"));
        carsRearviewMirrorBean.setChooseBean(carsRearviewMirrorChoose);
        carsRearviewMirrorBean.setKey("carsRearviewMirror");

        InputBean carsSafeBeltInstallBean = new InputBean();
        carsSafeBeltInstallBean.setTextName("安全带安装：");
        carsSafeBeltInstallBean.setChooseType(2);
        carsSafeBeltInstallBean.setType(1);
        InputChooseBean carsSafeBeltInstallChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsSafeBeltInstall = new ArrayList<>();
        carsSafeBeltInstall.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getCarsSafeBeltInstall(),"1"),"1"));
        carsSafeBeltInstall.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getCarsSafeBeltInstall(), "2"), "2"));
        carsSafeBeltInstallChoose.setList(carsSafeBeltInstall);
        carsSafeBeltInstallChoose.setTitle("安全带安装");
        carsSafeBeltInstallBean.setInputText(findCheckedName(carsSafeBeltInstall, "正常"));
        carsSafeBeltInstallBean.setChooseBean(carsSafeBeltInstallChoose);
        carsSafeBeltInstallBean.setKey("carsSafeBeltInstall");

        // The label, the picker title and the key all differ from the seat-belt installation row
        // above, so each belt check is stored in its own field.
        InputBean carsSafeBeltBadBean = new InputBean();
        carsSafeBeltBadBean.setTextName("安全带安装有无开裂：");
        carsSafeBeltBadBean.setChooseType(2);
        carsSafeBeltBadBean.setType(1);
        InputChooseBean carsSafeBeltBadChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsSafeBeltBad = new ArrayList<>();
        carsSafeBeltBad.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getCarsSafeBeltBad(),"1"),"1"));
        carsSafeBeltBad.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getCarsSafeBeltBad(), "2"), "2"));
        carsSafeBeltBadChoose.setList(carsSafeBeltBad);
        carsSafeBeltBadChoose.setTitle("安全带安装有无开裂");
        carsSafeBeltBadBean.setInputText(findCheckedName(carsSafeBeltBad, "正常"));
        carsSafeBeltBadBean.setChooseBean(carsSafeBeltBadChoose);
        carsSafeBeltBadBean.setKey("carsSafeBeltBad");

        InputBean carsSafeBeltLockBean = new InputBean();
        carsSafeBeltLockBean.setTextName("安全带回位和锁定：");
        carsSafeBeltLockBean.setChooseType(2);
        carsSafeBeltLockBean.setType(1);
        InputChooseBean carsSafeBeltLockChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsSafeBeltLock = new ArrayList<>();
        carsSafeBeltLock.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getCarsSafeBeltLock(),"1"),"1"));
        carsSafeBeltLock.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getCarsSafeBeltLock(), "2"), "2"));
        carsSafeBeltLockChoose.setList(carsSafeBeltLock);
        carsSafeBeltLockChoose.setTitle("安全带回位和锁定");
        carsSafeBeltLockBean.setInputText(findCheckedName(carsSafeBeltLock, "正常"));
        carsSafeBeltLockBean.setChooseBean(carsSafeBeltLockChoose);
        carsSafeBeltLockBean.setKey("carsSafeBeltLock");

        InputBean carsSpeakerBean = new InputBean();
        carsSpeakerBean.setTextName("汽车喇叭：");
        carsSpeakerBean.setChooseType(2);
        carsSpeakerBean.setType(1);
        InputChooseBean carsSpeakerChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> carsSpeaker = new ArrayList<>();
        carsSpeaker.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getCarsSpeaker(),"1"),"1"));
        carsSpeaker.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getCarsSpeaker(), "2"), "2"));
        carsSpeakerChoose.setList(carsSpeaker);
        carsSpeakerChoose.setTitle("汽车喇叭");
        carsSpeakerBean.setInputText(findCheckedName(carsSpeaker, "正常"));
        carsSpeakerBean.setChooseBean(carsSpeakerChoose);
        carsSpeakerBean.setKey("carsSpeaker");

        // Fourteen rows in all: the three measurement rows, the air-quality picker, then ten
        // two-option pickers, appended in this order.
        beans.add(carsPmBean);
        beans.add(carsHumidityBean);
        beans.add(carsFormaldehydeBean);
        beans.add(carsAirQualityBean);
        beans.add(carsOilTableBean);
        beans.add(carsStopwatchBean);
        beans.add(carsTachometerBean);
        beans.add(carsWaterTableBean);
        beans.add(carsSetUpBean);
        beans.add(carsRearviewMirrorBean);
        beans.add(carsSafeBeltInstallBean);
        beans.add(carsSafeBeltBadBean);
        beans.add(carsSafeBeltLockBean);
        beans.add(carsSpeakerBean);
        return beans;
    }

    /**
     * 构建车载工具列表
     */
    public ArrayList<InputBean> buildAccessoryInputs(DetectDetails detail) {
        // The missing-record guard again, so each accessory picker below checks its first option
        // when the record is null.
        DetectDetails details;
        if (detail == null) {
            details = new DetectDetails();
        } else {
            details = detail;
        }

        // Accessory pickers share three options: 正常 ("1"), 破损 ("2") and 缺失 ("3"). A stored "3"
        // shows 缺失, and an empty value shows 正常.
        InputBean accessoryWarningSignBean = new InputBean();
        accessoryWarningSignBean.setTextName("三角警示牌：");
        accessoryWarningSignBean.setChooseType(2);
        accessoryWarningSignBean.setType(1);
        InputChooseBean accessoryWarningSignChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> accessoryWarningSign = new ArrayList<>();
        accessoryWarningSign.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getAccessoryWarningSign(),"1"),"1"));
        accessoryWarningSign.add(new InputChooseBean.InputChooseInfo("破损", isValueOption(details.getAccessoryWarningSign(), "2"), "2"));
        accessoryWarningSign.add(new InputChooseBean.InputChooseInfo("缺失", isValueOption(details.getAccessoryWarningSign(), "3"), "3"));
        accessoryWarningSignChoose.setList(accessoryWarningSign);
        accessoryWarningSignChoose.setTitle("三角警示牌");
        accessoryWarningSignBean.setInputText(findCheckedName(accessoryWarningSign, "正常"));
        accessoryWarningSignBean.setChooseBean(accessoryWarningSignChoose);
        accessoryWarningSignBean.setKey("accessoryWarningSign");

        InputBean accessoryExitFireBean = new InputBean();
        accessoryExitFireBean.setTextName("灭火器：");
        accessoryExitFireBean.setChooseType(2);
        accessoryExitFireBean.setType(1);
        InputChooseBean accessoryExitFireChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> accessoryExitFire = new ArrayList<>();
        accessoryExitFire.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getAccessoryExitFire(),"1"),"1"));
        accessoryExitFire.add(new InputChooseBean.InputChooseInfo("破损", isValueOption(details.getAccessoryExitFire(), "2"), "2"));
        accessoryExitFire.add(new InputChooseBean.InputChooseInfo("缺失", isValueOption(details.getAccessoryExitFire(), "3"), "3"));
        accessoryExitFireChoose.setList(accessoryExitFire);
        accessoryExitFireChoose.setTitle("灭火器");
        accessoryExitFireBean.setInputText(findCheckedName(accessoryExitFire, "正常"));
        accessoryExitFireBean.setChooseBean(accessoryExitFireChoose);
        accessoryExitFireBean.setKey("accessoryExitFire");

        // Key accessoryFristAidBag keeps the spelling of the getter getAccessoryFristAidBag, and
        // the two must stay identical for the key to line up with the record field.
        InputBean accessoryFristAidBagBean = new InputBean();
        accessoryFristAidBagBean.setTextName("急救包：");
        accessoryFristAidBagBean.setChooseType(2);
        accessoryFristAidBagBean.setType(1);
        InputChooseBean accessoryFristAidBagChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> accessoryFristAidBag = new ArrayList<>();
        accessoryFristAidBag.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getAccessoryFristAidBag(),"1"),"1"));
        accessoryFristAidBag.add(new InputChooseBean.InputChooseInfo("破损", isValueOption(details.getAccessoryFristAidBag(), "2"), "2"));
        accessoryFristAidBag.add(new InputChooseBean.InputChooseInfo("缺失", isValueOption(details.getAccessoryFristAidBag(), "3"), "3"));
        accessoryFristAidBagChoose.setList(accessoryFristAidBag);
        accessoryFristAidBagChoose.setTitle("急救包");
        accessoryFristAidBagBean.setInputText(findCheckedName(accessoryFristAidBag, "正常"));
        accessoryFristAidBagBean.setChooseBean(accessoryFristAidBagChoose);
        accessoryFristAidBagBean.setKey("accessoryFristAidBag");

        InputBean accessoryJackBean = new InputBean();
        accessoryJackBean.setTextName("千斤顶：");
        accessoryJackBean.setChooseType(2);
        accessoryJackBean.setType(1);
        InputChooseBean accessoryJackChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> accessoryJack = new ArrayList<>();
        accessoryJack.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getAccessoryJack(),"1"),"1"));
        accessoryJack.add(new InputChooseBean.InputChooseInfo("破损", isValueOption(details.getAccessoryJack(), "2"), "2"));
        accessoryJack.add(new InputChooseBean.InputChooseInfo("缺失", isValueOption(details.getAccessoryJack(), "3"), "3"));
        accessoryJackChoose.setList(accessoryJack);
        accessoryJackChoose.setTitle("千斤顶");
        accessoryJackBean.setInputText(findCheckedName(accessoryJack, "正常"));
        accessoryJackBean.setChooseBean(accessoryJackChoose);
        accessoryJackBean.setKey("accessoryJack");

        InputBean accessoryHandlingBean = new InputBean();
        accessoryHandlingBean.setTextName("轮胎拆卸工具：");
        accessoryHandlingBean.setChooseType(2);
        accessoryHandlingBean.setType(1);
        InputChooseBean accessoryHandlingChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> accessoryHandling = new ArrayList<>();
        accessoryHandling.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getAccessoryHandling(),"1"),"1"));
        accessoryHandling.add(new InputChooseBean.InputChooseInfo("破损", isValueOption(details.getAccessoryHandling(), "2"), "2"));
        accessoryHandling.add(new InputChooseBean.InputChooseInfo("缺失", isValueOption(details.getAccessoryHandling(), "3"), "3"));
        accessoryHandlingChoose.setList(accessoryHandling);
        accessoryHandlingChoose.setTitle("轮胎拆卸工具");
        accessoryHandlingBean.setInputText(findCheckedName(accessoryHandling, "正常"));
        accessoryHandlingBean.setChooseBean(accessoryHandlingChoose);
        accessoryHandlingBean.setKey("accessoryHandling");

        // Five accessory pickers appended in the order they were built.
        beans.add(accessoryWarningSignBean);
        beans.add(accessoryExitFireBean);
        beans.add(accessoryFristAidBagBean);
        beans.add(accessoryJackBean);
        beans.add(accessoryHandlingBean);
        return beans;
    }

    /**
     * 返回第一个选中项的名称，没有选中项时返回默认名称
     */
    public final String findCheckedName(List<InputChooseBean.InputChooseInfo> list, String defaultName) {
        // Starts from the caller's fallback, which is returned unchanged when the list is empty or
        // no entry is checked.
        String name = defaultName;
        for (InputChooseBean.InputChooseInfo item : list) {
            // Lists built with isDefaultOption for the first entry and isValueOption for the
            // others have at most one checked entry, as long as their option values are distinct.
            if (item.isChecked()) {
                name = item.getName();
                // Stops at the first checked entry, so if a list ever holds more than one checked
                // entry, the earliest one in list order supplies the name.
                break;
            }
        }
        // Returns either the checked entry's name or the untouched fallback. It never returns null
        // unless that entry's name or the fallback is null.
        return name;
    }

    /**
     * 构建发动机列表
     */
    public ArrayList<InputBean> buildEngineInputs(DetectDetails detail) {
        // Empty-record fallback, the same as in the other section builders.
        DetectDetails details;
        if (detail == null) {
            details = new DetectDetails();
        } else {
            details = detail;
        }

        // Three-option picker. A stored "2" shows 过大 and a stored "3" shows 过小, while an empty
        // value checks and shows 正常.
        InputBean engineGapBean = new InputBean();
        engineGapBean.setTextName("发动机盖间隙：");
        engineGapBean.setChooseType(2);
        engineGapBean.setType(1);
        InputChooseBean engineGapChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineGap = new ArrayList<>();
        engineGap.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getEngineGap(),"1"),"1"));
        engineGap.add(new InputChooseBean.InputChooseInfo("过大", isValueOption(details.getEngineGap(), "2"), "2"));
        engineGap.add(new InputChooseBean.InputChooseInfo("过小", isValueOption(details.getEngineGap(), "3"), "3"));
        engineGapChoose.setList(engineGap);
        engineGapChoose.setTitle("发动机盖间隙");
        engineGapBean.setInputText(findCheckedName(engineGap, "正常"));
        engineGapBean.setChooseBean(engineGapChoose);
        engineGapBean.setKey("engineGap");

        InputBean engineStrutBean = new InputBean();
        engineStrutBean.setTextName("发动机支撑杆：");
        engineStrutBean.setChooseType(2);
        engineStrutBean.setType(1);
        InputChooseBean engineStrutChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineStrut = new ArrayList<>();
        engineStrut.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getEngineStrut(),"1"),"1"));
        engineStrut.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getEngineStrut(), "2"), "2"));
        engineStrutChoose.setList(engineStrut);
        engineStrutChoose.setTitle("发动机支撑杆");
        engineStrutBean.setInputText(findCheckedName(engineStrut, "正常"));
        engineStrutBean.setChooseBean(engineStrutChoose);
        engineStrutBean.setKey("engineStrut");

        // Three options here as well: 正常, 松动 ("2") and 破损 ("3").
        InputBean engineDisSoundBean = new InputBean();
        engineDisSoundBean.setTextName("发动机盖隔音板：");
        engineDisSoundBean.setChooseType(2);
        engineDisSoundBean.setType(1);
        InputChooseBean engineDisSoundChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineDisSound = new ArrayList<>();
        engineDisSound.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getEngineDisSound(),"1"),"1"));
        engineDisSound.add(new InputChooseBean.InputChooseInfo("松动", isValueOption(details.getEngineDisSound(), "2"), "2"));
        engineDisSound.add(new InputChooseBean.InputChooseInfo("破损", isValueOption(details.getEngineDisSound(), "3"), "3"));
        engineDisSoundChoose.setList(engineDisSound);
        engineDisSoundChoose.setTitle("发动机盖隔音板");
        engineDisSoundBean.setInputText(findCheckedName(engineDisSound, "正常"));
        engineDisSoundBean.setChooseBean(engineDisSoundChoose);
        engineDisSoundBean.setKey("engineDisSound");

        // The next four pickers share 正常 ("1") and 渗漏 ("2") and differ only in label, title,
        // getter and key.
        InputBean engineConnBean = new InputBean();
        engineConnBean.setTextName("发动机连接位置：");
        engineConnBean.setChooseType(2);
        engineConnBean.setType(1);
        InputChooseBean engineConnChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineConn = new ArrayList<>();
        engineConn.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getEngineConn(),"1"),"1"));
        engineConn.add(new InputChooseBean.InputChooseInfo("渗漏", isValueOption(details.getEngineConn(), "2"), "2"));
        engineConnChoose.setList(engineConn);
        engineConnChoose.setTitle("发动机连接位置");
        engineConnBean.setInputText(findCheckedName(engineConn, "正常"));
        engineConnBean.setChooseBean(engineConnChoose);
        engineConnBean.setKey("engineConn");

        InputBean engineSteeringHoseConnBean = new InputBean();
        engineSteeringHoseConnBean.setTextName("转向系统油管连接：");
        engineSteeringHoseConnBean.setChooseType(2);
        engineSteeringHoseConnBean.setType(1);
        InputChooseBean engineSteeringHoseConnChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineSteeringHoseConn = new ArrayList<>();
        engineSteeringHoseConn.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getEngineSteeringHoseConn(),"1"),"1"));
        engineSteeringHoseConn.add(new InputChooseBean.InputChooseInfo("渗漏", isValueOption(details.getEngineSteeringHoseConn(), "2"), "2"));
        engineSteeringHoseConnChoose.setList(engineSteeringHoseConn);
        engineSteeringHoseConnChoose.setTitle("转向系统油管连接");
        engineSteeringHoseConnBean.setInputText(findCheckedName(engineSteeringHoseConn, "正常"));
        engineSteeringHoseConnBean.setChooseBean(engineSteeringHoseConnChoose);
        engineSteeringHoseConnBean.setKey("engineSteeringHoseConn");

        InputBean engineLeakageBean = new InputBean();
        engineLeakageBean.setTextName("助力泵渗漏情况：");
        engineLeakageBean.setChooseType(2);
        engineLeakageBean.setType(1);
        InputChooseBean engineLeakageChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineLeakage = new ArrayList<>();
        engineLeakage.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getEngineLeakage(),"1"),"1"));
        engineLeakage.add(new InputChooseBean.InputChooseInfo("渗漏", isValueOption(details.getEngineLeakage(), "2"), "2"));
        engineLeakageChoose.setList(engineLeakage);
        engineLeakageChoose.setTitle("助力泵渗漏情况");
        engineLeakageBean.setInputText(findCheckedName(engineLeakage, "正常"));
        engineLeakageBean.setChooseBean(engineLeakageChoose);
        engineLeakageBean.setKey("engineLeakage");

        InputBean engineBrakesLeakageBean = new InputBean();
        engineBrakesLeakageBean.setTextName("刹车泵渗漏情况：");
        engineBrakesLeakageBean.setChooseType(2);
        engineBrakesLeakageBean.setType(1);
        InputChooseBean engineBrakesLeakageChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineBrakesLeakage = new ArrayList<>();
        engineBrakesLeakage.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getEngineBrakesLeakage(),"1"),"1"));
        engineBrakesLeakage.add(new InputChooseBean.InputChooseInfo("渗漏", isValueOption(details.getEngineBrakesLeakage(), "2"), "2"));
        engineBrakesLeakageChoose.setList(engineBrakesLeakage);
        engineBrakesLeakageChoose.setTitle("刹车泵渗漏情况");
        engineBrakesLeakageBean.setInputText(findCheckedName(engineBrakesLeakage, "正常"));
        engineBrakesLeakageBean.setChooseBean(engineBrakesLeakageChoose);
        engineBrakesLeakageBean.setKey("engineBrakesLeakage");

        // The two pickers from here use 偏高 as their second option, with value "2".
        InputBean engineKnockBean = new InputBean();
        engineKnockBean.setTextName("发动机异响：");
        engineKnockBean.setChooseType(2);
        engineKnockBean.setType(1);
        InputChooseBean engineKnockChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineKnock = new ArrayList<>();
        engineKnock.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getEngineKnock(),"1"),"1"));
        engineKnock.add(new InputChooseBean.InputChooseInfo("偏高", isValueOption(details.getEngineKnock(), "2"), "2"));
        engineKnockChoose.setList(engineKnock);
        engineKnockChoose.setTitle("发动机异响");
        engineKnockBean.setInputText(findCheckedName(engineKnock, "正常"));
        engineKnockBean.setChooseBean(engineKnockChoose);
        engineKnockBean.setKey("engineKnock");

        InputBean engineCoolingFanBean = new InputBean();
        engineCoolingFanBean.setTextName("冷风扇：");
        engineCoolingFanBean.setChooseType(2);
        engineCoolingFanBean.setType(1);
        InputChooseBean engineCoolingFanChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineCoolingFan = new ArrayList<>();
        engineCoolingFan.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getEngineCoolingFan(),"1"),"1"));
        engineCoolingFan.add(new InputChooseBean.InputChooseInfo("偏高", isValueOption(details.getEngineCoolingFan(), "2"), "2"));
        engineCoolingFanChoose.setList(engineCoolingFan);
        engineCoolingFanChoose.setTitle("冷风扇");
        engineCoolingFanBean.setInputText(findCheckedName(engineCoolingFan, "正常"));
        engineCoolingFanBean.setChooseBean(engineCoolingFanChoose);
        engineCoolingFanBean.setKey("engineCoolingFan");

        // The belt picker has three options, with "2" for 过紧 and "3" for 过松. An empty stored value
        // leaves 正常 checked and shown.
        InputBean engineBoosterBeltBean = new InputBean();
        engineBoosterBeltBean.setTextName("助力泵皮带：");
        engineBoosterBeltBean.setChooseType(2);
        engineBoosterBeltBean.setType(1);
        InputChooseBean engineBoosterBeltChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> engineBoosterBelt = new ArrayList<>();
        engineBoosterBelt.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getEngineBoosterBelt(),"1"),"1"));
        engineBoosterBelt.add(new InputChooseBean.InputChooseInfo("过紧", isValueOption(details.getEngineBoosterBelt(), "2"), "2"));
        engineBoosterBelt.add(new InputChooseBean.InputChooseInfo("过松", isValueOption(details.getEngineBoosterBelt(), "3"), "3"));
        engineBoosterBeltChoose.setList(engineBoosterBelt);
        engineBoosterBeltChoose.setTitle("助力泵皮带");
        engineBoosterBeltBean.setInputText(findCheckedName(engineBoosterBelt, "正常"));
        engineBoosterBeltBean.setChooseBean(engineBoosterBeltChoose);
        engineBoosterBeltBean.setKey("engineBoosterBelt");

        // Ten engine rows appended in build order. This section has no text rows, only pickers.
        beans.add(engineGapBean);
        beans.add(engineStrutBean);
        beans.add(engineDisSoundBean);
        beans.add(engineConnBean);
        beans.add(engineSteeringHoseConnBean);
        beans.add(engineLeakageBean);
        beans.add(engineBrakesLeakageBean);
        beans.add(engineKnockBean);
        beans.add(engineCoolingFanBean);
        beans.add(engineBoosterBeltBean);
        return beans;
    }

    /**
     * 构建灯光选项列表
     */
    public ArrayList<InputBean> buildLightInputs(DetectDetails detail) {
        // Null record replaced by an empty one, so all twelve light pickers default to their first
        // option.
        DetectDetails details;
        if (detail == null) {
            details = new DetectDetails();
        } else {
            details = detail;
        }

        // Every light row below is a two-option picker, 正常 ("1") or 异常 ("2"), built with the same
        // sequence of calls. Adding a new light means copying one block and giving it a new getter
        // and key.
        InputBean electricReadingLightsBean = new InputBean();
        electricReadingLightsBean.setTextName("阅读灯：");
        electricReadingLightsBean.setChooseType(2);
        electricReadingLightsBean.setType(1);
        InputChooseBean electricReadingLightsChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricReadingLights = new ArrayList<>();
        electricReadingLights.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getElectricReadingLights(),"1"),"1"));
        electricReadingLights.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getElectricReadingLights(), "2"), "2"));
        electricReadingLightsChoose.setList(electricReadingLights);
        electricReadingLightsChoose.setTitle("阅读灯");
        electricReadingLightsBean.setInputText(findCheckedName(electricReadingLights, "正常"));
        electricReadingLightsBean.setChooseBean(electricReadingLightsChoose);
        electricReadingLightsBean.setKey("electricReadingLights");

        InputBean electricLightsMarkerBean = new InputBean();
        electricLightsMarkerBean.setTextName("示廓灯：");
        electricLightsMarkerBean.setChooseType(2);
        electricLightsMarkerBean.setType(1);
        InputChooseBean electricLightsMarkerChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsMarker = new ArrayList<>();
        electricLightsMarker.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getElectricLightsMarker(),"1"),"1"));
        electricLightsMarker.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getElectricLightsMarker(), "2"), "2"));
        electricLightsMarkerChoose.setList(electricLightsMarker);
        electricLightsMarkerChoose.setTitle("示廓灯");
        electricLightsMarkerBean.setInputText(findCheckedName(electricLightsMarker, "正常"));
        electricLightsMarkerBean.setChooseBean(electricLightsMarkerChoose);
        electricLightsMarkerBean.setKey("electricLightsMarker");

        InputBean electricLightsFogBean = new InputBean();
        electricLightsFogBean.setTextName("雾灯：");
        electricLightsFogBean.setChooseType(2);
        electricLightsFogBean.setType(1);
        InputChooseBean electricLightsFogChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsFog = new ArrayList<>();
        electricLightsFog.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getElectricLightsFog(),"1"),"1"));
        electricLightsFog.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getElectricLightsFog(), "2"), "2"));
        electricLightsFogChoose.setList(electricLightsFog);
        electricLightsFogChoose.setTitle("雾灯");
        electricLightsFogBean.setInputText(findCheckedName(electricLightsFog, "正常"));
        electricLightsFogBean.setChooseBean(electricLightsFogChoose);
        electricLightsFogBean.setKey("electricLightsFog");

        InputBean electricLightsFogDisplayBean = new InputBean();
        electricLightsFogDisplayBean.setTextName("雾灯显示：");
        electricLightsFogDisplayBean.setChooseType(2);
        electricLightsFogDisplayBean.setType(1);
        InputChooseBean electricLightsFogDisplayChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsFogDisplay = new ArrayList<>();
        electricLightsFogDisplay.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getElectricLightsFogDisplay(),"1"),"1"));
        electricLightsFogDisplay.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getElectricLightsFogDisplay(), "2"), "2"));
        electricLightsFogDisplayChoose.setList(electricLightsFogDisplay);
        electricLightsFogDisplayChoose.setTitle("雾灯显示");
        electricLightsFogDisplayBean.setInputText(findCheckedName(electricLightsFogDisplay, "正常"));
        electricLightsFogDisplayBean.setChooseBean(electricLightsFogDisplayChoose);
        electricLightsFogDisplayBean.setKey("electricLightsFogDisplay");

        InputBean electricLightsTurnBean = new InputBean();
        electricLightsTurnBean.setTextName("转向灯：");
        electricLightsTurnBean.setChooseType(2);
        electricLightsTurnBean.setType(1);
        InputChooseBean electricLightsTurnChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsTurn = new ArrayList<>();
        electricLightsTurn.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getElectricLightsTurn(),"1"),"1"));
        electricLightsTurn.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getElectricLightsTurn(), "2"), "2"));
        electricLightsTurnChoose.setList(electricLightsTurn);
        electricLightsTurnChoose.setTitle("转向灯");
        electricLightsTurnBean.setInputText(findCheckedName(electricLightsTurn, "正常"));
        electricLightsTurnBean.setChooseBean(electricLightsTurnChoose);
        electricLightsTurnBean.setKey("electricLightsTurn");

        InputBean electricLightsTurnDisplayBean = new InputBean();
        electricLightsTurnDisplayBean.setTextName("转向灯显示：");
        electricLightsTurnDisplayBean.setChooseType(2);
        electricLightsTurnDisplayBean.setType(1);
        InputChooseBean electricLightsTurnDisplayChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsTurnDisplay = new ArrayList<>();
        electricLightsTurnDisplay.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getElectricLightsTurnDisplay(),"1"),"1"));
        electricLightsTurnDisplay.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getElectricLightsTurnDisplay(), "2"), "2"));
        electricLightsTurnDisplayChoose.setList(electricLightsTurnDisplay);
        electricLightsTurnDisplayChoose.setTitle("转向灯显示");
        electricLightsTurnDisplayBean.setInputText(findCheckedName(electricLightsTurnDisplay, "正常"));
        electricLightsTurnDisplayBean.setChooseBean(electricLightsTurnDisplayChoose);
        electricLightsTurnDisplayBean.setKey("electricLightsTurnDisplay");

        InputBean electricLightsWaringBean = new InputBean();
        electricLightsWaringBean.setTextName("危险警告灯：");
        electricLightsWaringBean.setChooseType(2);
        electricLightsWaringBean.setType(1);
        InputChooseBean electricLightsWaringChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsWaring = new ArrayList<>();
        electricLightsWaring.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getElectricLightsWaring(),"1"),"1"));
        electricLightsWaring.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getElectricLightsWaring(), "2"), "2"));
        electricLightsWaringChoose.setList(electricLightsWaring);
        electricLightsWaringChoose.setTitle("危险警告灯");
        electricLightsWaringBean.setInputText(findCheckedName(electricLightsWaring, "正常"));
        electricLightsWaringBean.setChooseBean(electricLightsWaringChoose);
        electricLightsWaringBean.setKey("electricLightsWaring");

        InputBean electricLightsReversingBean = new InputBean();
        electricLightsReversingBean.setTextName("倒车灯：");
        electricLightsReversingBean.setChooseType(2);
        electricLightsReversingBean.setType(1);
        InputChooseBean electricLightsReversingChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsReversing = new ArrayList<>();
        electricLightsReversing.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getElectricLightsReversing(),"1"),"1"));
        electricLightsReversing.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getElectricLightsReversing(), "2"), "2"));
        electricLightsReversingChoose.setList(electricLightsReversing);
        electricLightsReversingChoose.setTitle("倒车灯");
        electricLightsReversingBean.setInputText(findCheckedName(electricLightsReversing, "正常"));
        electricLightsReversingBean.setChooseBean(electricLightsReversingChoose);
        electricLightsReversingBean.setKey("electricLightsReversing");

        // The reversing-sound check sits in this section and uses the same 正常/异常 picker pattern as
        // the lamp rows.
        InputBean electricLightsReversingSoundBean = new InputBean();
        electricLightsReversingSoundBean.setTextName("倒车提示音：");
        electricLightsReversingSoundBean.setChooseType(2);
        electricLightsReversingSoundBean.setType(1);
        InputChooseBean electricLightsReversingSoundChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsReversingSound = new ArrayList<>();
        electricLightsReversingSound.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getElectricLightsReversingSound(),"1"),"1"));
        electricLightsReversingSound.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getElectricLightsReversingSound(), "2"), "2"));
        electricLightsReversingSoundChoose.setList(electricLightsReversingSound);
        electricLightsReversingSoundChoose.setTitle("倒车提示音");
        electricLightsReversingSoundBean.setInputText(findCheckedName(electricLightsReversingSound, "正常"));
        electricLightsReversingSoundBean.setChooseBean(electricLightsReversingSoundChoose);
        electricLightsReversingSoundBean.setKey("electricLightsReversingSound");

        InputBean electricLightsMakeBean = new InputBean();
        electricLightsMakeBean.setTextName("制动灯：");
        electricLightsMakeBean.setChooseType(2);
        electricLightsMakeBean.setType(1);
        InputChooseBean electricLightsMakeChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsMake = new ArrayList<>();
        electricLightsMake.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getElectricLightsMake(),"1"),"1"));
        electricLightsMake.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getElectricLightsMake(), "2"), "2"));
        electricLightsMakeChoose.setList(electricLightsMake);
        electricLightsMakeChoose.setTitle("制动灯");
        electricLightsMakeBean.setInputText(findCheckedName(electricLightsMake, "正常"));
        electricLightsMakeBean.setChooseBean(electricLightsMakeChoose);
        electricLightsMakeBean.setKey("electricLightsMake");

        InputBean electricLightsNearBean = new InputBean();
        electricLightsNearBean.setTextName("近光灯：");
        electricLightsNearBean.setChooseType(2);
        electricLightsNearBean.setType(1);
        InputChooseBean electricLightsNearChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsNear = new ArrayList<>();
        electricLightsNear.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getElectricLightsNear(),"1"),"1"));
        electricLightsNear.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getElectricLightsNear(), "2"), "2"));
        electricLightsNearChoose.setList(electricLightsNear);
        electricLightsNearChoose.setTitle("近光灯");
        electricLightsNearBean.setInputText(findCheckedName(electricLightsNear, "正常"));
        electricLightsNearBean.setChooseBean(electricLightsNearChoose);
        electricLightsNearBean.setKey("electricLightsNear");

        InputBean electricLightsHighBean = new InputBean();
        electricLightsHighBean.setTextName("远光灯：");
        electricLightsHighBean.setChooseType(2);
        electricLightsHighBean.setType(1);
        InputChooseBean electricLightsHighChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> electricLightsHigh = new ArrayList<>();
        electricLightsHigh.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getElectricLightsHigh(),"1"),"1"));
        electricLightsHigh.add(new InputChooseBean.InputChooseInfo("异常", isValueOption(details.getElectricLightsHigh(), "2"), "2"));
        electricLightsHighChoose.setList(electricLightsHigh);
        electricLightsHighChoose.setTitle("远光灯");
        electricLightsHighBean.setInputText(findCheckedName(electricLightsHigh, "正常"));
        electricLightsHighBean.setChooseBean(electricLightsHighChoose);
        electricLightsHighBean.setKey("electricLightsHigh");

        // Twelve pickers appended in the order they were built.
        beans.add(electricReadingLightsBean);
        beans.add(electricLightsMarkerBean);
        beans.add(electricLightsFogBean);
        beans.add(electricLightsFogDisplayBean);
        beans.add(electricLightsTurnBean);
        beans.add(electricLightsTurnDisplayBean);
        beans.add(electricLightsWaringBean);
        beans.add(electricLightsReversingBean);
        beans.add(electricLightsReversingSoundBean);
        beans.add(electricLightsMakeBean);
        beans.add(electricLightsNearBean);
        beans.add(electricLightsHighBean);
        return beans;
    }

    /**
     * 构建OBD各系统选项
     */
    public ArrayList<InputBean> buildPowerSystemInputs(DetectDetails detail) {
        // Missing record guard; the four description rows below then start from the empty record.
        DetectDetails details;
        if (detail == null) {
            details = new DetectDetails();
        } else {
            details = detail;
        }

        // Each system gets a picker, 正常 ("1"), 已调整 ("2") or 待维修 ("3"), followed by a free-text
        // description row. A stored "3" shows 待维修.
        InputBean obdPowerSystemBean = new InputBean();
        obdPowerSystemBean.setTextName("动力系统：");
        obdPowerSystemBean.setChooseType(2);
        obdPowerSystemBean.setType(1);
        InputChooseBean obdPowerSystemChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> obdPowerSystem = new ArrayList<>();
        obdPowerSystem.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getObdPowerSystem(),"1"),"1"));
        obdPowerSystem.add(new InputChooseBean.InputChooseInfo("已调整", isValueOption(details.getObdPowerSystem(), "2"), "2"));
        obdPowerSystem.add(new InputChooseBean.InputChooseInfo("待维修", isValueOption(details.getObdPowerSystem(), "3"), "3"));
        obdPowerSystemChoose.setList(obdPowerSystem);
        obdPowerSystemChoose.setTitle("动力系统");
        obdPowerSystemBean.setInputText(findCheckedName(obdPowerSystem, "正常"));
        obdPowerSystemBean.setChooseBean(obdPowerSystemChoose);
        obdPowerSystemBean.setKey("obdPowerSystem");

        // The description row is a plain text row. Its right text is set to an empty string, so it
        // carries no unit, unlike the measurement rows elsewhere.
        InputBean obdPowerSystemDescBean = new InputBean();
        obdPowerSystemDescBean.setTextName("动力系统描述：");
        obdPowerSystemDescBean.setInputHint("请输入");
        obdPowerSystemDescBean.setInputText(details.getObdPowerSystemDesc());
        obdPowerSystemDescBean.setRightText("");
        obdPowerSystemDescBean.setEmptyPrompt("请输入动力系统描述");
        obdPowerSystemDescBean.setKey("obdPowerSystemDesc");

        InputBean obdChassisSystemBean = new InputBean();
        obdChassisSystemBean.setTextName("底盘系统：");
        obdChassisSystemBean.setChooseType(2);
        obdChassisSystemBean.setType(1);
        InputChooseBean obdChassisSystemChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> obdChassisSystem = new ArrayList<>();
        obdChassisSystem.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getObdChassisSystem(),"1"),"1"));
        obdChassisSystem.add(new InputChooseBean.InputChooseInfo("已调整", isValueOption(details.getObdChassisSystem(), "2"), "2"));
        obdChassisSystem.add(new InputChooseBean.InputChooseInfo("待维修", isValueOption(details.getObdChassisSystem(), "3"), "3"));
        obdChassisSystemChoose.setList(obdChassisSystem);
        obdChassisSystemChoose.setTitle("底盘系统");
        obdChassisSystemBean.setInputText(findCheckedName(obdChassisSystem, "正常"));
        obdChassisSystemBean.setChooseBean(obdChassisSystemChoose);
        obdChassisSystemBean.setKey("obdChassisSystem");

        InputBean obdChassisSystemDescBean = new InputBean();
        obdChassisSystemDescBean.setTextName("底盘系统描述：");
        obdChassisSystemDescBean.setInputHint("请输入");
        obdChassisSystemDescBean.setInputText(details.getObdChassisSystemDesc());
        obdChassisSystemDescBean.setRightText("");
        obdChassisSystemDescBean.setEmptyPrompt("请输入底盘系统描述");
        obdChassisSystemDescBean.setKey("obdChassisSystemDesc");

        InputBean obdBodySystemBean = new InputBean();
        obdBodySystemBean.setTextName("车身系统：");
        obdBodySystemBean.setChooseType(2);
        obdBodySystemBean.setType(1);
        InputChooseBean obdBodySystemChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> obdBodySystem = new ArrayList<>();
        obdBodySystem.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getObdBodySystem(),"1"),"1"));
        obdBodySystem.add(new InputChooseBean.InputChooseInfo("已调整", isValueOption(details.getObdBodySystem(), "2"), "2"));
        obdBodySystem.add(new InputChooseBean.InputChooseInfo("待维修", isValueOption(details.getObdBodySystem(), "3"), "3"));
        obdBodySystemChoose.setList(obdBodySystem);
        obdBodySystemChoose.setTitle("车身系统");
        obdBodySystemBean.setInputText(findCheckedName(obdBodySystem, "正常"));
        obdBodySystemBean.setChooseBean(obdBodySystemChoose);
        obdBodySystemBean.setKey("obdBodySystem");

        InputBean obdBodySystemDescBean = new InputBean();
        obdBodySystemDescBean.setTextName("车身系统描述：");
        obdBodySystemDescBean.setInputHint("请输入");
        obdBodySystemDescBean.setInputText(details.getObdBodySystemDesc());
        obdBodySystemDescBean.setRightText("");
        obdBodySystemDescBean.setEmptyPrompt("请输入车身系统描述");
        obdBodySystemDescBean.setKey("obdBodySystemDesc");

        InputBean obdTheftSystemBean = new InputBean();
        obdTheftSystemBean.setTextName("驻车防盗系统：");
        obdTheftSystemBean.setChooseType(2);
        obdTheftSystemBean.setType(1);
        InputChooseBean obdTheftSystemChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> obdTheftSystem = new ArrayList<>();
        obdTheftSystem.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getObdTheftSystem(),"1"),"1"));
        obdTheftSystem.add(new InputChooseBean.InputChooseInfo("已调整", isValueOption(details.getObdTheftSystem(), "2"), "2"));
        obdTheftSystem.add(new InputChooseBean.InputChooseInfo("待维修", isValueOption(details.getObdTheftSystem(), "3"), "3"));
        obdTheftSystemChoose.setList(obdTheftSystem);
        obdTheftSystemChoose.setTitle("驻车防盗系统");
        obdTheftSystemBean.setInputText(findCheckedName(obdTheftSystem, "正常"));
        obdTheftSystemBean.setChooseBean(obdTheftSystemChoose);
        obdTheftSystemBean.setKey("obdTheftSystem");

        InputBean obdTheftSystemDescBean = new InputBean();
        obdTheftSystemDescBean.setTextName("驻车防盗系统描述：");
        obdTheftSystemDescBean.setInputHint("请输入");
        obdTheftSystemDescBean.setInputText(details.getObdTheftSystemDesc());
        obdTheftSystemDescBean.setRightText("");
        obdTheftSystemDescBean.setEmptyPrompt("请输入驻车防盗系统描述");
        obdTheftSystemDescBean.setKey("obdTheftSystemDesc");

        // The rows interleave each picker with its description row, eight rows in all, so every
        // system's status and notes sit next to each other.
        beans.add(obdPowerSystemBean);
        beans.add(obdPowerSystemDescBean);
        beans.add(obdChassisSystemBean);
        beans.add(obdChassisSystemDescBean);
        beans.add(obdBodySystemBean);
        beans.add(obdBodySystemDescBean);
        beans.add(obdTheftSystemBean);
        beans.add(obdTheftSystemDescBean);
        return beans;
    }

    /**
     * 构建液位有关选项
     */
    public ArrayList<InputBean> buildFluidInputs(DetectDetails detail) {
        // Null falls back to an empty record, as in the other builders.
        DetectDetails details;
        if (detail == null) {
            details = new DetectDetails();
        } else {
            details = detail;
        }

        // This section mixes row kinds: a temperature text row in degrees Celsius, a three-option
        // level picker, a percentage text row and a two-option picker.
        InputBean fluidAntifreezeIceBean = new InputBean();
        fluidAntifreezeIceBean.setTextName("防冻液冰点：");
        fluidAntifreezeIceBean.setInputHint("请输入");
        fluidAntifreezeIceBean.setInputText(details.getFluidAntifreezeIce());
        fluidAntifreezeIceBean.setRightText("℃");
        fluidAntifreezeIceBean.setEmptyPrompt("请输入防冻液冰点");
        fluidAntifreezeIceBean.setKey("fluidAntifreezeIce");

        InputBean fluidOilPostionBean = new InputBean();
        fluidOilPostionBean.setTextName("发动机机油油位：");
        fluidOilPostionBean.setChooseType(2);
        fluidOilPostionBean.setType(1);
        InputChooseBean fluidOilPostionChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> fluidOilPostion = new ArrayList<>();
        // Oil level: empty or "1" shows 正常, "2" shows 偏低, and "3" shows 偏高.
        fluidOilPostion.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getFluidOilPostion(),"1"),"1"));
        fluidOilPostion.add(new InputChooseBean.InputChooseInfo("偏低", isValueOption(details.getFluidOilPostion(), "2"), "2"));
        fluidOilPostion.add(new InputChooseBean.InputChooseInfo("偏高", isValueOption(details.getFluidOilPostion(), "3"), "3"));
        fluidOilPostionChoose.setList(fluidOilPostion);
        fluidOilPostionChoose.setTitle("发动机机油油位");
        fluidOilPostionBean.setInputText(findCheckedName(fluidOilPostion, "正常"));
        fluidOilPostionBean.setChooseBean(fluidOilPostionChoose);
        fluidOilPostionBean.setKey("fluidOilPostion");

        InputBean fluidMoistureBean = new InputBean();
        fluidMoistureBean.setTextName("制动液含水率：");
        fluidMoistureBean.setInputHint("请输入");
        fluidMoistureBean.setInputText(details.getFluidMoisture());
        fluidMoistureBean.setRightText("%");
        fluidMoistureBean.setEmptyPrompt("请输入制动含水率");
        fluidMoistureBean.setKey("fluidMoisture");

        InputBean fluidWindBean = new InputBean();
        fluidWindBean.setTextName("风挡清洁液情况：");
        fluidWindBean.setChooseType(2);
        fluidWindBean.setType(1);
        InputChooseBean fluidWindChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> fluidWind = new ArrayList<>();
        fluidWind.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getFluidWind(),"1"),"1"));
        // The washer-fluid picker has only two options, and a stored "2" checks and shows 已补充.
        fluidWind.add(new InputChooseBean.InputChooseInfo("已补充", isValueOption(details.getFluidWind(), "2"), "2"));
        fluidWindChoose.setList(fluidWind);
        fluidWindChoose.setTitle("风挡清洁液情况");
        fluidWindBean.setInputText(findCheckedName(fluidWind, "正常"));
        fluidWindBean.setChooseBean(fluidWindChoose);
        fluidWindBean.setKey("fluidWind");

        // Four rows appended in build order, with text and picker rows alternating.
        beans.add(fluidAntifreezeIceBean);
        beans.add(fluidOilPostionBean);
        beans.add(fluidMoistureBean);
        beans.add(fluidWindBean);
        return beans;
    }

    /**
     * 截取前10个字符作为日期，空值返回空字符串
     */
    public final String trimDate(String detail) {
        // Keeps only the first ten characters. A stored value with a time part after the date is
        // cut to its date portion, so a 19-character value becomes its first 10 characters.
        // TextUtils.isEmpty treats null and "" alike, and both give "". A shorter value is kept
        // whole.
        String date = "";
        if (!TextUtils.isEmpty(detail)) {
            date = detail.length() > 10 ? detail.substring(0, 10) : detail;
        }
        return date;
    }

    /**
     * 构建轮胎列表
     * @param list 轮胎品牌列表（空则使用默认）
     */
    public ArrayList<InputBean> buildTireInputs(DetectDetails detail, List<TyreBrandInfo> list) {
        // A null record is replaced by a fresh DetectDetails. The brand picker then checks its
        // first brand, and the row text shows that first brand.
        DetectDetails details;
        if (detail == null) {
            details = new DetectDetails();
        } else {
            details = detail;
        }

        // Text shown on the brand row when the stored brand equals none of the option names. When
        // no brand is stored, the first option's name is shown instead.
        String downPick = "米其林";
        List<TyreBrandInfo> dataList;
        // A null or empty brand list is replaced by a fixed list of thirteen brand names ending
        // with 其他. Any non-empty list the caller passes is used as given.
        if (list == null || list.size() == 0) {
            dataList = new ArrayList<>();
            dataList.add(new TyreBrandInfo("米其林"));
            dataList.add(new TyreBrandInfo("普利司通"));
            dataList.add(new TyreBrandInfo("固特异"));
            dataList.add(new TyreBrandInfo("邓禄普"));
            dataList.add(new TyreBrandInfo("佳通"));
            dataList.add(new TyreBrandInfo("马牌"));
            dataList.add(new TyreBrandInfo("倍耐力"));
            dataList.add(new TyreBrandInfo("横滨"));
            dataList.add(new TyreBrandInfo("韩泰"));
            dataList.add(new TyreBrandInfo("固铂"));
            dataList.add(new TyreBrandInfo("锦湖"));
            dataList.add(new TyreBrandInfo("朝阳"));
            dataList.add(new TyreBrandInfo("其他"));
        } else {
            // The caller's list is only read in the loop below, never changed.
            dataList = list;
        }

        InputBean tireBrandBean = new InputBean();
        tireBrandBean.setTextName("轮胎品牌：");
        tireBrandBean.setChooseType(2);
        tireBrandBean.setType(1);
        InputChooseBean tireBrandChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> tireBrand = new ArrayList<>();
        String defaultName;
        // One option per brand. Each option's value is its 1-based position as a string, so the
        // third brand gets "3".
        for (int i = 0; i < dataList.size(); i++) {
            defaultName = dataList.get(i).getValue();
            if (i == 0) {
                // Unlike the other pickers, the checked flag compares the stored brand against the
                // brand name, not against the position value. A stored 固特异 in the default list
                // checks the third option, while a stored "3" matches no name.
                tireBrand.add(new InputChooseBean.InputChooseInfo(defaultName, isDefaultOption(details.getTireBrand(),defaultName),""+ (i + 1), true));
                // Only the first iteration can assign downPick from an empty stored brand, and it
                // does so before any name comparison runs.
                if (TextUtils.isEmpty(details.getTireBrand())) {
                    downPick = defaultName;
                }
            } else {
                tireBrand.add(new InputChooseBean.InputChooseInfo(defaultName, isValueOption(details.getTireBrand(), defaultName), ""+ (i + 1), true));
            }

            // A stored brand equal to some option's name replaces downPick with that name. If the
            // caller's list repeats that name, later matches assign the same string again.
            if (!TextUtils.isEmpty(details.getTireBrand()) && details.getTireBrand().equals(defaultName)) {
                downPick = details.getTireBrand();
            }
        }
        tireBrandChoose.setList(tireBrand);
        tireBrandChoose.setTitle("轮胎品牌");
        // The row text comes from downPick rather than findCheckedName, because these options
        // carry brand names that are compared directly with the stored brand.
        tireBrandBean.setInputText(downPick);
        tireBrandBean.setChooseBean(tireBrandChoose);
        tireBrandBean.setKey("tireBrand");

        // Front and rear tire-size text rows have no unit suffix, unlike the four tread rows that
        // follow.
        InputBean tireAgoSizeBean = new InputBean();
        tireAgoSizeBean.setTextName("前轮胎尺寸：");
        tireAgoSizeBean.setInputHint("请输入");
        tireAgoSizeBean.setInputText(details.getTireAgoSize());
        tireAgoSizeBean.setEmptyPrompt("请输入前轮胎尺寸");
        tireAgoSizeBean.setKey("tireAgoSize");

        InputBean tireAfterSizeBean = new InputBean();
        tireAfterSizeBean.setTextName("后轮胎尺寸：");
        tireAfterSizeBean.setInputHint("请输入");
        tireAfterSizeBean.setInputText(details.getTireAfterSize());
        tireAfterSizeBean.setEmptyPrompt("请输入后轮胎尺寸");
        tireAfterSizeBean.setKey("tireAfterSize");

        // Four tread-depth text rows, one per wheel, each with a millimetre suffix.
        InputBean tireLeftAgoBean = new InputBean();
        tireLeftAgoBean.setTextName("左前轮花纹尺寸：");
        tireLeftAgoBean.setInputHint("请输入");
        tireLeftAgoBean.setInputText(details.getTireLeftAgo());
        tireLeftAgoBean.setRightText("mm");
        tireLeftAgoBean.setEmptyPrompt("请输入左前轮花纹尺寸");
        tireLeftAgoBean.setKey("tireLeftAgo");

        InputBean tireLeftAfterBean = new InputBean();
        tireLeftAfterBean.setTextName("左后轮花纹尺寸：");
        tireLeftAfterBean.setInputHint("请输入");
        tireLeftAfterBean.setInputText(details.getTireLeftAfter());
        tireLeftAfterBean.setRightText("mm");
        tireLeftAfterBean.setEmptyPrompt("请输入左后轮花纹尺寸");
        tireLeftAfterBean.setKey("tireLeftAfter");

        InputBean tireRightAgoBean = new InputBean();
        tireRightAgoBean.setTextName("右前轮花纹尺寸：");
        tireRightAgoBean.setInputHint("请输入");
        tireRightAgoBean.setInputText(details.getTireRightAgo());
        tireRightAgoBean.setRightText("mm");
        tireRightAgoBean.setEmptyPrompt("请输入右前轮花纹尺寸");
        tireRightAgoBean.setKey("tireRightAgo");

        InputBean tireRightAfterBean = new InputBean();
        tireRightAfterBean.setTextName("右后轮花纹尺寸：");
        tireRightAfterBean.setInputHint("请输入");
        tireRightAfterBean.setInputText(details.getTireRightAfter());
        tireRightAfterBean.setRightText("mm");
        tireRightAfterBean.setEmptyPrompt("请输入右后轮花纹尺寸");
        tireRightAfterBean.setKey("tireRightAfter");

        InputBean tireMakeDateBean = new InputBean();
        tireMakeDateBean.setEmptyPrompt("请选择时间");
        tireMakeDateBean.setTextName("生产日期");
        // The stored value is placed into the row directly. Unlike the base-info date rows, it
        // does not pass through trimDate, so a stored value longer than ten characters is shown
        // whole.
        tireMakeDateBean.setInputText(details.getTireMakeDate());
        tireMakeDateBean.setChooseType(0);
        tireMakeDateBean.setType(1);
        tireMakeDateBean.setKey("tireMakeDate");

        InputBean tireSpiracleMouthBean = new InputBean();
        tireSpiracleMouthBean.setTextName("气门嘴：");
        tireSpiracleMouthBean.setChooseType(2);
        tireSpiracleMouthBean.setType(1);
        InputChooseBean tireSpiracleMouthChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> tireSpiracleMouth = new ArrayList<>();
        // The remaining tire pickers use fixed "1", "2", … values again, with the first option
        // checked for an empty or "1" value.
        tireSpiracleMouth.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getTireSpiracleMouth(),"1"),"1"));
        tireSpiracleMouth.add(new InputChooseBean.InputChooseInfo("已破", isValueOption(details.getTireSpiracleMouth(), "2"), "2"));
        tireSpiracleMouthChoose.setList(tireSpiracleMouth);
        tireSpiracleMouthChoose.setTitle("气门嘴");
        tireSpiracleMouthBean.setInputText(findCheckedName(tireSpiracleMouth, "正常"));
        tireSpiracleMouthBean.setChooseBean(tireSpiracleMouthChoose);
        tireSpiracleMouthBean.setKey("tireSpiracleMouth");

        InputBean tireSpiracleCapBean = new InputBean();
        tireSpiracleCapBean.setTextName("气门帽：");
        tireSpiracleCapBean.setChooseType(2);
        tireSpiracleCapBean.setType(1);
        InputChooseBean tireSpiracleCapChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> tireSpiracleCap = new ArrayList<>();
        tireSpiracleCap.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getTireSpiracleCap(),"1"),"1"));
        tireSpiracleCap.add(new InputChooseBean.InputChooseInfo("已更换", isValueOption(details.getTireSpiracleCap(), "2"), "2"));
        tireSpiracleCapChoose.setList(tireSpiracleCap);
        tireSpiracleCapChoose.setTitle("气门帽");
        tireSpiracleCapBean.setInputText(findCheckedName(tireSpiracleCap, "正常"));
        tireSpiracleCapBean.setChooseBean(tireSpiracleCapChoose);
        tireSpiracleCapBean.setKey("tireSpiracleCap");

        InputBean tireTearBean = new InputBean();
        tireTearBean.setTextName("不规则磨损：");
        tireTearBean.setChooseType(2);
        tireTearBean.setType(1);
        InputChooseBean tireTearChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> tireTear = new ArrayList<>();
        tireTear.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getTireTear(),"1"),"1"));
        tireTear.add(new InputChooseBean.InputChooseInfo("内侧磨损", isValueOption(details.getTireTear(), "2"), "2"));
        tireTear.add(new InputChooseBean.InputChooseInfo("外侧磨损", isValueOption(details.getTireTear(), "3"), "3"));
        tireTearChoose.setList(tireTear);
        tireTearChoose.setTitle("不规则磨损");
        tireTearBean.setInputText(findCheckedName(tireTear, "正常"));
        tireTearBean.setChooseBean(tireTearChoose);
        tireTearBean.setKey("tireTear");

        InputBean tireDeformBean = new InputBean();
        tireDeformBean.setTextName("轮胎变形：");
        tireDeformBean.setChooseType(2);
        tireDeformBean.setType(1);
        InputChooseBean tireDeformChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> tireDeform = new ArrayList<>();
        tireDeform.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getTireDeform(),"1"),"1"));
        tireDeform.add(new InputChooseBean.InputChooseInfo("鼓包", isValueOption(details.getTireDeform(), "2"), "2"));
        tireDeform.add(new InputChooseBean.InputChooseInfo("开裂", isValueOption(details.getTireDeform(), "3"), "3"));
        tireDeformChoose.setList(tireDeform);
        tireDeformChoose.setTitle("轮胎变形");
        tireDeformBean.setInputText(findCheckedName(tireDeform, "正常"));
        tireDeformBean.setChooseBean(tireDeformChoose);
        tireDeformBean.setKey("tireDeform");

        InputBean tireWheelBean = new InputBean();
        tireWheelBean.setTextName("轮毂检测：");
        tireWheelBean.setChooseType(2);
        tireWheelBean.setType(1);
        InputChooseBean tireWheelChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> tireWheel = new ArrayList<>();
        tireWheel.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getTireWheel(),"1"),"1"));
        tireWheel.add(new InputChooseBean.InputChooseInfo("擦痕", isValueOption(details.getTireWheel(), "2"), "2"));
        tireWheel.add(new InputChooseBean.InputChooseInfo("变形", isValueOption(details.getTireWheel(), "3"), "3"));
        // The wheel picker has four options; a stored "4" checks and shows 锈蚀.
        tireWheel.add(new InputChooseBean.InputChooseInfo("锈蚀", isValueOption(details.getTireWheel(), "4"), "4"));
        tireWheelChoose.setList(tireWheel);
        tireWheelChoose.setTitle("轮毂检测");
        tireWheelBean.setInputText(findCheckedName(tireWheel, "正常"));
        tireWheelBean.setChooseBean(tireWheelChoose);
        tireWheelBean.setKey("tireWheel");

        InputBean tireAirBean = new InputBean();
        tireAirBean.setTextName("实际胎压：");
        tireAirBean.setChooseType(2);
        tireAirBean.setType(1);
        InputChooseBean tireAirChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> tireAir = new ArrayList<>();
        tireAir.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getTireAir(),"1"),"1"));
        tireAir.add(new InputChooseBean.InputChooseInfo("已调整", isValueOption(details.getTireAir(), "2"), "2"));
        tireAirChoose.setList(tireAir);
        tireAirChoose.setTitle("实际胎压");
        tireAirBean.setInputText(findCheckedName(tireAir, "正常"));
        tireAirBean.setChooseBean(tireAirChoose);
        tireAirBean.setKey("tireAir");

        InputBean tireBackBean = new InputBean();
        tireBackBean.setTextName("备胎：");
        tireBackBean.setChooseType(2);
        tireBackBean.setType(1);
        InputChooseBean tireBackChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> tireBack = new ArrayList<>();
        tireBack.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getTireBack(),"1"),"1"));
        tireBack.add(new InputChooseBean.InputChooseInfo("无", isValueOption(details.getTireBack(), "2"), "2"));
        // For the spare tire, "2" is 无 and "3" is 已调整, so a stored "3" shows 已调整.
        tireBack.add(new InputChooseBean.InputChooseInfo("已调整", isValueOption(details.getTireBack(), "3"), "3"));
        tireBackChoose.setList(tireBack);
        tireBackChoose.setTitle("备胎");
        tireBackBean.setInputText(findCheckedName(tireBack, "正常"));
        tireBackBean.setChooseBean(tireBackChoose);
        tireBackBean.setKey("tireBack");

        // Fifteen rows appended: the brand picker, the size and tread rows, the production date,
        // then the condition pickers.
        beans.add(tireBrandBean);
        beans.add(tireAgoSizeBean);
        beans.add(tireAfterSizeBean);
        beans.add(tireLeftAgoBean);
        beans.add(tireLeftAfterBean);
        beans.add(tireRightAgoBean);
        beans.add(tireRightAfterBean);
        beans.add(tireMakeDateBean);
        beans.add(tireSpiracleMouthBean);
        beans.add(tireSpiracleCapBean);
        beans.add(tireTearBean);
        beans.add(tireDeformBean);
        beans.add(tireWheelBean);
        beans.add(tireAirBean);
        beans.add(tireBackBean);
        return beans;
    }

    /**
     * 构建雨刮有关的列表
     */
    public ArrayList<InputBean> buildRainInputs(DetectDetails detail) {
        // Missing record guard, as in every other builder.
        DetectDetails details;
        if (detail == null) {
            details = new DetectDetails();
        } else {
            details = detail;
        }

        InputBean rainLeftBean = new InputBean();
        rainLeftBean.setTextName("左雨刮片磨损情况：");
        // Only the wiper rows set a choose title on the row itself, in addition to the title on
        // their InputChooseBean.
        rainLeftBean.setChooseTitle("左雨刮片磨损情况：");
        rainLeftBean.setChooseType(2);
        rainLeftBean.setType(1);
        InputChooseBean rainLeftChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> rainLeft = new ArrayList<>();
        rainLeft.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getRainLeft(),"1"),"1"));
        rainLeft.add(new InputChooseBean.InputChooseInfo("磨损", isValueOption(details.getRainLeft(), "2"), "2"));
        rainLeftChoose.setList(rainLeft);
        rainLeftChoose.setTitle("左雨刮片磨损情况");
        rainLeftBean.setInputText(findCheckedName(rainLeft, "正常"));
        rainLeftBean.setChooseBean(rainLeftChoose);
        rainLeftBean.setKey("rainLeft");

        InputBean rainRightBean = new InputBean();
        rainRightBean.setTextName("右雨刮片磨损情况：");
        rainRightBean.setChooseTitle("右雨刮片磨损情况：");
        rainRightBean.setChooseType(2);
        rainRightBean.setType(1);
        InputChooseBean rainRightChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> rainRight = new ArrayList<>();
        rainRight.add(new InputChooseBean.InputChooseInfo("正常", isDefaultOption(details.getRainRight(),"1"),"1"));
        rainRight.add(new InputChooseBean.InputChooseInfo("磨损", isValueOption(details.getRainRight(), "2"), "2"));
        rainRightChoose.setList(rainRight);
        rainRightChoose.setTitle("右雨刮片磨损情况");
        rainRightBean.setInputText(findCheckedName(rainRight, "正常"));
        rainRightBean.setChooseBean(rainRightChoose);
        rainRightBean.setKey("rainRight");

        InputBean rainAfterBean = new InputBean();
        rainAfterBean.setTextName("后雨刮片磨损情况");
        rainAfterBean.setChooseTitle("后雨刮片磨损情况：");
        rainAfterBean.setChooseType(2);
        rainAfterBean.setType(1);
        InputChooseBean rainAfterChoose = new InputChooseBean();
        List<InputChooseBean.InputChooseInfo> rainAfter = new ArrayList<>();
        // For the rear wiper, the default first option is 无, so an empty stored value checks 无 and
        // the row shows 无. A stored "2" checks and shows 正常, and a stored "3" shows 磨损.
        rainAfter.add(new InputChooseBean.InputChooseInfo("无", isDefaultOption(details.getRainAfter(),"1"),"1"));
        rainAfter.add(new InputChooseBean.InputChooseInfo("正常", isValueOption(details.getRainAfter(), "2"), "2"));
        rainAfter.add(new InputChooseBean.InputChooseInfo("磨损", isValueOption(details.getRainAfter(), "3"), "3"));
        rainAfterChoose.setList(rainAfter);
        rainAfterChoose.setTitle("后雨刮片磨损情况");
        rainAfterBean.setInputText(findCheckedName(rainAfter, "正常"));
        rainAfterBean.setChooseBean(rainAfterChoose);
        rainAfterBean.setKey("rainAfter");

        // Three wiper rows appended in left, right, rear order.
        beans.add(rainLeftBean);
        beans.add(rainRightBean);
        beans.add(rainAfterBean);
        return beans;
    }

    /**
     * 值为空或等于该选项时选中（用于默认第一项）
     */
    public final boolean isDefaultOption(String value, String option) {
        // Treats null and empty as matching, which is what makes the first option the default.
        // isDefaultOption(null, "1") and isDefaultOption("", "1") both return true.
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        // Otherwise the match must be exact: isDefaultOption("1", "1") is true, while
        // isDefaultOption("2", "1") and isDefaultOption(" 1", "1") are false.
        return value.equals(option);
    }

    /**
     * 值不为空且等于该选项时选中
     */
    public final boolean isValueOption(String value, String option) {
        // Requires a non-empty value that equals the option exactly, so isValueOption("", "2") and
        // isValueOption(null, "2") are false while isValueOption("2", "2") is true. Paired with
        // isDefaultOption on the first option, an empty value checks only the first option.
        if (!TextUtils.isEmpty(value) && value.equals(option)) {
            return true;
        }
        return false;
    }
}
