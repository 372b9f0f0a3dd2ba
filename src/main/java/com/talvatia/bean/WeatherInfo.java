package com.talvatia.bean;

import java.io.Serializable;

/**
 * Weather kept in the preferences as JSON (AccountManager.getWeatherInfo); the module reads none of
 * its fields.
 */
public class WeatherInfo implements Serializable {
}
