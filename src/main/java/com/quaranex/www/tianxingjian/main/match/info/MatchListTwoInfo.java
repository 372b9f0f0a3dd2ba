/*
 * Row model for a sub-item within a game, keyed by both the game id and the sub-item id, with
 * photo, name, status and type. @Data would generate setters, so Lombok skips these hand-written
 * ones' names and uses them instead, with the same plain assignment.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MatchListTwoInfo {
    Long gameID;//赛事ID
    Long matchID;//子项ID
    String matchPhoto;//子项头像
    String matchName;//子项名称
    Integer matchStatus;//子项状态
    Integer matchType;//类型

    public void setGameID(Long gameID) {
        this.gameID = gameID;
    }

    public void setMatchID(Long matchID) {
        this.matchID = matchID;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public void setMatchPhoto(String matchPhoto) {
        this.matchPhoto = matchPhoto;
    }

    public void setMatchStatus(Integer matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchType(Integer matchType) {
        this.matchType = matchType;
    }
}
