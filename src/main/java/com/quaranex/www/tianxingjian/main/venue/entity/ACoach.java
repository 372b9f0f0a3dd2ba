/*
 * Lombok data holder for four nullable wrapper-typed fields, with getters, setters, equals,
 * hashCode, toString and builder.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ACoach {
	Integer userID;
	String userName;
	String img;
	Double starLevel;
}
