/*
 * Provides small stateless helpers for the match screens: weight and height bounds, a two-option
 * selector that swaps the text color and icon of two view pairs, a watcher that limits an
 * EditText's numeric range and decimal places, and a converter that writes a non-negative integer
 * in Chinese numerals. None of the methods share state or depend on each other.
 */
package com.quaranex.www.tianxingjian.main.match.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.lhr.base.utils.Util;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;

public class MyUtils {

    /**
     * setNumType treats its min and max as allowed values, so 30 and 150 would both pass its range
     * check.
     */
    public static final int WEIGHT_MIN=30;
    public static final int WEIGHT_MAX=150;

    public static final int HEIGHT_MIN=90;
    public static final int HEIGHT_MAX=230;

    //男女选择
    public static void SetSex(Context context,int isFUll, TextView tvState, ImageView ivState, TextView tvState1, ImageView ivState1){
        // A value of 0 marks the second pair (tvState1, ivState1) as selected and greys out the
        // first pair; 1 does the reverse. Any other value leaves all four views unchanged. Both
        // pairs use the female icon resources.
        if(isFUll == 0){
            tvState.setTextColor(context.getResources().getColor(R.color._939393));
            tvState1.setTextColor(context.getResources().getColor(R.color._1d1d26));
            ivState.setImageResource(R.mipmap.btn_my_partner_female_unselected);
            ivState1.setImageResource(R.mipmap.btn_my_partner_female_selected);
        }else if(isFUll== 1){
            tvState1.setTextColor(context.getResources().getColor(R.color._939393));
            tvState.setTextColor(context.getResources().getColor(R.color._1d1d26));
            ivState1.setImageResource(R.mipmap.btn_my_partner_female_unselected);
            ivState.setImageResource(R.mipmap.btn_my_partner_female_selected);
        }
    }


    /**
     * @param editText  输入框
     *
     * @param min
     *  min 为输入范围的最小值 ，-1为任意数字
     * @param max
     *  max为输入范围的最大值，-1为最大值无限制
     *
     * @param num
     *  num为输入数字的小数位数
     */
    public static void setNumType(final EditText editText, final int min, final int max, final int num) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //限制输入范围
                if (start>1&&min!=-1&&max!=-1){
                    int i = (int) Math.floor(Double.valueOf(s.toString()));
                    if (i!=0&&(i>max||i<min)){
                        Util.ToastUtils.showToast(MyApplication.getInstance(),"请输入有效数据");
                        editText.setText("");
                    }
                }
                //小数位数的限制
                if (s.toString().contains(".")&&(s.length()-1-s.toString().indexOf("."))>num){
                    CharSequence subSequence = s.toString().subSequence(0, s.toString().indexOf(".") + (num+1));
                    editText.setText(subSequence);
                    editText.setSelection(subSequence.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Each digit is first mapped to its numeral, then units are inserted by position. numberUint
     * has nine entries and each digit indexes chinaUnit, so the input must be a non-negative value
     * of at most nine digits.
     */
    public static String changeNum(Integer num) {
        String[] chinaUnit = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] numberUint = {"", "十", "百", "千", "万", "十", "百", "千", "亿"};
        String num2china = String.valueOf(num);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < num2china.length(); i++) {
            String tep = String.valueOf(num2china.charAt(i));
            int temp = Integer.parseInt(tep);// 将数字字符转换为整形
            sb = sb.append(chinaUnit[temp]);// 通过数组的取值

        }
        String stringBuffer = String.valueOf(sb);
        int k = 0;
        // Insertion points are walked from the end, so each inserted unit lands after the
        // positions still to be visited and does not shift them. k counts positions from the ones
        // place. For 105, "一零五" becomes "一零十五" and then "一百零十五".
        for (int i = stringBuffer.length(); i > 0; i--) {
            sb = sb.insert(i, numberUint[k]);
            k++;
        }
        // A 零 takes no unit and a run of them folds into one, or into the 万 that follows it:
        // 105 gives "一百零十五", then "一百零五"; 100 gives "一百零零", then "一百零".
        sb = new StringBuffer(sb.toString().replaceAll("零[十百千]", "零").replaceAll("零+万", "万").replaceAll("亿万", "亿").replaceAll("零+", "零"));
        String strTemp = sb.toString();
        // Single digits are returned as they are, e.g. 0 gives "零". Example: 10 becomes "一十零",
        // then "一十", then "十"; only a leading "一十" drops its "一", so 100 stays "一百".
        if (sb.length() >= 2) {
            if (sb.substring(sb.length() - 1, sb.length()).equals("零")) {
                strTemp = sb.substring(0, sb.length() - 1);
            }
            if (sb.substring(0, 2).equals("一十")) {
                strTemp = sb.substring(1, sb.length());
                if (strTemp.substring(strTemp.length() - 1, strTemp.length()).equals("零")) {
                    strTemp = strTemp.substring(0, strTemp.length() - 1);
                }
            }
        }
        return strTemp;
    }
}
