package com.yandex.metrica;

/**
 * Stands in for mobmetricalib 3.16.2's YandexMetricaConfig on the test class path: the real
 * builder throws on the code's placeholder API key. Only the members the app calls.
 */
public class YandexMetricaConfig
{

    public final String apiKey;

    YandexMetricaConfig(String apiKey)
    {

        this.apiKey = apiKey;

    }

    public static Builder newConfigBuilder(String apiKey)
    {

        return new Builder(apiKey);

    }

    public static class Builder
    {

        private final String apiKey;

        Builder(String apiKey)
        {

            this.apiKey = apiKey;

        }

        public YandexMetricaConfig build()
        {

            // Any apiKey, null included, passes here, whereas the real build validates it.
            return new YandexMetricaConfig(apiKey);

        }

    }

}
