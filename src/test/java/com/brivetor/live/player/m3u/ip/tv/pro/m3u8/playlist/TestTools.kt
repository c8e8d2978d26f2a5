/*
 * Shared helpers for Robolectric tests. awaitValues records every value a LiveData emits while it
 * drives the main looper through runMainLooper. Each pass advances the looper clock by 20 ms, so
 * posted and delayed work runs, and then sleeps briefly so background threads can post their
 * results.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Observes this LiveData and runs the main looper until [done] holds for the last value (or 10 s pass). */
fun <T> LiveData<T>.awaitValues(done: (T) -> Boolean): List<T> {
    val values = ArrayList<T>()
    val observer = Observer<T> { values.add(it) }
    observeForever(observer)
    val end = System.currentTimeMillis() + 10_000
    // An empty list never satisfies done, so a LiveData that emits nothing waits the full ten
    // seconds and comes back empty. The observer is removed either way.
    while ((values.isEmpty() || !done(values.last())) && System.currentTimeMillis() < end) {
        runMainLooper()
    }
    removeObserver(observer)
    return values
}

/** Lets the main looper's clock move on (delays included) and gives background threads a moment. */
fun runMainLooper() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    Thread.sleep(2)
}
