/*
 * Holds one announcement list row: ID, title, type and top value. Lombok generates accessors, a
 * builder, toString, and equals/hashCode over all four fields.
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
public class MatchMessageListInfo {
    Long announcementID;

    String announcementTitle;

    Integer announcementType;

    Integer top;
}
