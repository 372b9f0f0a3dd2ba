/*
 * Wraps the family member list of a reply. Each ListBean pairs a member's user id with a display
 * name, and Lombok generates the accessors.
 */
package com.talvatia.bean;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 家庭成员列表.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class FamilyListResponse implements Serializable {
    private List<ListBean> list;

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ListBean implements Serializable {
        private long userId;
        private String name;
    }
}
