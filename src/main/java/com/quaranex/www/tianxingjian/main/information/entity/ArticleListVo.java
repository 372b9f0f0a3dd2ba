package com.quaranex.www.tianxingjian.main.information.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 文章搜索结果. recommendType 1 (or absent) is an article, 2 a video; primaryID is its id.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ArticleListVo {
    Long primaryID;
    Integer recommendType;
    String title;
    String summary;
}
