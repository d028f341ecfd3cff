/*
 * Holds three untyped slots and a kind tag, and each constructor fills the slots for one job: a
 * work-request builder, a stream extractor that picks a parser by probing, a styled-attribute
 * reader, a per-thread value, node grouping, byte-to-text decoding, a camera output-size cache, a
 * subtitle track wrapper, a biometric capability check and a few small callbacks. Methods cast the
 * slots to the types their constructor stored without checking kind, so calling a method on an
 * instance built for another job fails at a cast. Some jobs need an order of calls: setEncoding
 * before later appendChar calls, extract before getLength, and recycleArray only after the last
 * attribute read.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.ImageFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.hardware.biometrics.BiometricManager
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.util.SparseArray
import android.util.TypedValue

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk
import androidx.work.OverwritingInputMerger

import actions.RetryAction
import auth.BiometricContext
import barcode.InvalidFormatException
import biometric.Api29Impl
import biometric.Api30Impl
import biometric.KeyguardUtils
import biometric.PackageUtils
import channels.InputChannel
import channels.OutputChannel
import charset.CharacterSetId
import collect.CollectUtils
import collect.FixedList
import collect.FixedListBuilder
import compat.SizeCorrector
import compat.TextHelper
import app.state.ComposeStateHolder
import datasource.ByteSource
import app.drawables.DrawableLoader
import extractor.Extractor
import extractor.InputReader
import extractor.ParserFactory
import extractor.PositionMap
import extractor.StreamParser
import extractor.TrackSink
import fontres.FontLoader
import functions.IndexedFunction
import futures.Listener
import helpers.Utils
import jobmodel.ContentTriggers
import jobmodel.JobConstraints
import jobmodel.JobData
import jobmodel.JobRequest
import jobmodel.JobState
import jobs.JobSpec
import layout.StateValue
import locale.LocaleEntry
import locale.LocaleSet
import logging.Logger
import app.screen.Holder
import nodes.Node
import nodes.NodeEvent
import nodes.NodeSet
import parallel.ParallelCounter
import parsing.ParseFailure
import pipeline.PipelineItem
import pipeline.PipelineQueue
import quirks.DeviceQuirks
import resources.DrawableManager
import saved.StateStore
import security.CryptoObject
import security.CryptoObjectImpl
import security.CryptoProvider
import security.FingerprintHelper
import security.KeyObject
import security.ZipReader
import session.SessionHandle
import shared.SessionState
import shared.SharedPointer
import shared.TimeoutRunnable
import snapshot.ComposableLambdas
import snapshot.MainThread
import snapshot.ThreadMap
import subtitle.SubtitleParserFactory
import subtitle.SubtitleTrackSink
import support.Checks
import support.FontCallback

import java.io.EOFException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The kind passed to the primary constructor is fixed for the instance's lifetime; toString is the
 * only method that reads it, and only kind 16 changes its behaviour.
 */
class TaggedState(
	var primary: Any?,
	var secondary: Any?,
	var extra: Any?,
	val kind: Int,
) : Extractor,
	CryptoProvider,
	Listener,
	Holder {
	/**
	 * Work builder (kind 17): primary is the request id, secondary the mutable spec keyed by that
	 * id's string, and extra the tag set, seeded with the worker class name.
	 */
	constructor(workerClass: Class<*>) : this(null, null, null, 17) {
		extra = HashSet<String>()

		primary = UUID.randomUUID()
		secondary = JobSpec((primary as UUID).toString(), workerClass.name)

		(extra as HashSet<String>).add(workerClass.name)

		(secondary as JobSpec).inputMergerClassName = OverwritingInputMerger::class.java.name
	}

	/**
	 * Extractor wrapper (kind 0): primary is the factory; secondary stays null until extract picks
	 * a parser, and extra receives each new input reader.
	 */
	constructor(factory: ParserFactory) : this(null, null, null, 0) {
		primary = factory
	}

	/**
	 * Attribute reader (kind 1): the getters resolve resource references through primary and fall
	 * back to the array in secondary; extra starts null and getTypeface fills it lazily.
	 */
	constructor(context: Context, array: TypedArray) : this(null, null, null, 1) {
		primary = context
		secondary = array
	}

	/**
	 * The flag argument does not affect the result; only type selects which slots are filled.
	 */
	constructor(type: Int, flag: Byte) : this(null, null, null, type) {
		when (type) {
			// Per-thread value: primary holds the thread map swapped atomically, secondary is the
			// lock used by setValue, and extra is the main thread's value.
			5 -> {
				primary = AtomicReference(ComposableLambdas.emptyMap)
				secondary = Any()
			}

			4 -> {
				primary = WeakHashMap<Any, Any>()
				secondary = WeakHashMap<Any, Any>()
				extra = WeakHashMap<Any, Any>()
			}

			// Node groups used by dispatchByType, isPending and hasPending: primary and secondary
			// are the first and second groups, extra the shared one.
			15 -> {
				primary = SharedPointer(8)
				secondary = SharedPointer(8)
				extra = SharedPointer(8)
			}

			// Same state as the capacity constructor: ISO_8859_1 in extra marks the pass-through
			// mode of flushBuffer.
			16 -> {
				extra = StandardCharsets.ISO_8859_1
				primary = StringBuilder()
			}

			else -> extra = LockToken(4)
		}
	}

	/**
	 * getKeyObject and getCryptoObject hand back the objects converted here from the counter's
	 * output and input channels.
	 */
	constructor(counter: ParallelCounter) : this(null, null, null, 7) {
		primary = counter
		secondary = Utils.toKeyObject(counter.output as OutputChannel)
		extra = Utils.toCryptoObject(counter.input as InputChannel)
	}

	/**
	 * extra is the per-format cache read and written by getSupportedSizes; the map is reached
	 * later through the pointer's value.
	 */
	constructor(map: StreamConfigurationMap, corrector: SizeCorrector) : this(null, null, null, 14) {
		extra = HashMap<Any, Any>()
		HashMap<Any, Any>()
		HashMap<Any, Any>()
		primary = SharedPointer(7, map)
		secondary = corrector
	}

	/**
	 * Decoder (kind 16): appendChar collects bytes in primary, flushBuffer moves decoded text into
	 * secondary, which stays null until the first non-empty flush.
	 */
	constructor(capacity: Int) : this(null, null, null, 16) {
		extra = StandardCharsets.ISO_8859_1
		primary = StringBuilder(capacity)
	}

	/**
	 * extra caches one wrapped sink per track id, so getSourceWrapper builds each subtitle wrapper
	 * once.
	 */
	constructor(output: Extractor, parserFactory: SubtitleParserFactory) : this(null, null, null, 6) {
		primary = output
		secondary = parserFactory
		extra = SparseArray<Any>()
	}

	constructor(list: List<*>?, key: String?, retry: RetryAction) : this(null, null, null, 13) {
		primary = list
		secondary = key
		extra = retry
	}

	/**
	 * onError moves the items held in primary back into the queue in secondary.
	 */
	constructor(queue: PipelineQueue, list: ArrayList<Any?>, tracker: RequestTracker) : this(null, null, null, 9) {
		extra = tracker
		primary = list
		secondary = queue
	}

	constructor(handle: SessionHandle) : this(null, null, null, 11) {
		extra = handle
		secondary = AtomicBoolean(false)
		// The timeout runnable is scheduled 2000 ms out on the session's scheduler as soon as the
		// object is built; primary keeps the handle the scheduler returns and secondary starts as
		// false.
		primary = (handle.state as SessionState).scheduler.schedule(TimeoutRunnable(this, 0), 2000, TimeUnit.MILLISECONDS)
	}

	constructor(biometricContext: BiometricContext) : this(null, null, null, 8) {
		primary = biometricContext
		val sdkInt = Build.VERSION.SDK_INT
		// The manager exists only from SDK 29 and the fingerprint helper only up to SDK 29, so at
		// exactly 29 both are set; canAuthenticate reads secondary and checkFingerprint reads
		// extra.
		secondary =
			if (sdkInt >= 29) {
				Api29Impl.create(biometricContext.context)
			} else {
				null
			}
		extra =
			if (sdkInt <= 29) {
				FingerprintHelper(8)
			} else {
				null
			}
	}

	/**
	 * extra snapshots the state's current value at construction, so isDone can later detect a
	 * change by identity; secondary links to an earlier instance, forming a chain.
	 */
	constructor(stateValue: StateValue, taggedState: TaggedState?) : this(null, null, null, 3) {
		primary = stateValue
		secondary = taggedState
		extra = stateValue.current
	}

	/**
	 * After recycling, the platform forbids further reads from the array, so call this after the
	 * last getter.
	 */
	fun recycleArray() {
		(secondary as TypedArray).recycle()
	}

	fun setValue(value: Any?) {
		// The main thread skips both the lock and the map; its value lives directly in extra.
		val threadId = ComposableLambdas.currentThreadId()
		if (threadId == MainThread.id) {
			extra = value
			return
		}

		// Writers from other threads serialize on the lock so two first writes cannot each copy
		// the map and lose one entry; getValue reads the reference without locking.
		synchronized(secondary as Any) {
			val threadMap = (primary as AtomicReference<ThreadMap>).get()
			val index = threadMap.find(threadId)

			// A thread that already has an entry is updated in place; the first write from a
			// thread, say id 42, publishes a new map built with newWith, and 42's next write then
			// hits this branch.
			if (index >= 0) {
				threadMap.values[index] = value
				return
			}

			(primary as AtomicReference<ThreadMap>).set(threadMap.newWith(threadId, value))
		}
	}

	fun setInitialDelay() {
		(secondary as JobSpec).initialDelay = TimeUnit.DAYS.toMillis(3650)
		if (Long.MAX_VALUE - System.currentTimeMillis() <= (secondary as JobSpec).initialDelay) {
			throw IllegalArgumentException("The given " +
					"initial delay is too large and will cause an overflow!")
		}
	}

	override fun clearCallback(result: Any?) {
		(extra as RequestTracker).pendingFuture = null
	}

	fun removeItem() {
		val store = primary as StateStore
		val key = secondary as String
		// A missing key gives null, so nothing is removed or written.
		val list = store.get(key) as MutableList<Any?>?

		if (list != null) {
			list.remove(extra as RetryAction)
		}

		// The list is written back only while it still holds entries; when the removal empties it,
		// set is skipped.
		if (list != null && list.isNotEmpty()) {
			store.set(key, list)
		}
	}

	// Routes the node to the groups that match the event and whether it has a parent.
	fun dispatchByType(node: Node, event: NodeEvent) {
		val firstGroup = primary as SharedPointer
		val secondGroup = secondary as SharedPointer
		val sharedGroup = extra as SharedPointer

		// Ordinal 0 goes to the first group and ordinal 1 to the second, both also to the shared
		// group; ordinals 2 and 3 go to the shared group when the node has a parent, otherwise to
		// the first or second group alone.
		when (event.ordinal) {
			0 -> {
				firstGroup.add(node)
				sharedGroup.add(node)
			}

			1 -> {
				secondGroup.add(node)
				sharedGroup.add(node)
			}

			2 -> {
				if (node.parent != null) {
					sharedGroup.add(node)
				} else {
					firstGroup.add(node)
				}
			}

			3 -> {
				if (node.parent != null) {
					sharedGroup.add(node)
				} else {
					secondGroup.add(node)
				}
			}

			else -> throw androidx.datastore.preferences.protobuf.e1_2(0)
		}
	}

	/**
	 * Only the low 8 bits are kept, so each char becomes one byte value; a char with code 0x141 is
	 * stored as 0x41.
	 */
	fun appendChar(ch: Char) {
		(primary as StringBuilder).append((ch.code and 0xff).toChar())
	}

	fun setEncoding(value: Int) {
		flushBuffer() // Flush data encoded so far if necessary
		// Flushing first means bytes appended before this call are decoded with the previous
		// charset, not the new one.
		val charsetId = CharacterSetId.fromValue(value)
		if (charsetId == null) {
			throw InvalidFormatException.getInstance()
		}
		// Once extra holds any charset other than ISO_8859_1, flushBuffer takes its decoding path.
		extra = Charset.forName(charsetId.name)
	}

	/**
	 * stop and setListener forward to the extractor held in primary.
	 */
	override fun stop() {
		(primary as Extractor).stop()
	}

	/**
	 * Builds the request for the current spec, then replaces the spec with a copy
	 * that carries a new id.
	 */

	fun buildWorkSpec(): JobRequest {
		// The returned request gets the current id and spec objects themselves; the tag set is not
		// copied, so later tag changes on this builder are also seen through the request.
		val uuid = primary as UUID
		val jobSpec = secondary as JobSpec
		val set = extra as HashSet<*>

		val request = JobRequest().apply {
			this.id = uuid
			this.spec = jobSpec
			this.tags = set
		}

		val constraints = jobSpec.constraints
		val hasContentUriTriggers = constraints.contentTriggers.triggers.size > 0
		val hasOtherConstraints = constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle

		val currentSpec = secondary as JobSpec

		// Expedited jobs may carry only network and storage constraints: content triggers,
		// battery, charging or idle constraints, or a positive initial delay, are rejected before
		// any state changes.
		if (currentSpec.expedited) {
			val hasInvalidConstraint = hasContentUriTriggers || hasOtherConstraints
			if (hasInvalidConstraint) {
				throw IllegalArgumentException("Expedited jobs only support " +
						"network and storage constraints")
			}

			if (currentSpec.initialDelay > 0) {
				throw IllegalArgumentException("Expedited jobs cannot be delayed")
			}
		}

		// A new id lets the builder produce another request without reusing the one just handed
		// out.
		primary = UUID.randomUUID()

		// Create a new spec, as the id needs to change.
		val previous = secondary as JobSpec

		// Defaults are set first and then overwritten by copies of the previous spec, so every
		// field listed below ends up equal to the old value.
		secondary = JobSpec().apply {
			this.state = JobState.ENQUEUED

			this.input = JobData.EMPTY
			this.output = this.input

			this.constraints = JobConstraints.NONE

			this.backoffPolicy = 1
			this.backoffDelayDuration = 30000L
			this.scheduleRequestedAt = -1L
			this.outOfQuotaPolicy = 1

			this.id = previous.id
			this.workerClassName = previous.workerClassName
			this.state = previous.state
			this.inputMergerClassName = previous.inputMergerClassName
			// Input and output data are copied, so edits to the builder's next spec do not reach
			// the request already built.
			this.input = JobData(previous.input)
			this.output = JobData(previous.output)
			this.initialDelay = previous.initialDelay
			this.intervalDuration = previous.intervalDuration
			this.flexDuration = previous.flexDuration
			val source = previous.constraints
			// Constraints are rebuilt field by field, but the content trigger collection is
			// assigned by reference and stays shared with the previous spec.
			this.constraints = JobConstraints(0).apply {
				this.requiredNetworkType = 1
				this.triggerContentUpdateDelay = -1L
				this.triggerMaxContentDelay = -1L
				this.contentTriggers = ContentTriggers()
				this.requiresCharging = source.requiresCharging
				this.requiresDeviceIdle = source.requiresDeviceIdle
				this.requiredNetworkType = source.requiredNetworkType
				this.requiresBatteryNotLow = source.requiresBatteryNotLow
				this.requiresStorageNotLow = source.requiresStorageNotLow
				this.contentTriggers = source.contentTriggers
			}
			this.runAttemptCount = previous.runAttemptCount
			this.backoffPolicy = previous.backoffPolicy
			this.backoffDelayDuration = previous.backoffDelayDuration
			this.lastEnqueueTime = previous.lastEnqueueTime
			this.minimumRetentionDuration = previous.minimumRetentionDuration
			this.scheduleRequestedAt = previous.scheduleRequestedAt
			this.expedited = previous.expedited
			this.outOfQuotaPolicy = previous.outOfQuotaPolicy
		}

		val newSpec = secondary as JobSpec
		// The copied id is replaced by the new UUID, keeping the spec id equal to primary for the
		// next build.
		newSpec.id = (primary as UUID).toString()

		return request
	}

	/**
	 * @return one of the `BiometricManager#BIOMETRIC_*` constants, -1 when fingerprints
	 * cannot be used although the device is secure, or -2 for an unsupported combination.
	 */

	fun canAuthenticate(authenticators: Int): Int {
		val biometricContext = primary as BiometricContext
		val sdkInt = Build.VERSION.SDK_INT

		// On SDK 30 and above the answer comes entirely from the platform manager; a null manager
		// gives hardware unavailable.
		if (sdkInt >= 30) {
			// On Android 11+, BiometricManager#canAuthenticate(int)
			// provides all the information we need, so use that directly.
			val manager = secondary as BiometricManager?
			if (manager == null) {
				Log.e(
					"BiometricManager",
					"Failure in canAuthenticate(). " + "BiometricManager was null."
				)
				return BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
			}
			return Api30Impl.canAuthenticate(manager, authenticators)
		}

		// Below SDK 30 an unsupported authenticator combination short-circuits with -2, before any
		// device checks.
		if (!Utils.isSupportedCombination(authenticators)) {
			return -2
		}

		// A zero authenticator mask, or a missing keyguard manager, falls through to no-hardware.
		if (authenticators != 0) {
			val context = biometricContext.context
			if (KeyguardUtils.getKeyguardManager(context) != null) {
				// When device credentials are allowed, the answer depends only on whether the
				// device is secure: success if it is, none-enrolled otherwise.
				if (Utils.isDeviceCredentialAllowed(authenticators)) {
					val keyguardManager = KeyguardUtils.getKeyguardManager(context)
					return if (keyguardManager != null && KeyguardUtils.isDeviceSecure(keyguardManager)) {
						BiometricManager.BIOMETRIC_SUCCESS
					} else {
						BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
					}
				}

				if (sdkInt == 29) {
					val manager = secondary as BiometricManager?
					if (manager == null) {
						Log.e(
							"BiometricManager",
							"Failure in canAuthenticate(). " + "BiometricManager was null."
						)
						return BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
					}
					return Api29Impl.canAuthenticate(manager)
				}

				// SDK 27 and below go straight to the fingerprint fallback; only SDK 28 continues
				// to the hardware feature check.
				if (sdkInt != 28) {
					return checkFingerprint()
				}

				// SDK_INT is 28 at this point
				val hasFingerprint =
					context != null && context.packageManager != null && PackageUtils.hasFingerprint(context.packageManager)

				// On SDK 28 without the fingerprint feature the method ends with no-hardware; with
				// it, an insecure device returns the fallback result and a secure one maps
				// anything but success to -1.
				if (hasFingerprint) {
					val keyguardManager = KeyguardUtils.getKeyguardManager(biometricContext.context)

					if (keyguardManager == null || !KeyguardUtils.isDeviceSecure(keyguardManager)) {
						return checkFingerprint()
					}
					return if (checkFingerprint() == BiometricManager.BIOMETRIC_SUCCESS) {
						BiometricManager.BIOMETRIC_SUCCESS
					} else {
						-1
					}
				}
			}
		}
		return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
	}

	/**
	 * Checks the fingerprint fallback.
	 *
	 * @return [BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE] when no fingerprint helper
	 * exists, otherwise [BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE].
	 */
	fun checkFingerprint(): Int {
		// extra is null on SDK 30 and above in the biometric constructor, but those versions never
		// reach this method from canAuthenticate.
		val helper = extra as FingerprintHelper?

		return if (helper == null) {
			Log.e(
				"BiometricManager", "Failure in canAuthenticate(). " + "FingerprintManager was null."
			)
			BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
		} else {
			BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
		}
	}

	override fun getCryptoObject(): CryptoObject {
		return extra as CryptoObjectImpl
	}

	override fun getKeyObject(): KeyObject {
		return secondary as ZipReader
	}

	fun isPending(node: Node): Boolean {
		// A node counts only if it has a parent and sits in the first or second group; the shared
		// group is not consulted.
		val isDetached = node.parent == null
		val isTracked = ((primary as SharedPointer).value as NodeSet).contains(node) ||
				((secondary as SharedPointer).value as NodeSet).contains(node)

		return !isDetached && isTracked
	}

	fun flushBuffer() {
		// With ISO_8859_1 the collected chars are already the text, so they move to the output as
		// they are; the first flush hands over the builder itself and later flushes append.
		if (extra == StandardCharsets.ISO_8859_1) {
			if ((primary as StringBuilder).isNotEmpty()) {
				if (secondary == null) {
					secondary = primary as StringBuilder
					primary = StringBuilder()
				} else {
					(secondary as StringBuilder).append(primary as StringBuilder)
					primary = StringBuilder()
				}
			}
		} else {
			// Otherwise the chars are turned back into their byte values and decoded with the
			// current charset; for example bytes 0xC3 0xA9 under UTF-8 become one character, é. A
			// multibyte sequence split across two flushes is decoded in two separate pieces.
			if ((primary as StringBuilder).isNotEmpty()) {
				val bytes = (primary as StringBuilder).toString().toByteArray(StandardCharsets.ISO_8859_1)
				primary = StringBuilder()
				if (secondary == null) {
					secondary = StringBuilder(String(bytes, extra as Charset))
				} else {
					(secondary as StringBuilder).append(String(bytes, extra as Charset))
				}
			}
		}
	}

	fun getValue(): Any? {
		val threadId = ComposableLambdas.currentThreadId()
		if (threadId == MainThread.id) {
			return extra
		}
		// This read takes no lock, so it sees whichever map setValue last published; a thread with
		// no entry gets null.
		val threadMap = (primary as AtomicReference<ThreadMap>).get()
		val index = threadMap.find(threadId)
		if (index >= 0) {
			return threadMap.values[index]
		}

		return null
	}

	/**
	 * Returns the color state list for the attribute, resolving a resource reference
	 * through the context first.
	 */

	fun getColorStateList(index: Int): ColorStateList? {
		val array = (secondary as TypedArray)

		if (array.hasValue(index)) {
			// A resource id of 0 means the attribute holds an inline value, which the array's own
			// getter handles.
			val resourceId = array.getResourceId(index, 0)
			if (resourceId != 0) {
				val colorStateList = (primary as Context).getColorStateList(resourceId)
				if (colorStateList != null) {
					return colorStateList
				}
			}
		}

		return array.getColorStateList(index)
	}

	/**
	 * Tracks of type 3 are wrapped together with the subtitle parser factory; all other
	 * tracks come straight from the wrapped output.
	 */

	override fun getSourceWrapper(id: Int, type: Int): TrackSink {
		val tracks = extra as SparseArray<SubtitleTrackSink?>
		val output = primary as Extractor

		if (type != 3) {
			return output.getSourceWrapper(id, type)
		}

		// Repeated requests for the same subtitle id return the cached wrapper, so the wrapped
		// output is asked for that id only once.
		val trackOutput = tracks.get(id)
		if (trackOutput != null) {
			return trackOutput
		}

		val internalOutput = output.getSourceWrapper(id, type)
		val newOutput = SubtitleTrackSink(internalOutput, secondary as SubtitleParserFactory)

		tracks.put(id, newOutput)

		return newOutput
	}

	fun getLocales(): LocaleSet {
		val list = LocaleList.getDefault()
		return synchronized(extra as LockToken) {
			val cached = (secondary as LocaleSet?)
			// The cache is keyed by object identity of the default list; a new list object
			// rebuilds the set even when its contents are equal.
			if (cached == null || list !== primary) {
				// Replace the cache.
				val size = list.size()
				val entries = ArrayList<LocaleEntry>(size)

				for (index in 0 until size) {
					entries.add(LocaleEntry(list.get(index)))
				}

				val locales = LocaleSet(entries)
				primary = list
				secondary = locales

				locales
			} else {
				cached
			}
		}
	}

	/** @return the position of the current input reader, or -1 if there is none. */
	fun getLength(): Long {
		val reader = (extra as InputReader?)
		return if (reader != null) (reader.position) else -1L
	}

	fun getDrawable(index: Int): Drawable? {
		val array = (secondary as TypedArray)

		if (array.hasValue(index)) {
			// A resource reference is loaded through the context; an inline value or a missing
			// attribute is left to the array, which returns null when the attribute is absent.
			val resourceId = array.getResourceId(index, 0)
			if (resourceId != 0) {
				return DrawableLoader.getDrawable(primary as Context, resourceId)
			}
		}

		return array.getDrawable(index)
	}

	override fun setListener(positionMap: PositionMap) {
		(primary as Extractor).setListener(positionMap)
	}

	/**
	 * Version of getDrawable that loads through the shared drawable manager; returns null
	 * when the attribute holds no resource reference.
	 */

	fun getCachedDrawable(index: Int): Drawable? {
		if ((secondary as TypedArray).hasValue(index)) {
			val resourceId = (secondary as TypedArray).getResourceId(index, 0)
			if (resourceId != 0) {
				val manager = DrawableManager.get()
				val context = primary as Context

				// The manager is a shared instance, so loads are serialized on it across callers.
				synchronized(manager) {
					return manager.delegate.loadDrawable(context, resourceId, true)
				}
			}
		}

		return null
	}

	/**
	 * Version of getTypeface that loads fonts only for non-restricted contexts.
	 */
	fun getTypeface(attrs: Int, style: Int, callback: FontCallback?): Typeface? {
		val id = (secondary as TypedArray).getResourceId(attrs, 0)
		if (id != 0) {
			// One TypedValue is created on first use and reused by later calls on this instance.
			if (extra == null) {
				extra = TypedValue()
			}
			val context = primary as Context
			// A restricted context gets null even when the attribute names a font.
			if (!context.isRestricted) {
				return FontLoader.load(
					context, id, extra as TypedValue, style, callback, true,
				)
			}
		}
		return null
	}

	override fun toString(): String {
		return when (kind) {
			16 -> {
				// Flushing first makes pending chars part of the result, so toString changes
				// state; it returns an empty string when nothing was ever appended.
				flushBuffer()
				secondary?.toString() ?: ""
			}

			else -> super.toString()
		}
	}

	/**
	 * Get the supported output sizes for the given format, corrected by the device
	 * quirks and cached per format.
	 *
	 * @param format The image format
	 *
	 * @return a copy of the corrected sizes, or the raw result when the map reports
	 * no sizes for the format
	 */
	fun getSupportedSizes(format: Int): Array<Size>? {
		val sizesMap = extra as HashMap<Int, Array<Size>?>
		// A cached array is cloned so callers cannot modify the cache; a format whose entry is
		// null still counts as cached and yields null.
		if (sizesMap.containsKey(format)) {
			return sizesMap[format]?.clone()
		}
		val outputSizes =
			((primary as SharedPointer).value as StreamConfigurationMap).getOutputSizes(
				format,
			)
		// Null or empty results are returned without caching, so the map is queried again on the
		// next call for that format.
		if (outputSizes == null || outputSizes.isEmpty()) {
			Logger.warn(
				"StreamConfigurationMapCompat",
				"Retrieved output sizes array is null or empty for format " + format,
			)
			return outputSizes
		}
		val corrector = (secondary as SizeCorrector)
		// Collect all the sizes in an initial array list.
		val sizes: MutableList<Size> = outputSizes.toMutableList()

		// Add extra sizes if extra sizes quirk exists.
		if (corrector.extraSizeQuirk != null) {
			// Two extra sizes are added only when the quirk is present, the format is PRIVATE and
			// brand and model both match one specific device; elsewhere the list is unchanged.
			val extraSupportedSizes: Array<Size> =
				if (format == ImageFormat.PRIVATE &&
					Build.BRAND.equals("motorola", ignoreCase = true) &&
					Build.MODEL.equals("moto e5 play", ignoreCase = true)
				) {
					arrayOf(Size(1440, 1080), Size(960, 720))
				} else {
					arrayOf()
				}
			if (extraSupportedSizes.isNotEmpty()) {
				sizes.addAll(Arrays.asList(*extraSupportedSizes))
			}
		}

		// Remove any problematic sizes if excluded sizes quirk exists.
		excludeProblematicSizes(sizes, format, (corrector.sizeHelper as TextHelper).value)
		val outputSizes1 = sizes.toTypedArray()
		// The corrected array is cached even when exclusions empty it, so later calls return the
		// empty copy without asking the map again.
		sizesMap[format] = outputSizes1
		return outputSizes1.clone()
	}

	private fun excludeProblematicSizes(sizes: MutableList<Size>, format: Int, cameraIdString: String?) {
		val excludedSizes: MutableList<Size> = arrayListOf()

		// Nothing is excluded unless the device quirk registry contains this quirk; each branch
		// then matches brand and device names without regard to case.
		if (DeviceQuirks.all.get(ExcludedSupportedSizesQuirk::class.java) != null) {
			if (Build.BRAND.equals("OnePlus", ignoreCase = true) &&
				Build.DEVICE.equals("OnePlus6", ignoreCase = true)
			) {
				// On the first two device branches, camera "0" loses two JPEG sizes; other ids and
				// formats are left untouched.
				if (cameraIdString == "0" && format == ImageFormat.JPEG) {
					excludedSizes.add(Size(4160, 3120))
					excludedSizes.add(Size(4000, 3000))
				}
			} else if (Build.BRAND.equals("OnePlus", ignoreCase = true) &&
				Build.DEVICE.equals("OnePlus6T", ignoreCase = true)
			) {
				if (cameraIdString == "0" && format == ImageFormat.JPEG) {
					excludedSizes.add(Size(4160, 3120))
					excludedSizes.add(Size(4000, 3000))
				}
			} else if (Build.BRAND.equals("HUAWEI", ignoreCase = true) &&
				Build.DEVICE.equals("HWANE", ignoreCase = true)
			) {
				if (cameraIdString == "0" &&
					(
							format == ImageFormat.PRIVATE ||
									format == ImageFormat.YUV_420_888
							)
				) {
					excludedSizes.add(Size(720, 720))
					excludedSizes.add(Size(400, 400))
				}
			} else if (
				ExcludedSupportedSizesQuirk.c()
			) {
				// In this branch and the next, camera "0" drops a longer PRIVATE list than its
				// YUV_420_888 list, and camera "1" drops one shared list for both formats.
				if (cameraIdString == "0") {
					if (format == ImageFormat.PRIVATE) {
						excludedSizes.add(Size(4128, 3096))
						excludedSizes.add(Size(4128, 2322))
						excludedSizes.add(Size(3088, 3088))
						excludedSizes.add(Size(3264, 2448))
						excludedSizes.add(Size(3264, 1836))
						excludedSizes.add(Size(2048, 1536))
						excludedSizes.add(Size(2048, 1152))
						excludedSizes.add(Size(1920, 1080))
					} else if (format == ImageFormat.YUV_420_888) {
						excludedSizes.add(Size(4128, 2322))
						excludedSizes.add(Size(3088, 3088))
						excludedSizes.add(Size(3264, 2448))
						excludedSizes.add(Size(3264, 1836))
						excludedSizes.add(Size(2048, 1536))
						excludedSizes.add(Size(2048, 1152))
						excludedSizes.add(Size(1920, 1080))
					}
				} else if (cameraIdString == "1" &&
					(
							format == ImageFormat.PRIVATE ||
									format == ImageFormat.YUV_420_888
							)
				) {
					excludedSizes.add(Size(3264, 2448))
					excludedSizes.add(Size(3264, 1836))
					excludedSizes.add(Size(2448, 2448))
					excludedSizes.add(Size(1920, 1920))
					excludedSizes.add(Size(2048, 1536))
					excludedSizes.add(Size(2048, 1152))
					excludedSizes.add(Size(1920, 1080))
				}
			} else if (
				ExcludedSupportedSizesQuirk.b()
			) {
				if (cameraIdString == "0") {
					if (format == ImageFormat.PRIVATE) {
						excludedSizes.add(Size(4128, 3096))
						excludedSizes.add(Size(4128, 2322))
						excludedSizes.add(Size(3088, 3088))
						excludedSizes.add(Size(3264, 2448))
						excludedSizes.add(Size(3264, 1836))
						excludedSizes.add(Size(2048, 1536))
						excludedSizes.add(Size(2048, 1152))
						excludedSizes.add(Size(1920, 1080))
					} else if (format == ImageFormat.YUV_420_888) {
						excludedSizes.add(Size(2048, 1536))
						excludedSizes.add(Size(2048, 1152))
						excludedSizes.add(Size(1920, 1080))
					}
				} else if (cameraIdString == "1" &&
					(
							format == ImageFormat.PRIVATE ||
									format == ImageFormat.YUV_420_888
							)
				) {
					excludedSizes.add(Size(2576, 1932))
					excludedSizes.add(Size(2560, 1440))
					excludedSizes.add(Size(1920, 1920))
					excludedSizes.add(Size(2048, 1536))
					excludedSizes.add(Size(2048, 1152))
					excludedSizes.add(Size(1920, 1080))
				}
			} else if (Build.BRAND.equals("REDMI", ignoreCase = true) &&
				Build.DEVICE.equals("joyeuse", ignoreCase = true)
			) {
				if (cameraIdString == "0") {
					if (format == ImageFormat.JPEG) {
						excludedSizes.add(Size(9280, 6944))
					}
				}
			} else {
				// A device that has the quirk but matches no branch only logs, and its sizes stay
				// unchanged.
				Logger.warn(
					"ExcludedSupportedSizesQuirk",
					"Cannot retrieve list of supported sizes to exclude on this device.",
				)
			}
		}
		if (!excludedSizes.isEmpty()) {
			// removeAll compares sizes by width and height, so each listed dimension removes every
			// equal entry.
			sizes.removeAll(excludedSizes)
		}
		// An empty result is only logged; the empty list is still returned to the caller and
		// cached.
		if (sizes.isEmpty()) {
			Logger.warn(
				"OutputSizesCorrector",
				"Sizes array becomes empty after excluding problematic output sizes.",
			)
		}
	}

	fun extract(
		input: ByteSource,
		uri: Uri,
		map: Map<*, *>,
		start: Long,
		length: Long,
		holder: StreamOutput,
	) {
		val reader = InputReader(input, start, length)
		// The reader is replaced on every call, even when a parser was already chosen, so
		// getLength follows the latest input.
		extra = reader
		// Once a parser has been chosen, later calls reuse it without probing and skip init.
		if (secondary != null) {
			return
		}

		val candidates = (primary as ParserFactory).create(uri, map)
		CollectUtils.checkNonNegative(candidates.size, "expectedSize")
		val builder = FixedListBuilder(
			candidates
				.size,
		)

		// With one candidate no sniffing happens, so a wrong-format stream is detected only by the
		// parser itself.
		if (candidates.size == 1) {
			// A single candidate is used without probing.
			secondary = candidates[0]
		} else {
			for (candidate in candidates) {
				try {
					// Candidates are tried in factory order and the first that accepts the input
					// wins; a rejection adds that candidate's failure details to the builder.
					if (candidate.sniff(reader)) {
						secondary = candidate
						break
					}
					builder.addAll(candidate.getSniffFailures())
				} catch (e: EOFException) {
					// Move on to the next candidate.
				} finally {
					// Sniffing may only peek: unless a parser was chosen, the reader must still be
					// at the start position, and the peek offset is reset so the next candidate
					// starts from the same bytes.
					Checks.checkState(secondary != null || reader.position == start)
					reader.peekOffset = 0
				}
			}
			// When every candidate rejects the stream, the message names each candidate, for
			// example "None of the available extractors (A, B) could read the stream.".
			if (secondary == null) {
				val joiner = TextHelper(", ")
				val iterator = CollectUtils.transform(FixedList.ofArray(candidates), IndexedFunction(19)).iterator()
				val names = StringBuilder()
				joiner.appendTo(names, iterator)
				val message = "None of the available extractors (" + names.toString() + ") could read the stream."
				val failures = builder.build()
				val exception = ParseFailure(message, null, false, 1)
				FixedList.ofCollection(failures)
				throw exception
			}
		}
		(secondary as StreamParser).init(holder)
	}

	/**
	 * Returns true if any of the three groups still holds a node.
	 */

	fun hasPending(): Boolean {
		return !(((primary as SharedPointer).value as NodeSet).isEmpty() && ((extra as SharedPointer).value as NodeSet).isEmpty() &&
				((secondary as SharedPointer).value as NodeSet).isEmpty())
	}

	fun isDone(): Boolean {
		// True once this state's value differs by identity from the snapshot taken at
		// construction, or once any earlier link in the chain reports done.
		return (primary as ComposeStateHolder).value !== extra ||
				(secondary as TaggedState?)?.isDone() == true
	}

	override fun onError(error: Throwable?) {
		(extra as RequestTracker).pendingFuture = null
		if ((primary as ArrayList<PipelineItem>).isNotEmpty()) {
			for (item in primary as ArrayList<PipelineItem>) {
				(secondary as PipelineQueue).enqueue(item)
			}
			(primary as ArrayList<PipelineItem>).clear()
		}
	}

	companion object {
		/**
		 * The returned reader owns the obtained array; callers finish with recycleArray.
		 */
		fun obtainStyled(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): TaggedState {
			return TaggedState(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
		}
	}
}
