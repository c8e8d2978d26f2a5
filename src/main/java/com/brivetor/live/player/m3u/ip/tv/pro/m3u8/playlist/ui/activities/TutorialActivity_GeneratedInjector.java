package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities;

public interface TutorialActivity_GeneratedInjector {
  void injectTutorialActivity(TutorialActivity tutorialActivity);
}
