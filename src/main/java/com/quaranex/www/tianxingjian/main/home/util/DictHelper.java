package com.quaranex.www.tianxingjian.main.home.util;

/**
 * Names of the server dictionaries (keys of app/init's mapDict) that HelpUtils looks values up in.
 */
public class DictHelper {
    public static final String sportTypeDict = "common:sportType";
    public static final String supportingListDict = "SupportingListDict";
}
