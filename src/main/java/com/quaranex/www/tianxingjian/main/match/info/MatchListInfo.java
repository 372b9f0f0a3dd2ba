package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class MatchListInfo {
    Integer scoringModel;//计分模式
    Long subitemMatchID;//子项ID
    String subitemMatchName;//子项名称

}
