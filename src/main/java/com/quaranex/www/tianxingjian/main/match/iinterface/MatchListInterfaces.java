/*
 * Callback asking the host to start something for a game id and name.
 */
package com.quaranex.www.tianxingjian.main.match.iinterface;

public interface MatchListInterfaces {
    void startAct(Long gameId, String name);
}
