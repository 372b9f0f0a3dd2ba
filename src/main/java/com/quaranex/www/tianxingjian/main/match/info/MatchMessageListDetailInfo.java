/*
 * Plain holder for an announcement's title and content, with Lombok accessors, a builder,
 * toString, and equality that compares both strings.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
public class MatchMessageListDetailInfo {
    String announcementTitle;
    String announcementContent;
}
