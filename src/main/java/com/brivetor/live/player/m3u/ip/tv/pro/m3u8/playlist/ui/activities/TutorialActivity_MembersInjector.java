/*
 * Gives a TutorialActivity its database from one stored provider. injectMembers fetches the
 * database when called and assigns it.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities;

import dagger.MembersInjector;

import torlezo.database.AppDatabase;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public TutorialActivity_MembersInjector(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new TutorialActivity_MembersInjector(appDatabaseProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    injectAppDatabase(instance, appDatabaseProvider.get());
  }

  /**
   * Sets the field itself rather than calling the base-activity injector.
   */
  public static void injectAppDatabase(TutorialActivity instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }
}
