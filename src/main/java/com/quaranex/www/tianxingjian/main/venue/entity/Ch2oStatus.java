/*
 * Three-entry status scale keyed by integer level. Each entry carries an Android color resource id
 * and a display label, and getStatusByLevel resolves a level to its entry by scanning values().
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import com.quaranex.www.tianxingjian.R;

public enum Ch2oStatus {
	COMFORTABLE(0, R.color._629e73, "健康"),
	NORMAL(1, R.color._e5c271, "轻度"),
	DISCOMFORTABLE(2, R.color._c4748a, "重度"),
	;
	Integer level;
	Integer colorRes;
	String label;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Integer getColorRes() {
		return colorRes;
	}

	public void setColorRes(Integer colorRes) {
		this.colorRes = colorRes;
	}

	Ch2oStatus(Integer level, Integer colorRes, String label) {
		this.level = level;
		this.colorRes = colorRes;
		this.label = label;
	}

	public static Ch2oStatus getStatusByLevel(Integer level) {
		if (level != null) {
			for (Ch2oStatus e : values()) {
				// Compares the values with equals rather than by reference.
				if (level.equals(e.level)) {
					return e;
				}
			}
		}
		// A null or unmatched level, such as 5 or -1, yields COMFORTABLE instead of null.
		return COMFORTABLE;
	}
}
