package com.valvotra.app.comm.entity.global;

import java.io.Serializable;

/**
 * The weather at the user location.
 */
public class WeatherInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String city;
    private String weather;
    private String temperature;
    private String icon_url;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
