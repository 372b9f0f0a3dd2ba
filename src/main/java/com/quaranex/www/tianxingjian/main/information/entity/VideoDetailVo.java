/*
 * Holds the data for one video's detail view: counts, 1/0 flags, URLs, author and a list of
 * recommended videos. Lombok generates the getters, setters and builder, so callers either chain
 * the builder or start empty and fill fields through setters.
 */
package com.quaranex.www.tianxingjian.main.information.entity;

import java.util.ArrayList;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * 功能 视频详情
 */
@Getter
@Builder
@Setter
public class VideoDetailVo {

    /**
     * 评论数
     */
    Integer commentNum;

    /**
     * 视频创建时间
     */
    Long createTime;

    /**
     * 视频描述
     */
    String describe;
    /**
     * 视频封面图片
     */
    String imgUrl;

    /**
     * (1已收藏，0未收藏)
     */
    Integer isFavorite;

    //赞数
    Integer likeNum;

    /**
     * 是否点赞 1：已点赞 0 未点赞
     */
    Integer liked;

    /**
     * 播放次数
     */
    Integer playCount;

    /**
     * 视频ID
     */
    Long videoID;

    /**
     * 视频名称
     */
    String videoName;

    /**
     * 视频大小
     */
    Long videoSize;

    /**
     * 视频路径
     */
    String videoUrl;
    /**
     * 分享URL
     */
    String shareUrl;
    /**推荐视频
     */
    ArrayList<MoreVideoVo> recommendVoList;
    /**投稿人
     */
    String author;
    /**是否允许评论
     */
    Integer allowComment;

    /**
     * The Lombok builder finishes by calling a constructor that takes every field in declaration
     * order; with explicit constructors present, this one fills that role, so its parameter list
     * must follow the field list exactly.
     */
    public VideoDetailVo(Integer commentNum, Long createTime, String describe, String imgUrl, Integer isFavorite, Integer likeNum, Integer liked, Integer playCount, Long videoID, String videoName, Long videoSize, String videoUrl, String shareUrl, ArrayList<MoreVideoVo> recommendVoList, String author, Integer allowComment) {
        this.commentNum = commentNum;
        this.createTime = createTime;
        this.describe = describe;
        this.imgUrl = imgUrl;
        this.isFavorite = isFavorite;
        this.likeNum = likeNum;
        this.liked = liked;
        this.playCount = playCount;
        this.videoID = videoID;
        this.videoName = videoName;
        this.videoSize = videoSize;
        this.videoUrl = videoUrl;
        this.shareUrl = shareUrl;
        this.recommendVoList = recommendVoList;
        this.author = author;
        this.allowComment = allowComment;
    }

    /**
     * Lets an instance start with every field null and be filled later through the generated
     * setters.
     */
    public VideoDetailVo() {
    }
}
