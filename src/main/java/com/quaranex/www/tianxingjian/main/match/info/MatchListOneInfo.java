/*
 * Row model for one game in the match list: id, status, type, name, photo and description. Lombok
 * supplies the getters, a builder and both constructors, while a setter is written by hand for
 * each of the six fields.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MatchListOneInfo {
    Long gameID;//赛事ID
    Integer gameStatus;//游戏状态
    Integer gameType;//类型
     String gameName;//游戏名
     String photo;//头像
     String describe;//描述

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setGameID(Long gameID) {
        this.gameID = gameID;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameStatus(Integer gameStatus) {
        this.gameStatus = gameStatus;
    }

    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
