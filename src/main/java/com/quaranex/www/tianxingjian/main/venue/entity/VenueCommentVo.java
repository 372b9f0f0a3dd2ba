/*
 * Lombok-generated data holder for one comment on a venue or venue course. It carries the author,
 * star level, text, three-part rating, like flag, pictures and a list of replies.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class VenueCommentVo {

	private String venueCommentID;
	private String commentID;
	private Integer venueID;
	private String venueCourseCommentID;
	private Integer venueCourseID;
	private Integer assessorID;
	private String assessorName;
	private String profilePicture;
	/**
	 * The star level is kept as text, not as a number.
	 */
	private String starLevel;
	private String commentContent;
	private Long commentTime;
	private Rating1 ratings;
	private Boolean liked;
	private List<String> pictures;
	private List<SubCommentListBean> subCommentList;

	@Data
	@AllArgsConstructor
	@NoArgsConstructor
	@ToString
	private class Rating1 {
		Double r1;
		Double r2;
		Double r3;

	}

	@Data
	@AllArgsConstructor
	@NoArgsConstructor
	@ToString
	public static class SubCommentListBean {

		private Integer subAssessorID;
		private String subAssessorName;
		private Integer subAssesseeID;
		private String subAssesseeName;
		private String commentContent;
		private Long currentTime;

	}
}
