/*
 * Holds the fixed catalogue of selectable app languages, each entry pairing a locale code, a
 * display name and a drawable. LanguageUtil reads it in three ways: it builds the picker list in
 * catalogue order, maps the reported system language to a catalogue name by code, and maps a
 * stored name back to a code by name. The name is the key that links these steps. defaultLanguage
 * is the fallback whenever no code matches or nothing has been stored yet.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.LanguageModelData

import java.util.ArrayList

/**
 * Because this is a Kotlin object, the single languageArray instance is shared by every caller. It
 * is a mutable ArrayList, so adding or removing entries at runtime changes the picker, the
 * first-run mapping and setNewLanguage together. All lookups in LanguageUtil are linear scans that
 * visit every entry without stopping early.
 */
object LanguageModelArray {

    /**
     * getLanguageList shows entries in this order. Each name is the value persisted as the
     * selected language and later matched exactly in setNewLanguage. Renaming an entry therefore
     * leaves a previously stored name with no match, and that stored locale is never applied.
     * Codes pass through Locale(code) before they are compared with the language the platform
     * reports, so a legacy and a current code (he/iw, in/id) match alike. Keep codes and names
     * unique: associateLanguage keeps the last entry whose code matches. Several entries share a
     * drawable, so the icon cannot identify a language.
     */
    val languageArray: ArrayList<LanguageModelData> = arrayListOf(
        LanguageModelData("af", "Afrikaans", R.drawable.ic_language_af),
        LanguageModelData("am", "Amharic", R.drawable.ic_language_am),
        LanguageModelData("ar", "Arabic", R.drawable.ic_language_ar),
        LanguageModelData("az", "Azerbaijani", R.drawable.ic_language_az),
        LanguageModelData("be", "Belarusian", R.drawable.ic_language_be),
        LanguageModelData("bg", "Bulgarian", R.drawable.ic_language_bg),
        LanguageModelData("bn", "Bengali", R.drawable.ic_language_bn),
        LanguageModelData("bs", "Bosnian", R.drawable.ic_language_bs),
        LanguageModelData("ca", "Catalan", R.drawable.ic_language_ca),
        LanguageModelData("ceb", "Cebuano", R.drawable.ic_language_ceb),
        LanguageModelData("co", "Corsican", R.drawable.ic_language_fr),
        LanguageModelData("cs", "Czech", R.drawable.ic_language_cs),
        LanguageModelData("cy", "Welsh", R.drawable.ic_language_cy),
        LanguageModelData("da", "Danish", R.drawable.ic_language_da),
        LanguageModelData("de", "German", R.drawable.ic_language_de),
        LanguageModelData("el", "Greek", R.drawable.ic_language_el),
        LanguageModelData("en", "English", R.drawable.ic_language_en),
        LanguageModelData("eo", "Esperanto", R.drawable.ic_language_es),
        LanguageModelData("es", "Spanish", R.drawable.ic_language_es),
        LanguageModelData("et", "Estonian", R.drawable.ic_language_et),
        LanguageModelData("eu", "Basque", R.drawable.ic_language_eu),
        LanguageModelData("fa", "Persian", R.drawable.ic_language_fa),
        LanguageModelData("fi", "Finland", R.drawable.ic_language_fi),
        LanguageModelData("fr", "French", R.drawable.ic_language_fr),
        LanguageModelData("fy", "Frisian", R.drawable.ic_language_de),
        LanguageModelData("ga", "Irish", R.drawable.ic_language_ga),
        LanguageModelData("gd", "Gaelic ", R.drawable.ic_language_gd),
        LanguageModelData("gl", "Galician", R.drawable.ic_language_es),
        LanguageModelData("gu", "Gujarati", R.drawable.ic_language_gu),
        LanguageModelData("ha", "Hausa", R.drawable.ic_language_ha),
        LanguageModelData("haw", "Hawaiian", R.drawable.ic_language_haw),
        LanguageModelData("he", "Hebrew", R.drawable.ic_language_he),
        LanguageModelData("hi", "Hindi", R.drawable.ic_language_in),
        LanguageModelData("hmn", "Hmong", R.drawable.ic_language_hmn),
        LanguageModelData("hr", "Croatian", R.drawable.ic_language_hr),
        LanguageModelData("ht", "Haitian", R.drawable.ic_language_ht),
        LanguageModelData("hu", "Hungarian", R.drawable.ic_language_hu),
        LanguageModelData("hy", "Armenian", R.drawable.ic_language_hy),
        LanguageModelData("ig", "Nigerian", R.drawable.ic_language_ig),
        LanguageModelData("in", "Indonesian", R.drawable.ic_language_in),
        LanguageModelData("is", "Icelandic", R.drawable.ic_language_is),
        LanguageModelData("it", "Italian", R.drawable.ic_language_it),
        LanguageModelData("ja", "Japanese", R.drawable.ic_language_ja),
        LanguageModelData("jv", "Javanese", R.drawable.ic_language_jv),
        LanguageModelData("ka", "Georgian", R.drawable.ic_language_ka),
        LanguageModelData("kk", "Kazakh", R.drawable.ic_language_kk),
        LanguageModelData("km", "Khmer", R.drawable.ic_language_km),
        LanguageModelData("kn", "Kannada", R.drawable.ic_language_ind),
        LanguageModelData("ko", "Korean", R.drawable.ic_language_ko),
        LanguageModelData("ku", "Kurdish", R.drawable.ic_language_tr),
        LanguageModelData("ky", "Kirghiz", R.drawable.ic_language_ky),
        LanguageModelData("la", "Latin", R.drawable.ic_language_it),
        LanguageModelData("lb", "Luxembourgish", R.drawable.ic_language_lb),
        LanguageModelData("lo", "Lao", R.drawable.ic_language_lo),
        LanguageModelData("lt", "Lithuanian", R.drawable.ic_language_lt),
        LanguageModelData("lv", "Latvian", R.drawable.ic_language_lv),
        LanguageModelData("mg", "Malagasy", R.drawable.ic_language_mg),
        LanguageModelData("mi", "Maori", R.drawable.ic_language_mi),
        LanguageModelData("mk", "Macedonian", R.drawable.ic_language_mk),
        LanguageModelData("ml", "Malayalam", R.drawable.ic_language_ind),
        LanguageModelData("mn", "Mongolian", R.drawable.ic_language_mn),
        LanguageModelData("mr", "Marathi", R.drawable.ic_language_ind),
        LanguageModelData("ms", "Malay", R.drawable.ic_language_ms),
        LanguageModelData("mt", "Maltese", R.drawable.ic_language_mt),
        LanguageModelData("my", "Burmese", R.drawable.ic_language_my),
        LanguageModelData("ne", "Nepali", R.drawable.ic_language_ind),
        LanguageModelData("nl", "Dutch", R.drawable.ic_language_polish),
        LanguageModelData("no", "Norwegian", R.drawable.ic_language_no),
        LanguageModelData("ny", "Chichewa", R.drawable.ic_language_ny),
        LanguageModelData("or", "Oriya", R.drawable.ic_language_ind),
        LanguageModelData("pa", "Panjabi", R.drawable.ic_language_pa),
        LanguageModelData("pl", "Polish", R.drawable.ic_language_polish),
        LanguageModelData("ps", "Pushto", R.drawable.ic_language_ps),
        LanguageModelData("pt", "Portuguese", R.drawable.ic_language_pt),
        LanguageModelData("ro", "Romanian", R.drawable.ic_language_ro),
        LanguageModelData("ru", "Russian", R.drawable.ic_language_ru),
        LanguageModelData("rw", "Kinyarwanda", R.drawable.ic_language_rw),
        LanguageModelData("sd", "Sindhi", R.drawable.ic_language_ind),
        LanguageModelData("si", "Sinhala", R.drawable.ic_language_si),
        LanguageModelData("sk", "Slovak", R.drawable.ic_language_sk),
        LanguageModelData("sl", "Slovenian", R.drawable.ic_language_sl),
        LanguageModelData("sm", "Samoan", R.drawable.ic_language_si),
        LanguageModelData("sn", "Shona", R.drawable.ic_language_sn),
        LanguageModelData("so", "Somali", R.drawable.ic_language_so),
        LanguageModelData("sq", "Albanian", R.drawable.ic_language_sq),
        LanguageModelData("sr", "Serbian", R.drawable.ic_language_sr),
        LanguageModelData("st", "Sotho", R.drawable.ic_language_af),
        LanguageModelData("su", "Sundanese", R.drawable.ic_language_jv),
        LanguageModelData("sv", "Swedish", R.drawable.ic_language_sv),
        LanguageModelData("sw", "Swahili", R.drawable.ic_language_sw),
        LanguageModelData("ta", "Tamil", R.drawable.ic_language_ind),
        LanguageModelData("te", "Telugu", R.drawable.ic_language_ind),
        LanguageModelData("tg", "Tajik", R.drawable.ic_language_tg),
        LanguageModelData("tk", "Turkmen", R.drawable.ic_language_tk),
        LanguageModelData("tl", "Tagalog", R.drawable.ic_language_tl),
        LanguageModelData("tr", "Turkish", R.drawable.ic_language_tr),
        LanguageModelData("tt", "Tatar", R.drawable.ic_language_tt),
        LanguageModelData("ug", "Uighur", R.drawable.ic_language_hmn),
        LanguageModelData("uk", "Ukrainian", R.drawable.ic_language_uk),
        LanguageModelData("ur", "Urdu", R.drawable.ic_language_pa),
        LanguageModelData("uz", "Uzbek", R.drawable.ic_language_uz),
        LanguageModelData("vi", "Vietnamese", R.drawable.ic_language_vi),
        LanguageModelData("xh", "Xhosa", R.drawable.ic_language_af),
        LanguageModelData("th", "Thai", R.drawable.ic_language_yh),
        LanguageModelData("yi", "Yiddish", R.drawable.ic_language_ru),
        LanguageModelData("yo", "Yoruba", R.drawable.ic_language_ig),
        LanguageModelData("zh", "Chinese", R.drawable.ic_language_zh),
        LanguageModelData("zu", "Zulu", R.drawable.ic_language_af)
    )

    /**
     * This is a separate instance that is not itself in languageArray. setNewLanguage only
     * searches languageArray by name, so this name must stay equal to the "en" entry's name,
     * "English". If the two differed, a stored fallback would match no entry, and no locale would
     * ever be applied for it.
     */
    val defaultLanguage = LanguageModelData("en", "English", R.drawable.ic_language_en)

}
