/*
 * Describes one image by two URI strings and a fromNet flag, with Lombok-generated constructors,
 * builder and accessors.
 */
package com.quaranex.www.tianxingjian.main.mime.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Builder
@AllArgsConstructor
@Setter
@Getter
public class ImageItem {
    private String uri;
    private String uriAfter;
    boolean fromNet;
}
