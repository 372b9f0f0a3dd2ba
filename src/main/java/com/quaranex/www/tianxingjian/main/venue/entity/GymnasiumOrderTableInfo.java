/*
 * Plain data holder with public fields and defaults of isCheck false, hasValue true and an empty
 * name; siteStatus is a boxed Integer that starts null.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

//场馆预约界面的预约表类
public class GymnasiumOrderTableInfo {
    public boolean isCheck=false;
    public boolean hasValue=true;
    public int timeindex;//时间段点Index,
    public double price;//价格
    public String name="";//名称
    public int subjectid;//场地号
    public Integer siteStatus;
}
