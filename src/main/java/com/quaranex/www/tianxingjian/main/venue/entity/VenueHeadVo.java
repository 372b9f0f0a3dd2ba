/*
 * Bundles a list of SharedSiteVo entries with one VenueListVo, and Lombok generates the accessors.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VenueHeadVo {
    List<SharedSiteVo> idleListVos;
    VenueListVo sportVenueVo;

    public VenueHeadVo() {
    }

    /**
     * Keeps both references as passed, with no copying or null checks.
     */
    public VenueHeadVo(List<SharedSiteVo> idleListVos, VenueListVo sportVenueVo) {
        this.idleListVos = idleListVos;
        this.sportVenueVo = sportVenueVo;
    }
}
