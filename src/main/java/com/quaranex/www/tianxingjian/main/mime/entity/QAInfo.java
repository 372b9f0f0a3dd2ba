/*
 * Carries one answered question for display: question and answer IDs, a nick name, the answer
 * text, the sport type name, the title and a watch count.
 */
package com.quaranex.www.tianxingjian.main.mime.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Builder
@AllArgsConstructor
@Setter
@Getter
public class QAInfo {
    private Long questionID;
    private Long answerID;
    private String nickName;
    private String answer;
    private String sportTypeName;
    private String title;
    private Integer watchNum;
}
