/*
 * Maps a stage index from 0 to 4 to its Chinese label; any other value gives "".
 */
package com.quaranex.www.tianxingjian.main.match.utils;

public class ProcessStatus {

    public static String getProcess(Integer key){
        String  string = "";
        switch (key){
            case 0:string = "发布";break;
            case 1:string = "报名";break;
            case 2:string = "抽签";break;
            case 3:string = "比赛";break;
            case 4:string = "结束";break;

        }
        return string;
    }
    
    
}
