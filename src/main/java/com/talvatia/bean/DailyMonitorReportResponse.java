/*
 * Reply of HttpService.getDailyMonitorReport: one nested holder per kind of measurement, plus the
 * report's creation time. Each reading is kept as text next to a result string.
 */
package com.talvatia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 日常监测报告: the latest self-measured record of each kind.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class DailyMonitorReportResponse implements Serializable {
    /**
     * Gson leaves null any kind the reply omits, so check each holder before reading its fields.
     */
    private RecordSelfPressure recordSelfPressure;
    private RecordSelfSugar recordSelfSugar;
    private RecordSelfOxygen recordSelfOxygen;
    private RecordSelfBmi recordSelfBmi;
    private RecordSelfEcg recordSelfEcg;
    private RecordSelfTemperature recordSelfTemperature;
    /**
     * Kept as text exactly as the server sends it.
     */
    private String createTime;

    /**
     * Systolic and diastolic readings of one measurement, with their result text.
     */
    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class RecordSelfPressure implements Serializable {
        private String systolicPressure;
        private String diastolicPressure;
        private String result;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class RecordSelfSugar implements Serializable {
        /**
         * Seven sugar slots: one before and one after each of the three meals, plus one before
         * sleep.
         */
        private String breakfastBefore;
        private String breakfastAfter;
        private String lunchBefore;
        private String lunchAfter;
        private String dinnerBefore;
        private String dinnerAfter;
        private String sleepBefore;
        private String result;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class RecordSelfOxygen implements Serializable {
        private String bloodOxygen;
        private String result;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class RecordSelfBmi implements Serializable {
        /**
         * Height and weight arrive as text next to their result.
         */
        private String height;
        private String weight;
        private String result;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class RecordSelfEcg implements Serializable {
        private String ecg;
        private String result;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class RecordSelfTemperature implements Serializable {
        private String temperature;
        private String result;
    }
}
