/*
 * Records one health measurement and posts it to the server; blood pressure records a diastolic
 * and systolic pair. onCreate reads the measurement type from the FROM_WHERE extra, and initView
 * labels the screen and fills the ruler wheels for that type. Ruler scrolling and plus/minus
 * presses both write the number into an EditText. A button step first passes IsValid, then goes
 * through updateData so the field and its ruler stay matched. On submit, checkCommitNotNull guards
 * commitData, which builds the request for the type and enqueues it. The type codes 0 to 7 drive
 * every switch, and the integer versus one-decimal split must agree across initView, the step
 * handlers and IsValid.
 */
package com.talvatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvatia.R;
import com.talvatia.R2;
import com.talvatia.bean.BloodOxygenSaveRequest;
import com.talvatia.bean.BloodPressureSaveRequest;
import com.talvatia.bean.BloodSugarSaveRequest;
import com.talvatia.bean.EcgSaveRequest;
import com.talvatia.bean.HeightWeightSaveRequest;
import com.talvatia.bean.TemperatureSaveRequest;
import com.talvatia.bean.WaistHipCircumferenceSaveRequest;
import com.talvatia.manager.AccountManager;
import com.talvatia.net.HTCallback;
import com.talvatia.net.HttpHelper;
import com.talvatia.utils.DateUtils;
import com.talvatia.utils.PopWindowUtils;
import com.talvatia.utils.ToastUtils;
import com.talvatia.weidgt.Wheel;
import com.talvatia.weidgt.rulerwheel.RulerWheel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * Each instance serves one measurement type for its whole life, because fromWhere is assigned only
 * in onCreate.
 */
public class DataInputActivity extends BaseUiActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields -1, which matches no case in initView or commitData, so nothing
        // is configured or sent; the step handlers treat it as a one-decimal type with no bounds.
        fromWhere = getIntent().getIntExtra("FROM_WHERE", -1);
        // initView must run after fromWhere is set because every branch in it depends on that
        // value.
        initView();
    }

    /**
     * Left empty; each type sets its title string inside initView instead.
     */
    @Override
    public void setTitle(TextView tvTitle) {
    }

    /**
     * Measurement type: 0 blood pressure, 1 height, 2 blood sugar, 3 waist, 4 weight, 5
     * temperature, 6 heart rate, 7 blood oxygen, as the titles set in initView show.
     */
    private int fromWhere;

    @BindView(R2.id.first_tv_des_unit)
    TextView firstTvDesUnit;
    @BindView(R2.id.first_tv_des)
    TextView firstTvDes;
    @BindView(R2.id.second_tv_des_unit)
    TextView secondTvDesUnit;
    @BindView(R2.id.second_tv_des)
    TextView secondTvDes;

    /**
     * Second input row holding the systolic value, made visible only for type 0.
     */
    @BindView(R2.id.second_ll)
    LinearLayout secondLL;
    /**
     * Meal-slot picker row, shown only for blood sugar.
     */
    @BindView(R2.id.rl_chooseHour)
    RelativeLayout rlChooseHour;

    @BindView(R2.id.firest_rv)
    RulerWheel firstRuler;
    @BindView(R2.id.second_rv)
    RulerWheel secondRuler;

    @BindView(R2.id.first_et_num)
    EditText firstEtNum;
    @BindView(R2.id.second_et_num)
    EditText secondEtNum;

    private void initView() {
        setContentView(R.layout.module_activity_data_input);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set; every @BindView field is null before this.
        ButterKnife.bind(this);

        // Defaults the record date to today; this text is sent as recordTime and must be non-empty
        // to submit.
        tvChooseDate.setText(DateUtils.getYMD(new Date()));
        // Both optional rows start hidden; only the blood pressure and blood sugar cases change
        // them.
        secondLL.setVisibility(View.GONE);
        rlChooseHour.setVisibility(View.GONE);


        switch (fromWhere) {
            case 0://血压
                secondLL.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps the hour row's space in the layout while hiding
                // it.
                rlChooseHour.setVisibility(View.INVISIBLE);
                firstTvDesUnit.setText("舒张压(mmHg)");
                firstTvDes.setText("舒张压正常范围:90-140mmHg");
                secondTvDesUnit.setText("收缩压(mmHg)");
                secondTvDes.setText("收缩压正常范围:90-140mmHg");
                setTitle("血压录入");
                setTvRight("历史");

                // Integer rulers (space 10) for both pressures over 0 to 200, starting at 70
                // diastolic and 120 systolic.
                initRulerView(0, 200, 10, "70", firstEtNum, firstRuler);
                initRulerView(0, 200, 10, "120", secondEtNum, secondRuler);
                break;
            case 1://身高
                firstTvDesUnit.setText("身高(cm)");
                firstTvDes.setVisibility(View.GONE);

                setTitle("身高录入");
                setTvRight("历史");

                initRulerView(0, 300, 10, "170", firstEtNum, firstRuler);
                break;
            case 2://血糖
                rlChooseHour.setVisibility(View.VISIBLE);
                firstTvDesUnit.setText("血糖(mmol/L)");
                // setText with the parsed HTML keeps the coloured span, and the append below adds
                // plain lines after it.
                firstTvDes.setText(Html.fromHtml("<font color ='#009cd6'>住以下范围仅适用于糖尿病患者</font>"));
                firstTvDes.append("\n空腹血糖标准范围(4.4 ~ 7.0mmol/L)\n非空腹血糖标准范围(4.4 ~ 10.0mmol/L)");


                setTitle("血糖录入");
                setTvRight("历史");
                // Space 1 makes a one-decimal ruler, so blood sugar runs from 2.0 toward 15 in 0.1
                // steps; the default "6.0" has the same one-decimal form as the generated labels.
                initRulerView(2, 15, 1, "6.0", firstEtNum, firstRuler);
                break;
            case 3://腰围
                firstTvDesUnit.setText("腰围(cm)");
                firstTvDes.setText("标准腰围计算方法\n男性:身高(cm)/2-11(cm)\n女性:身高(cm)/2-14(cm)\n±5%为正常范围");

                setTitle("腰围录入");
                setTvRight("历史");
                // The waist ruler starts at 50, while IsValid accepts step results down to 0 for
                // this type.
                initRulerView(50, 200, 10, "100", firstEtNum, firstRuler);
                break;
            case 4://体重
                firstTvDesUnit.setText("体重(kg)");
                firstTvDes.setVisibility(View.GONE);

                setTitle("体重录入");
                setTvRight("历史");
                initRulerView(0, 150, 10, "70", firstEtNum, firstRuler);
                break;
            case 5://体温
                firstTvDesUnit.setText("体温(℃)");
                firstTvDes.setText("人体正常体温平均在36 ~ 37℃之间(腋窝)");

                setTitle("体温录入");
                setTvRight("历史");
                // Temperature uses one-decimal labels from 35.0 toward 42, starting at 37.0.
                initRulerView(35, 42, 1, "37.0", firstEtNum, firstRuler);
                break;
            case 6://心率
                firstTvDesUnit.setText("心率(bpm)");
                firstTvDes.setText("安静时心率标准范围(60 ~ 100bpm)\n安静时心率>100窦性心跳过速\n安静时心率<60窦性心跳过缓");

                setTitle("心率录入");
                setTvRight("历史");
                initRulerView(40, 150, 10, "80", firstEtNum, firstRuler);
                break;
            case 7://血氧
                firstTvDesUnit.setText("血氧(%)");
                firstTvDes.setText("血氧正常范围>95%");

                setTitle("血氧录入");
                setTvRight("历史");
                // Blood oxygen uses one-decimal labels from 70.0 toward 100, starting at 97.0.
                initRulerView(70, 100, 1, "97.0", firstEtNum, firstRuler);
                break;
        }
    }


    /**
     * 初始化尺子View
     *
     * @param from  开始位置
     * @param to    结束位置
     * @param space 间距 1为0.1单位
     * @param value 初始位置
     */
    private void initRulerView(final int from, final int to, int space, final String value, final EditText etNum, final RulerWheel ruler) {
        // Builds the labels: space 10 gives one label per whole number from..to inclusive (50 to
        // 200 gives 151 labels), space 1 gives one-decimal labels stepping by 0.1, and any other
        // space leaves the list empty.
        List<String> list = new ArrayList<>();
        if (10 == space) {
            for (int i = from; i <= to; i++) {
                list.add(i + "");
            }
        } else if (1 == space) {
            DecimalFormat fnum = new DecimalFormat("##0.0");
            // The float counter gathers rounding error with each addition, so every label goes
            // through the "##0.0" formatter; after a few steps i may sit slightly off 35.3 yet
            // still formats as "35.3".
            for (float i = from; i <= to; i += 0.1) {
                list.add(fnum.format(i));
            }
        }

        // Field and ruler get the same default so they start in agreement.
        etNum.setText(value);
        ruler.setData(list);
        ruler.setSelectedValue(value);
        ruler.setScrollingListener(new RulerWheel.OnWheelScrollListener<String>() {
            @Override
            public void onScrollingStarted(RulerWheel wheel) {
            }

            @Override
            public void onScrollingFinished(RulerWheel wheel) {
            }

            @Override
            public void onChanged(RulerWheel wheel, String oldValue, String newValue) {
                // The scrolled label is truncated to an int before the range check, so "14.9" is
                // compared as 14 against bounds 2 and 15.
                int num = (int) Float.parseFloat(newValue);
                // Inside the range, the label text itself, decimal included, is copied into the
                // field.
                if (num <= to && num >= from)
                    etNum.setText(newValue);

                // Out-of-range labels are clamped: both the field and the ruler move to the
                // nearest bound, written as a whole number such as "15".
                if (num > to) {
                    etNum.setText(to + "");
                    ruler.setSelectedValue(to + "");
                }
                if (num < from) {
                    etNum.setText(from + "");
                    ruler.setSelectedValue(from + "");
                }
            }
        });
        // Redraws once data, selection and listener are all in place.
        ruler.invalidate();

    }


    /**
     * Writes one value into both a field and its ruler, so they stay in step after a plus/minus
     * press; callers pass either the first or the second pair.
     */
    private void updateData(String num, EditText etNum, RulerWheel ruler) {
        etNum.setText(num);
        ruler.setSelectedValue(num);
        ruler.invalidate();
    }



    @OnClick(R2.id.first_iv_reduce)
    public void first_iv_reduce() {

        // IsValid tests the value one step away, so a press that would leave the allowed range is
        // ignored; temperature at 35.0 would become 34.9, below 35, so nothing changes.
        if (IsValid(true, false)) {
            // Types 2, 5 and 7, and any unmatched type, step by 0.1; types 0, 1, 3, 4 and 6 step
            // by 1. The same list appears in all four handlers and in IsValid, and it must match
            // the ruler spacing chosen in initView.
            if (fromWhere != 0 && fromWhere != 1 && fromWhere != 3 && fromWhere != 4 && fromWhere != 6) {//小数点后一位取值
                float f = Float.parseFloat(firstEtNum.getText().toString());
                // f - 0.1 mixes float and double and carries binary error; parse in mode 1 rounds
                // it back to one decimal, so 37.0 becomes "36.9".
                updateData(parse(f - 0.1 + "", 1), firstEtNum, firstRuler);
            } else {
                // This branch expects the field to hold whole-number text, which IsValid checks
                // before any step is taken.
                int i = Integer.parseInt(firstEtNum.getText().toString());
                // i - 1 is evaluated before the concatenation, so 70 becomes "69", and mode 0
                // keeps it a whole number.
                updateData(parse(i - 1 + "", 0), firstEtNum, firstRuler);
            }
        }
    }

    @OnClick(R2.id.firest_iv_add)
    public void firest_iv_add() {
        if (IsValid(true, true)) {
            if (fromWhere != 0 && fromWhere != 1 && fromWhere != 3 && fromWhere != 4 && fromWhere != 6) {//小数点后一位取值
                float f = Float.parseFloat(firstEtNum.getText().toString());
                // 36.9f plus 0.1 lands a hair off 37 in binary, and the one-decimal formatting in
                // parse turns it into "37.0".
                updateData(parse(f + 0.1 + "", 1), firstEtNum, firstRuler);
            } else {
                int i = Integer.parseInt(firstEtNum.getText().toString());
                // The addition binds left to right before the string is joined, so 70 gives "71",
                // not "701".
                updateData(parse(i + 1 + "", 0), firstEtNum, firstRuler);
            }
        }
    }

    @OnClick(R2.id.second_iv_reduce)
    public void second_iv_reduce() {
        // Mirror of the first-row handlers, working on the systolic field and ruler with the same
        // validity check and step rules.
        if (IsValid(false, false)) {
            if (fromWhere != 0 && fromWhere != 1 && fromWhere != 3 && fromWhere != 4 && fromWhere != 6) {//小数点后一位取值
                float f = Float.parseFloat(secondEtNum.getText().toString());
                updateData(parse(f - 0.1 + "", 1), secondEtNum, secondRuler);
            } else {
                int i = Integer.parseInt(secondEtNum.getText().toString());
                updateData(parse(i - 1 + "", 0), secondEtNum, secondRuler);
            }
        }
    }

    @OnClick(R2.id.second_iv_add)
    public void second_iv_add() {
        if (IsValid(false, true)) {
            if (fromWhere != 0 && fromWhere != 1 && fromWhere != 3 && fromWhere != 4 && fromWhere != 6) {//小数点后一位取值
                float f = Float.parseFloat(secondEtNum.getText().toString());
                updateData(parse(f + 0.1 + "", 1), secondEtNum, secondRuler);
            } else {
                int i = Integer.parseInt(secondEtNum.getText().toString());
                updateData(parse(i + 1 + "", 0), secondEtNum, secondRuler);
            }
        }
    }

    @OnClick(R2.id.rl_chooseHour)
    public void rl_choose_hour() {

        // A fresh popup view is inflated and wired on every tap, so the wheel is rebuilt and
        // setDefault(0) is called each time.
        View popSelectView = View.inflate(this, R.layout.module_pop_select, null);
        // Wiring happens before popWinSelect is assigned; this works because the listeners read
        // that field only when clicked, after showPopWindow has returned.
        initPopSelectView(popSelectView);
        popWinSelect = PopWindowUtils.showPopWindow(this, popSelectView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0);
    }

    @OnClick(R2.id.btn_commit)
    public void btn_commit() {
        // Submits only when the fields this type needs are non-empty; otherwise a toast reports an
        // empty time or value.
        if (checkCommitNotNull()) {
            commitData();
        } else {
            ToastUtils.Tip("时间或数值为空");
        }
    }

    @OnClick(R2.id.tv_right)
    public void tv_right() {

        Intent intent = new Intent(this, HistoryInfoActivity.class);
        intent.putExtra("FROM_WHERE", fromWhere);//这个是从哪一项点击进入录入界面的
        startActivity(intent);

    }

    /**
     * 判断数字是否有效
     *
     * @param isFirst 是否是第一个数据，true代表第一个
     * @param isAdd   是否是加，true代表加
     * @return true 代表有效
     */
    boolean IsValid(boolean isFirst, boolean isAdd) {
        // Starts valid; only a bound breach in the switch below clears it.
        boolean isValidBol = true;
        float initialNum;
        // The field text is parsed as float, so empty or non-numeric text is rejected before
        // any bound is checked.
        try {
            if (isFirst) {
                initialNum = Float.parseFloat(firstEtNum.getText().toString());
            } else {
                initialNum = Float.parseFloat(secondEtNum.getText().toString());
            }
        } catch (NumberFormatException e) {
            return false;
        }
        float resultNum;
        // Uses the same integer/decimal split as the step handlers: decimal types move by 0.1f,
        // the others by 1.
        if (fromWhere != 0 && fromWhere != 1 && fromWhere != 3 && fromWhere != 4 && fromWhere != 6) {
            if (isAdd) {
                resultNum = initialNum + 0.1f;
            } else {
                resultNum = initialNum - 0.1f;
            }
        } else {
            try {
                // Integer types must also parse as int, so "70.5" is rejected here before the
                // handler's Integer.parseInt can see it.
                Integer.parseInt((isFirst ? firstEtNum : secondEtNum).getText().toString());
            } catch (NumberFormatException e) {
                return false;
            }
            if (isAdd) {
                resultNum = initialNum + 1f;
            } else {
                resultNum = initialNum - 1f;
            }
        }
        // Bounds are inclusive for each type; an unmatched type has no case and stays valid. Heart
        // rate at 150 plus 1 gives 151, above 150, so the result is false.
        switch (fromWhere) {
            case 0:
                if (resultNum < 0 || resultNum > 200) {
                    isValidBol = false;
                }
                break;
            case 1:
                if (resultNum < 0 || resultNum > 300) {
                    isValidBol = false;
                }
                break;
            case 2:
                // Blood sugar tops out at 14.9, so stepping up from 14.9 gives 15.0 and is
                // refused.
                if (resultNum < 2f || resultNum > 14.9) {
                    isValidBol = false;
                }
                break;
            case 3:
                if (resultNum < 0 || resultNum > 200) {
                    isValidBol = false;
                }
                break;
            case 4:
                if (resultNum < 0 || resultNum > 150) {
                    isValidBol = false;
                }
                break;
            case 5:
                if (resultNum < 35 || resultNum > 42) {
                    isValidBol = false;
                }
                break;
            case 6:
                if (resultNum < 40 || resultNum > 150) {
                    isValidBol = false;
                }
                break;
            case 7:
                if (resultNum < 70 || resultNum > 100) {
                    isValidBol = false;
                }
                break;
        }
        return isValidBol;
    }

    /**
     * Required fields depend on the type: 0 and 3 to 7 need both number fields and the date, 1
     * needs the first field and the date, and 2 needs the first field, the date and the meal slot;
     * any other type passes.
     */
    private boolean checkCommitNotNull() {
        boolean isValid = true;

        if (fromWhere == 0 || fromWhere == 3 || fromWhere == 4 || fromWhere == 5 || fromWhere == 6 || fromWhere == 7) {
            if (TextUtils.isEmpty(firstEtNum.getText()) || TextUtils.isEmpty(secondEtNum.getText())
                    || TextUtils.isEmpty(tvChooseDate.getText())) {
                isValid = false;
            }
        } else if (fromWhere == 1) {
            if (TextUtils.isEmpty(firstEtNum.getText()) || TextUtils.isEmpty(tvChooseDate.getText())) {
                isValid = false;
            }
        } else if (fromWhere == 2) {
            // In this class the meal-slot text is written only by the popup's confirm button.
            if (TextUtils.isEmpty(firstEtNum.getText()) || TextUtils.isEmpty(tvChooseDate.getText())
                    || TextUtils.isEmpty(tvChooseHour.getText())) {
                isValid = false;
            }
        }
        return isValid;
    }


    @BindView(R2.id.tv_chooseDate)
    TextView tvChooseDate;
    @BindView(R2.id.tv_chooseHour)
    TextView tvChooseHour;

    /**
     * Picker wheel of the most recently inflated popup.
     */
    private Wheel wheel;
    /**
     * Index of the last confirmed meal slot; it stays 0 until a confirm, and commitData sends it
     * plus one.
     */
    private int selectedHour;
    /**
     * Popup shown by rl_choose_hour; both popup buttons dismiss it.
     */
    private PopupWindow popWinSelect;

    /**
     * 时间选择控件初始化
     *
     * @param popSelectView 父控件
     */
    private void initPopSelectView(View popSelectView) {

        // These views live in the inflated popup rather than the activity layout, so they are
        // looked up directly instead of through ButterKnife.
        TextView tvCancle = (TextView) popSelectView.findViewById(R.id.tv_cancel);
        TextView tvSelectDescribe = (TextView) popSelectView.findViewById(R.id.tv_select);
        TextView tvCommit = (TextView) popSelectView.findViewById(R.id.tv_commit);
        wheel = (Wheel) popSelectView.findViewById(R.id.wheel);

        // The order of this list fixes the index-to-slot mapping used in commitData, so inserting
        // or reordering entries shifts every stored sugar type.
        ArrayList<String> lists = new ArrayList<>();
        lists.add("早餐前");
        lists.add("早餐后");
        lists.add("午餐前");
        lists.add("午餐后");
        lists.add("晚餐前");
        lists.add("晚餐后");
        lists.add("睡前");

        wheel.setData(lists);
        wheel.setDefault(0);

        // Cancel closes the popup and leaves the previous choice and selectedHour untouched.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWinSelect.dismiss();
                PopWindowUtils.darkenBackgroud(DataInputActivity.this, 1f);
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Label and index are read from the wheel at the same moment, so the shown text
                // and selectedHour refer to the same slot.
                tvChooseHour.setText(wheel.getSelectedText());
                selectedHour = wheel.getSelected();
                popWinSelect.dismiss();
                PopWindowUtils.darkenBackgroud(DataInputActivity.this, 1f);
            }
        });
    }


    /**
     * Each case builds the request class for its type and stamps it with the current user id and
     * the date text. It converts the field text with Double.parseDouble and enqueues the request
     * asynchronously. The callback only shows a failure or success toast; the form is left as it
     * is.
     */
    private void commitData() {
        switch (fromWhere) {
            case 0:
                BloodPressureSaveRequest bloodPressureRequest = new BloodPressureSaveRequest();
                bloodPressureRequest.setUserId(AccountManager.getInstance().getUserId());
                bloodPressureRequest.setRecordTime(tvChooseDate.getText().toString());
                // Each case sends its own type code: 4 blood pressure, 1 height and weight, 5
                // sugar, 7 waist, 6 temperature, 2 heart rate, 3 oxygen.
                bloodPressureRequest.setType(4);
                // The first field is diastolic and the second systolic, matching the labels set in
                // initView.
                bloodPressureRequest.setDiastolicPressure(Double.parseDouble(firstEtNum.getText().toString()));
                bloodPressureRequest.setSystolicPressure(Double.parseDouble(secondEtNum.getText().toString()));
                HttpHelper.getInstance().saveBloodPressure(bloodPressureRequest).enqueue(new HTCallback() {
                    @Override
                    public void setEmpty() {
                        ToastUtils.Tip("保存失败");
                    }

                    @Override
                    public void setDate(Response response) {
                        ToastUtils.Tip("保存成功");
                    }
                });
                break;
            case 1:
                HeightWeightSaveRequest heightRequest = new HeightWeightSaveRequest();
                heightRequest.setUserId(AccountManager.getInstance().getUserId());
                // Only height routes the date through fromatDate, which returns it unchanged, so
                // every case sends the same text.
                heightRequest.setRecordTime(fromatDate(tvChooseDate.getText().toString()));
                heightRequest.setType(1);
                heightRequest.setHeight(Double.parseDouble(firstEtNum.getText().toString()));
                HttpHelper.getInstance().saveHeightWeight(heightRequest).enqueue(new HTCallback() {
                    @Override
                    public void setEmpty() {
                        ToastUtils.Tip("保存失败");
                    }

                    @Override
                    public void setDate(Response response) {
                        ToastUtils.Tip("保存成功");
                    }
                });
                break;
            case 2:
                BloodSugarSaveRequest bloodSugarRequest = new BloodSugarSaveRequest();
                bloodSugarRequest.setUserId(AccountManager.getInstance().getUserId());
                bloodSugarRequest.setType(5);
                // Sugar type is the wheel index plus one, so 1 to 7 follow the slot list order
                // from 早餐前 to 睡前. The index is stored when a slot is confirmed in the popup, so
                // this matches the slot shown.
                bloodSugarRequest.setSugarType(selectedHour + 1);
                bloodSugarRequest.setRecordTime(tvChooseDate.getText().toString());
                bloodSugarRequest.setBloodSugar(Double.parseDouble(firstEtNum.getText().toString()));
                HttpHelper.getInstance().saveBloodSugar(bloodSugarRequest).enqueue(new HTCallback() {
                    @Override
                    public void setEmpty() {
                        ToastUtils.Tip("保存失败");
                    }

                    @Override
                    public void setDate(Response response) {
                        ToastUtils.Tip("保存成功");
                    }
                });
                break;
            case 3:
                WaistHipCircumferenceSaveRequest waistHipRequest = new WaistHipCircumferenceSaveRequest();
                waistHipRequest.setUserId(AccountManager.getInstance().getUserId());
                waistHipRequest.setType(7);
                waistHipRequest.setRecordTime(tvChooseDate.getText().toString());
                waistHipRequest.setWaistCircum(Double.parseDouble(firstEtNum.getText().toString()));
                HttpHelper.getInstance().saveWaistHipCircumference(waistHipRequest).enqueue(new HTCallback() {
                    @Override
                    public void setEmpty() {
                        ToastUtils.Tip("保存失败");
                    }

                    @Override
                    public void setDate(Response response) {
                        ToastUtils.Tip("保存成功");
                    }
                });
                break;
            case 4:
                HeightWeightSaveRequest weightRequest = new HeightWeightSaveRequest();
                weightRequest.setUserId(AccountManager.getInstance().getUserId());
                // Weight reuses the height/weight request with type 1 but sets only the weight,
                // just as the height case sets only the height.
                weightRequest.setType(1);
                weightRequest.setRecordTime(tvChooseDate.getText().toString());
                weightRequest.setWeight(Double.parseDouble(firstEtNum.getText().toString()));
                HttpHelper.getInstance().saveHeightWeight(weightRequest).enqueue(new HTCallback() {
                    @Override
                    public void setEmpty() {
                        ToastUtils.Tip("保存失败");
                    }

                    @Override
                    public void setDate(Response response) {
                        ToastUtils.Tip("保存成功");
                    }
                });
                break;
            case 5:
                TemperatureSaveRequest temperatureRequest = new TemperatureSaveRequest();
                temperatureRequest.setUserId(AccountManager.getInstance().getUserId());
                temperatureRequest.setType(6);
                temperatureRequest.setRecordTime(tvChooseDate.getText().toString());
                temperatureRequest.setTemperature(Double.parseDouble(firstEtNum.getText().toString()));
                HttpHelper.getInstance().saveTemperature(temperatureRequest).enqueue(new HTCallback() {
                    @Override
                    public void setEmpty() {
                        ToastUtils.Tip("保存失败");
                    }

                    @Override
                    public void setDate(Response response) {
                        ToastUtils.Tip("保存成功");
                    }
                });
                break;
            case 6:
                // Heart rate is sent through the ECG request and the saveEcg call.
                EcgSaveRequest ecgRequest = new EcgSaveRequest();
                ecgRequest.setUserId(AccountManager.getInstance().getUserId());
                ecgRequest.setType(2);
                ecgRequest.setRecordTime(tvChooseDate.getText().toString());
                ecgRequest.setEcg(Double.parseDouble(firstEtNum.getText().toString()));
                HttpHelper.getInstance().saveEcg(ecgRequest).enqueue(new HTCallback() {
                    @Override
                    public void setEmpty() {
                        ToastUtils.Tip("保存失败");
                    }

                    @Override
                    public void setDate(Response response) {
                        ToastUtils.Tip("保存成功");
                    }
                });
                break;
            case 7:
                BloodOxygenSaveRequest bloodOxygenRequest = new BloodOxygenSaveRequest();

                bloodOxygenRequest.setUserId(AccountManager.getInstance().getUserId());
                bloodOxygenRequest.setType(3);
                bloodOxygenRequest.setRecordTime(tvChooseDate.getText().toString());
                bloodOxygenRequest.setBloodOxygen(Double.parseDouble(firstEtNum.getText().toString()));
                HttpHelper.getInstance().saveBloodOxygen(bloodOxygenRequest).enqueue(new HTCallback() {
                    @Override
                    public void setEmpty() {
                        ToastUtils.Tip("保存失败");
                    }

                    @Override
                    public void setDate(Response response) {
                        ToastUtils.Tip("保存成功");
                    }
                });
                break;
        }
    }

    /**
     * Returns its argument as is.
     */
    private String fromatDate(String s) {
        return s;
    }

    /**
     * Clamps value into the range min to max; with min 40 and max 150, 160 returns 150 and 30
     * returns 40.
     */
    @Deprecated
    private int checkValue(int min, int max, int value) {
        int resultValue = value;
        if (resultValue < min || resultValue > max) {
            if (resultValue < min) {
                resultValue = min;
            } else if (resultValue > max) {
                resultValue = max;
            }
        }
        return resultValue;
    }


    /**
     * Normalises step results for display: mode 0 reparses whole-number text, so "069" becomes
     * "69", and any other mode rounds to one decimal.
     */
    private String parse(String s, int mode) {
        String str;
        if (mode == 0) {//输出整数
            // Integer.parseInt throws on text with a decimal point, so mode 0 is called only with
            // results of integer arithmetic.
            str = Integer.parseInt(s) + "";
        } else {
            // "##0.0" always shows one decimal and at least one integer digit, so 7 formats as
            // "7.0" and a value just above 36.9 as "36.9".
            DecimalFormat sNum = new DecimalFormat("##0.0");
            str = sNum.format(Double.parseDouble(s));
        }
        return str;
    }


}
