/*
 * A comment on a sport circle post, with its author, like state and counts, and the list of its
 * replies.
 */
package com.quaranex.www.tianxingjian.main.sport.entity;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 运动圈动态的一条评论 with its replies.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class CommentVo implements Serializable {
    private Long commentID;
    private Integer userID;
    private String userName;
    private String img;
    private String content;
    private Long createTime;
    private Integer likeNum;
    private Integer isLike;
    private Integer replyNum;
    /**
     * Nothing here keeps replyNum equal to replyList.size(); each ReplyVo keeps only the replier's
     * name and the reply text.
     */
    private List<ReplyVo> replyList;

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ReplyVo implements Serializable {
        private String userName;
        private String content;
    }
}
