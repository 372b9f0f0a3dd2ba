package com.quaranex.www.tianxingjian.main.information.entity;

import com.android.base.lhr.base.widget.cycleview.ADInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 资讯首页: the banner ads and the information groups shown as tabs.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class InformationGroupVo {
    List<InformationAdvertListBean> informationAdvertList;
    List<GroupNamesBean> groupNames;

    /**
     * One banner ad. openType 0 article, 1 video, 2 match, 4 web page; openParam is the id or
     * address to open.
     */
    @Getter
    @Setter
    @NoArgsConstructor
    public static class InformationAdvertListBean extends ADInfo {
        String img;
        String content;
        Integer openType;
        String openParam;
        Integer needLogin;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class GroupNamesBean {
        Long groupID;
        String groupName;
    }
}
