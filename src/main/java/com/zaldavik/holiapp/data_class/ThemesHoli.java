/*
 * Builds an ordered map from display theme names to drawable resource names. It holds nineteen
 * entries, from "Default Theme" with theme1 to "Theme - 18" with theme19.
 */
package com.zaldavik.holiapp.data_class;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ThemesHoli {

    public LinkedHashMap<String, String> themes;

    public ThemesHoli() {

        themes=new LinkedHashMap<String, String>();

        themes.put("Default Theme", "theme1");
        themes.put("Theme - 1","theme2");
        themes.put("Theme - 2","theme3");
        themes.put("Theme - 3","theme4");
        themes.put("Theme - 4","theme5");
        themes.put("Theme - 5","theme6");
        themes.put("Theme - 6","theme7");
        themes.put("Theme - 7","theme8");
        themes.put("Theme - 8","theme9");
        themes.put("Theme - 9","theme10");
        themes.put("Theme - 10","theme11");
        themes.put("Theme - 11","theme12");
        themes.put("Theme - 12","theme13");
        themes.put("Theme - 13","theme14");
        themes.put("Theme - 14","theme15");
        themes.put("Theme - 15","theme16");
        themes.put("Theme - 16","theme17");
        themes.put("Theme - 17","theme18");
        themes.put("Theme - 18","theme19");

    }

    /**
     * Although the declared type is HashMap, the object returned is still the LinkedHashMap, so
     * iteration keeps insertion order. It is the same map as the public field, not a copy.
     */
    public HashMap<String, String> getThemes() {
        return themes;
    }
}
