package com.pelbevex.host

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import com.pelbevex.data.Net
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import kotlin.system.exitProcess

/**
 * The host's part of a start (README "Start"): starts the replacement GitHub server, then runs
 * [LauncherSession] (MainActivity under Robolectric) outside surefire. Arguments: `--port N` for the
 * server, `--api URL` to use a server that already runs instead; the rest are commands run before
 * those read from standard input.
 */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        val rest = args.toMutableList()
        fun option(name: String): String? = rest.indexOf(name).takeIf { it >= 0 }?.let { i ->
            rest.removeAt(i); rest.removeAt(i)
        }
        var api = option("--api")
        val port = option("--port")?.toInt() ?: 0
        if (api == null) {
            // The server's classes are test sources (stubs/github-api); looked up by name, as is the activity.
            val server = Class.forName("githubapi.GitHubApiServer").getMethod("start", Int::class.javaPrimitiveType).invoke(null, port)
            api = server.javaClass.getMethod("url").invoke(server) as String
            println("replacement GitHub server: $api")
            // github.com's addresses go through an acceleration node on its https side, whose certificate it made.
            System.setProperty("pelbevex.mirror", server.javaClass.getMethod("httpsUrl").invoke(server) as String)
            System.setProperty("pelbevex.keystore", server.javaClass.getMethod("keyStore").invoke(null).toString())
        }
        System.setProperty("pelbevex.api", api)
        System.setProperty("pelbevex.commands", rest.joinToString("\u0000"))
        val result = JUnitCore().run(LauncherSession::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** One session of the app: creates MainActivity, shows the screen, and runs the commands. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = [RecreateShadow::class])
class LauncherSession {
    private val png = File(System.getProperty("pelbevex.out") ?: "target", "screen.png")

    private var toastsShown = 0

    private fun show(activity: Activity) {
        // The toasts the app showed since the last screen, as a device shows them over it.
        val toasts = Shadow.extract<ShadowApplication>(activity.application).shownToasts
        toasts.drop(toastsShown).forEach { println("toast: " + ReflectionHelpers.getField<String>(Shadow.extract(it), "text")) }
        toastsShown = toasts.size
        Screen.savePng(activity, png)
        println("--- screen (PNG: ${png.path}) ---")
        println(Screen.describe(activity))
        println("---")
    }

    /** The widgets added to the home screen (`widget <name>`), the last one last. */
    private val widgets = mutableListOf<Int>()

    private fun showWidget(activity: Activity, id: Int) {
        HomeScreen.settle(activity, id)
        val file = File(png.parentFile, "widget-$id.png")
        HomeScreen.savePng(activity, id, file)
        println("--- home screen widget $id (PNG: ${file.path}) ---")
        println(HomeScreen.view(activity, id)?.let(HomeScreen::describe))
        println("---")
    }

    @Test
    fun run() {
        Net.setApi(System.getProperty("pelbevex.api"))
        Net.setLogin(System.getProperty("pelbevex.api"))
        System.getProperty("pelbevex.mirror")?.let { Screen.mirrorTo(it, System.getProperty("pelbevex.keystore")) }
        // Frames wait for the clock that the host moves: an unpaused choreographer moves it a frame at each vsync, so a
        // spinner that runs while the app waits (the device sign-in's poll) would run the clock on without end.
        ShadowChoreographer.setPaused(true)
        Screen.holdInfiniteAnimations()
        val controller = Robolectric.buildActivity(Class.forName("com.pelbevex.MainActivity").asSubclass(Activity::class.java)).setup()
        var activity = controller.get()
        // The device has a fingerprint enrolled: the app lock's system prompt shows, and `auth` answers it.
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        Screen.settle(activity)
        show(activity)
        println("commands: tap <text> | hold <text> | type <text> | enter | back | browser <login> | pick <path> | away | auth | show | quit")
        println("  the home screen: widget contribution | widget inbox (adds one) | widget (shows them) | widget tap <text>")
        val given = System.getProperty("pelbevex.commands").orEmpty().split('\u0000').filter { it.isNotBlank() }
        val input = BufferedReader(InputStreamReader(System.`in`))
        val typed = System.console() != null
        // Commands from the arguments, and from a pipe, are echoed; typed ones get a prompt.
        val commands = given.asSequence().map { println("> $it"); it } +
            generateSequence { if (typed) { print("> "); System.out.flush() }; input.readLine()?.also { if (!typed) println("> $it") } }
        for (line in commands) {
            val command = line.trim()
            val word = command.substringBefore(' ')
            val arg = command.substringAfter(' ', "").trim()
            when (word) {
                "" -> continue
                "quit", "exit" -> break
                "show" -> {}
                "tap" -> if (!Screen.tap(activity, arg)) println("nothing to tap shows \"$arg\"")
                "hold" -> if (!Screen.tap(activity, arg, long = true)) println("nothing to long-press shows \"$arg\"")
                "type" -> if (!Screen.type(activity, arg)) println("no text field on the screen")
                "enter" -> if (!Screen.enter(activity)) println("no text field on the screen")
                "back" -> Screen.back(activity)
                "browser" -> Screen.browse(controller, arg)?.let(::println)
                "pick" -> Screen.pick(activity, arg.ifEmpty { null })?.let(::println)
                "away" -> { controller.pause().stop(); Screen.settle(activity); controller.start().resume() }
                "auth" -> if (ShadowBiometricPrompt.getCurrentPrompt() == null) println("no system prompt shows")
                    else ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
                "widget" -> when {
                    arg == "tap" || arg.startsWith("tap ") -> {
                        // The newest widget that shows the text (the newest one for a bare tap) takes the tap.
                        val text = arg.removePrefix("tap").trim()
                        if (widgets.asReversed().none { HomeScreen.tap(activity, it, text) }) println("nothing in a widget shows \"$text\"")
                    }
                    arg.isEmpty() -> { widgets.forEach { showWidget(activity, it) }; continue }
                    else -> {
                        val receiver = HomeScreen.receivers[arg] ?: run { println("no widget named $arg: ${HomeScreen.receivers.keys}"); continue }
                        widgets += HomeScreen.add(activity, receiver)
                        showWidget(activity, widgets.last())
                        continue
                    }
                }
                else -> { println("unknown command: $command"); continue }
            }
            Screen.settle(activity)
            // A recreate (the language setting) leaves a new activity in the controller: the host goes on with it.
            if (controller.get() !== activity) activity = controller.get().also(Screen::settle)
            if (activity.isFinishing) {
                println("the activity finished (back left the app)")
                break
            }
            show(activity)
        }
        controller.pause().stop().destroy()
    }
}
