/*
 * Keeps app-wide settings in one static map shared by every caller. `init` stores the application
 * context and returns the single instance, the chained setters on that instance write the token
 * and coordinates, and the static getters read them back. A getter returns null if its setter has
 * not yet run.
 */
package com.talvatia;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;

public final class JKBConfig {

    /**
     * Static and shared, so `token`, `lat` and `lon` always write the same entries no matter which
     * reference they are called on.
     */
    private static final HashMap<Object, Object> CONFIG_MAP=new HashMap<>();

    private static final class Holder{
        /**
         * The nested holder defers building the instance until the first `getInstance` call.
         */
        private static final JKBConfig CONFIG=new JKBConfig();
    }

    private static JKBConfig getInstance(){
        return Holder.CONFIG;
    }

    public static JKBConfig init(Context context){

        CONFIG_MAP.put("APPLICATION",context.getApplicationContext());
        return getInstance();
    }

    public JKBConfig token(String token){
        CONFIG_MAP.put("TOKEN",token);

        return this;
    }

    public JKBConfig lat(double lat){
        // The double is boxed to Double, which is why `getLat` can cast it back.
        CONFIG_MAP.put("LAT",lat);

        return this;
    }

    public JKBConfig lon(double lon){
        CONFIG_MAP.put("LON",lon);

        return this;
    }

    public static String getToken(){
        return (String) CONFIG_MAP.get("TOKEN");
    }

    public static Double getLat(){
        return  (Double) CONFIG_MAP.get("LAT");
    }

    public static Double getLon(){
        return (Double) CONFIG_MAP.get("LON");
    }

    public static Application getApplicationContext(){
        return (Application) CONFIG_MAP.get("APPLICATION");
    }
}
