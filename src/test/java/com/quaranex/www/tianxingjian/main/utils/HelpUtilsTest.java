/*
 * Checks HelpUtils lookups after filling its state in the order a real start does: the init reply
 * is stored under "APPINIT" and loaded through SettingHelper, then the district reply is parsed
 * into cityDistrict, then findCity is called. The assertions cover four things: sport-type names
 * found by numeric and by string id, dictionary values found from a list of keys, city records
 * found by id, and the district tree that findCity returns.
 */
package com.quaranex.www.tianxingjian.main.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The dictionary and city lookups after HelpUtils is filled the way LoadActivity fills it: the
 * app/init reply stored and loaded by SettingHelper, the app/district reply put in cityDistrict.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpUtilsTest {
    /**
     * INIT holds one sport-type tree, two mapDict dictionaries and two open cities (999 and 998).
     * The assertions below are written against exactly these values, so changing an id or a name
     * here means changing the matching assertion.
     */
    static final String INIT = "{\"status\":200,\"message\":\"成功\",\"infobean\":{"
            + "\"treeDict\":{\"common:sportType\":[{\"text\":\"球类\",\"children\":[{\"id\":\"4\",\"text\":\"篮球\"},{\"id\":\"3\",\"text\":\"羽毛球\"}]}]},"
            + "\"mapDict\":{\"common:sportType\":{\"4\":\"篮球\",\"3\":\"羽毛球\"},\"ShowInfoTypeDict\":{\"1\":\"可预订\",\"2\":\"有课程\"}},"
            + "\"indexBanner\":[],\"recommends\":[],\"popAdvertisement\":[],\"appVersion\":{\"appVersion\":2},"
            + "\"hotCitys\":[{\"cityID\":999,\"cityName\":\"杭州市\",\"initial\":\"H\"}],"
            + "\"openCitys\":[{\"cityID\":999,\"cityName\":\"杭州市\",\"initial\":\"H\"},{\"cityID\":998,\"cityName\":\"宁波市\",\"initial\":\"N\"}]}}";
    /**
     * The infobean array of DISTRICT is what the test puts into HelpUtils.cityDistrict. Its second
     * entry, id 1002, is the one checked through the result of findCity.
     */
    static final String DISTRICT = "{\"status\":200,\"infobean\":[{\"cityID\":1001,\"cityName\":\"上城区\"},{\"cityID\":1002,\"cityName\":\"西湖区\"}]}";

    @Test
    public void lookupsAnswerFromTheInitAndDistrictReplies() {
        // The reply is stored first so that loadAppInit has it to load.
        SettingHelper.setString("APPINIT", INIT);
        SettingHelper.loadAppInit();
        HelpUtils.cityDistrict = JSONObject.parseObject(DISTRICT).getJSONArray("infobean");
        HelpUtils.findCity();

        assertEquals("篮球", HelpUtils.getMapSportTypeById(4));
        // An id that the dictionary lacks (99) gives an empty string, not null.
        assertEquals("", HelpUtils.getMapSportTypeById(99));
        assertEquals("羽毛球", HelpUtils.getSportTypeNameById2("3"));
        assertEquals(Arrays.asList("篮球", "羽毛球"), HelpUtils.getSportTypeNameByStringId(Arrays.asList("4", "3")));
        // Values come back in the order the keys were asked ("2" before "1"). Key "7", which the
        // dictionary lacks, is dropped rather than kept as an empty entry.
        assertEquals(Arrays.asList("有课程", "可预订"), HelpUtils.getDictValuesByKeys("ShowInfoTypeDict", Arrays.asList("2", "1", "7")));

        assertEquals("宁波市", HelpUtils.getCityById(998).getCityName());
        assertEquals("杭州市", HelpUtils.getCityInfoById(999).getCityName());
        // An id found in neither city list (1) gives null.
        assertNull(HelpUtils.getCityById(1));

        // findCity is called a second time here. Its result has one entry whose children are the
        // two districts in reply order, so index 1 is id 1002.
        List<BaseCategory> districts = HelpUtils.findCity();
        assertEquals(1, districts.size());
        assertEquals("1002", districts.get(0).getChildren().get(1).getId());
        assertEquals("西湖区", districts.get(0).getChildren().get(1).getText());
    }
}
