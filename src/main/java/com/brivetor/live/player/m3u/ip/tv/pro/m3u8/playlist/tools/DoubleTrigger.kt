package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Emits both sources' latest values as a pair whenever either changes; the other must already hold
 * a value or !! throws.
 */
class DoubleTrigger<A, B>(a: LiveData<A>, b: LiveData<B>) : MediatorLiveData<Pair<A, B>>() {
    init {
        addSource(a) { value = it to b.value!! }
        addSource(b) { value = a.value!! to it }
    }
}
