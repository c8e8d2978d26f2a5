/*
 * Gives a SplashActivity its deep-link handler. The provider is stored at construction, and
 * injectMembers asks it for one handler and passes that handler to injectDeepLinkHandler. Callers
 * can also use that setter directly.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.DeepLinkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  public SplashActivity_MembersInjector(Provider<DeepLinkHandler> deepLinkHandlerProvider) {
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DeepLinkHandler> deepLinkHandlerProvider) {
    return new SplashActivity_MembersInjector(deepLinkHandlerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
  }

  /**
   * Needs SplashActivity.deepLinkHandler to be non-private, because it is set from outside the
   * class.
   */
  public static void injectDeepLinkHandler(SplashActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
