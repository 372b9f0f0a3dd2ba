package com.quaranex.www.tianxingjian.main.venue.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes the fields in declaration order, so reordering or adding fields
 * changes its signature.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class VenueListVo {
    //场馆分类信息
    private int venueID; // 场馆ID
    private String venueName; // 场馆名称
    private String venueAddress; // 场馆地址
    private String img; // 场馆图片
    private Double distance; // 距离
    private String starLevel; // 评分
    private Integer venueType; // 场馆类型Id
    private List<String> showInfoList;
    private String venueDescribe; // 场馆描述
    private Integer liveID; // 播放流ID
    private Integer panoramaID; // 全景ID
    /**
     * Primitive fields read 0 and false when the builder leaves them unset.
     */
    int type;//场馆类型
    boolean showEmpty;//true 表示显示闲置 false表示不显示
    String label;

}
