/*
 * Boots the app under Robolectric and drives it with text steps, printing what the screen shows
 * after each one. StartApp reads the step file and passes each remaining line to an AppRun. AppRun
 * prepares the device and starts the backend before it launches LauncherActivity, and boot() then
 * swaps to the activity the launcher started. Every step and wait goes through tick(), which
 * advances the main looper, lays out every Compose root and sleeps, so the app's main-thread
 * clocks and its real-time calls to the backend both move on. Taps, typing and screen dumps read
 * the semantics trees of every window, so dialogs are found just like the activity.
 */
package com.zaldatra.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.PlatformStandIn
import com.zaldatra.presentation.core.WHGApplication
import com.zaldatra.presentation.launcher.LauncherActivity
import java.io.File
import java.net.InetAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start for local runs (README, "Start"), run by surefire only when asked for by name:
 * `mvn -q test -Dtest=StartApp -Dsteps=FILE`. Boots the app from its manifest under Robolectric
 * with the backend stand-in on the port of the shipped PROD environment, then follows the steps of
 * FILE, printing the screen after each. `-DfirstLaunch=true` starts it as on a phone where it never
 * ran; `-Dlink=URL` starts it from a link, as the system opens one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @Test
    fun start() {
        val steps = System.getProperty("steps")
        // assumeTrue turns a missing -Dsteps into a skipped test rather than a failure.
        assumeTrue("no -Dsteps=FILE", steps != null)
        // toBoolean() on a missing property gives false, so without -DfirstLaunch the app starts
        // as one that has run before; use closes the run even when a step throws.
        AppRun(System.getProperty("firstLaunch").toBoolean(), System.getProperty("link")).use { app ->
            app.boot()
            // The first screen printed is the one after boot, before any step.
            println(app.screen())
            // Lines are trimmed before the # check, so indented comments are dropped too; the
            // whole file is read before the first step runs.
            File(steps!!).readLines().map(String::trim).filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { step ->
                println("> $step")
                app.step(step)
                println(app.screen())
            }
        }
    }
}

/**
 * The app run from its manifest: LauncherActivity, then the MainActivity it starts, driven through
 * the Compose semantics of its windows (dialogs included) with the app's own dispatchers. Steps:
 * `tap TEXT`, `type LABEL TEXT` (`{otp}` stands for the last code the stand-in sent), `back`,
 * `wait MS`, `shot FILE.png` (needs Robolectric's native graphics), `move LAT LON [AGE_S]`,
 * `bridge METHOD [ARG...]`. [firstLaunch]: no launch of the app was stored; [link]: the launcher
 * opens that link.
 */
class AppRun(firstLaunch: Boolean = false, link: String? = null) : AutoCloseable {
    /**
     * Declared before scenario because property initialisers run in order and the scenario's block
     * uses this context.
     */
    val context: WHGApplication = ApplicationProvider.getApplicationContext()

    /**
     * backend.let forces the lazy backend to start before anything else, and device() runs before
     * the launch, so LauncherActivity is created on the prepared state.
     */
    private var scenario: ActivityScenario<out Activity> = backend.let {
        device(firstLaunch)
        // A link builds an explicit ACTION_VIEW intent to LauncherActivity carrying the URI as its
        // data.
        if (link == null) ActivityScenario.launch(LauncherActivity::class.java)
        else ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link), context, LauncherActivity::class.java))
    }

    /**
     * A phone in Newark, NJ, on a local network, where the app has run before unless [firstLaunch]
     * (so the first-launch sign-up page is not opened) and its user has allowed the app's location.
     */
    private fun device(firstLaunch: Boolean) {
        // With firstLaunch the save is skipped, so the data store stays as a fresh install leaves
        // it; runBlocking waits for the suspending save before the launcher starts.
        if (!firstLaunch) runBlocking { context.dataStoreManager.saveIsFirstAppLaunch(false) }
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        move(40.73, -74.17)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val link = LinkProperties().apply { addLinkAddress(LinkAddress(InetAddress.getByName("10.0.0.2"), 24)) }
        shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork, link)
    }

    /** The device's last known fix: at [lat], [lon], taken [ageSeconds] ago. */
    fun move(lat: Double, lon: Double, ageSeconds: Long = 0) {
        // The fix time is wall clock minus the age: move(40.73, -74.17, 90) stamps it 90 000 ms
        // before now.
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; time = System.currentTimeMillis() - ageSeconds * 1000
        }
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    /**
     * Calls, as the page's script does, the method [name] of the `bridge` object of the web view
     * shown last, with [args] (missing ones null).
     */
    fun bridge(name: String, args: List<String>) {
        // Uses the last web view in window order, which must have an interface registered as
        // bridge; last() throws when no web view is shown.
        val bridge = shadowOf(webViews().last()).getJavascriptInterface("bridge")
        // The method is chosen by name and arity alone, not by parameter types, and every argument
        // is a String or null, so its parameters must accept those.
        val method = bridge.javaClass.methods.first { it.name == name && it.parameterCount >= args.size }
        method.invoke(bridge, *Array(method.parameterCount) { args.getOrNull(it) })
    }

    /**
     * Read afresh on each access, so it follows scenario after boot() replaces it; onActivity runs
     * the block before returning, which is why current is set by the return.
     */
    val activity: Activity get() {
        lateinit var current: Activity
        scenario.onActivity { current = it }
        return current
    }

    /** Waits, as the app's clocks run, until the launcher has started MainActivity, and starts it. */
    fun boot() {
        var next: Intent? = null
        // Robolectric records started activities instead of starting them; nextStartedActivity
        // hands the intent over once, so it is kept in next as soon as it appears.
        until { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        // The launcher's scenario is closed, and the recorded intent is then launched as the new
        // scenario.
        scenario.close()
        scenario = ActivityScenario.launch<Activity>(next!!)
        // 1500 ms of ticks lets the new activity compose and settle before the first screen is
        // printed.
        settle(1500)
    }

    fun step(step: String) {
        val (verb, rest) = step.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        // {otp} becomes the last six characters of the newest entry in backend.outbox, which must
        // not be empty. move takes an optional third number as the age in seconds, and an unknown
        // verb stops the run.
        when (verb) {
            "tap" -> tap(rest)
            "type" -> type(if ("{otp}" in rest) rest.replace("{otp}", backend.outbox.last().takeLast(6)) else rest)
            "back" -> (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            "wait" -> settle(rest.toLong())
            "shot" -> shot(File(rest))
            "move" -> rest.split(' ').let { move(it[0].toDouble(), it[1].toDouble(), it.getOrNull(2)?.toLong() ?: 0) }
            "bridge" -> rest.split(' ').let { bridge(it[0], it.drop(1)) }
            else -> error("unknown step: $step")
        }
        // Every step is followed by 200 ms of ticks, so its effects show in the printed screen.
        settle(200)
    }

    /**
     * Taps what shows [text] or is described so, in the topmost window that has it: its click
     * action, or else a finger's down and up on it.
     */
    fun tap(text: String) {
        // Windows are searched topmost first, so a dialog's match wins over the activity behind
        // it; within a window a match with a click action is preferred over the first plain one.
        val (root, node) = roots().reversed().firstNotNullOfOrNull { root ->
            nodes(root).filter { it.has(text) }.let { found -> found.firstOrNull { SemanticsActions.OnClick in it.config } ?: found.firstOrNull() }
                ?.let { root to it }
        } ?: error("nothing shows \"$text\"; screen:\n${screen()}")
        // A node with OnClick is clicked through its action and tap returns; the touch events
        // below are only for nodes without one.
        node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return }
        val finger = MotionEvent.PointerProperties().apply { toolType = MotionEvent.TOOL_TYPE_FINGER }
        // The touch lands at the centre of the node's bounds in root coordinates, which matches
        // dispatching it to that root view.
        val at = MotionEvent.PointerCoords().apply { x = node.boundsInRoot.center.x; y = node.boundsInRoot.center.y }
        val down = SystemClock.uptimeMillis()
        // Down and up share one down time and are 50 ms apart, well under the long-press timeout,
        // so they count as a tap.
        listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 50).forEach { (action, time) ->
            (root as View).dispatchTouchEvent(
                MotionEvent.obtain(down, time, action, 1, arrayOf(finger), arrayOf(at), 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
            )
        }
    }

    /** The longest first words of [labelAndText] that label a text field are the label, the rest is typed. */
    fun type(labelAndText: String) {
        val words = labelAndText.split(' ')
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        for (n in words.size - 1 downTo 1) {
            // lastOrNull picks the match in the topmost window, since roots() lists that window
            // last.
            val field = fields.lastOrNull { it.has(words.take(n).joinToString(" ")) } ?: continue
            // SetText replaces the field's whole content rather than appending to it.
            field.config[SemanticsActions.SetText].action!!(AnnotatedString(words.drop(n).joinToString(" ")))
            return
        }
        error("no text field is labelled by the start of \"$labelAndText\"; screen:\n${screen()}")
    }

    /**
     * Whole text or description, case ignored: "log in" matches "Log In" but not "Log in now".
     */
    private fun SemanticsNode.has(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, ignoreCase = true) } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.equals(text, ignoreCase = true) }

    /** The Compose roots of every window, the topmost last. */
    private fun roots(): List<RootForTest> =
        WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filterIsInstance<RootForTest>()

    /** The nodes of [root]'s merged semantics tree. */
    private fun nodes(root: RootForTest): List<SemanticsNode> {
        // Pre-order, so each parent comes before its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return all(root.semanticsOwner.rootSemanticsNode)
    }

    private fun nodes(): List<SemanticsNode> = roots().flatMap(::nodes)

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Draws every window, dialogs over the activity, into [file] as a PNG. */
    private fun shot(file: File) {
        val screen = activity.window.decorView
        // The bitmap takes the size of the activity's decor view, so any part of a window outside
        // it is cut off.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        WindowManagerGlobal.getInstance().windowViews.forEach { window ->
            val at = IntArray(2).also(window::getLocationOnScreen)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path}")
    }

    /** The texts on screen, text fields' contents in brackets, icons' descriptions in parentheses. */
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" }) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "($it)" }
    }

    /** What each web view shown has loaded. */
    fun pages(): List<String?> = webViews().map { shadowOf(it).lastLoadedUrl }

    /**
     * Listed in window order, so bridge's last() is the last web view of the topmost window.
     */
    private fun webViews() = WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filterIsInstance<WebView>()

    /**
     * The first line joins every text with " | ", followed by one line per web view.
     */
    fun screen(): String = (listOf(texts().joinToString(" | ")) + pages().map { "web view: $it" }).joinToString("\n")

    /** Lets [ms] pass for the app's clocks on the main thread and for its calls to the stand-in. */
    fun settle(ms: Long) {
        // The deadline is wall clock: each tick also sleeps 50 ms, so settle(200) runs at most
        // four ticks and advances the looper by at most 200 ms.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) tick()
    }

    fun until(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // done() is checked before each tick, so a condition that already holds returns at once;
        // the check fails after timeoutMs of wall time and prints the screen.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; screen:\n${screen()}" }
            tick()
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun tick() {
        // Moves the paused main looper's clock forward by one tick and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TICK_MS))
        // The layout pass of a frame's draw, which Robolectric doesn't run: places what was composed.
        roots().forEach(RootForTest::measureAndLayoutForTest)
        // The real sleep gives the backend and other threads wall time to answer the app's calls.
        Thread.sleep(TICK_MS)
    }

    override fun close() {
        scenario.close()
        // Idling after close runs the teardown work the close posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        private const val TICK_MS = 50L

        /** The backend stand-in where the app's PROD environment has it. */
        val backend: PlatformStandIn by lazy { PlatformStandIn(File("stubs/backend/data"), 8470).start() }
    }
}
