/*
 * A serializable longitude/latitude pair. Lombok generates the accessors, a no-argument
 * constructor and a constructor taking longitude, then latitude.
 */
package com.android.base.lhr.map;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A point, longitude first.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class Location implements Serializable {
    private double lon;
    private double lat;
}
