/*
 * Parses posts with fastjson and checks getItemType against the comma-separated images field: no
 * images or one picture gives 0, two or four give 1, and three gives 2. A five-picture post nested
 * in SportCircleInfoVo's list also gives 2, so the rule holds for posts parsed inside another
 * object.
 */
package com.quaranex.www.tianxingjian.main.sport.entity;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The sport-circle adapters pick their layout (0 single picture, 1 two-column grid, 2 three-column
 * grid) from the item type of each parsed post.
 */
public class SportCircleVoTest {

    @Test
    public void itemTypeFollowsPictureCount() {
        List<SportCircleVo> feed = JSON.parseArray("[{\"dynamicID\":1},{\"images\":\"a.jpg\"},"
                + "{\"images\":\"a.jpg,b.jpg\"},{\"images\":\"a.jpg,b.jpg,c.jpg,d.jpg\"},"
                + "{\"images\":\"a.jpg,b.jpg,c.jpg\"}]", SportCircleVo.class);
        assertEquals(0, feed.get(0).getItemType());
        assertEquals(0, feed.get(1).getItemType());
        assertEquals(1, feed.get(2).getItemType());
        assertEquals(1, feed.get(3).getItemType());
        assertEquals(2, feed.get(4).getItemType());

        SportCircleInfoVo info = JSON.parseObject("{\"dynamicPersonalListVos\":[{\"images\":\"a.jpg,b.jpg,c.jpg,d.jpg,e.jpg\"}]}",
                SportCircleInfoVo.class);
        assertEquals(2, info.getDynamicPersonalListVos().get(0).getItemType());
    }
}
