/*
 * Lets App.onCreate hand itself to the component, which fills App's @Inject fields.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist;

/**
 * What App_HiltComponents' SingletonC implements to inject App: App_MembersInjector's fields.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
