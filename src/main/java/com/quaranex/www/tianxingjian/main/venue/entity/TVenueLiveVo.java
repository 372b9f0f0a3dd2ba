/*
 * Carries one live entry; fields are package-private, so other packages reach them only through
 * Lombok getters and setters.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
public class TVenueLiveVo {
        String img;
        Integer liveID;
        String liveName;
        Integer liveStatus;
        String url;
        Integer venueID;
}
