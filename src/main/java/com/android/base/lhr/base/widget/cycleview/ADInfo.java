package com.android.base.lhr.base.widget.cycleview;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One banner page: the address of its picture. Banner data classes extend it.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ADInfo implements Serializable {
    private String imgUrl;
}
