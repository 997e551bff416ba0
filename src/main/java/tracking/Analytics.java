/*
 * Sends each event straight to YandexMetrica.reportEvent with a fresh one-entry attribute map.
 */
package tracking;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the app's events to AppMetrica (YandexMetrica), the analytics service that
 * OtherAppsFragment activates: the category is the event name, the action and label its one
 * attribute.
 */
public class Analytics {
    public Application application;

    public Analytics(Application application) {
        this.application = application;
    }

    public void sendEvent(String category, String action, String label) {
        Map<String, Object> attributes = new HashMap<>();
        // sendEvent("menu", "open", "quiz") reports event "menu" with {open=quiz}; HashMap accepts
        // a null action as the key.
        attributes.put(action, label);
        YandexMetrica.reportEvent(category, attributes);
    }
}
