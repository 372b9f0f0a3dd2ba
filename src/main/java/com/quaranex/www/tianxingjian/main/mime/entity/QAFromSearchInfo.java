/*
 * Carries one question found by a search: its creation time, question ID, sport type name and
 * title.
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
public class QAFromSearchInfo {
    Long createTime;
    Long questionID;
    String sportTypeName;
    String title;
}
