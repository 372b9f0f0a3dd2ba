package com.quaranex.www.tianxingjian.main.information.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 文章详情. liked and isFavorite are 1 when set, 0 otherwise; allowComment 0 forbids comments.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ArticleDetailVo {
    String title;
    String summary;
    String img;
    String filePath;
    String sharePath;
    Integer allowComment;
    Integer commentNum;
    Integer likeNum;
    Integer viewNum;
    Integer liked;
    Integer isFavorite;
}
