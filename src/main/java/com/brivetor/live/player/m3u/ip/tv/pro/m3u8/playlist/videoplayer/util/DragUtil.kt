/*
 * Turns touches on one view into player gestures. On finger down, the touch x picks a zone: left
 * fifth, centre or right fifth. Drags then seek in the centre, set brightness on the left and set
 * volume on the right, each as a percent of the view size. Two downs within 200 ms run a per-zone
 * double tap. The zone flags and last tap time live on this singleton, so every view set up
 * through init shares them.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.util

import android.view.MotionEvent
import android.view.View

object DragUtil {
    /**
     * At most one zone flag is true; it is set on ACTION_DOWN and cleared on ACTION_UP.
     */
    var isLeft = false
    var isCenter = false
    var isRight = false
    private var lastClick = 0L

    fun init(
        dragView: View,
        clickAction: () -> Unit,
        seek: (Float) -> Unit,
        volume: (Float) -> Unit,
        brightness: (Float) -> Unit,
        doubleClick: () -> Unit,
        goForward: () -> Unit,
        goBack: () -> Unit
    ) {
        var oldX = 0f; var oldY = 0f
        var moveX = 0f; var moveY = 0f
        // Sizes are read again on each ACTION_DOWN, so the values read here are replaced before
        // any drag uses them.
        var viewHeight = dragView.height; var viewWidth = dragView.width
        var downTime = 0L

        dragView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    oldX = event.rawX; oldY = event.rawY
                    viewHeight = dragView.height; viewWidth = dragView.width
                    initDrag(event.rawX.toInt(), event.rawY.toInt(), viewWidth, viewHeight)
                    clickAction()
                    detectDoubleClick(doubleClick, goForward, goBack)
                    downTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moves within 80 ms of the down are swallowed, so a tap does not start a seek
                    // or level change.
                    val isMoving = System.currentTimeMillis() - downTime >= 80L
                    if (!isMoving) return@setOnTouchListener true
                    moveX = event.rawX; moveY = event.rawY
                    // Distances are measured from the down point, so each callback gets the total
                    // drag so far. Y is inverted so that an upward drag is positive.
                    val xDiff = moveX - oldX
                    val yDiff = oldY - moveY
                    trackDrag(xDiff, yDiff, viewWidth, viewHeight, seek, volume, brightness)
                }
                MotionEvent.ACTION_UP -> {
                    disableDrag()
                }
                else -> {}
            }
            true
        }
    }

    private fun detectDoubleClick(
        doubleClick: () -> Unit,
        goForward: () -> Unit,
        goBack: () -> Unit
    ) {
        val currentTime = System.currentTimeMillis()
        // Taps at 1000 and 1150 ms count as a double tap; clickAction has still run for both
        // downs.
        if (currentTime - 200L < lastClick) {
            if (isCenter) doubleClick()
            else if (isLeft) goBack()
            else if (isRight) goForward()
        }
        lastClick = currentTime
    }

    private fun initDrag(startDragX: Int, startDragY: Int, viewWidth: Int, viewHeight: Int) {
        when {
            // With width 1080 the bounds are 216 and 864, using integer division.
            startDragX <= viewWidth / 10 * 2 -> { isLeft = true; isCenter = false; isRight = false }
            startDragX > viewWidth / 10 * 2 && startDragX < viewWidth / 10 * 8 -> { isLeft = false; isCenter = true; isRight = false }
            startDragX >= viewWidth / 10 * 8 -> { isLeft = false; isCenter = false; isRight = true }
            else -> { disableDrag() }
        }
    }

    private fun trackDrag(
        distX: Float,
        distY: Float,
        viewWidth: Int,
        viewHeight: Int,
        seek: (Float) -> Unit,
        volume: (Float) -> Unit,
        brightness: (Float) -> Unit
    ) {
        when {
            // Seek uses the full width, while vertical drags use multiplier 2, so half the height
            // reaches 100.
            isCenter -> seek(distToPercent(distX, viewWidth, 1f))
            isLeft -> brightness(distToPercent(distY, viewHeight, 2f))
            isRight -> volume(distToPercent(distY, viewHeight, 2f))
        }
    }

    private fun disableDrag() {
        isLeft = false; isCenter = false; isRight = false
    }

    private fun distToPercent(dist: Float, allDist: Int, multiplier: Float): Float {
        // Pixels become a percent of the view size times multiplier, capped at 100 but not floored. For
        // example, 270 px on a 1080 px height with multiplier 2 gives 50.
        val percent = dist / (allDist / 100f) * multiplier
        // Only the top is capped; drags the other way give negatives below -100.
        return if (percent > 100f) 100f else percent
    }
}
