package com.quaranex.www.tianxingjian.main.home.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A menu icon with its selected and unselected images.
 */
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ResMenuVo {
    int selectedRes;
    int unSelectedRes;
    boolean selectStatus;
}
