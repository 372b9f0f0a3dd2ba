/*
 * Holds a city name, its integer id and a spell string, set through the full constructor or the
 * setters.
 */
package com.quaranex.www.tianxingjian.main.home.entity;

public class CityModel {

    private String spell;
    private String cityName;
    private int cityID;

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public CityModel() {
    }

    /**
     * Arguments go in the order spell, name, id, which differs from the order of the setters.
     */
    public CityModel(String spell, String cityName, int cityID) {
        this.spell = spell;
        this.cityName = cityName;
        this.cityID = cityID;
    }

    public String getSpell() {
        return spell;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCityID() {
        return cityID;
    }
}
