/*
 * Holds a match time value paired with a Boolean time status.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@AllArgsConstructor
@Builder
@NoArgsConstructor
@Data
@ToString
public class ProcessInfo {
    Long matchTime;
    Boolean timeStatus;
}
