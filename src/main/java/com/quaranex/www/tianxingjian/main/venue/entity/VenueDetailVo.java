package com.quaranex.www.tianxingjian.main.venue.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Builder needs this explicit all-args constructor because a no-args one also exists; its
 * parameters follow field declaration order, so reordering or inserting fields breaks any
 * positional constructor call.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class VenueDetailVo {

    private Integer venueID; //场馆ID
    private String venueName; //场馆名称
    private String venueAddress; //场馆地址
    private String img; //场馆图片
    private String images; //场馆多张图片
    private Integer startHour;	// int	开门时间
    private Integer endHour;	//int	关门时间
    private Double longitude;	// double	经度
    private Double latitude;	// double	纬度
    private String content;	// string	介绍
    private String tel;	// string	门店电话
    private String linkMan;	// string	联系人
    private Integer commendCount;	// int	点赞数
    private Integer commentCount;	// int	评论数
    private List<String> supportingList;	// Array[String] 场馆支持的特色列表
    private List<Integer> sportTypeList;	// Array[Int]	场馆支持的运动类型
    private Integer venueType;	// Int	场馆类型
    private Integer haveCard;	// Int	是否有会员卡
    private List<ACoach> venueCoachVos;	// Array	教练列表

    private Integer pm25;	// int	pm25
    private String ch2o;	// string	ch2o
    private List<CourseVo> courseList;	// Array(教学课表)
    private List<SiteTicketListBean> siteTicketList;	// Array(入场券)
    private List<VenueCommentVo> venueCommentList;	// Array(评论)
    private TVenuePanoramaVo tVenuePanoramaVo ;	//全景
    private List<TVenueLiveVo> tVenueLiveList;	//Array直播
    private AirQualityVo airQualityVo; //空气质量检测
    /**
     * The element type is nested inside ShareSiteDetailVo, so changes to that class also change
     * this list's contents.
     */
    private List<ShareSiteDetailVo.TVenueIdleListVosBean> tVenueIdleListVos;	//空场库存
}
