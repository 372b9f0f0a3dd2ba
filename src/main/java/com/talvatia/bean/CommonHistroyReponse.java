/*
 * Holds one health record as plain String fields, set by its setters or by other code in the
 * package, and read back through the getters. The getters and setters pass values through
 * unchanged, except getRecordTime, which returns only the part of the stored time before the first
 * space. Nothing is checked or converted, so any parsing of these values into numbers or dates is
 * left to the callers.
 */
package com.talvatia.bean;

public class CommonHistroyReponse {

    /**
     * Every measurement is kept as a String, so a missing value is null and a value such as "12.5"
     * is not checked to be a number.
     */
    private String bloodOxygen;
    /**
     * bloodSugar, bloodSugarType, bo and healthSuggest are package-private, unlike the other
     * fields. Code in com.talvatia.bean can read or write them without the accessors.
     */
    String bloodSugar;
    String bloodSugarType;
    String bo;
    private String breakfastAfter;
    private String breakfastBefore;
    private String diastolicPressure;
    private String dinnerAfter;
    private String dinnerBefore;
    private String ecg;
    String healthSuggest;
    private String height;
    private String hipCircum;
    /**
     * id and recordId are separate fields; no method here copies one into the other.
     */
    private String id;
    private String lunchAfter;
    private String lunchBefore;
    /**
     * recordId comes only from setRecordId or direct package access; it is not derived from id or
     * recordTime.
     */
    private String recordId;
    private String recordTime;
    private String sleepBefore;
    private String systolicPressure;
    private String temperature;
    private String waistCircum;
    private String weight;

    public String getBo() {
        return bo;
    }

    public void setBo(String bo) {
        this.bo = bo;
    }

    public String getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public String getBloodSugarType() {
        return bloodSugarType;
    }

    public void setBloodSugarType(String bloodSugarType) {
        this.bloodSugarType = bloodSugarType;
    }

    public String getHealthSuggest() {
        return healthSuggest;
    }

    public void setHealthSuggest(String healthSuggest) {
        this.healthSuggest = healthSuggest;
    }


    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordTime() {
        // Only the first space counts: a stored "ab cd ef" returns "ab", a value without a space
        // comes back whole, and null stays null.
        if (recordTime != null && recordTime.contains(" ")) {
            // A value that starts with a space has indexOf(" ") == 0, so this returns the empty
            // string.
            return recordTime.substring(0, recordTime.indexOf(" "));
        } else {
            return recordTime;

        }
    }

    /**
     * The full value is stored, so setRecordTime(getRecordTime()) would drop everything from the
     * first space on.
     */
    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getDiastolicPressure() {
        return this.diastolicPressure;
    }

    public void setDiastolicPressure(String diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public String getSystolicPressure() {
        return this.systolicPressure;
    }

    public void setSystolicPressure(String systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public String getHeight() {
        return this.height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return this.weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBreakfastAfter() {
        return this.breakfastAfter;
    }

    public void setBreakfastAfter(String breakfastAfter) {
        this.breakfastAfter = breakfastAfter;
    }

    public String getBreakfastBefore() {
        return this.breakfastBefore;
    }

    public void setBreakfastBefore(String breakfastBefore) {
        this.breakfastBefore = breakfastBefore;
    }

    public String getDinnerAfter() {
        return this.dinnerAfter;
    }

    public void setDinnerAfter(String dinnerAfter) {
        this.dinnerAfter = dinnerAfter;
    }

    public String getDinnerBefore() {
        return this.dinnerBefore;
    }

    public void setDinnerBefore(String dinnerBefore) {
        this.dinnerBefore = dinnerBefore;
    }

    public String getLunchAfter() {
        return this.lunchAfter;
    }

    public void setLunchAfter(String lunchAfter) {
        this.lunchAfter = lunchAfter;
    }

    public String getLunchBefore() {
        return this.lunchBefore;
    }

    public void setLunchBefore(String lunchBefore) {
        this.lunchBefore = lunchBefore;
    }

    public String getSleepBefore() {
        return this.sleepBefore;
    }

    public void setSleepBefore(String sleepBefore) {
        this.sleepBefore = sleepBefore;
    }

    public String getHipCircum() {
        return this.hipCircum;
    }

    public void setHipCircum(String hipCircum) {
        this.hipCircum = hipCircum;
    }

    public String getWaistCircum() {
        return this.waistCircum;
    }

    public void setWaistCircum(String waistCircum) {
        this.waistCircum = waistCircum;
    }

    public String getTemperature() {
        return this.temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getEcg() {
        return this.ecg;
    }

    public void setEcg(String ecg) {
        this.ecg = ecg;
    }

    public String getBloodOxygen() {
        return this.bloodOxygen;
    }

    public void setBloodOxygen(String bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

}
