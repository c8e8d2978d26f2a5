/*
 * Fills a PremActivity with its database and shared preferences. The two providers are kept from
 * construction and are read only when injectMembers runs. The database is passed to the shared
 * base-activity injector, and the preferences are set by injectPreferences.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.inapp;

import android.content.SharedPreferences;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseActivityBinding_MembersInjector;

import dagger.MembersInjector;

import torlezo.database.AppDatabase;

import javax.inject.Provider;

public final class PremActivity_MembersInjector implements MembersInjector<PremActivity> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public PremActivity_MembersInjector(Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PremActivity> create(Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new PremActivity_MembersInjector(appDatabaseProvider, preferencesProvider);
  }

  /**
   * Fetches the database first and then the preferences. If the first get() throws, preferences is
   * left unset.
   */
  @Override
  public void injectMembers(PremActivity instance) {
    BaseActivityBinding_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * PremActivity.preferences must be visible to this class, because it is assigned directly.
   */
  public static void injectPreferences(PremActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
