// Stand-in for CameraX's core use cases (androidx.camera:camera-core), which no registry here serves: a camera is a
// device, so these only let the QR scanner's code run. No camera is ever bound, so no frame reaches an analyzer.
package androidx.camera.core

import java.nio.ByteBuffer
import java.util.concurrent.Executor

/** Which camera a use case binds to; only the back camera is asked for. */
class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

/** A use case bound to a camera's lifecycle. */
abstract class UseCase

/** The viewfinder stream, drawn on the surface its provider hands out. */
class Preview private constructor() : UseCase() {
    interface SurfaceProvider

    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    class Builder {
        fun build() = Preview()
    }
}

/** One camera frame; plane 0 of a YUV frame holds its luminance. */
interface ImageProxy : AutoCloseable {
    interface PlaneProxy {
        val buffer: ByteBuffer
        val rowStride: Int
    }

    val planes: Array<PlaneProxy>
    val width: Int
    val height: Int
}

/** The frame stream handed to an analyzer on its executor. */
class ImageAnalysis private constructor(val backpressureStrategy: Int) : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    private var analyzer: Analyzer? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.analyzer = analyzer
    }

    class Builder {
        private var strategy = STRATEGY_KEEP_ONLY_LATEST

        fun setBackpressureStrategy(strategy: Int) = apply { this.strategy = strategy }

        fun build() = ImageAnalysis(strategy)
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}
