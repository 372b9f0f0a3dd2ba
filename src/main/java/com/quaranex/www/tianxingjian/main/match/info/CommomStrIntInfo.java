/*
 * Selectable name and id pair, built through the Lombok builder or the constructors. Lombok
 * supplies the getters and the setters are written by hand; isSelected starts false.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@Getter
public class CommomStrIntInfo {
    String name;
    Integer id;
    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    boolean isSelected=false;
}
