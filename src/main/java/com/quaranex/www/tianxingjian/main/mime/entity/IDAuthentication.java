/*
 * Holds identity-check data (a name, a number and an image item). Only the no-arg constructor
 * starts url as an empty ImageItem.
 */
package com.quaranex.www.tianxingjian.main.mime.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
public class IDAuthentication {
    ImageItem url = new ImageItem();
    String name;
    String number;
}
