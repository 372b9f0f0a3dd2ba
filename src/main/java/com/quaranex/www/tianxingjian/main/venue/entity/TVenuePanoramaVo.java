/*
 * Carries one panorama entry; package-private fields are reached elsewhere through Lombok
 * accessors.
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
public class TVenuePanoramaVo {

        Integer panoramaID;
        String url;
        Integer venueID;
}
