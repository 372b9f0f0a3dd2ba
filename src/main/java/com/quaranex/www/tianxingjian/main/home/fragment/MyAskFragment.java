package com.quaranex.www.tianxingjian.main.home.fragment;

import android.content.Context;

import com.quaranex.www.tianxingjian.base.utils.LUtil;

import java.util.HashMap;

/**
 * 我的提问: the questions the signed-in user asked; the 全部提问 list limited to the user's own
 * questions. A tap opens the question with its answers.
 */
public class MyAskFragment extends AllAskFragment {

    public MyAskFragment() {
    }

    public MyAskFragment(Context context) {
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("mine", "1");
        return map;
    }
}
