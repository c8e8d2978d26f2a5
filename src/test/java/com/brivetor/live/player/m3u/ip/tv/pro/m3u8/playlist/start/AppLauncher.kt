/*
 * Runs the app under Robolectric from its launcher intent. It first points the playlist, sport and
 * movies clients at local servers through system properties, then follows each started activity
 * until one starts nothing further. It renders that last activity into a fixed-size PNG and closes
 * the servers at the end.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.api.SportRepo
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.parser.TypeDemoPlaylist
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.runMainLooper
import com.tordazo.movies.api.RetrofitBuilder
import filehost.LocalFileHost
import moviesapi.MoviesApiServer
import sportscore.SportScoreServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): Robolectric hosts the app as Android would. It creates the
 * Application from the manifest, starts the MAIN/LAUNCHER activity, runs the main looper and
 * follows each screen that starts the next, then prints the screen that shows and saves a
 * screenshot of it. The stand-ins for the app's servers run on this machine meanwhile: the file
 * host (the demo playlist), the sport API and the movies API. Not a test: surefire only runs it when named (-Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        val host = LocalFileHost(File("../stubs/filehost"))
        // Every URL property is set before the first activity is built, so code that reads it when
        // its screen starts gets the local address.
        System.setProperty(TypeDemoPlaylist.URL_PROPERTY, host.url("demo.m3u"))
        val sport = SportScoreServer()
        System.setProperty(SportRepo.URL_PROPERTY, sport.url)
        val movies = MoviesApiServer()
        System.setProperty(RetrofitBuilder.BASE_URL_PROPERTY, movies.url)
        val context = RuntimeEnvironment.getApplication()
        // This is the package's MAIN/LAUNCHER intent, and a null intent ends the chain.
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        while (intent != null) {
            // Each activity is built from the intent that named it, so extras passed along reach
            // the next screen. setup drives it through create, start and resume.
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            println("started ${activity.javaClass.simpleName}")
            // Fifty passes advance the looper clock by about one second (50 × 20 ms), which lets
            // delayed navigation fire before the next start is read.
            repeat(50) { runMainLooper() }
            // nextStartedActivity consumes the recorded start. Null means this screen stayed put,
            // which ends the loop with it in activity.
            intent = shadowOf(activity).nextStartedActivity
        }
        val shown = activity!!
        println("Screen: ${shown.javaClass.simpleName}")
        val file = File(System.getProperty("screenshot") ?: "target/screen.png")
        screenshot(shown.window.decorView, file)
        println("Screenshot: ${file.absolutePath}")
        listOf(host, sport, movies).forEach { it.close() }
    }

    private fun screenshot(view: View, file: File) {
        // The frame is a fixed 1080 × 1920 portrait size. EXACTLY specs force the decor view to
        // that size whatever display Robolectric reports, before layout and draw.
        val width = 1080
        val height = 1920
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // absoluteFile gives even a bare relative name such as screen.png a parent folder for
        // mkdirs to create.
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
