/*
 * Holds one message-list entry's content, creation time, read flag and notification type; Lombok
 * generates accessors, a builder and constructors.
 */
package com.quaranex.www.tianxingjian.main.message.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class MessageInfo {
     String content;
     Long createTime;
     Integer isRead;
     Integer notifyType;
}
