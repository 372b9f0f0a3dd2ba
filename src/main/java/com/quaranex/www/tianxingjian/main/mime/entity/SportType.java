package com.quaranex.www.tianxingjian.main.mime.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A sport the coach teaches, in the single-choice list of SportListSelectActivity. Lombok names
 * the flag's accessors isSelected / setSelected and its builder method isSelected.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class SportType implements Serializable {
    Integer id;
    String name;
    boolean isSelected;
}
