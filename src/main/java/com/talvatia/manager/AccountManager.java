/*
 * Keeps one shared AccountManager whose account queries each read a newly built Account. It also
 * stores weather data as raw JSON under the preference key "weatherInfo", saving the text as given
 * and parsing it with Gson when read.
 */
package com.talvatia.manager;

import com.google.gson.Gson;
import com.talvatia.bean.Account;
import com.talvatia.bean.WeatherInfo;
import com.talvatia.utils.SharedPreferenceHelper;

public class AccountManager {

    /**
     * Double-checked locking; the volatile field makes the unlocked first check see a fully built
     * instance.
     */
    public static AccountManager getInstance(){
        if (instance == null){
            synchronized (AccountManager.class){
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    public AccountManager(){}

    static volatile AccountManager instance;



    public Account getAccount() {
        return new Account();
    }

    public long getAccountId() {
        return getInstance().getAccount().getAccountId();
    }

    public boolean isLogin(){
        return getInstance().getAccount().getUserId() != 0;
    }

    public WeatherInfo getWeatherInfo(){
        WeatherInfo weatherInfo = null;
        String weatherInfoStr = SharedPreferenceHelper.getInstance().getString("weatherInfo");
        // Null or empty stored text returns null, while malformed JSON makes Gson throw
        // JsonSyntaxException.
        if (weatherInfoStr != null && !weatherInfoStr.equals("")) {
            Gson gson = new Gson();
            weatherInfo = gson.fromJson(weatherInfoStr, WeatherInfo.class);
        }
        return weatherInfo;
    }

    public void setWeatherInfo(String json) {
        SharedPreferenceHelper.getInstance().setString("weatherInfo", json);
    }

    public long getUserId() {
        return getInstance().getAccount().getUserId();
    }

}
