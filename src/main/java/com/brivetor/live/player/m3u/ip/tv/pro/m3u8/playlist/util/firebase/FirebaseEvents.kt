/*
 * Holds the analytics event names an app screen can report to Firebase Analytics, plus the small
 * helpers that log them. Constants are grouped by screen or flow, and many names have a twin
 * ending in _Message or _MESSAGE that holds a readable description. sendEventWithMessage logs a
 * name with that description attached under the Key_Message parameter, while sendEventWithBundle
 * forwards a Bundle built by the caller. sendEventsFeedback maps a feedback complaint, matched by
 * its displayed text, onto one of six such name-and-message pairs. Every send goes through the
 * single FirebaseAnalytics instance kept by the singleton.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R

/**
 * A Kotlin object, so one shared instance serves every caller. Const values are inlined where they
 * are used, so reading a constant does not initialize the object; the first call to a send method
 * does.
 */
object FirebaseEvents {

    /**
     * Resolved once, when the object initializes, and reused by every send. Firebase.analytics
     * needs the default Firebase app to exist by then, so no send method should run before the
     * app's Firebase setup.
     */
    private val firebaseAnalytics = Firebase.analytics

    /**
     * Each string value is the exact event name written to analytics. Renaming a Kotlin constant
     * changes nothing in the logged data, but editing a string value logs the event under a
     * different name.
     */
    const val CHANNELS_ADD_PLAYLIST = "channels_add_playlist"
    const val CHANNELS_PLAYLIST = "channels_playlist"
    const val CHANNELS_EDIT = "channels_edit"
    const val CHANNELS_SEARCH = "channels_search"
    const val CHANNELS_RECORDINGS = "channels_recordings"
    const val CHANNELS_FAVORITES = "channels_favorites"
    const val CHANNELS_PREM = "channels_prem"
    const val CHANNELS_OPEN = "channels_open"

    /**
     * Same actions as the channels group, keyed to the playlists screen; the prefix tells which
     * screen the user acted from.
     */
    const val PLAYLISTS_ADD_PLAYLIST = "playlists_add_playlist"
    const val PLAYLISTS_CHANNELS = "playlists_channels"
    const val PLAYLISTS_EDIT = "playlists_edit"
    const val PLAYLISTS_SEARCH = "playlists_search"
    const val PLAYLISTS_RECORDINGS = "playlists_recordings"
    const val PLAYLISTS_FAVORITES = "playlists_favorites"
    const val PLAYLISTS_PREM = "playlists_prem"
    const val PLAYLISTS_OPEN = "playlists_open"

    /**
     * Recordings screen events; this group only covers opening the screen and the premium entry
     * point.
     */
    const val RECORDINGS_OPEN = "recordings_open"
    const val RECORDINGS_PREM = "recordings_prem"

    /**
     * Favorites screen events, mirroring the channels and playlists groups so the same action can
     * be compared across tabs.
     */
    const val FAVORITES_CHANNELS = "favorites_channels"
    const val FAVORITES_PLAYLIST = "favorites_playlist"
    const val FAVORITES_EDIT = "favorites_edit"
    const val FAVORITES_SEARCH = "favorites_search"
    const val FAVORITES_RECORDINGS = "favorites_recordings"
    const val FAVORITES_PREM = "favorites_prem"
    const val FAVORITES_OPEN = "favorites_open"

    /**
     * Favorite movies list events, covering the premium entry point, opening the list and removing
     * an entry.
     */
    const val FAVORITE_MOVIES_PREM = "favorite_movies_prem"
    const val FAVORITE_MOVIES_OPENED = "favorite_movies_opened"
    const val FAVORITE_MOVIES_REMOVED = "favorite_movies_removed"

    /**
     * Main screen events, with the paywall shown from the main screen; the week, month and
     * lifetime names record which plan option was picked before continue or close.
     */
    const val MAIN_PREM = "main_prem"
    const val MAIN_OPENED = "main_opened"
    const val MAIN_PAYWALL_OPEN = "main_paywall_open"
    const val MAIN_PAYWALL_WEEK = "main_paywall_week"
    const val MAIN_PAYWALL_MONTH = "main_paywall_month"
    const val MAIN_PAYWALL_LIFETIME = "main_paywall_lifetime"
    const val MAIN_PAYWALL_CONTINUE = "main_paywall_continue"
    const val MAIN_PAYWALL_CLOSE = "main_paywall_close"

    /**
     * Navigation taps from the main screen to other sections. Each string value is logged exactly
     * as written, spelling included.
     */
    const val MAIN_CHANNELS = "main_channels"
    const val MAIN_RECORDINGS = "main_recordings"
    const val MAIN_MENU = "main_menu"
    const val MAIN_SPORT_EVENTS = "main_sport_events"
    const val MAIN_VIEW_SPORT_EVENTS = "main_viev_sport_events"
    const val MAIN_GUIDE = "main_guide"

    /**
     * The video player and the IPTV player each get their own open and premium events, so the two
     * players are counted apart.
     */
    const val VIDEO_PLAYER_PREM = "video_player_prem"
    const val VIDEO_PLAYER_OPEN = "video_player_open"


    const val IPTV_PLAYER_PREM = "iptv_player_prem"
    const val IPTV_PLAYER_OPEN = "iptv_player_open"

    /**
     * Premium pop-up lifecycle: one event when it opens, then either continue or close.
     */
    const val POPUP_PREM_OPEN = "popup_prem_open"
    const val POPUP_PREM_CONTINUE = "popup_prem_continue"
    const val POPUP_PREM_CLOSE = "popup_prem_close"

    /**
     * Add-by-link flow on the playlists screen: the tap, then the error or success outcome, then
     * save or close.
     */
    const val PLAYLISTS_ADD_LINK = "playlists_add_link"
    const val PLAYLISTS_ADD_LINK_ERROR = "playlists_add_link_error"
    const val PLAYLISTS_ADD_LINK_SUCCESS = "playlists_add_link_success"
    const val PLAYLISTS_ADD_LINK_SAVE = "playlists_add_link_save"
    const val PLAYLISTS_ADD_LINK_CLOSE = "playlists_add_link_close"

    /**
     * Add-from-device flow, including the notification or permission prompt and whether the user
     * allowed it. The deny name carries no "devise" segment, unlike the other three.
     */
    const val PLAYLISTS_ADD_FROM_DEVICE = "playlists_add_from_devise"
    const val PLAYLISTS_ADD_FROM_DEVICE_NOTIF = "playlists_add_from_devise_notif"
    const val PLAYLISTS_ADD_FROM_DEVICE_ALLOW = "playlists_add_from_devise_allow"
    const val PLAYLISTS_ADD_FROM_DENY = "playlists_add_from_deny"

    /**
     * Guide screen events: opening it, its back and button taps, and whether adding a playlist
     * from it failed or succeeded.
     */
    const val NEW_GUIDE_OPENED = "new_guide_opened"
    const val NEW_GUIDE_CLICK_BACK = "new_guide_click_back"
    const val NEW_GUIDE_BTN_UPLOAD_CLICK = "new_guide_btn_upload_click"
    const val NEW_GUIDE_BTN_SEARCH_CLICK = "new_guide_btn_search_click"
    const val NEW_GUIDE_ERROR = "new_guide_error"
    const val NEW_GUIDE_PLAYLIST_ADDED_SUCCESSFULLY = "new_guide_playlist_added_successfully"

    /**
     * Rate-us dialog: opened, then like, dislike or closed.
     */
    const val NEW_RATE_US_OPENED = "new_rate_us_opened"
    const val NEW_RATE_US_DISLIKE = "new_rate_us_dislike"
    const val NEW_RATE_US_LIKE = "new_rate_us_like"
    const val NEW_RATE_US_CLOSED = "new_rate_us_closed"

    /**
     * Onboarding paywall, with the same plan and button choices as the main-screen paywall but a
     * separate prefix so the two entry points can be told apart.
     */
    const val ONBOARD_PAYWALL_WEEK = "onboard_paywall_week"
    const val ONBOARD_PAYWALL_MONTH = "onboard_paywall_month"
    const val ONBOARD_PAYWALL_LIFETIME = "onboard_paywall_lifetime"
    const val ONBOARD_PAYWALL_CONTINUE = "onboard_paywall_continue"
    const val ONBOARD_PAYWALL_CLOSE = "onboard_paywall_close"


    /**
     * From here on most names come with a message constant; the pair is meant to be passed
     * together to sendEventWithMessage, the way sendEventsFeedback passes its pairs.
     */
    const val BURGER_MENU_SPORT_EVENTS = "burger_menu_sport_events"
    const val BURGER_MENU_SPORT_EVENTS_MESSAGE =
        "пользователь нажал на кнопку \"Sport Events\" в бурег меню"
    /**
     * Message for MAIN_SPORT_EVENTS, declared further up without a twin next to it.
     */
    const val MAIN_SPORT_EVENTS_MESSAGE = "пользователь нажал на кнопку \"Sport Events\" на прескрине"

    const val MENU_VIDEO_PLAYER = "menu_video_player"
    const val MENU_VIDEO_PLAYER_MESSAGE = "пользователь нажал на кнопку \"Video Player\" в бургер меню"

    const val MAIN_VIDEO_PLAYER = "main_video_player"
    const val MAIN_VIDEO_PLAYER_MESSAGE = "пользователь нажал на кнопку \"Video Player\" на главном экране"

    const val MENU_FAVORITES = "menu_favorites"
    const val MENU_FAVORITES_MESSAGE = "пользователь нажал на кнопку \"Favorites\" в бургер меню"

    // sport events and notification events
    const val SPORT_EVENTS_FOOTBALL = "sport_events_football"
    const val SPORT_EVENTS_TENNIS = "sport_events_tennis"
    const val SPORT_EVENTS_BASKETBALL = "sport_events_basketball"
    const val SPORT_EVENTS_HANDBALL = "sport_events_handball"
    const val SPORT_EVENTS_HOCKEY = "sport_events_hockey"
    const val SPORT_EVENTS_VOLLEYBALL = "sport_events_voleyball"
    const val SPORT_EVENTS_NOTIFICATION = "sport_events_notification"
    const val SPORT_EVENTS_NOTIFICATION_30 = "sport_events_notification_30"
    const val SPORT_EVENTS_NOTIFICATION_2 = "sport_events_notification_2"
    const val SPORT_EVENTS_NOTIFICATION_MORE = "sport_events_notification_more"
    const val SPORT_EVENTS_NOTIFICATION_LIMIT_LATER = "sport_events_notification_limit_later"
    const val SPORT_EVENTS_NOTIFICATION_LIMIT_OPEN = "sport_events_notification_limit_open"
    const val SPORT_EVENTS_NOTIFICATION_LIMIT_PREM = "sport_events_notification_limit_prem"
    const val SPORT_EVENTS_OPEN = "sport_events_open"
    const val SPORT_EVENTS_PREM = "sport_events_prem"
    const val SPORT_EVENTS_PREM_CATEGORY = "sport_events_prem_category"
    const val SPORT_EVENTS_BACK = "sport_events_back"




    /**
     * Logs eventName with a single parameter, Key_Message, set to eventMessage, built through the
     * ktx logEvent builder that fills a Bundle. Calling with only a name still attaches the
     * parameter, holding the default value.
     */
    fun sendEventWithMessage(eventName: String, eventMessage: String = "") {
        // The lambda runs once to build the parameters before the event is handed to Firebase.
        firebaseAnalytics.logEvent(eventName) {
            param(Key_Message, eventMessage)
        }
    }

    /**
     * Passes the caller's Bundle straight to Firebase with no message parameter added; a null
     * bundle is forwarded as null. Use this when an event needs parameters other than Key_Message.
     */
    fun sendEventWithBundle(eventName: String, bundle: Bundle? = null) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }


    /**
     * Cast-to-TV start event and its description.
     */
    const val Cast_To_Tv_Start = "cast_to_tv_start"
    const val Cast_To_Tv_Start_Message = "трансляция на телевизор"


    /**
     * Channels button tap event paired with its message.
     */
    const val WATCH_IPTV_TAP = "watch_iptv_tap"
    const val WATCH_IPTV_TAP_MESSAGE = "пользователь нажал на кнопку Channels"

    /**
     * The event name says watch, while its message describes the favorites screen opening; the two
     * are logged together as written.
     */
    const val WATCH_OPENED = "watch_opened"
    const val WATCH_OPENED_MESSAGE = "открылся экран favorites"

    const val HOW_TO_WATCH_SKIP = "how_watch_skip"
    const val HOW_TO_WATCH_SKIP_MESSAGE = "пользователь нажал кнопку \"SKIP\""

    /**
     * Double-tap events on the bottom bar tabs. Each message explains that the second tap scrolls
     * the tab's screen back to the top.
     */
    const val DOUBLE_CLICK_CHANNELS_TAP_BAR = "double_click_channels_tabbar"
    const val DOUBLE_CLICK_CHANNELS_TAP_BAR_MESSAGE =
        "пользователь нажал на кнопку \"channels\" в таб баре дважды, чтобы вернуться к началу экрана с каналами"

    const val DOUBLE_CLICK_PLAYLIST_TAP_BAR = "double_click_playlists_tapbar"
    const val DOUBLE_CLICK_PLAYLIST_TAP_BAR_MESSAGE =
        "пользователь нажал на кнопку \"playlists\" в таб баре дважды, чтобы вернуться к началу экрана с плейлистами"

    const val DOUBLE_CLICK_RECORDINGS_TAPBAR = "double_click_recordings_tabbar"
    const val DOUBLE_CLICK_RECORDINGS_TAPBAR_MESSAGE =
        "пользователь нажал на кнопку \"recordings\" в таб баре дважды, чтобы вернуться к началу экрана с записанными трансляциями"

    /**
     * Picture-in-picture start event with its message.
     */
    const val Picture_In_Picture_start = "picture_in_picture_start"
    const val Picture_In_Picture_start_Message = "картинка в картинке"
    /**
     * The parameter key that sendEventWithMessage uses for every message; changing it moves all
     * messages to a new parameter name in analytics.
     */
    const val Key_Message = "message"

    const val RECORDINGS_TAP = "recordings_tap"
    const val RECORDINGS_TAP_MESSAGE = "пользователь нажал на кнопку Recordings"
    /**
     * A message with no event-name constant of its own in this object.
     */
    const val RECORDINGS_WAS_OPENED_MESSAGE = "открылся экран recordings"

    /**
     * Movie details screen: premium entry, opening, favoriting and sharing.
     */
    const val MOVIE_DETAILS_PREM = "movie_details_prem"
    const val MOVIE_DETAILS_OPENED = "movie_details_opened"
    const val MOVIE_DETAILS_FAVORITE = "movie_details_favorite"
    const val MOVIE_DETAILS_SHARE = "movie_details_share"

    /**
     * Movie ratings screen: opening, genre choice, search, favorite, title tap and premium entry.
     */
    const val MOVIE_RATINGS_OPENED = "movie_ratings_opened"
    const val MOVIE_RATINGS_GENRE = "movie_ratings_genre"
    const val MOVIE_RATINGS_SEARCH = "movie_ratings_search"
    const val MOVIE_RATINGS_FAVORITE = "movie_ratings_favorite"
    const val MOVIE_RATINGS_TITLE = "movie_ratings_title"
    const val MOVIE_RATINGS_PREM = "movie_ratings_prem"

    /**
     * Choices in the add-playlist pop-up and the following buttons: link, file from the phone, and
     * the load or select actions.
     */
    const val Add_Url = "add_url"
    const val Add_Url_Message = "выбрал кнопку добавить ссылку на плейлист на поп-апе"

    const val Add_File = "add_file"
    const val Add_File_Message =
        "нажал на кнопку добавить файл плейлиста со своего смартфона на поп-апе"

    const val Download_Playlist = "download_playlist"
    const val Download_Playlist_Message = "нажал кнопку загрузить плейлист"

    const val Select_Playlist = "select_playlist"
    const val Select_Playlist_Message =
        "нажал кнопку загрузить файл плейлист со смартфона"

    /**
     * Screen-open events for the TV player and the three main tabs, each with its message.
     */
    const val Tv_Screen_Opened = "tv_screen_opened"
    const val Tv_Screen_Opened_Message = "юзер открыл канал для просмотра ТВ"

    const val Channels_Opened = "channels_opened"
    const val Channels_Opened_Message = "пользователь открыл экран channels"

    const val Playlists_Opened = "playlists_opened"
    const val Playlists_Opened_Message = "пользователь открыл экран Playlists"

    const val Recordings_Opened = "recordings_opened"
    const val Recordings_Opened_Message = "пользователь открыл экран recordings"

    /**
     * Instruction (book) button tap on the prescreen.
     */
    const val Instruction_Button_Clicked = "instruction_button_clicked"
    const val Instruction_Button_Clicked_Message =
        "пользователь нажал кнопку книжки на prescreen"

    /**
     * Start of a TV broadcast recording.
     */
    const val Record_Start = "record_start"
    const val Record_Start_Message = "пользователь начал запись тв трансляции"

    /**
     * These six feedback pairs are the events sendEventsFeedback chooses between; a new complaint
     * type needs a pair here and a branch there.
     */
    const val Not_Load_Playlist = "not_load_playlist"
    const val Not_Load_PLaylist_Message =
        "пользователь нажал кнопку на экране \"Feedback\" с проблемой \"Я не смог загрузить мой плейлист\""

    const val Channels_Not_Play = "channels_not_play"
    const val Channels_Not_Play_Message =
        "пользователь нажал кнопку на экране \"Feedback\" с проблемой \"Мои каналы не воспроизводятся\""

    const val casttv_not_work = "casttv_not_work"
    const val casttv_not_work_Message =
        "пользователь нажал кнопку на экране \"Feedback\" с проблемой \"Трансляция на телевизор не работает\""

    const val recording_not_work = "recording_not_work"
    const val recording_not_work_Message =
        "пользователь нажал кнопку на экране \"Feedback\" с проблемой \"Запись каналов не работает\""

    const val Much_Ads = "much_ads"
    const val Much_Ads_Message =
        "пользователь нажал кнопку на экране \"Feedback\" с проблемой \"Слишком много рекламы\""

    const val Not_Find_Playlist = "not_find_playlist"
    const val Not_Find_Playlist_Message =
        "пользователь нажал кнопку на экране \"Feedback\" с проблемой \"Я не могу найти плейлисты\""

    /**
     * Quick channel list opened from inside the player.
     */
    const val Quick_Channels_Clicked = "quick_channels_clicked"
    const val Quick_Channels_Clicked_Message =
        "пользователь нажал кнопку \"быстрый список каналов\" в плеере"

    /**
     * Playlist load success, and the tap on the add-playlist control that opens the pop-up for
     * choosing how to add one.
     */
    const val Playlist_Success = "playlist_success"
    const val Playlist_Success_Message = "плейлист успешно загрузился"

    const val Tap_Add_Playlist = "tap_add_playlist"
    const val Tap_Add_Playlist_Message =
        "нажал юзер на кнопку добавить плейлист и открылся поп-ап с выбором способа добавления плейлиста (в виде плюсика в nav bar и который по серединке)"

    /**
     * Instruction screen events come in pairs: a plain name, and a name with first in it for the
     * instruction screen shown on first launch.
     */
    const val Noads_Instruction_clicked = "noads_instruction_clicked"
    const val Noads_Instruction_clicked_Message =
        "пользователь нажал тогл no ads на экране с инструкцией"

    const val Noads_First_Instruction_Clicked = "noads_first_instruction_clicked"
    const val Noads_First_Instruction_Clicked_Message =
        "пользователь нажал тогл no ads на экране с инструкцией на первом экране, который появляется при первом входе"

    const val Have_M3u_Link_Instruction = "have_m3u_link_instruction"
    const val Have_M3u_Link_Instruction_Message =
        "пользователь нажал на инструкцию \"I have m3u link with channels\""

    const val Have_M3u_Link_First_Instruction = "have_m3u_link_first_instruction"
    const val Have_M3u_Link_First_Instruction_Message =
        "пользователь нажал на инструкцию \"I have m3u link with channels\" на первом экране, который появляется при первом входе"

    const val Have_M3u_Device_Instruction = "have_m3u_device_instruction"
    const val Have_M3u_Device_Instruction_Message =
        "пользователь нажал на инструкцию \"I have m3u file on device\""

    const val Have_M3u_Device_First_Instruction = "have_m3u_device_first_instruction"
    const val Have_M3u_Device_First_Instruction_Message =
        "пользователь нажал на инструкцию \"I have m3u file on device\" на первом экране, который появляется при первом входе"

    const val Can_Find_Link_Instruction =
        "can_find_link_instruction"
    const val Can_Find_Link_Instruction_Message =
        "пользователь нажал на инструкцию \"I don't have m3u link i can find it\""

    const val Can_Find_Link_First_Instruction =
        "can_find_link_first_instruction"
    const val Can_Find_Link_First_Instruction_Message =
        "пользователь нажал на инструкцию \"I don't have m3u link i can find it\" на первом экране, который появляется при первом входе"

    const val Get_Our_Link_Instruction = "get_our_link_instruction"
    const val Get_Our_Link_Instruction_Message =
        "пользователь нажал на инструкцию \"i don't have m3u link, I want to get it\""

    const val Get_Our_Link_First_Instruction = "get_our_link_first_instruction"
    const val Get_Our_Link_First_Instruction_Message =
        "пользователь нажал на инструкцию \"i don't have m3u link, I want to get it\" на первом экране, который появляется при первом входе"

    /**
     * Rate Us tap in the burger menu; its value starts with a capital letter, and analytics keeps
     * that casing as a distinct name.
     */
    const val Rate_Us_Burger_Clicked = "Rate_us_burger_clicked"
    const val Rate_Us_Burger_Clicked_Message =
        "Пользователь нажал на кнопку Rate Us в бургер меню"



    /**
     * Chooses a feedback event by comparing complaintStr with the texts of R.string.hint_1 to
     * hint_6, resolved from context, so complaintStr must be the text shown in that same context's
     * locale. If nothing matches, nothing is logged.
     */
    fun sendEventsFeedback(complaintStr: String, context: Context) {
        // Branches are checked top to bottom with equals, and each getString runs only when the
        // branches before it failed. If two hints resolve to the same text, only the earlier
        // branch fires.
        when (complaintStr) {
            // Example: complaintStr equal to the hint_1 text logs not_find_playlist with its
            // message and stops there.
            context.getString(R.string.hint_1) -> FirebaseEvents.sendEventWithMessage(
                FirebaseEvents.Not_Find_Playlist,
                FirebaseEvents.Not_Find_Playlist_Message
            )
            context.getString(R.string.hint_2) -> FirebaseEvents.sendEventWithMessage(
                FirebaseEvents.Channels_Not_Play,
                FirebaseEvents.Channels_Not_Play_Message
            )
            context.getString(R.string.hint_3) -> FirebaseEvents.sendEventWithMessage(
                FirebaseEvents.Much_Ads,
                FirebaseEvents.Much_Ads_Message
            )
            // The order of hints does not follow the order of the constants above: hint_4 maps to
            // the playlist load problem, and hint_1 to the playlist search problem.
            context.getString(R.string.hint_4) -> FirebaseEvents.sendEventWithMessage(
                FirebaseEvents.Not_Load_Playlist,
                FirebaseEvents.Not_Load_PLaylist_Message
            )
            context.getString(R.string.hint_5) -> FirebaseEvents.sendEventWithMessage(
                FirebaseEvents.casttv_not_work,
                FirebaseEvents.casttv_not_work_Message
            )
            // Last branch; there is no else, so a complaint typed freely or from another locale is
            // dropped silently.
            context.getString(R.string.hint_6) -> FirebaseEvents.sendEventWithMessage(
                FirebaseEvents.recording_not_work,
                FirebaseEvents.recording_not_work_Message
            )
        }

    }


}
