package com.quaranex.www.tianxingjian.main.information.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 文章/视频评论. commentTime is in seconds; liked is 1 when the user liked it, 0 otherwise.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ArticleCommentVo {
    String articleCommentID;
    Integer assessorID;
    String assessorName;
    Integer assesseeID;
    String assesseeName;
    String profilePicture;
    String commentContent;
    Long commentTime;
    Integer likeNum;
    Integer liked;
}
