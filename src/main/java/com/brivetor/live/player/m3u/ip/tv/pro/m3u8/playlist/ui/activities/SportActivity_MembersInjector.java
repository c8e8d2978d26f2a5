/*
 * Fills a SportActivity with its database, shared preferences and sport repository from three
 * stored providers. injectMembers fetches each value at call time. The database goes through the
 * shared base-activity injector, and the other two values go through this class's static setters.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities;

import android.content.SharedPreferences;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.api.SportRepo;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseActivityBinding_MembersInjector;

import dagger.MembersInjector;

import torlezo.database.AppDatabase;

import javax.inject.Provider;

public final class SportActivity_MembersInjector implements MembersInjector<SportActivity> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SportRepo> sportRepoProvider;

  public SportActivity_MembersInjector(Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<SportRepo> sportRepoProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.sportRepoProvider = sportRepoProvider;
  }

  public static MembersInjector<SportActivity> create(
      Provider<AppDatabase> appDatabaseProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<SportRepo> sportRepoProvider) {
    return new SportActivity_MembersInjector(appDatabaseProvider, preferencesProvider, sportRepoProvider);
  }

  /**
   * Order is database, then preferences, then repository. If one get() call fails, the fields
   * after it are not assigned.
   */
  @Override
  public void injectMembers(SportActivity instance) {
    BaseActivityBinding_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSportRepo(instance, sportRepoProvider.get());
  }

  public static void injectPreferences(SportActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Direct assignment, so the sportRepo field must not be private.
   */
  public static void injectSportRepo(SportActivity instance, SportRepo sportRepo) {
    instance.sportRepo = sportRepo;
  }
}
