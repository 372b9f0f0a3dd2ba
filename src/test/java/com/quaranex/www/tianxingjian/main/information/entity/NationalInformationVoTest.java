package com.quaranex.www.tianxingjian.main.information.entity;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * InformationListAdapter picks its layout (0 single picture, 1 picture strip, 2 video) from the
 * item type of each parsed information entry.
 */
public class NationalInformationVoTest {

    @Test
    public void itemTypeFollowsMediaTypeAndPictureCount() {
        List<NationalInformationVo> list = JSON.parseArray("[{\"meidaID\":1,\"img\":\"a.jpg\"},"
                + "{\"meidaType\":1,\"img\":\"a.jpg,b.jpg\"},{\"meidaType\":2,\"img\":\"a.jpg,b.jpg\"},"
                + "{\"meidaType\":1}]", NationalInformationVo.class);
        assertEquals(0, list.get(0).getItemType());
        assertEquals(1, list.get(1).getItemType());
        assertEquals(2, list.get(2).getItemType());
        assertEquals(0, list.get(3).getItemType());
    }
}
