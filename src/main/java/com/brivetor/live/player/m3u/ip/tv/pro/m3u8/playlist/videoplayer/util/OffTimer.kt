/*
 * Runs a sleep timer: startTimer pushes a choice into a state flow, and a collector started in
 * init reacts to each new value on the IO dispatcher. A minute option cancels any pending
 * countdown and starts a new one that sets endEvent to true when it expires. OFF cancels the
 * countdown, and sendEndEvent sets endEvent at once. Nothing in this class sets endEvent back to
 * false.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OffTimer {

    enum class TimerData {
        /**
         * VIDEO_END falls to the collector's else branch and starts no countdown.
         */
        OFF, TIME15, TIME30, TIME45, TIME60, VIDEO_END
    }

    //控制Job
    internal var exitJob: Job? = null

    private val timerScope = CoroutineScope(Dispatchers.IO)
    private val _timerStateFlow = MutableStateFlow(TimerData.OFF)
    val timerStateFlow: StateFlow<TimerData> = _timerStateFlow

    //用来触发定时结束事件，初始为false，定时器触发后设置为true
    internal val _endEvent = MutableStateFlow(false)
    val endEvent: StateFlow<Boolean> = _endEvent


    init {
        //在这里编写对timerFlow的统一处理
        timerScope.launch {
            //在这里编写对不同时间的统一处理
            timerStateFlow.collect {
                when (it) {
                    TimerData.OFF -> {
                        exitJob?.cancel()
                    }

                    TimerData.TIME15 -> {
                        startTimerToStopApp(15)
                    }

                    TimerData.TIME30 -> {
                        startTimerToStopApp(30)
                    }

                    TimerData.TIME45 -> {
                        startTimerToStopApp(45)
                    }

                    TimerData.TIME60 -> {
                        startTimerToStopApp(60)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * A StateFlow ignores a value equal to the one it holds, so choosing the same option twice
     * does not restart the countdown.
     */
    fun startTimer(timerData: TimerData) {
        timerScope.launch {
            _timerStateFlow.emit(timerData)
        }
    }


    fun sendEndEvent() {
        timerScope.launch {
            _endEvent.emit(true)
        }
    }

    internal fun startTimerToStopApp(minutes: Int) {
        // Long factors keep the product in Long; for example, 15 becomes 15 × 60 × 1000 = 900,000
        // ms.
        val delayMillis = minutes * 60L * 1000L
        // Cancelling first keeps at most one countdown alive.
        exitJob?.cancel()
        exitJob = timerScope.launch {
            delay(delayMillis)
            _endEvent.emit(true)
        }
    }
}
