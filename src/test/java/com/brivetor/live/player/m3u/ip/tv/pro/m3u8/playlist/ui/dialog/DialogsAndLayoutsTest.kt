/*
 * Robolectric checks that every listed view binding inflates under AppTheme. They also check that
 * the permission-denied dialog sends the user to the app's settings and closes, and that
 * lifecycle-aware dialogs report STARTED while shown and lose their observers once their activity
 * is destroyed.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.dialog

import android.app.Activity
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsAndLayoutsTest {

    @Test
    fun theLayoutsInflateWithEveryViewTheirBindingsName() {
        // Wrapping the application context in AppTheme gives the layouts the theme attributes they
        // would have inside an activity.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // A binding's inflate fails when a view it names is missing from its layout, so calling
        // each one is the whole check and no result is kept.
        listOf<(LayoutInflater) -> ViewBinding>(
            AdHolderBBinding::inflate, AttentionDialogBinding::inflate, DialogOnboardingAnimationBinding::inflate,
            DialogTutorialBinding::inflate, MenuFavLayoutBinding::inflate, NativeAdBigBinding::inflate,
            NativeAdMediumBinding::inflate, NativeAdOnboardingBinding::inflate, NativeAdSmallBinding::inflate,
            RateDialogBinding::inflate, RvAdHolderBinding::inflate, SwitchMenuBinding::inflate, ThemRvItemBinding::inflate,
        ).forEach { it(inflater) }
    }

    @Test
    fun thePermissionDeniedDialogOpensTheAppSettingsAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = DialogPermissionDenied(activity).apply { show() }
        dialog.findViewById<View>(R.id.btn_allow)!!.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun dialogsStartOnEveryShowAndEndWithTheirActivity() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val data = MutableLiveData(0)
        // Each dialog is shown, dismissed and shown again, to prove that a second show starts its
        // lifecycle again.
        listOf(object : LifecycleDialog(controller.get()) {}, RateUsDialog(controller.get()) {}).forEach { dialog ->
            dialog.show(); dialog.dismiss(); dialog.show()
            assertEquals(Lifecycle.State.STARTED, dialog.lifecycle.currentState)
            // The dialog itself is the LifecycleOwner here, so this observer is tied to the
            // dialog's lifecycle.
            data.observe(dialog) { dialog.isShowing } // an observer of its own
            dialog.dismiss()
        }
        // Destroying the activity has to end both dialogs' lifecycles, which removes their
        // observers; hasObservers returning false proves it.
        controller.pause().stop().destroy()
        assertFalse(data.hasObservers())
    }
}
