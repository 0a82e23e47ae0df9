package unnamed

import ads_mobile_sdk.ia1
import android.app.Activity
import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.opengl.Matrix
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.webkit.WebResourceResponse
import androidx.compose.ui.focus.FocusStateImpl
import androidx.lifecycle.Lifecycle
import com.cv.docscanner.R
import com.cv.docscanner.helper.ModuleAppConfig
import com.cv.docscanner.model.SuccessInfoModel
import com.cv.bellafen.common.exceptions.DSException
import com.cv.bellafen.common.helper.PDFOperation
import com.cv.bellafen.common.misc.ExportModeEnum
import com.cv.bellafen.common.model.PDFJpegOpenModel
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity
import com.google.protobuf.InvalidProtocolBufferException
import com.bellafen.globalappsmodule.R as GlobalR
import java.io.ByteArrayInputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlinx.serialization.SerializationException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class ImageSettings {

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8Array(index: Int, size: Int, bytes: ByteArray): String

    open fun isValidUtf8(index: Int, limit: Int, bytes: ByteArray): Boolean {
        // Starting state 0 means no sequence is in progress. A result of 0 means the range ends on
        // a complete character, so a range that stops mid-sequence counts as invalid.
        return partialIsValidUtf8(0, bytes, index, limit) == 0
    }

    abstract fun process(target: ProcessTarget, options: ProcessOptions)

    abstract fun applyOptions(options: ProcessOptions)

    abstract fun accept(value: Any?)

    abstract fun reset()

    abstract fun partialIsValidUtf8(state: Int, bytes: ByteArray, index: Int, limit: Int): Int

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8Direct(buffer: ByteBuffer, index: Int, size: Int): String

    abstract fun encodeUtf8(text: String, bytes: ByteArray, offset: Int, length: Int): Int

    companion object {
        @JvmField
        var lastIndex: Int = 0

        @JvmField
        var cachedMemoryMb: Long? = null

        // Matrix: XYZ -> LMS cone space
        @JvmField
        val xyzToLmsMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        // Inverse matrix: LMS -> XYZ
        @JvmField
        val lmsToXyzMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        // D65 standard illuminant white point (XYZ normalized so Y = 100)
        @JvmField
        val d65WhitePoint: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)

        // IEC 61966-2-1 sRGB to CIE XYZ matrix
        @JvmField
        val srgbToXyzMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        @JvmField
        val namesMapKey = DescriptorCacheKey(29)

        @JvmField
        val lock = Any()

        @JvmField
        val indexedAction = IndexedAction(12)

        @JvmField
        val defaultAction = DefaultAction()

        @JvmStatic
        fun rotateAroundCenter(array: FloatArray, rotation: Float) {
            // android.opengl.Matrix post-multiplies, so points are shifted by -0.5 first, then
            // rotated by rotation degrees about Z, then shifted back. The net effect is rotation
            // about the texture centre (0.5, 0.5).
            Matrix.translateM(array, 0, 0.5f, 0.5f, 0.0f)
            Matrix.rotateM(array, 0, rotation, 0.0f, 0.0f, 1.0f)
            Matrix.translateM(array, 0, -0.5f, -0.5f, 0.0f)
        }

        @JvmStatic
        fun flipVertical(array: FloatArray) {
            // This mirrors y about 0.5, so y becomes 1 - y. For example, 0.2 becomes 0.8 and x is
            // unchanged.
            Matrix.translateM(array, 0, 0.0f, 0.5f, 0.0f)
            Matrix.scaleM(array, 0, 1.0f, -1.0f, 1.0f)
            Matrix.translateM(array, 0, -0.0f, -0.5f, 0.0f)
        }

        @JvmStatic
        fun getSavedExportMode(): ExportModeEnum {
            return try {
                val prefs = ModuleAppConfig.instance.getPreferenceHelper()
                // A stored name that is not an ExportModeEnum constant makes valueOf throw. That
                // is logged and HIGH_Q is used instead.
                return ExportModeEnum.valueOf(prefs.sharedPreferences.getString("IMAGE_QUALITY",
                    ExportModeEnum.HIGH_Q.name)!!)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                ExportModeEnum.HIGH_Q
            }
        }

        @JvmStatic
        fun pickSizeForMode(
            mode: ExportModeEnum,
            lowQ: Int,
            mediumQ: Int,
            highQ: Int,
            ultraQ: Int
        ): Int = when (mode) {
            ExportModeEnum.ULTRA_Q -> ultraQ
            ExportModeEnum.HIGH_Q -> highQ
            ExportModeEnum.MEDIUM_Q -> mediumQ
            ExportModeEnum.LOW_Q -> lowQ
            ExportModeEnum.CUSTOM_Q -> {
                val size = ResultConfig.customSize()
                // Custom sizes are clamped to 256..8192. For example, 100 becomes 256 and 10000
                // becomes 8192.
                if (size < 256) {
                    256
                } else if (size > 8192) {
                    8192
                } else {
                    size
                }
            }
            else -> {
                // An unrecognised mode is logged and falls back to the high-quality size.
                ErrorLogger.log(DSException("Wrong export size error.", true))
                highQ
            }
        }

        @JvmStatic
        fun isAutoSaveToGallery(): Boolean {
            val prefs = ModuleAppConfig.instance.getPreferenceHelper()
            val defaultValue = ResourceHelper.getBoolean(R.bool.auto_save_to_gallery_visibility_dv)
            return prefs.sharedPreferences.getBoolean("AUTO_ADD_GALLERY_SAVE", defaultValue)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getElementIndex(
            descriptor: ElementDescriptor,
            json: SerializerOptions,
            name: String
        ): Int {
            verifyPropertyName(json, descriptor)
            val index = descriptor.indexOfName(name)
            // -3 marks a name that is not found
            if (index != -3 || !json.configuration.useAlternativeNames) return index

            // Alternative names are looked up in a per-descriptor map kept in the schema cache
            val cache = json.schemaCache
            val namesFactory = DescriptorLambda(16, descriptor, json)
            // The name map is built on the first miss for a descriptor and stored under
            // namesMapKey in that descriptor's own map, so later lookups reuse it.
            val descriptorMaps = cache.map as ConcurrentHashMap<Any?, Any?>
            var names = (descriptorMaps[descriptor] as Map<*, *>?)?.get(namesMapKey)
            if (names == null) {
                names = namesFactory.invoke()
                var perDescriptor = descriptorMaps[descriptor]
                if (perDescriptor == null) {
                    perDescriptor = ConcurrentHashMap<Any?, Any?>(2)
                    descriptorMaps[descriptor] = perDescriptor
                }
                (perDescriptor as MutableMap<Any?, Any?>)[namesMapKey] = names
            }
            // A name missing from the alternative names also gives -3.
            return ((names as Map<*, *>)[name] as Int?) ?: -3
        }

        @JvmStatic
        fun verifyPropertyName(json: SerializerOptions, descriptor: ElementDescriptor) {
            // The comparison result is not used
            ObjectUtils.areEqual(descriptor.kind(), SerialKinds.checkedKind)
        }

        @JvmStatic
        fun foldElement(element: ExceptionHandlerBase, initial: Any?, operation: CoroutineFunction): Any? =
            operation.invoke(initial, element)

        @JvmStatic
        fun getThumbnailQuality(): Int {
            val mode = getSavedExportMode()
            return when {
                mode == ExportModeEnum.ULTRA_Q -> 90
                mode == ExportModeEnum.HIGH_Q  -> 70
                mode == ExportModeEnum.MEDIUM_Q -> 60
                mode == ExportModeEnum.LOW_Q -> 30
                // Custom quality is raised to at least 5 here and in getCompressionQuality.
                // getJpegQuality passes it through unchanged.
                mode == ExportModeEnum.CUSTOM_Q -> ResultConfig.customQuality().coerceAtLeast(5)
                else -> 80
            }
        }

        @JvmStatic
        fun getJpegQuality(): Int {
            val mode = getSavedExportMode()
           return when {
                mode == ExportModeEnum.ULTRA_Q -> 95
                mode == ExportModeEnum.HIGH_Q -> 80
                mode == ExportModeEnum.MEDIUM_Q -> 60
                mode == ExportModeEnum.LOW_Q -> 50
                mode == ExportModeEnum.CUSTOM_Q -> ResultConfig.customQuality()
                else -> 80
            }
        }


        @JvmStatic
        fun getCompressionQuality(): Int {
            val mode = getSavedExportMode()
            return when {
                mode == ExportModeEnum.ULTRA_Q -> 90
                mode == ExportModeEnum.HIGH_Q  -> 75
                mode == ExportModeEnum.MEDIUM_Q -> 60
                mode == ExportModeEnum.LOW_Q -> 40
                mode == ExportModeEnum.CUSTOM_Q -> ResultConfig.customQuality().coerceAtLeast(5)
                else -> 75
            }
        }

        @JvmStatic
        fun checkDirectBuffer(buffer: ByteBuffer) {
            // Heap-backed buffers are rejected. Only direct buffers pass.
            if (buffer.isDirect) {
                return
            }
            Checks.argumentFailed("byteBuffer must be a direct ByteBuffer.")
        }

        @JvmStatic
        fun checkArgument(condition: Boolean, messageTemplate: String) {
            if (condition) {
                return
            }
            Checks.argumentFailed(messageTemplate)
        }

        @JvmStatic
        fun checkNotNull(reference: Any?) {
            checkNotNullWithMessage(reference, "Argument must not be null")
        }

        @JvmStatic
        fun checkNotNullWithMessage(reference: Any?, message: String) {
            if (reference != null) {
                return
            }
            StrictChecks.fail(message)
        }

        @JvmStatic
        fun checkNotNullParameter(reference: Any?, name: String) {
            if (reference != null) {
                return
            }
            Checks.argumentFailed(name + " may not be null")
        }

        @JvmStatic
        fun searchFromFocusState(node: FocusTarget, focusPredicate: FocusPredicate): Boolean =
            when (node.focusState()) {
                FocusStateImpl.ActiveParent -> {
                    val focusedChild = FocusSearchUtils.activeChild(node)
                    if (focusedChild != null) {
                        when (focusedChild.focusState()) {
                            FocusStateImpl.ActiveParent -> {
                                // A focused child that is itself ActiveParent is searched in three
                                // steps: first inside it, then among its backward siblings, and
                                // last the child itself if it can focus.
                                searchFromFocusState(focusedChild, focusPredicate) ||
                                    searchFocusOwner(
                                        node,
                                        focusedChild,
                                        2,
                                        focusPredicate,
                                    ) ||
                                    (focusedChild.focusProperties().canFocus &&
                                        focusPredicate.invoke(focusedChild) as Boolean)
                            }
                            FocusStateImpl.Captured,
                            FocusStateImpl.Active -> {
                                searchFocusOwner(node, focusedChild, 2, focusPredicate)
                            }
                            FocusStateImpl.Inactive -> {
                                Checks.stateFailed("ActiveParent must have a focusedChild")
                                false
                            }
                        }
                    } else {
                        Checks.stateFailed("ActiveParent must have a focusedChild")
                        false
                    }
                }
                FocusStateImpl.Captured,
                FocusStateImpl.Active,
                -> {
                    findFocusBackwardOrForward(node, focusPredicate)
                }
                FocusStateImpl.Inactive -> {
                    // An inactive node tries its descendants in backward order before itself.
                    findFocusBackwardOrForward(node, focusPredicate) ||
                        if (node.focusProperties().canFocus) focusPredicate.invoke(node) as Boolean else false
                }
            }

        @JvmStatic
        fun forwardSearchFromFocusState(node: FocusTarget, focusPredicate: FocusPredicate): Boolean =
            when (node.focusState()) {
                FocusStateImpl.ActiveParent -> {
                    val focusedChild = FocusSearchUtils.activeChild(node)
                    if (focusedChild != null) {
                        forwardSearchFromFocusState(focusedChild, focusPredicate) ||
                            searchFocusOwner(node, focusedChild, 1, focusPredicate)
                    } else {
                        Checks.stateFailed("ActiveParent must have a focusedChild")
                        false
                    }
                }
                FocusStateImpl.Active,
                FocusStateImpl.Captured -> findFocusForward(node, focusPredicate)
                FocusStateImpl.Inactive -> {
                    // In forward order an inactive node that can focus is offered first, and only
                    // otherwise are its descendants searched.
                    if (node.focusProperties().canFocus) {
                        focusPredicate.invoke(node) as Boolean
                    } else {
                        findFocusForward(node, focusPredicate)
                    }
                }
            }

        @JvmStatic
        fun searchFocusOwner(
            node: FocusTarget,
            focusedChild: FocusTarget,
            direction: Int,
            focusPredicate: FocusPredicate,
        ): Boolean {
            // Siblings inside this parent are tried first. Only then is a beyond-bounds search
            // run, which may lay out more content. A null result from it counts as not found.
            if (searchWithinParent(node, focusedChild, direction, focusPredicate)) return true
            val activeTarget =
                ((NodeUtil.requireOwner(node) as OwnerView).focusOwner as FocusOwnerRef).activeFocusTarget()
            val onOriginTriggered = BeyondBoundsSearch.search(
                node,
                direction,
                BeyondBoundsLambda(activeTarget, node, focusedChild, direction, focusPredicate, 0)
            ) as Boolean?
            if (onOriginTriggered != null) return onOriginTriggered
            return false
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun searchWithinParent(
            node: FocusTarget,
            focused: FocusTarget,
            direction: Int,
            focusPredicate: FocusPredicate,
        ): Boolean {
            if (node.focusState() == FocusStateImpl.ActiveParent) {
                // Collect the focus targets among the children
                var children = arrayOfNulls<FocusTarget>(16) as Array<Any?>
                if (!node.rootNode.isAttached) {
                    NodeChecks.fail("visitChildren called on an unattached node")
                }
                val branches = NodeList2(arrayOfNulls<LazyListNode>(16))
                val root = node.rootNode
                val firstChild = root.child
                if (firstChild == null) {
                    NodeUtil.addChildren(branches, root)
                } else {
                    branches.add(firstChild)
                }
                var count = 0
                while (branches.size != 0) {
                    val popped = branches.removeAt(branches.size - 1) as LazyListNode
                    // If this node chain carries no 0x400 kind bit, its child layout nodes are
                    // pushed and searched instead. Branches is used as a stack, so the search goes
                    // depth-first.
                    if ((popped.aggregateChildKindSet and 0x400) == 0) {
                        NodeUtil.addChildren(branches, popped)
                        continue
                    }
                    var current: LazyListNode? = popped
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            var pending: NodeList2? = null
                            var candidate: LazyListNode? = current
                            while (candidate != null) {
                                if (candidate is FocusTarget) {
                                    val newCount = count + 1
                                    // The buffer grows to max(needed, double). With the initial 16
                                    // slots, the 17th target grows it to 32.
                                    if (children.size < newCount) {
                                        val size = children.size
                                        val grown = arrayOfNulls<Any>(max(newCount, size * 2))
                                        System.arraycopy(children, 0, grown, 0, size)
                                        children = grown
                                    }
                                    children[count] = candidate
                                    count = newCount
                                } else if ((candidate.kindSet and 0x400) != 0 && candidate is BranchNode) {
                                    var delegate = candidate.delegate
                                    var matches = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            matches++
                                            if (matches == 1) {
                                                candidate = delegate
                                            } else {
                                                if (pending == null) {
                                                    pending = NodeList2(arrayOfNulls<LazyListNode>(16))
                                                }
                                                if (candidate != null) {
                                                    pending.add(candidate)
                                                    candidate = null
                                                }
                                                pending.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (matches == 1) continue
                                }
                                candidate = NodeUtil.popOrNull(pending)
                            }
                            // Only the first node with the 0x400 bit along a chain is expanded.
                            // Nodes further down that chain are never visited, so nested targets
                            // are reached through their own recursive searches.
                            break
                        }
                        current = current.child
                    }
                }
                // The collected targets are in traversal order, so they are sorted into focus
                // order before the directional scans below.
                Arrays.sort(children, 0, count, FocusOrderComparator.instance as Comparator<Any?>)
                // Direction 1 scans forward with forwardSearchFromFocusState. Direction 2 scans
                // backward with searchFromFocusState. Any other value fails the state check.
                if (direction != 1) {
                    if (direction != 2) {
                        Checks.stateFailed("This function should only be used for 1-D focus search")
                        return false
                    }
                    val range = RangeUtils.until(0, count)
                    val first = range.first
                    var index = range.last
                    if (first <= index) {
                        // Children are tried only after the scan has passed the focused child. The
                        // focused child itself is never retried, and nothing before it in scan
                        // order is tried.
                        var passedFocused = false
                        while (true) {
                            if (passedFocused) {
                                val nextNode = children[index] as FocusTarget
                                if (FocusSearchUtils.isEligibleForFocusSearch(nextNode) &&
                                    searchFromFocusState(nextNode, focusPredicate)
                                ) {
                                    return true
                                }
                            }
                            if (ObjectUtils.areEqual(children[index], focused)) {
                                passedFocused = true
                            }
                            if (index == first) break
                            index--
                        }
                    }
                } else {
                    val range = RangeUtils.until(0, count)
                    var index = range.first
                    val last = range.last
                    if (index <= last) {
                        var passedFocused = false
                        while (true) {
                            if (passedFocused) {
                                val nextNode = children[index] as FocusTarget
                                if (FocusSearchUtils.isEligibleForFocusSearch(nextNode) &&
                                    forwardSearchFromFocusState(nextNode, focusPredicate)
                                ) {
                                    return true
                                }
                            }
                            if (ObjectUtils.areEqual(children[index], focused)) {
                                passedFocused = true
                            }
                            if (index == last) break
                            index++
                        }
                    }
                }
                // In backward search, when no sibling matched, the parent itself becomes the
                // candidate. This happens only if it can take focus and some ancestor is a
                // FocusTarget, so a root node without one returns false.
                if (direction != 1 && node.focusProperties().canFocus) {
                    // Look for a focus target among the ancestors
                    if (!node.rootNode.isAttached) {
                        NodeChecks.fail("visitAncestors called on an unattached node")
                    }
                    var ancestor: LazyListNode? = node.rootNode.parent
                    var layoutNode: androidx.compose.ui.node.b? = NodeUtil.requireLayoutNode(node)
                    var focusParent: LazyListNode? = null
                    search@ while (layoutNode != null) {
                        if (((layoutNode.G.head as LazyListNode).aggregateChildKindSet and 0x400) != 0) {
                            while (ancestor != null) {
                                if ((ancestor.kindSet and 0x400) != 0) {
                                    var candidate: LazyListNode? = ancestor
                                    var pending: NodeList2? = null
                                    while (candidate != null) {
                                        if (candidate is FocusTarget) {
                                            focusParent = candidate
                                            break@search
                                        }
                                        if ((candidate.kindSet and 0x400) != 0 && candidate is BranchNode) {
                                            var delegate = candidate.delegate
                                            var matches = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    matches++
                                                    if (matches == 1) {
                                                        candidate = delegate
                                                    } else {
                                                        if (pending == null) {
                                                            pending = NodeList2(arrayOfNulls<LazyListNode>(16))
                                                        }
                                                        if (candidate != null) {
                                                            pending.add(candidate)
                                                            candidate = null
                                                        }
                                                        pending.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (matches == 1) continue
                                        }
                                        candidate = NodeUtil.popOrNull(pending)
                                    }
                                }
                                ancestor = ancestor.parent
                            }
                        }
                        layoutNode = layoutNode.u()
                        ancestor = layoutNode?.G?.tail as TailNode?
                    }
                    if (focusParent == null) {
                        return false
                    }
                    return focusPredicate.invoke(node) as Boolean
                }
                return false
            }
            // Reaching here means the node is not ActiveParent.
            Checks.stateFailed("This function should only be used within a parent that has focus.")
            return false
        }

        @JvmStatic
        fun getDeviceTierSize(): Int {
            // Memory is read once and then reused by later calls to this method. Devices under
            // 3800 MB get 2400, others 2800.
            if (cachedMemoryMb == null) {
                cachedMemoryMb = getTotalMemoryMb()
            }
            return if (cachedMemoryMb!! < 3800L) 2400 else 2800
        }

        @JvmStatic
        fun getMaxImageSize(mode: ExportModeEnum): Int {
            // getTotalMemoryMb reports at least 1501 MB, because smaller readings become 2048.
            // This limit is checked on every call and is not taken from cachedMemoryMb.
            val maxSize = if (getTotalMemoryMb() < 3000L) {
                // Low-memory (<3GB) → capped limits
                pickSizeForMode(mode, 2400, 3400, 4000, 6400)
            } else {
                pickSizeForMode(mode, 2400, 3400, 4800, 8192)
            }
            // Must be multiple of 16
            return max(16, (maxSize / 16) * 16)
        }

        @JvmStatic
        fun getPreviewImageSize(mode: ExportModeEnum): Int {
            val maxSize = if (getTotalMemoryMb() < 3000L) {
                // Low-memory → capped limits
                pickSizeForMode(mode, 1920, 2400, 3200, 4800)
            } else {
                pickSizeForMode(mode, 2400, 3200, 4000, 6000)
            }
            return max(16, (maxSize / 16) * 16)
        }



        @JvmStatic
        fun getTotalMemoryMb(): Long {
            return try {
                val am = ModuleAppConfig.instance
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memInfo = ActivityManager.MemoryInfo()
                am.getMemoryInfo(memInfo)
                // Bytes to MiB. For example, 4 GiB gives 4096.
                val totalMb = (memInfo.totalMem / (1024L * 1024L))
                // A reading of 1500 MB or less, or any failure, is reported as 2048 MB. Size
                // limits therefore never fall below that tier.
                if (totalMb > 1500L) totalMb else 2048L
            } catch (e: Throwable) {
                ErrorLogger.log(e)
                2048L
            }
        }

        @JvmStatic
        fun saveImageToGallery(context: Context, prefix: String?, file: File?, name: String?): String? {
            return saveToMediaStore(
                context,
                file,
                DocScannerUtils2.normalizeFileName(
                    if (name.isNullOrEmpty()) {
                        buildFileNameWithExtension(file, DocScannerUtils2.defaultFileName())
                    } else {
                        buildFileNameWithExtension(
                            file,
                            if (!prefix.isNullOrEmpty()) {
                                prefix + "-" + name + "(" + DocScannerUtils2.timestampLabel() + ")"
                            } else {
                                name
                            }
                        )
                    },
                    true
                ),
                false
            )
        }

        @JvmStatic
        fun saveToMediaStore(context: Context, file: File?, name: String?, autoSave: Boolean): String? {
            if (file == null || !file.isFile) {
                throw DSException.invalidFile(null)
            }
            // Before Android 10 the file is copied straight into the Pictures directory and
            // announced to the media scanner. From Android 10 on, it goes through MediaStore
            // instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val directory = if (autoSave) {
                    val root = ScannerDirectories.picturesDirectory()
                    File(root, "AutoSave").also {
                        // If the AutoSave directory cannot be created, the failure is reported and
                        // null is returned, so nothing is copied.
                        if (!it.exists() && !it.mkdirs()) {
                            Errors.report("Unable to create Sync Directory " + it.path)
                            return null
                        }
                    }
                } else {
                    ScannerDirectories.picturesDirectory()
                }

                val outputFilename = DocScannerUtils2.uniqueFileName(directory.path, name)
                val destinationFile = File(directory, outputFilename)
                BackupNameParser.copyFile(file, destinationFile)
                try {
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(destinationFile)
                    context.sendBroadcast(intent)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
                // On this path the returned name is the possibly renamed name from uniqueFileName,
                // not the name passed in.
                return outputFilename
            }
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, name)
            val mimeType = DocScannerUtils2.mimeTypeOf(name)
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            contentValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + "DocScanner"
            )
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis())
            contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
            // IS_PENDING = 1 keeps the new item hidden from other apps while it is being written.
            // It is cleared after the copy.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), contentValues)
            if (uri != null) {
                try {
                    BackupNameParser.copyToStream(file, resolver.openOutputStream(uri))
                    contentValues.clear()
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    // If the row is not updated, the item would stay pending, so this is treated
                    // as a failure. The row is then deleted below.
                    if (resolver.update(uri, contentValues, null, null) == 0) {
                        throw DSException("Unable to publish the saved image", true)
                    }
                    return name
                } catch (e: Exception) {
                    // On any failure the partly written entry is removed. A failure of that delete
                    // is attached to the original exception, which is rethrown.
                    try {
                        resolver.delete(uri, null, null)
                    } catch (e2: RuntimeException) {
                        e.addSuppressed(e2)
                    }
                    throw e
                }
            } else {
                // If MediaStore returns no row, a message is shown and null is returned without
                // throwing.
                DismissAction2.show(1, "Unable to create file in gallery")
                return null
            }
        }

        @JvmStatic
        fun showSaveOptionsDialog(activity: Activity, completeName: String?, list: ArrayList<Uri>) {
            // Without a dialog host for the activity, nothing is shown.
            if (ImageCropDialog.of(activity) == null) return

            if (FeatureFlags.isEnabled()) {
                ImageCropDialog.of(activity)!!
                    .submit(DialogCallback(list, completeName, activity, 19))
                return
            }
            // The save runs on the background executor, and its result is handled on the UI
            // executor with the progress dialog.
            val exists = DocScannerUtils2.showProgressDialog(activity)
            TaskRunner.call(TaskRunner.backgroundExecutor,
                BackgroundJob(list, completeName, activity, 14)
            ).continueWith(ActionResultCallback(exists, list, activity), TaskRunner.uiExecutor)
        }

        @JvmStatic
        fun buildSuccessInfo(context: Context, uris: List<Uri>, names: List<String?>): SuccessInfoModel {
            val successInfoModel = SuccessInfoModel(context.getString(R.string.saved_successfully))
            successInfoModel.setOutputFiles(uris, names, "image/*")
            successInfoModel.setFilesLocationUrl(Environment.DIRECTORY_PICTURES + "/DocScanner")
            successInfoModel.markSavedOutput()
            return successInfoModel
        }


        @JvmStatic
        fun runAnimationSafely(
            hubViewModel: ErrorLoggerHolder,
            clockState: FloatAnimation,
            obs: FloatCallback,
            finalY: Float
        ) {
            // scrollBy returns the distance actually consumed. Cancellation counts as nothing
            // consumed. If the consumed distance falls short of finalY by more than 0.5, the
            // animation is cancelled.
            val ty = try {
                clockState.scrollBy(finalY)
            } catch (e: CancellationException) {
                hubViewModel.cancelAnimation()
                0.0f
            }
            obs.invoke(ty)
            val deviation = abs(finalY - ty)
            if (deviation > 0.5f) {
                hubViewModel.cancelAnimation()
            }
        }

        @JvmStatic
        fun srgbToLinear(color: Int): Float {
            // This applies the sRGB transfer curve: linear below 0.04045, power 2.4 above. The
            // result is on a 0..100 scale, so 255 gives 100 and 128 gives about 21.6.
            val ratio = color.toFloat() / 255f
            val y = if (ratio <= 0.04045f) {
                ratio / 12.92f
            } else {
                ((ratio + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()
            }
            return y * 100f
        }

        @JvmStatic
        fun getMidToneY(): Float {
            // 0.5689655172413793 is (50 + 16) / 116, the fy that lStarToArgb computes for L* = 50.
            // Cubing it and scaling gives Y ≈ 18.42 on the 0..100 scale.
            return 0.5689655172413793.pow(3.0).toFloat() * 100f
        }

        @JvmStatic
        fun lStarToArgb(l: Float): Int {
            // L* below 1 maps to opaque black (0xFF000000) and above 99 to opaque white
            // (0xFFFFFFFF), without going through XYZ.
            if (l < 1.0f) return -16777216
            if (l > 99.0f) return -1

            val fy = (l + 16f) / 116f
            // This inverts CIE lightness. Above 8 Y is fy cubed, and below that the linear segment
            // is used. For L* = 50, fy ≈ 0.5690 and Y ≈ 0.1842.
            val y = if (l > 8.0f) fy * fy * fy else l / 903.2963f

            val fy3 = fy * fy * fy
            val cubeAboveEpsilon = fy3 > 0.008856452f

            // X and Z are taken from the same fy as Y, so the result is a neutral gray. For L* =
            // 50 the scaled XYZ is about (17.51, 18.42, 20.05).
            val x = if (cubeAboveEpsilon) fy3 else (fy * 116f - 16f) / 903.2963f
            val z = if (cubeAboveEpsilon) fy3 else (fy * 116f - 16f) / 903.2963f

            val wp = d65WhitePoint
            return ColorUtils.argbFromXyz(x * wp[0], y * wp[1], z * wp[2])
        }

        @JvmStatic
        fun startCompressedPdfActivity(pdfJpegOpenModel: PDFJpegOpenModel) {
            // ctx is cleared after launch so the model no longer holds the Context. A model with
            // no ctx or invalid data starts nothing.
            if (pdfJpegOpenModel.ctx == null || pdfJpegOpenModel.isInvalidData()) {
                return
            }
            pdfJpegOpenModel.makeCopyList()
            val intent = Intent(pdfJpegOpenModel.ctx, CompressedPDFActivity::class.java)
            intent.putExtra("PDF_JPEG_DATA_MODEL_KEY", pdfJpegOpenModel)
            pdfJpegOpenModel.ctx.startActivity(intent)
            pdfJpegOpenModel.ctx = null
        }

        @JvmStatic
        fun openPdfJpegPreview(
            context: Context,
            folders: ArrayList<*>,
            files: ArrayList<*>,
            operation: PDFOperation
        ) {
            val size = folders.size
            // With no folders and no files, nothing is opened.
            if (files.size + size == 0) {
                return
            }
            startCompressedPdfActivity(
                PDFJpegOpenModel(context).setFolderDataModels(folders).setFileDataModels(files)
                    .setPdfOperation(operation)
            )
        }

        @JvmStatic
        fun minusKeyElement(element: ExceptionHandlerBase, key: ContextElementType): ContextChain {
            // Removing the element's own key leaves the empty chain. Any other key leaves the
            // element unchanged.
            return if (ObjectUtils.areEqual(element.key, key)) {
                EmptyContextChain.instance
            } else {
                element as ContextChain
            }
        }

        @JvmStatic
        fun elementForKey(element: ExceptionHandlerBase, key: ContextElementType): ExceptionHandlerBase? {
            if (ObjectUtils.areEqual(element.key, key)) {
                return element
            }
            return null
        }

        @JvmStatic
        suspend fun animateToValue(
            animatable: FloatAnimation,
            target: Float,
            startingVelocity: AnimationState2,
            onCancel: ResumeContinuation2,
            obs: FloatCallback
        ): AnimationResult {
            val currentPoint = FloatHolder()
            val sequential = (startingVelocity.velocity() as Number).toFloat() != 0.0f
            val step = AnimationStepLambda(target, currentPoint, animatable, obs, 0)
            NodeUtil.animateDecay(startingVelocity, onCancel, sequential, step)

            // correction is the part of target the animation did not reach, handed back to the
            // caller.
            val correction = target - currentPoint.value
            return AnimationResult(correction, startingVelocity)
        }

        @JvmStatic
        suspend fun animateFloatWithVelocity(
            animatable: FloatAnimation,
            target: Float,
            arrivalRT: Float,
            clockState: AnimationState2,
            spec: Converter,
            obs: FloatCallback
        ): AnimationResult {
            val currentPoint = FloatHolder()
            val initialVelocity = (clockState.velocity() as Number).toFloat()
            val sequential = (clockState.velocity() as Number).toFloat() != 0.0f
            val step = AnimationStepLambda(arrivalRT, currentPoint, animatable, obs, 1)
            NodeUtil.animateTo(clockState, target, spec, sequential, step)

            // The final velocity is clamped so it never exceeds the starting velocity in that
            // direction.
            val adjustedVelocity = clampToLimit((clockState.velocity() as Number).toFloat(), initialVelocity)
            val correction = target - currentPoint.value
            return AnimationResult(correction, AnimationStates.copy(clockState, 0.0f, adjustedVelocity, 29))
        }

        @JvmStatic
        fun clampToLimit(f: Float, f2: Float): Float {
            // Caps f at f2 in f2's direction, and a zero limit gives 0. For example, (5, 3) gives
            // 3, (-5, -3) gives -3, and (2, 3) gives 2.
            return if (f2 == 0.0f) {
                0.0f
            } else {
                if (f2 > 0.0f) {
                    if (f > f2) f2 else f
                } else {
                    if (f < f2) f2 else f
                }
            }
        }

        @JvmStatic
        fun plusContext(element: ExceptionHandlerBase, context: ContextChain): ContextChain {
            val capturedInput = element as ContextChain
            // Adding an empty context returns the element itself without folding.
            if (context === EmptyContextChain.instance) {
                return capturedInput
            }
            return context.fold(capturedInput, ContextFoldLambda(4)) as ContextChain
        }

        @JvmStatic
        fun showQualityWarningIfLong(activity: Activity, processTime: Long) {
            // The warning is one-time. The flag is cleared for any slow save over 15 s, but the
            // setting is lowered only from HIGH_Q to MEDIUM_Q.
            if (processTime >= 15000L && ModuleAppConfig.instance.getPreferenceHelper().sharedPreferences.getBoolean(
                    "LONG_PROCESS_SAVE_QUALITY_INFO_KEY", true)
            ) {
                ModuleAppConfig.instance.getPreferenceHelper()
                    .putBoolean("LONG_PROCESS_SAVE_QUALITY_INFO_KEY", false)
                if (getSavedExportMode() == ExportModeEnum.HIGH_Q) {
                    ModuleAppConfig.instance.getPreferenceHelper().putString("IMAGE_QUALITY", ExportModeEnum.MEDIUM_Q.name)
                    DocScannerUtils2.showMessage(
                        activity,
                        null,
                        ModuleAppConfig.instance.getString(R.string.long_process_save_quality_warning)
                    )
                }
            }
        }

        // Finds the nearest LayerBase ancestor and asks it to bring this node into view
        @JvmStatic
        suspend fun dispatchAncestorsSuspend(
            node: NodeHandle,
            boundsProvider: ValueSupplier
        ) {
            val self = node as LazyListNode
            if (self.rootNode.isAttached) {
                if (!self.rootNode.isAttached) {
                    NodeChecks.fail("visitAncestors called on an unattached node")
                }
                var ancestor: LazyListNode? = self.rootNode.parent
                var nearestParent: androidx.compose.ui.node.b? = NodeUtil.requireLayoutNode(node)
                var found: LazyListNode? = null

                // Walks up layout nodes, and within each one up its node chain, until the first
                // LayerBase with the 0x80000 kind bit is found. Layout nodes whose chain has no
                // such bit are skipped entirely.
                outer@ while (nearestParent != null) {
                    if (((nearestParent.G.head as LazyListNode).aggregateChildKindSet and 0x80000) != 0) {
                        while (ancestor != null) {
                            if ((ancestor.kindSet and 0x80000) != 0) {
                                var sequentialNode: LazyListNode? = ancestor
                                var lz: NodeList2? = null
                                while (sequentialNode != null) {
                                    if (sequentialNode is LayerBase) {
                                        found = sequentialNode
                                        break@outer
                                    }
                                    if ((sequentialNode.kindSet and 0x80000) != 0 && sequentialNode is BranchNode) {
                                        var counter = 0
                                        var child = sequentialNode.delegate
                                        while (child != null) {
                                            if ((child.kindSet and 0x80000) != 0) {
                                                counter++
                                                if (counter == 1) {
                                                    sequentialNode = child
                                                } else {
                                                    if (lz == null) {
                                                        lz = NodeList2(arrayOfNulls<LazyListNode>(16))
                                                    }
                                                    if (sequentialNode != null) {
                                                        lz.add(sequentialNode)
                                                        sequentialNode = null
                                                    }
                                                    lz.add(child)
                                                }
                                            }
                                            child = child.child
                                        }
                                        if (counter == 1) continue
                                    }
                                    sequentialNode = NodeUtil.popOrNull(lz)
                                }
                            }
                            ancestor = ancestor.parent
                        }
                    }

                    nearestParent = nearestParent.u()
                    ancestor = nearestParent?.G?.tail as TailNode?
                }

                val finalNode = found as LayerBase?
                if (finalNode != null) {
                    val coordinates = NodeUtil.requireCoordinates(node)
                    // If no such ancestor exists, nothing is scrolled.
                    finalNode.bringChildIntoView(coordinates, BoundsLambda(3, boundsProvider, coordinates))
                }
            }
        }

        @JvmStatic
        fun toWebResourceResponse(result: ia1): WebResourceResponse {
            val status = result.b
            // Header names are compared case-insensitively, as HTTP treats them.
            val contentType = result.c.entries.find {
                (it.key as String?).equals("Content-Type", ignoreCase = true)
            }?.value as String?
            var mimeType = "text/html"
            var encoding = "UTF-8"

            if (contentType != null) {
                // For example, "application/json; charset=utf-8" gives mime type application/json
                // and encoding UTF-8. A first part without "/" keeps text/html, and a missing
                // charset keeps UTF-8.
                val parts = contentType.split(";")
                val first = parts.firstOrNull()?.trim()
                if (first != null && first.contains("/")) {
                    mimeType = first
                }
                val charsetPart = parts.drop(1).find { it.trim().startsWith("charset=", ignoreCase = true) }
                encoding = charsetPart?.substringAfter("=")?.trim()?.uppercase()?.takeIf { it.isNotEmpty() } ?: "UTF-8"
            }
            // WebResourceResponse rejects an empty reason phrase, so a blank status text becomes
            // "OK".
            val reasonPhrase = if (status.isNullOrBlank()) "OK" else status
            // With no body, the response has a null stream.
            val stream = result.d?.let { ByteArrayInputStream(it.a) }

            return WebResourceResponse(mimeType, encoding, result.a, reasonPhrase, result.c, stream)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun findFocusForward(node: FocusTarget, focusPredicate: FocusPredicate): Boolean {
            var children = arrayOfNulls<FocusTarget>(16) as Array<Any?>
            if (!node.rootNode.isAttached) {
                NodeChecks.fail("visitChildren called on an unattached node")
            }
            val branches = NodeList2(arrayOfNulls<LazyListNode>(16))
            val root = node.rootNode
            val firstChild = root.child
            if (firstChild == null) {
                NodeUtil.addChildren(branches, root)
            } else {
                branches.add(firstChild)
            }
            var count = 0
            while (branches.size != 0) {
                val popped = branches.removeAt(branches.size - 1) as LazyListNode
                if ((popped.aggregateChildKindSet and 0x400) == 0) {
                    NodeUtil.addChildren(branches, popped)
                    continue
                }
                var current: LazyListNode? = popped
                while (current != null) {
                    if ((current.kindSet and 0x400) != 0) {
                        var pending: NodeList2? = null
                        var candidate: LazyListNode? = current
                        while (candidate != null) {
                            if (candidate is FocusTarget) {
                                val newCount = count + 1
                                if (children.size < newCount) {
                                    val size = children.size
                                    val grown = arrayOfNulls<Any>(max(newCount, size * 2))
                                    System.arraycopy(children, 0, grown, 0, size)
                                    children = grown
                                }
                                children[count] = candidate
                                count = newCount
                            } else if ((candidate.kindSet and 0x400) != 0 && candidate is BranchNode) {
                                var delegate = candidate.delegate
                                var matches = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        matches++
                                        if (matches == 1) {
                                            candidate = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = NodeList2(arrayOfNulls<LazyListNode>(16))
                                            }
                                            if (candidate != null) {
                                                pending.add(candidate)
                                                candidate = null
                                            }
                                            pending.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (matches == 1) continue
                            }
                            candidate = NodeUtil.popOrNull(pending)
                        }
                        break
                    }
                    current = current.child
                }
            }
            Arrays.sort(children, 0, count, FocusOrderComparator.instance as Comparator<Any?>)
            // Targets are tried in ascending focus order, and the first one whose subtree accepts
            // wins.
            for (index in 0 until count) {
                val child = children[index] as FocusTarget
                if (FocusSearchUtils.isEligibleForFocusSearch(child) && forwardSearchFromFocusState(child, focusPredicate)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun findFocusBackwardOrForward(
            node: FocusTarget,
            focusPredicate: FocusPredicate,
        ): Boolean {
            var children = arrayOfNulls<FocusTarget>(16) as Array<Any?>
            if (!node.rootNode.isAttached) {
                NodeChecks.fail("visitChildren called on an unattached node")
            }
            val branches = NodeList2(arrayOfNulls<LazyListNode>(16))
            val root = node.rootNode
            val firstChild = root.child
            if (firstChild == null) {
                NodeUtil.addChildren(branches, root)
            } else {
                branches.add(firstChild)
            }
            var count = 0
            while (branches.size != 0) {
                val popped = branches.removeAt(branches.size - 1) as LazyListNode
                if ((popped.aggregateChildKindSet and 0x400) == 0) {
                    NodeUtil.addChildren(branches, popped)
                    continue
                }
                var current: LazyListNode? = popped
                while (current != null) {
                    if ((current.kindSet and 0x400) != 0) {
                        var pending: NodeList2? = null
                        var candidate: LazyListNode? = current
                        while (candidate != null) {
                            if (candidate is FocusTarget) {
                                val newCount = count + 1
                                if (children.size < newCount) {
                                    val size = children.size
                                    val grown = arrayOfNulls<Any>(max(newCount, size * 2))
                                    System.arraycopy(children, 0, grown, 0, size)
                                    children = grown
                                }
                                children[count] = candidate
                                count = newCount
                            } else if ((candidate.kindSet and 0x400) != 0 && candidate is BranchNode) {
                                var delegate = candidate.delegate
                                var matches = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        matches++
                                        if (matches == 1) {
                                            candidate = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = NodeList2(arrayOfNulls<LazyListNode>(16))
                                            }
                                            if (candidate != null) {
                                                pending.add(candidate)
                                                candidate = null
                                            }
                                            pending.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (matches == 1) continue
                            }
                            candidate = NodeUtil.popOrNull(pending)
                        }
                        break
                    }
                    current = current.child
                }
            }
            Arrays.sort(children, 0, count, FocusOrderComparator.instance as Comparator<Any?>)
            // Walks from the last sorted target down to the first, which is the reverse of
            // findFocusForward.
            var index = count - 1
            if (index < children.size) {
                while (index >= 0) {
                    val child = children[index] as FocusTarget
                    if (FocusSearchUtils.isEligibleForFocusSearch(child) && searchFromFocusState(child, focusPredicate)) {
                        return true
                    }
                    index--
                }
            }
            return false
        }

        @JvmStatic
        fun attachHandleController(viewModel: ViewModelRef, registry: StateRegistry, lifecycle: LifecycleRef) {
            // A controller that is already attached is left alone, so attaching happens at most
            // once.
            val controller = viewModel.getCloseable("androidx.lifecycle.savedstate.vm.tag") as HandleController?
            if (controller != null && !controller.isAttached) {
                controller.attachToLifecycle(registry, lifecycle)
                val state = lifecycle.currentState()
                // In CREATED or DESTROYED the work waits for an observer. In INITIALIZED or
                // STARTED and later it runs at once.
                if (state != Lifecycle.State.INITIALIZED && !state.isAtLeast(Lifecycle.State.STARTED)) {
                    lifecycle.addObserver(LifecycleObserverLambda(3, lifecycle, registry))
                    return
                }
                registry.runOnNextRecreation()
            }
        }

        @JvmStatic
        fun createWhiteIcon(icon: IconSpec): IconDrawable {
            val drawable = IconDrawable(AppContextHolder.get().application as ModuleAppConfig)
            drawable.icon(icon)
            drawable.colorRes(GlobalR.color.white)
            drawable.paddingDp(8)
            drawable.sizeDp(30)
            return drawable
        }

        @JvmStatic
        fun ceilToInt(value: Float): Int {
            // Ceiling, then conversion to Int. For example, 2.1 becomes 3 and -2.5 becomes -2.
            return Math.round(Math.ceil(value.toDouble()).toFloat())
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isEndTagNamed(parser: XmlPullParser, name: String?): Boolean {
            return parser.eventType == XmlPullParser.END_TAG && parser.name == name
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTagNamed(parser: XmlPullParser, name: String?): Boolean {
            return parser.eventType == XmlPullParser.START_TAG && parser.name == name
        }

        @JvmStatic
        fun findAttributeValue(parser: XmlPullParser, name: String?): String? {
            // The first attribute with a matching name wins. A missing attribute gives null.
            for (i in 0 until parser.attributeCount) {
                if (parser.getAttributeName(i) == name) return parser.getAttributeValue(i)
            }
            return null
        }

        @JvmStatic
        fun getParcelableExtraCompat(intent: Intent, name: String?, clazz: Class<*>): Any? {
            // From API 34 the typed lookup is used. Older versions fetch untyped and return null
            // when the extra is of another class.
            if (Build.VERSION.SDK_INT >= 34) {
                return ApiCompat.getParcelableExtraCompat(intent, name, clazz)
            }
            val possibleParcelable = intent.getParcelableExtra<Parcelable>(name)
            return if (clazz.isInstance(possibleParcelable)) possibleParcelable else null
        }

        @JvmStatic
        fun getTriangleArea(cornerPoints: FloatArray): Float {
            // Fewer than six coordinates give an area of 0.
            if (cornerPoints.size < 6) return 0f
            val x0 = cornerPoints[0]
            val y0 = cornerPoints[1]
            val x1 = cornerPoints[2]
            val y1 = cornerPoints[3]
            val x2 = cornerPoints[4]
            val y2 = cornerPoints[5]
            // Shoelace formula, with the sign dropped below. For example, (0,0), (4,0), (0,3)
            // gives 6.
            val area = (x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1 - x0 * y2) * 0.5f
            if (area < 0.0f) {
                return -area
            }
            return area
        }

        @JvmStatic
        fun getElementIndexOrThrow(
            descriptor: ElementDescriptor,
            json: SerializerOptions,
            name: String,
            suffix: String
        ): Int {
            val index = ImageSettings.getElementIndex(descriptor, json, name)
            // The -3 marker becomes an exception, and suffix is appended directly to the message.
            if (index == -3) {
                throw SerializationException("${descriptor.serialName()} does not contain element with name '$name'$suffix")
            }
            return index
        }

        @JvmStatic
        fun buildFileNameWithExtension(file: File?, name: String): String {
            var filename = name
            try {
                // A null file or a failed extension lookup is logged, and the name is returned
                // without an extension.
                val extType: String? = DocScannerUtils2.fileExtension(file!!.name)
                filename += ".$extType"
            } catch (e: Exception) {
                ErrorLogger.log(e)
                return name
            }
            return filename
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeUtf8Buffer(buffer: ByteBuffer, index: Int, size: Int): String? {
            var offset = index
            // OR-ing the three values yields a negative number if any one of them is negative, so
            // one sign test covers a negative index, a negative size and a range that runs past
            // the limit. For example, limit 10, index 4 and size 8 give 10 - 4 - 8 = -2, and
            // decoding is refused.
            if ((offset or size or (buffer.limit() - offset - size)) >= 0) {
                val limit = offset + size
                // Each input byte yields at most one char, and a four-byte sequence yields two
                // chars from four bytes, so size chars are always enough. The string is cut to
                // resultPos at the end.
                val chars = CharArray(size)
                var resultPos = 0
                // Fast path for leading ASCII bytes
                while (offset < limit) {
                    val b = buffer.get(offset)
                    if (b < 0) {
                        break
                    }
                    offset++
                    chars[resultPos] = b.toInt().toChar()
                    resultPos++
                }
                while (offset < limit) {
                    var next = offset + 1
                    val byte1 = buffer.get(offset)
                    // After a non-ASCII sequence, any following ASCII run is copied in this tight
                    // loop rather than going back through the multi-byte checks.
                    if (byte1 >= 0) {
                        var pos = resultPos + 1
                        chars[resultPos] = byte1.toInt().toChar()
                        while (next < limit) {
                            val b = buffer.get(next)
                            if (b < 0) {
                                break
                            }
                            next++
                            chars[pos] = b.toInt().toChar()
                            pos++
                        }
                        resultPos = pos
                        offset = next
                        continue
                    }
                    // As a signed byte, a value below -32 is at most 0xDF, so it is read as the
                    // lead of a two-byte sequence. The check only ensures one more byte exists
                    // within the range before reading it.
                    if (byte1 < -32) {
                        if (next >= limit) {
                            throw InvalidProtocolBufferException.c()
                        }
                        offset += 2
                        Utf8Decoding.handleTwoBytes(byte1, buffer.get(next), chars, resultPos)
                        resultPos++
                        continue
                    }
                    // Values from -32 to -17 (0xE0 to 0xEF) lead three-byte sequences. next >=
                    // limit - 1 means fewer than two bytes follow the lead.
                    if (byte1 < -16) {
                        if (next >= limit - 1) {
                            throw InvalidProtocolBufferException.c()
                        }
                        val third = offset + 2
                        val byte2 = buffer.get(next)
                        offset += 3
                        Utf8Decoding.handleThreeBytes(byte1, byte2, buffer.get(third), chars, resultPos)
                        resultPos++
                        continue
                    }
                    // Every remaining byte (0xF0 and above) is handled as a four-byte lead and
                    // needs three following bytes inside the range.
                    if (next >= limit - 2) {
                        throw InvalidProtocolBufferException.c()
                    }
                    val byte2 = buffer.get(next)
                    val fourth = offset + 3
                    val byte3 = buffer.get(offset + 2)
                    offset += 4
                    Utf8Decoding.handleFourBytes(byte1, byte2, byte3, buffer.get(fourth), chars, resultPos)
                    // A four-byte sequence decodes to a supplementary code point, which takes two
                    // chars (a surrogate pair).
                    resultPos += 2
                }
                return String(chars, 0, resultPos)
            }
            StrictChecks.failFormat(
                "buffer limit=%d, index=%d, limit=%d",
                arrayOf<Any?>(buffer.limit(), index, size)
            )
            // This is reached only if failFormat returns instead of throwing. Callers then get
            // null rather than a string.
            return null
        }
    }

}
