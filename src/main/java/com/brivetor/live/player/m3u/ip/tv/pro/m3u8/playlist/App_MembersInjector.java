/*
 * Fills App's injected fields from two providers. injectMembers takes one value from each provider
 * and assigns it straight to the field, setting dark mode first and then the database. The static
 * inject methods let a caller set a single field without a provider.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.DarkModeUtil;

import dagger.MembersInjector;

import torlezo.database.AppDatabase;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DarkModeUtil> darkModeProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public App_MembersInjector(Provider<DarkModeUtil> darkModeProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.darkModeProvider = darkModeProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static MembersInjector<App> create(Provider<DarkModeUtil> darkModeProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new App_MembersInjector(darkModeProvider, appDatabaseProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Whether get builds a new object or returns a shared one depends on how each provider is
    // bound elsewhere in the graph.
    injectDarkMode(instance, darkModeProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
  }

  public static void injectDarkMode(App instance, DarkModeUtil darkMode) {
    // This is a plain field write from the same package, so App's darkMode and appDatabase fields
    // cannot be private.
    instance.darkMode = darkMode;
  }

  public static void injectAppDatabase(App instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }
}
