/*
 * Carries what is shown before buying a coach lesson: course, coach, coupons, quantity and total,
 * with Lombok generating accessors, both constructors and a builder.
 */
package com.quaranex.www.tianxingjian.main.coach.entity;

import com.quaranex.www.tianxingjian.main.venue.course.models.Coupon;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 教练课程预览相关
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CoachLessonPreview {
    String address;//课程地址
    String coachName;//教练名
    ArrayList<Coupon> couponList;//优惠券列表
    Double coursePrice;//课程单价
    String orderTitle;//课程名
    Integer purchaseQuantity;//购买数量
    /**
     * Not worked out from price and quantity here, so whoever fills the object must set it.
     */
    Double totalAmount;//总金额
    String userTel;//用户手机号
}
