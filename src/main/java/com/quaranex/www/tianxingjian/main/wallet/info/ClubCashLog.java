package com.quaranex.www.tianxingjian.main.wallet.info;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 提现进度的一步; selected marks the step the withdrawal has reached.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ClubCashLog implements Serializable {
    private String content;
    private String date;
    private String time;
    private boolean selected;
}
