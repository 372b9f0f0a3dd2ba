/*
 * Title and content pair without Lombok equality, so equals compares object identity.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class MatchResultDetailInfo {
    String announcementTitle;
    String announcementContent;

}
