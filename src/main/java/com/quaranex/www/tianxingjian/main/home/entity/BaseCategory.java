package com.quaranex.www.tianxingjian.main.home.entity;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One node of a category tree (the "common:sportType" tree dictionary, the district and sort
 * menus): text is the group's name, children its entries.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class BaseCategory {
    private String text;
    private List<ChildrenBean> children;

    public BaseCategory(String text) {
        this.text = text;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    public static class ChildrenBean implements Serializable {
        private String id;
        private String text;
        /**
         * Page-only selection flag of the sport pickers.
         */
        public boolean isChecked;

        public ChildrenBean(String id, String text) {
            this.id = id;
            this.text = text;
        }
    }
}
