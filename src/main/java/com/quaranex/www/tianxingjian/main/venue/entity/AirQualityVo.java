/*
 * Plain value object in which each Double reading sits beside an Integer grade field. Lombok
 * supplies getters, setters, both constructors and a builder, but no equals, hashCode or toString.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class AirQualityVo {
	Double ch20;
	Integer ch2oGrade;
	Double humidity;
	Integer humidityGrade;
	Double pm25;
	Integer pm25Grade;
	Double temperature;
	Integer temperatureGrade;
}
