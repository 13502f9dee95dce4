/*
 * Sets up process-wide services when the app process starts. It forces a US English default
 * locale, initializes Parse with automatic anonymous users, installs a default Calligraphy font
 * through ViewPump, records itself as a static instance, and builds a Clarifai client. get() and
 * clarifaiClient() throw IllegalStateException until onCreate has set their values.
 */
package com.meltanor;

import androidx.multidex.MultiDexApplication;

import clarifai2.api.ClarifaiBuilder;
import clarifai2.api.ClarifaiClient;

import com.parse.Parse;
import com.parse.ParseUser;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class CarCarsApplication extends MultiDexApplication {

    private static CarCarsApplication INSTANCE;
    public static String PARSE_APP_KEY = "YOUR_PARSE_APP_ID";
    public static String PARSE_CLIENT_KEY = "YOUR_PARSE_CLIENT_KEY";
    /**
     * An instance field, so it only stops a repeat initialize on this same object.
     */
    boolean isParseInitialized = false;
    private ClarifaiClient client;

    public static CarCarsApplication get() {
        if (INSTANCE == null) {
            throw new IllegalStateException("App has not been created yet!");
        }
        return INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Locale.setDefault(new Locale("en", "US"));

        if (!isParseInitialized) {

            Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(String.valueOf(PARSE_APP_KEY))
                .clientKey(String.valueOf(PARSE_CLIENT_KEY))
                .server(System.getProperty("parse.server", "https://parseapi.back4app.com"))
                .build()
            );

            Parse.setLogLevel(Parse.LOG_LEVEL_VERBOSE);
            // Makes ParseUser.getCurrentUser return an anonymous user when no one is signed in,
            // which BuyExtrasActivity relies on when it reads coins.
            ParseUser.enableAutomaticUser();

           isParseInitialized = true;

        }

        ViewPump.init(ViewPump.builder()
            .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                .setDefaultFontPath("asset/timeburnernormal.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()))
                .build()
        );

        INSTANCE = this;
        // buildSync builds the client before onCreate returns; reads time out after 30 seconds.
        client = new ClarifaiBuilder(getString(R.string.clarifai_api_key))
            .client(new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .build())
            .baseURL(System.getProperty("clarifai.base", "https://api.clarifai.com"))
            .buildSync();

    }

    public ClarifaiClient clarifaiClient() {
        if (client == null) {
            throw new IllegalStateException("Cannot use Clarifai client before initialized");
        }
        return client;
    }

}
