/*
 * Shows a camera screen that scans QR codes and hands the first decoded text to a callback. Camera
 * permission is checked on entry and requested if missing. Without it, an error view with a retry
 * button replaces the preview. Once permission is granted, the back camera is bound to the current
 * lifecycle with a preview and an analysis stage, and a single background thread decodes frames
 * with one shared reader. A shared atomic flag lets only one frame decode at a time, and a
 * screen-local flag stops further results once the first is delivered on the main thread. Leaving
 * composition unbinds the camera and shuts the executor down.
 */
package app.ui3

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import app.i18n.Strings
import app.ui3.IssueUiUtils.ErrorStateView as ErrorState
import app.ui3.IssueUiUtils.screenScaffold as TitledSheet

internal abstract class QrScanner {
    companion object {
        // Decoder limited to QR codes
        val reader: MultiFormatReader = MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
        }

        // Set while a camera frame is being decoded
        val decoding = AtomicBoolean(false)

        @JvmStatic
        @Composable
        fun showQrScanner(onScanned: (String) -> Unit, onBack: () -> Unit) {
            val context = LocalContext.current
            // The initial value comes from a permission check. Later changes arrive only through
            // the launcher's result.
            val hasCameraPermission = remember {
                mutableStateOf(
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                )
            }
            val cameraPermissionState = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestPermission(),
                onResult = { hasCameraPermission.value = it }
            )
            // Keyed on Unit, so the automatic request fires once per entry into composition. Any
            // later request comes from the retry button.
            LaunchedEffect(Unit) {
                if (!hasCameraPermission.value) {
                    cameraPermissionState.launch(Manifest.permission.CAMERA)
                }
            }

            if (!hasCameraPermission.value) {
                TitledSheet(title = Strings.localized("扫码导入"), onBack = onBack) {
                    ErrorState(message = "需要相机权限才能扫描二维码。", onRetry = { cameraPermissionState.launch(Manifest.permission.CAMERA) })
                }
                // Returning early also skips registering the disposal effect and the camera setup
                // below until permission is granted.
                return
            }

            val scanInProgress = remember { mutableStateOf(false) }
            val lifecycleOwner = LocalLifecycleOwner.current
            // One thread per screen instance, remembered so that recomposition does not create
            // more. It is shut down in the disposal below.
            val executor = remember { Executors.newSingleThreadExecutor() }

            DisposableEffect(Unit) {
                onDispose {
                    // The provider is process-wide, so unbindAll detaches every use case bound
                    // through it, not only the ones bound here.
                    ProcessCameraProvider.getInstance(context).get().unbindAll()
                    executor.shutdown()
                }
            }

            TitledSheet(title = Strings.localized("扫码导入"), onBack = onBack) {
                val ctx = LocalContext.current
                val previewView = remember { PreviewView(ctx) }

                LaunchedEffect(Unit) {
                    val cameraProvider = ProcessCameraProvider.getInstance(ctx).get()
                    val preview = Preview.Builder().build().also {
                        it.setSurfaceProvider(previewView.surfaceProvider)
                    }

                    // Keep-only-latest drops frames that arrive while one is being analysed, so no
                    // backlog builds up.
                    val imageAnalysis = ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()

                    // Runs on the single executor for every frame. A frame is decoded only when no
                    // result has been delivered yet and the shared decoding flag flips from false
                    // to true, so only one frame at a time uses the shared reader.
                    imageAnalysis.setAnalyzer(executor) { imageProxy ->
                        if (!scanInProgress.value && decoding.compareAndSet(false, true)) {
                            try {
                                // Only the first plane, the luminance plane of YUV frames, is
                                // read. Its bytes are copied out because the frame is closed after
                                // analysis.
                                val plane = imageProxy.planes[0]
                                val buffer = plane.buffer
                                val data = ByteArray(buffer.remaining())
                                buffer.get(data)
                                // rowStride is given as the data width, so each row's padding
                                // bytes stay in the array. The width-by-height crop at 0,0 then
                                // selects only the picture: with rowStride 704 and width 640, 64
                                // bytes per row are skipped. The final false leaves the image
                                // unmirrored.
                                val source = PlanarYUVLuminanceSource(
                                    data, plane.rowStride, imageProxy.height,
                                    0, 0, imageProxy.width, imageProxy.height, false
                                )
                                // Uses the QR-only hints already set on the reader, and throws
                                // ReaderException when a frame holds no readable code.
                                val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
                                // On the main thread, scanInProgress is checked again, so only the
                                // first result reaches onScanned even if several frames decoded
                                // before the flag was set.
                                ContextCompat.getMainExecutor(ctx).execute {
                                    if (!scanInProgress.value) {
                                        scanInProgress.value = true
                                        onScanned(result.text)
                                    }
                                }
                            } catch (e: ReaderException) {
                                // no QR code in this frame
                            } finally {
                                // Runs after success and failure alike, so the reader is cleared
                                // and the next frame is allowed to decode.
                                reader.reset()
                                decoding.set(false)
                            }
                        }
                        // Every frame is closed, whether it was decoded or not; otherwise the
                        // analysis stage stops delivering new frames.
                        imageProxy.close()
                    }

                    // Earlier bindings are cleared so that only this preview and analysis are
                    // attached to the back camera.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        preview,
                        imageAnalysis
                    )
                }

                // Shows the remembered PreviewView, which is the surface the preview use case
                // draws into.
                AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
            }
        }
    }
}
