/*
 * One question of the ask lists: id, title, answer text, sport type name and view count, with
 * Lombok accessors and both constructors.
 */
package com.quaranex.www.tianxingjian.main.home.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One question in the ask lists (AllAskFragment, MyAskFragment).
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class QuestionItem {
    /**
     * AllAskFragment sends this id as the extra that opens the question's detail screen.
     */
    private long questionID;
    private String title;
    private String answer;
    private String sportTypeName;
    private long watchNum;
}
