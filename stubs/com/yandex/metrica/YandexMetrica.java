package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * Stands in for com.yandex.android:mobmetricalib 3.16.2's YandexMetrica on the test class path
 * (target/test-classes comes before the real library in target/classes). The real library rejects
 * the code's placeholder API key. Only the members the app calls; they report nothing.
 */
public final class YandexMetrica
{

    /**
     * Both arguments are ignored; the real activate starts the library with this config.
     */
    public static void activate(Context context, YandexMetricaConfig config) { }

    public static void enableActivityAutoTracking(Application application) { }

    public static void reportEvent(String eventName, Map<String, Object> attributes) { }

}
