package com.quaranex.www.tianxingjian.main.login.entity;

/**
 * A sport of the completion screen's sport list (CompleteTwoAct.sportList), which reads no member.
 */
public class SportTypeInfo {
}
