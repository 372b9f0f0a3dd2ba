/*
 * Holds one team role as a numeric code with its display name; it is not Serializable.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 队伍角色
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class RoleInfo {
    Integer code;
    String name;
}
