/*
 * Carries one shared-site list entry, built through the Lombok builder, an empty constructor or an
 * all-fields constructor in declaration order.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
public class SharedSiteVo  {
        private Double distance;
        private Long idleID;
        private String img;
        private String label;
        private String preferentialHour;
        private Double price;
        private String title;
}
