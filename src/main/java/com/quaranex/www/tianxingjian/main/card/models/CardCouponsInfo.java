package com.quaranex.www.tianxingjian.main.card.models;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

/**
 * The generated all-args constructor takes the thirteen fields in their declaration order, which
 * build() relies on. The no-args constructor lets an empty instance be filled through the setters.
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CardCouponsInfo {
	/**
	 *    优惠券使用说明
	 */
	String couponDesc;
	/**
	 *    优惠券ID
	 */
	Integer couponID;
	/**
	 *    优惠券名称
	 */
	String couponName;
	/**
	 *    用户优惠券领取关系id
	 */
	Integer couponReceiveID;
	/**
	 *    优惠券金额
	 */
	Double discountAmount;
	/**
	 *    用户优惠券领取时间
	 */
	Long gainTime;
	/**
	 *    优惠券有效期描述
	 */
	String periodDesc;
	/**
	 *    优惠有效期结束时间
	 */
	Long periodEndTime;
	/**
	 *    优惠有效期开始时间
	 */
	Long periodStartTime;

	/**
	 * Like the other amounts, a boxed Double that stays null until it is set.
	 */
	Double receivedAmount;
	/**
	 *    使用规则
	 */
	String rule;
	/**
	 *    优惠券简称
	 */
	String shortName;
	/**
	 *    用户ID
	 */
	Integer userID;

	/**
	 * Each setter assigns directly with no null or range check. For example, nothing stops
	 * periodEndTime from being set earlier than periodStartTime.
	 */
	public void setCouponDesc(String couponDesc) {
		this.couponDesc = couponDesc;
	}

	public void setCouponID(Integer couponID) {
		this.couponID = couponID;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public void setCouponReceiveID(Integer couponReceiveID) {
		this.couponReceiveID = couponReceiveID;
	}

	public void setDiscountAmount(Double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public void setGainTime(Long gainTime) {
		this.gainTime = gainTime;
	}

	public void setPeriodDesc(String periodDesc) {
		this.periodDesc = periodDesc;
	}

	public void setPeriodEndTime(Long periodEndTime) {
		this.periodEndTime = periodEndTime;
	}

	public void setPeriodStartTime(Long periodStartTime) {
		this.periodStartTime = periodStartTime;
	}

	public void setReceivedAmount(Double receivedAmount) {
		this.receivedAmount = receivedAmount;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setUserID(Integer userID) {
		this.userID = userID;
	}

	/**
	 * Each call returns a new builder, so separate builds never share pending values.
	 */
	public static CardCouponsInfoBuilder builder() {
		return new CardCouponsInfoBuilder();
	}

	/**
	 * Getters return the boxed values as stored. A caller that unboxes, for example to a double
	 * from getDiscountAmount, throws NullPointerException if the field was never set.
	 */
	public String getCouponDesc() {
		return couponDesc;
	}

	public Integer getCouponID() {
		return couponID;
	}

	public String getCouponName() {
		return couponName;
	}

	public Integer getCouponReceiveID() {
		return couponReceiveID;
	}

	public Double getDiscountAmount() {
		return discountAmount;
	}

	public Long getGainTime() {
		return gainTime;
	}

	public String getPeriodDesc() {
		return periodDesc;
	}

	public Long getPeriodEndTime() {
		return periodEndTime;
	}

	public Long getPeriodStartTime() {
		return periodStartTime;
	}

	public Double getReceivedAmount() {
		return receivedAmount;
	}

	public String getRule() {
		return rule;
	}

	public String getShortName() {
		return shortName;
	}

	public Integer getUserID() {
		return userID;
	}

	/**
	 * Builder fields start as null. Values set on the builder are copied into the new object only
	 * when build() runs.
	 */
	public static class CardCouponsInfoBuilder {
		private String couponDesc;
		private Integer couponID;
		private String couponName;
		private Integer couponReceiveID;
		private Double discountAmount;
		private Long gainTime;
		private String periodDesc;
		private Long periodEndTime;
		private Long periodStartTime;
		private Double receivedAmount;
		private String rule;
		private String shortName;
		private Integer userID;

		/**
		 * The constructor is package-private, so code outside this package can get a builder only
		 * through builder().
		 */
		CardCouponsInfoBuilder() {
		}

		/**
		 * Arguments follow the declaration order. periodEndTime and periodStartTime are both Long,
		 * so swapping them here would still compile but would exchange the two times.
		 */
		public CardCouponsInfo build() {
			return new CardCouponsInfo(couponDesc, couponID, couponName, couponReceiveID, discountAmount, gainTime, periodDesc, periodEndTime, periodStartTime, receivedAmount, rule, shortName, userID);
		}

		/**
		 * Every builder method returns this for chaining.
		 * builder().couponID(5).couponName("A").build() gives an object with those two values and
		 * every other field null. build() can run again with later changes, and each call yields a
		 * separate object.
		 */
		public CardCouponsInfoBuilder couponDesc(String couponDesc) {
			this.couponDesc = couponDesc;
			return this;
		}

		public CardCouponsInfoBuilder couponID(Integer couponID) {
			this.couponID = couponID;
			return this;
		}

		public CardCouponsInfoBuilder couponName(String couponName) {
			this.couponName = couponName;
			return this;
		}

		public CardCouponsInfoBuilder couponReceiveID(Integer couponReceiveID) {
			this.couponReceiveID = couponReceiveID;
			return this;
		}

		public CardCouponsInfoBuilder discountAmount(Double discountAmount) {
			this.discountAmount = discountAmount;
			return this;
		}

		public CardCouponsInfoBuilder gainTime(Long gainTime) {
			this.gainTime = gainTime;
			return this;
		}

		public CardCouponsInfoBuilder periodDesc(String periodDesc) {
			this.periodDesc = periodDesc;
			return this;
		}

		public CardCouponsInfoBuilder periodEndTime(Long periodEndTime) {
			this.periodEndTime = periodEndTime;
			return this;
		}

		public CardCouponsInfoBuilder periodStartTime(Long periodStartTime) {
			this.periodStartTime = periodStartTime;
			return this;
		}

		public CardCouponsInfoBuilder receivedAmount(Double receivedAmount) {
			this.receivedAmount = receivedAmount;
			return this;
		}

		public CardCouponsInfoBuilder rule(String rule) {
			this.rule = rule;
			return this;
		}

		public CardCouponsInfoBuilder shortName(String shortName) {
			this.shortName = shortName;
			return this;
		}

		public CardCouponsInfoBuilder userID(Integer userID) {
			this.userID = userID;
			return this;
		}

		/**
		 * Lists the builder's current pending values, with unset fields printed as null.
		 */
		@Override
		public String toString() {
			return "CardCouponsInfo.CardCouponsInfoBuilder(couponDesc=" + this.couponDesc + ", couponID=" + this.couponID + ", couponName=" + this.couponName + ", couponReceiveID=" + this.couponReceiveID + ", discountAmount=" + this.discountAmount + ", gainTime=" + this.gainTime + ", periodDesc=" + this.periodDesc + ", periodEndTime=" + this.periodEndTime + ", periodStartTime=" + this.periodStartTime + ", receivedAmount=" + this.receivedAmount + ", rule=" + this.rule + ", shortName=" + this.shortName + ", userID=" + this.userID + ")";
		}
	}
}
