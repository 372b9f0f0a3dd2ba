/*
 * Holds one selectable question: its title, its options and whether only one option may be chosen.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Only the no-args constructor applies the empty-list default for data; the builder leaves it null
 * unless set.
 */
@Setter
@NoArgsConstructor
@Builder
@AllArgsConstructor
@Getter
public class MatchSelectInfo {
        /**
         * 是否是单选(checkbox和radio)
         */
        boolean isSingleSelect;
    /**
     * 标题信息
     */
    String title;
        /**
         * 选项信息
         */
        ArrayList<CommomStrIntInfo> data = new ArrayList<>();



}
