/*
 * Fills the injectable fields of a HomeActivity that already exists, using four providers. The
 * constructor and create only store the providers. Nothing is fetched until injectMembers runs and
 * calls get() on each provider. The database goes through the shared base-activity injector.
 * Preferences, the dark-mode helper and the theme-change flow are assigned by this class's static
 * methods, which other code may also call one at a time.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities;

import android.content.SharedPreferences;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseActivityBinding_MembersInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.DarkModeUtil;

import dagger.MembersInjector;

import torlezo.database.AppDatabase;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * These are read again on every injectMembers call, so whether two activities share an object
   * depends on how each provider was bound.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DarkModeUtil> darkModeUtilProvider;

  private final Provider<MutableSharedFlow<Boolean>> changeThemeProvider;

  public HomeActivity_MembersInjector(Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<DarkModeUtil> darkModeUtilProvider,
      Provider<MutableSharedFlow<Boolean>> changeThemeProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.darkModeUtilProvider = darkModeUtilProvider;
    this.changeThemeProvider = changeThemeProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<AppDatabase> appDatabaseProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<DarkModeUtil> darkModeUtilProvider,
      Provider<MutableSharedFlow<Boolean>> changeThemeProvider) {
    return new HomeActivity_MembersInjector(appDatabaseProvider, preferencesProvider, darkModeUtilProvider, changeThemeProvider);
  }

  /**
   * Assigns in a fixed order, starting with the database. If a provider throws, the assignments
   * after it do not run.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    BaseActivityBinding_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectDarkModeUtil(instance, darkModeUtilProvider.get());
    injectChangeTheme(instance, changeThemeProvider.get());
  }

  /**
   * Writes the field directly, so HomeActivity.preferences must not be private.
   */
  public static void injectPreferences(HomeActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectDarkModeUtil(HomeActivity instance, DarkModeUtil darkModeUtil) {
    instance.darkModeUtil = darkModeUtil;
  }

  public static void injectChangeTheme(HomeActivity instance,
      MutableSharedFlow<Boolean> changeTheme) {
    instance.changeTheme = changeTheme;
  }
}
