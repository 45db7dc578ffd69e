/*
 * Stores the chosen app language in the default shared preferences and returns contexts whose
 * resources use that language. getSavedLanguage falls back to the device language when
 * LocaleUtils.LANGUAGES lists it, and to English otherwise. wrapContext applies the language
 * through whichever configuration API the platform version supports.
 */
package com.lanvilor.multi.universal.smart.tv.remote.ir;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class LanguageManager {
    private final SharedPreferences prefs;

    public LanguageManager(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private String defaultLanguage() {
        // Example: a device language of "fr" is returned only if "fr" appears in LANGUAGES; any
        // other language yields "en".
        for (String lang: LocaleUtils.LANGUAGES) {
            if (lang.equals(Locale.getDefault().getLanguage())){
                return Locale.getDefault().getLanguage();
            }
        }

        return "en";
    }

    @SuppressLint("ApplySharedPref")
    private void saveLanguage(String language) {
        prefs.edit().putString("language_key", language).commit();
    }

    private void applyLocales(Configuration configuration, Locale locale) {
        // A LinkedHashSet keeps insertion order and drops repeats, so the chosen locale comes
        // first and the default locales follow without duplicates.
        Set<Locale> list = new LinkedHashSet<>();
        list.add(locale);

        LocaleList appLocales = LocaleList.getDefault();
        for (int i = 0; i < appLocales.size(); i++) {
            list.add(appLocales.get(i));
        }

        configuration.setLocales(new LocaleList(list.toArray(new Locale[0])));
    }

    private Context wrapContext(Context context, String language) {
        Locale locale = new Locale(language);
        // Changes the process-wide default locale, which defaultLanguage reads on later calls.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());

        if (LocaleUtils.isSdkAtLeast(Build.VERSION_CODES.N)) {
            applyLocales(configuration, locale);
            context = context.createConfigurationContext(configuration);
        }

        else if (LocaleUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        }

        else {
            // Oldest path: the shared Resources are updated in place and the original context is
            // returned.
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return context;
    }

    public String getSavedLanguage() {
        return prefs.getString("language_key", defaultLanguage());
    }

    public Context wrapWithSavedLanguage(Context context) {
        return wrapContext(context, getSavedLanguage());
    }

    public Context setLanguage(Context context, String language) {
        saveLanguage(language);
        return wrapContext(context, language);
    }
}
