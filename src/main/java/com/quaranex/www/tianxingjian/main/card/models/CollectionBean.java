/*
 * Holds one favourite entry (id, image, title, summary) with an openType and a raw fastjson
 * openParam object; Lombok generates accessors, constructors and a builder.
 */
package com.quaranex.www.tianxingjian.main.card.models;

import com.alibaba.fastjson.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CollectionBean {
    Integer favoriteID;
    String img;
    JSONObject openParam;
    Integer openType;
    String summary;
    String title;
}
