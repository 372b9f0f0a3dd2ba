/*
 * Carries one ticket item summary; Lombok @Data gives accessors plus equals, hashCode and toString
 * over all six fields, alongside a builder.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
public class SiteTicketListBean implements Serializable {

  private Integer itemID;
  private String itemName;
  private Double minPrice;
  private Integer sportType;
  private String inventoryStatus;
  private Integer saleType;
}
