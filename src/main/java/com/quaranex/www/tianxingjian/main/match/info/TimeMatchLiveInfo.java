/*
 * Plain data holder for a sub-item match's division, ID and name; Lombok generates accessors, a
 * builder and both constructors.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class TimeMatchLiveInfo {
    Integer subitemMatchDivision;
    String subitemMatchID;
    String subitemMatchName;
}
