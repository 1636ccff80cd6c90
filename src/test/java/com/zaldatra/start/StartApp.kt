package com.zaldatra.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import backend.PlatformStandIn
import com.zaldatra.presentation.launcher.LauncherActivity
import java.io.File
import java.time.Duration
import org.junit.Assume.assumeTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start for local runs (README, "Start"), run by surefire only when asked for by name:
 * `mvn -q test -Dtest=StartApp -Dsteps=FILE`. Boots the app from its manifest under Robolectric
 * with the backend stand-in on the port of the shipped PROD environment, then follows the steps of
 * FILE, printing the screen after each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val steps = System.getProperty("steps")
        assumeTrue("no -Dsteps=FILE", steps != null)
        AppRun(rule).use { app ->
            app.boot()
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
 * the Compose semantics tree. Steps: `tap TEXT`, `type LABEL TEXT` (`{otp}` stands for the last
 * code the stand-in sent), `back`, `wait MS`, `shot FILE.png` (needs Robolectric's native graphics).
 */
class AppRun(private val rule: ComposeTestRule) : AutoCloseable {
    private var scenario: ActivityScenario<out Activity> = backend.let { ActivityScenario.launch(LauncherActivity::class.java) }

    val activity: Activity get() {
        lateinit var current: Activity
        scenario.onActivity { current = it }
        return current
    }

    /** Waits, as the app's clocks run, until the launcher has started MainActivity, and starts it. */
    fun boot() {
        var next: Intent? = null
        until { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        scenario.close()
        scenario = ActivityScenario.launch<Activity>(next!!)
        settle(500)
    }

    fun step(step: String) {
        val (verb, rest) = step.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> rule.onAllNodes((hasText(rest) or hasContentDescription(rest)) and hasClickAction()).onFirst().performClick()
            "type" -> type(rest.replace("{otp}", backend.outbox.last().takeLast(6)))
            "back" -> scenario.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
            "wait" -> settle(rest.toLong())
            "shot" -> shot(File(rest))
            else -> error("unknown step: $step")
        }
        settle(100)
    }

    /** The longest first words of [labelAndText] that label a text field are the label, the rest is typed. */
    private fun type(labelAndText: String) {
        val words = labelAndText.split(' ')
        val split = (words.size - 1 downTo 1).first { n ->
            rule.onAllNodes(hasSetTextAction() and hasText(words.take(n).joinToString(" "))).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onAllNodes(hasSetTextAction() and hasText(words.take(split).joinToString(" "))).onFirst()
            .performTextInput(words.drop(split).joinToString(" "))
    }

    private fun shot(file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path}")
    }

    /** The texts on screen, icons' descriptions in brackets, and what each web view shown loaded. */
    fun screen(): String {
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "($it)" }
            node.children.forEach(::walk)
        }
        rule.onAllNodes(isRoot()).fetchSemanticsNodes().forEach(::walk)
        val pages = webViews(activity.window.decorView).map { "web view: ${shadowOf(it).lastLoadedUrl}" }
        return (listOf(texts.joinToString(" | ")) + pages).joinToString("\n")
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets [ms] pass for the app's clocks on the main thread and for its calls to the stand-in. */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) tick()
    }

    fun until(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; screen:\n${screen()}" }
            tick()
        }
    }

    private fun tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TICK_MS))
        rule.waitForIdle()
        Thread.sleep(TICK_MS)
    }

    override fun close() {
        scenario.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        private const val TICK_MS = 50L

        /** The backend stand-in where the app's PROD environment has it. */
        val backend: PlatformStandIn by lazy { PlatformStandIn(File("stubs/backend/data"), 8470).start() }
    }
}
