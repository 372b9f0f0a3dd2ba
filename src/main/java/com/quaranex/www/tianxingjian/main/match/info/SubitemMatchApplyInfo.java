/*
 * A hand-written serializable bean with an ID, a name and a status, each reached through a plain
 * getter and setter.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape, and changing the
 * fields can stop older serialized forms from loading.
 */
public class SubitemMatchApplyInfo implements Serializable {
    /**
     * The ID and the status are boxed Longs that can be null, and unboxing a null one throws
     * NullPointerException.
     */
    private Long subitemMatchID;
    private String subitemMatchName;
    private Long subitemMatchStatus;

    public Long getSubitemMatchID() {
        return subitemMatchID;
    }

    public void setSubitemMatchID(Long subitemMatchID) {
        this.subitemMatchID = subitemMatchID;
    }

    public String getSubitemMatchName() {
        return subitemMatchName;
    }

    public void setSubitemMatchName(String subitemMatchName) {
        this.subitemMatchName = subitemMatchName;
    }

    public Long getSubitemMatchStatus() {
        return subitemMatchStatus;
    }

    public void setSubitemMatchStatus(Long subitemMatchStatus) {
        this.subitemMatchStatus = subitemMatchStatus;
    }


}
