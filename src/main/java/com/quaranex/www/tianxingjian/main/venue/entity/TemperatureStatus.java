/*
 * Maps a temperature level code and a reading to one of six constants, each with a mipmap icon
 * resource and a short label. getTemperatureStatusByLevel uses the reading only to split levels 0
 * and 1 into variants. Unknown or null levels fall back to COOL.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import com.quaranex.www.tianxingjian.R;

public enum TemperatureStatus {

	COOL(0, R.mipmap.venues_temperature_10_0, "注意热身"),
	COOL1(0, R.mipmap.venues_temperature_0_10, "注意热身"),
	WARM(1, R.mipmap.venues_temperature_0_10, "适合运动"),
	WARM1(1, R.mipmap.venues_temperature_10_20, "适合运动"),
	WARM2(1, R.mipmap.venues_temperature_20_30, "适合运动"),
	HOT(2, R.mipmap.venues_temperature_30_40, "预防中暑");

	;
	Integer level;
	Integer iconRes;
	String label;

	public Integer getLevel() {
		return level;
	}

	/**
	 * The setters change the constant's field for every caller that uses that constant.
	 */
	public void setLevel(Integer level) {
		this.level = level;
	}

	public Integer getIconRes() {
		return iconRes;
	}

	public void setIconRes(Integer iconRes) {
		this.iconRes = iconRes;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	TemperatureStatus(Integer level, Integer iconRes, String label) {
		this.level = level;
		this.iconRes = iconRes;
		this.label = label;
	}

	public static TemperatureStatus getTemperatureStatusByLevel(Integer level, Double temperature) {

		if (level != null) {
			for (TemperatureStatus status : values()) {
				// These checks run on the first pass of the loop, so levels 0 and 1 return before
				// any constant is checked. Level 0 with 0.0 or more gives COOL1, and below zero
				// gives COOL.
				if (level == COOL.level) {
					if ((double) temperature >= 0)
						return COOL1;
					else
						return COOL;
				}
				if (level == WARM.level) {
					// Level 1 with 15.0 fails the first test and passes the second, giving WARM1.
					// Above 20 gives WARM2.
					if ((double) temperature <= 10)
						return WARM;
					else if ((double) temperature <= 20)
						return WARM1;
					else
						return WARM2;
				}
				// Only levels other than 0 and 1 reach this check, so level 2 returns HOT.
				if (status.level == level) {
					return status;
				}
			}
		}

		return TemperatureStatus.COOL;
	}
}
