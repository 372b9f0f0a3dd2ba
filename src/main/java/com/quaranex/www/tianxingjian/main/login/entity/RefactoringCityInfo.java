package com.quaranex.www.tianxingjian.main.login.entity;

/**
 * A city of the completion screen's city list (CompleteTwoAct.cityList), which reads no member.
 */
public class RefactoringCityInfo {
}
