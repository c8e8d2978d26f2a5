/*
 * Manages the app's language in two stores. Paper holds a first-run flag and the selected display
 * name; default SharedPreferences holds the applied code under "current_locale".
 * checkCurrentLanguage maps the device language to a name once, then reapplies the stored name on
 * later calls. setNewLanguage writes the code and updates the app resources, and checkContext
 * reads that code back to build a localized Context.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.LanguageModelView

import io.paperdb.Paper

import java.util.ArrayList
import java.util.Locale
import java.util.Objects

class LanguageUtil(val context: App) {

    init {
        // Paper must be initialised before any book() call, and every method here uses it.
        Paper.init(context)
    }

    val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)


    fun checkCurrentLanguage() {
        // The flag is cleared before the mapping runs, so the mapping happens at most once per
        // install. This branch only saves a name and applies nothing; the locale takes effect on a
        // later call through the else branch.
        if (Paper.book().read("paper_first_check_language", true) != false) {
            Paper.book().write("paper_first_check_language", false)
            val systemLanguage = Locale.getDefault().language
            this.associateLanguage(systemLanguage)
        } else {
            setNewLanguage(getLanguage())
        }
    }

    fun getLanguageList(): ArrayList<LanguageModelView> {
        val list = ArrayList<LanguageModelView>()
        LanguageModelArray.languageArray.forEach {
            list.add(
                LanguageModelView(
                    name = it.name,
                    icon = it.resId
                )
            )
        }
        return list
    }

    private fun associateLanguage(currentLanguage: String) {
        var isInList = false
        LanguageModelArray.languageArray.forEach {
            if (Locale(it.code).language == currentLanguage) {
                saveLanguage(it.name)
                isInList = true
            }
        }
        if (!isInList) {
            saveLanguage(LanguageModelArray.defaultLanguage.name)
        }
    }

    fun saveLanguage(language: String) {
        Paper.book().write("paper_selected_app_language", language)
    }

    fun getLanguage(): String {
        val language = Paper.book().read("paper_selected_app_language",LanguageModelArray.defaultLanguage.name)
        return  language ?: getSystemLanguage()
    }

    fun setNewLanguage(nameLanguage: String) {
        LanguageModelArray.languageArray.forEach {
            // Nothing is written when the entry's language already equals the current resources
            // language. For example, with resources in "fr", choosing "French" leaves
            // "current_locale" unchanged.
            if (it.name == nameLanguage && !Locale(it.code).language.equals(getSystemLanguage(), ignoreCase = true)) {
                sharedPreferences.edit()
                    .putString("current_locale", it.code)
                    .apply()
                setSystemLanguage(it.code)
            }
        }
    }

    fun checkContext(): Context? {
        val localeStr: String? = sharedPreferences.getString("current_locale", "non")
        // "non" marks that no code was ever saved; a null return means the caller keeps its own
        // context.
        if (localeStr != "non") {
            return setLocale(Objects.requireNonNull<String>(localeStr))
        }
        return null
    }



    private fun setLocale(langCode: String): Context {
        val locale = Locale(langCode)
        // Locale.setDefault changes the process-wide default locale, which also affects formatting
        // outside this class.
        Locale.setDefault(locale)

        val config = context.resources.configuration
        config.setLocale(locale)

        return context.createConfigurationContext(config)
    }

    private fun setSystemLanguage(code: String) {
        val config = context.resources.configuration
        val locale = Locale(code)
        Locale.setDefault(locale)

        config.setLocale(locale)

        context.createConfigurationContext(config)

        // The resources are updated in place, so later lookups through this App context see the
        // new locale.
        context.resources.updateConfiguration(config,context.resources.displayMetrics)
    }

    private fun getSystemLanguage(): String {
        // This reads the primary locale of the resources configuration. After setSystemLanguage
        // has run, that is the app's chosen language, not the device's.
        return context.resources.configuration.locales[0].language
    }

}
