/*
 * One recommended video: its id, title, picture field and creation time, with Lombok accessors and
 * both constructors.
 */
package com.quaranex.www.tianxingjian.main.information.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 推荐视频
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class MoreVideoVo {
    Long primaryID;
    String title;
    String imgs;
    Long createTime;
}
