package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.SparseArray
import android.util.TypedValue
import android.util.Xml
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.ImageView

import androidx.compose.ui.res.ResourceResolutionException
import androidx.core.R as CoreR
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cv.docscanner.R
import com.cv.docscanner.activity.MoveDocumentsActivity
import com.cv.docscanner.helper.ModuleAppConfig
import com.cv.docscanner.model.AbstractDocFilterConfig
import com.cv.docscanner.model.ColorFilterRadioButtonListModel
import com.cv.docscanner.model.ContrastBWFilterConfig
import com.cv.docscanner.model.DocFilterStrengthConfig
import com.cv.docscanner.model.SoftToneDocFilterConfig
import com.cv.docscanner.model.VibrantDocFilterConfig
import com.cv.docscanner.model.VividDocFilterConfig
import com.cv.bellafen.common.app_enums.TRANSFER_TYPE
import com.cv.bellafen.common.db.CVDatabaseHandler
import com.cv.bellafen.common.enums.DocumentCategoryEnum
import com.cv.bellafen.common.exceptions.DSException
import com.cv.bellafen.common.helper.AppNative
import com.cv.bellafen.common.helper.AppNativeProcessor
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URLConnection
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.abs

import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class AppUtils2Kt : UtilityContract {

    constructor()

    @Suppress("UNUSED_PARAMETER")
    constructor(value: Int)

    companion object {

        // Set once the reflective lookup has run, whether or not it found the method.
        @JvmField
        var onMenuKeyEventChecked = false

        @JvmField
        var onMenuKeyEventMethod: Method? = null

        // Set once the reflective field lookup has run, whether or not it succeeded.
        @JvmField
        var onKeyListenerChecked = false

        @JvmField
        var onKeyListenerField: Field? = null

        // The order sets the preference used by getSecurityProvider.
        @JvmField
        val PROVIDER_NAMES = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")

        @JvmField
        val bufferPool: BufferPool = BufferPool(24)

        @JvmField
        val EMPTY_LONGS = LongArray(0)

        @JvmField
        val cache = ResultCache(12)

        // Reads bytes from off in the same order packShortCube writes them: row j, then column i,
        // then layer. In symmetric mode, cells with j > i are skipped and left as they were. Each
        // byte becomes an unsigned value from 0 to 255.
        @JvmStatic
        fun unpackShortCube(cube: Array<Array<ShortArray>>, bytes: ByteArray, off: Int, isSymmetric: Boolean): Int {
            val d = cube.size
            val h = cube[0].size
            val w = cube[0][0].size
            var k = 0
            for (j in 0 until h) {
                for (i in 0 until w) {
                    for (layer in 0 until d) {
                        if (!isSymmetric || j <= i) {
                            cube[layer][j][i] = (bytes[k + off].toInt() and 0xff).toShort()
                            k++
                        }
                    }
                }
            }
            // Returns the number of bytes consumed, so a caller can advance its offset past this
            // cube.
            return k
        }

        @JvmStatic
        fun updateSelectableFlags(list: ArrayList<DocumentFolder>, sm: TransferModel) {
            // A folder is hidden when nothing is selected, when it is the first selected image's
            // own folder, or when it is a file-category folder. Every folder ends up locked.
            for (cf in list) {
                if (sm.getSelectedImages().isEmpty()) {
                    cf.isHidden = true
                }
                //check for parent
                else if ((sm.getSelectedImages()[0] as FileDataModel).folderId == cf.id) {
                    cf.isHidden = true
                }
                //check the current folder not file category
                else if (cf.getDocumentCategory() == DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY) {
                    cf.isHidden = true
                }
                cf.isLocked = true
            }
        }

        @JvmStatic
        fun createThreadPool(context: Context): ThreadPoolHolder {
            val stack = UrlStack(12)
            val network = NetworkClient(stack)

            val applicationContext = context.applicationContext
            val dirProvider = CacheDirProvider(applicationContext)
            val diskCache = DiskCache(dirProvider)
            // Results are delivered through a handler on the main looper, so callbacks run on the
            // UI thread.
            val handler = Handler(Looper.getMainLooper())
            val delivery = FilterSelectionCallback(handler)

            val holder = ThreadPoolHolder()
            holder.sequenceGenerator = AtomicInteger()
            holder.currentRequests = HashSet<Any?>()
            holder.cacheQueue = PriorityBlockingQueue<Any?>()
            holder.networkQueue = PriorityBlockingQueue<Any?>()
            holder.finishedListeners = ArrayList<Any?>()
            holder.eventListeners = ArrayList<Any?>()
            holder.cache = diskCache
            holder.network = network
            // Four network workers are started below, all sharing one network queue with the
            // single cache worker.
            holder.networkWorkers = arrayOfNulls<NetworkWorker>(4)
            holder.delivery = delivery
            // stop any workers that are still running before starting new ones
            val cacheWorker = holder.cacheWorker as CacheWorker?
            if (cacheWorker != null) {
                cacheWorker.quit = true
                cacheWorker.interrupt()
            }
            @Suppress("UNCHECKED_CAST")
            val workers = holder.networkWorkers as Array<NetworkWorker?>
            for (worker in workers) {
                if (worker != null) {
                    worker.quit = true
                    worker.interrupt()
                }
            }
            val thread = CacheWorker(
                holder.cacheQueue as PriorityBlockingQueue<*>,
                holder.networkQueue as PriorityBlockingQueue<*>,
                holder.cache as DiskCache,
                holder.delivery as FilterSelectionCallback
            )
            holder.cacheWorker = thread
            thread.start()
            var i = 0
            @Suppress("UNCHECKED_CAST")
            while (i < (holder.networkWorkers as Array<NetworkWorker?>).size) {
                val worker = NetworkWorker(
                    holder.networkQueue as PriorityBlockingQueue<*>,
                    holder.network as NetworkClient,
                    holder.cache as DiskCache,
                    holder.delivery as FilterSelectionCallback
                )
                (holder.networkWorkers as Array<NetworkWorker?>)[i] = worker
                worker.start()
                i++
            }
            return holder
        }

        @JvmStatic
        fun loadVectorPainter(composer: ComposerApi, id: Int): PainterBase? {
            val localContext = AndroidLocals.localContext
            val state = composer as ComposerState
            val context = state.consume(localContext) as Context
            val resources = state.consume(AndroidLocals.localResources) as Resources
            val valueCache = state.consume(AndroidLocals.localResourceIdCache) as TypedValueCache
            // The TypedValue cache is shared across compositions, so lookup and insertion happen
            // under its lock. Keys and values are written at the same insert index to keep the two
            // arrays aligned.
            val value = synchronized(valueCache) {
                var cached = valueCache.entries.get(id) as TypedValue?
                if (cached == null) {
                    cached = TypedValue()
                    resources.getValue(id, cached, true)
                    val map = valueCache.entries
                    val index = map.findInsertIndex(id)
                    map.keys[index] = id
                    map.values[index] = cached
                }
                cached
            }
            val valueString = value.string
            // Check if the resource is an xml file
            if (valueString != null && TextMatch.endsWithText(".xml", valueString)) {
                // The xml branch and the bitmap branch use distinct replace-group keys, so their
                // remembered slots never mix when a resource changes type. Each start is paired
                // with the endGroup call before returning.
                state.startReplaceGroup(-1771798434)
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations

                // Obtain the image vector from the cache and if not present parse the vector
                // resource and store it in the cache
                val vectorCache = state.consume(AndroidLocals.localVectorCache) as VectorCacheStore
                // The key combines theme and id, so the same resource under another theme is
                // parsed and cached separately.
                val key = ThemedKey(theme, id)
                val reference = vectorCache.map.get(key) as WeakReference<*>?
                var cachedVector: CachedVector? = if (reference != null) {
                    reference.get() as CachedVector?
                } else {
                    null
                }
                // The weak reference may have been cleared, in which case the vector is parsed
                // again and re-cached under the same theme and id key.
                if (cachedVector == null) {
                    val xml = resources.getXml(id)
                    var next = xml.next()
                    // Skips leading events such as comments and whitespace until the first start
                    // tag. A file with no start tag reaches END_DOCUMENT and is rejected below.
                    while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                        next = xml.next()
                    }
                    if (next != XmlPullParser.START_TAG) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // Only a root element named "vector" is parsed here. Anything else is reported
                    // through Checks.fail and yields null.
                    if (!ArrayOps.areEqual(xml.name, "vector")) {
                        Checks.fail("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                        return null
                    }
                    val attrs = Xml.asAttributeSet(xml)
                    val attrParser = VectorAttrParser(xml)
                    val array = MediaUtilityBase.obtainAttributes(resources, theme, attrs, ImageConverter.vectorAttrs)
                    attrParser.updateConfig(array.changingConfigurations)
                    val autoMirrored = if (!MediaUtilityBase.hasAttribute(xml, "autoMirrored")) {
                        false // default to false
                    } else {
                        array.getBoolean(5, false)
                    }
                    attrParser.updateConfig(array.changingConfigurations)

                    val viewportWidth = attrParser.getNamedFloat(array, "viewportWidth", 7, 0.0f)
                    val viewportHeight = attrParser.getNamedFloat(array, "viewportHeight", 8, 0.0f)

                    // Zero or negative viewport sizes are rejected before the builder is created.
                    // The defaults of 0 mean a missing attribute also fails here.
                    if (viewportWidth <= 0.0f) {
                        throw XmlPullParserException(
                            "${array.positionDescription}<VectorGraphic> tag requires viewportWidth > 0"
                        )
                    }
                    if (viewportHeight <= 0.0f) {
                        throw XmlPullParserException(
                            "${array.positionDescription}<VectorGraphic> tag requires viewportHeight > 0"
                        )
                    }

                    val widthPx = array.getDimension(3, 0.0f)
                    attrParser.updateConfig(array.changingConfigurations)
                    val heightPx = array.getDimension(2, 0.0f)
                    attrParser.updateConfig(array.changingConfigurations)

                    val tintColor: Long = if (array.hasValue(1)) {
                        val tintTypedValue = TypedValue()
                        array.getValue(1, tintTypedValue)
                        // An attribute reference gets no tint
                        if (tintTypedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                            ComposeColors.UNSPECIFIED
                        } else {
                            val tintColorSl = MediaUtilityBase.loadColorStateList(array, xml, theme)
                            attrParser.updateConfig(array.changingConfigurations)
                            if (tintColorSl != null) ColorConvert.fromArgb(tintColorSl.defaultColor) else ComposeColors.UNSPECIFIED
                        }
                    } else {
                        ComposeColors.UNSPECIFIED
                    }

                    val tintModeValue = array.getInt(6, -1)
                    attrParser.updateConfig(array.changingConfigurations)
                    // Maps the drawable's PorterDuff mode attribute to a blend mode, SrcIn by default
                    val tintBlendMode = if (tintModeValue != -1) {
                        if (tintModeValue == 3) {
                            3
                        } else if (tintModeValue != 5) {
                            if (tintModeValue == 9) {
                                9
                            } else {
                                when (tintModeValue) {
                                    14 -> 13
                                    15 -> 14
                                    16 -> 12
                                    else -> 5
                                }
                            }
                        } else {
                            5
                        }
                    } else {
                        5
                    }

                    // Converts pixels to dp. For example, 48 px at density 2.0 gives a default
                    // width of 24.
                    val defaultWidth = widthPx / resources.displayMetrics.density
                    val defaultHeight = heightPx / resources.displayMetrics.density
                    array.recycle()
                    val builder = VectorBuilder(
                        defaultWidth = defaultWidth,
                        defaultHeight = defaultHeight,
                        viewportWidth = viewportWidth,
                        viewportHeight = viewportHeight,
                        tintColor = tintColor,
                        tintBlendMode = tintBlendMode,
                        autoMirror = autoMirrored
                    )
                    // number of groups opened for the current group, including its clip paths
                    var groupDepth = 0
                    // Stops at END_DOCUMENT, or at an end tag reported at depth 0. Nested end tags
                    // keep the loop running.
                    while (xml.eventType != XmlPullParser.END_DOCUMENT &&
                        (xml.depth >= 1 || xml.eventType != XmlPullParser.END_TAG)
                    ) {
                        // Reset for every event, so a group pushed by a start tag always gets an
                        // empty list. Only path and clip-path replace it with parsed data.
                        var nodes: List<*> = EmptyCollections.EMPTY_LIST
                        val parser = attrParser.parser
                        val pathParser = attrParser.pathParser
                        val eventType = parser.eventType
                        if (eventType != XmlPullParser.START_TAG) {
                            if (eventType == XmlPullParser.END_TAG && "group" == parser.name) {
                                // A group closes every clip-path group pushed since it opened,
                                // plus itself. Each popped entry becomes a VectorGroupNode child
                                // of the entry below it, so the root entry must never be popped
                                // here.
                                groupDepth++
                                for (k in 0 until groupDepth) {
                                    val stack = builder.groupStack
                                    if (builder.isConsumed) {
                                        StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    }
                                    val popped = stack.removeAt(stack.size - 1) as GroupParams
                                    (ListUtils.fromEnd(1, stack) as GroupParams).children.add(
                                        VectorGroupNode(
                                            popped.name, popped.rotate, popped.pivotX, popped.pivotY,
                                            popped.scaleX, popped.scaleY, popped.translationX,
                                            popped.translationY, popped.clipPathData, popped.children
                                        )
                                    )
                                }
                                groupDepth = 0
                            }
                        } else {
                            val name = parser.name
                            if (name != null) {
                                when (name) {
                                    "group" -> {
                                        val groupAttrs = MediaUtilityBase.obtainAttributes(
                                            resources, theme, attrs, ImageConverter.groupAttrs
                                        )
                                        attrParser.updateConfig(groupAttrs.changingConfigurations)
                                        val rotate = attrParser.getNamedFloat(groupAttrs, "rotation", 5, 0.0f)
                                        val pivotX = groupAttrs.getFloat(1, 0.0f)
                                        attrParser.updateConfig(groupAttrs.changingConfigurations)
                                        val pivotY = groupAttrs.getFloat(2, 0.0f)
                                        attrParser.updateConfig(groupAttrs.changingConfigurations)
                                        val scaleX = attrParser.getNamedFloat(groupAttrs, "scaleX", 3, 1.0f)
                                        val scaleY = attrParser.getNamedFloat(groupAttrs, "scaleY", 4, 1.0f)
                                        val translateX = attrParser.getNamedFloat(groupAttrs, "translateX", 6, 0.0f)
                                        val translateY = attrParser.getNamedFloat(groupAttrs, "translateY", 7, 0.0f)
                                        val groupName = groupAttrs.getString(0)
                                        attrParser.updateConfig(groupAttrs.changingConfigurations)
                                        val resolvedName = groupName ?: ""
                                        groupAttrs.recycle()
                                        if (builder.isConsumed) {
                                            StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        val group = GroupParams(
                                            resolvedName, rotate, pivotX, pivotY, scaleX, scaleY,
                                            translateX, translateY, nodes
                                        )
                                        builder.groupStack.add(group)
                                    }
                                    "path" -> {
                                        val pathAttrs = MediaUtilityBase.obtainAttributes(
                                            resources, theme, attrs, ImageConverter.pathAttrs
                                        )
                                        attrParser.updateConfig(pathAttrs.changingConfigurations)
                                        // The raw pathData attribute is checked in the android
                                        // namespace before the styled value is read. A path
                                        // without it makes the whole load return null.
                                        if (parser.getAttributeValue(
                                                "http://schemas.android.com/apk/res/android", "pathData"
                                            ) == null
                                        ) {
                                            Checks.fail("No path data available")
                                            return null
                                        }

                                        val pathName = pathAttrs.getString(0)
                                        attrParser.updateConfig(pathAttrs.changingConfigurations)
                                        val resolvedName = pathName ?: ""

                                        //Get the path data
                                        val pathString = pathAttrs.getString(2)
                                        attrParser.updateConfig(pathAttrs.changingConfigurations)

                                        //check if path data is there, if yes then parse it
                                        if (pathString != null) {
                                            nodes = PathDataParser.parse(pathParser, pathString)
                                        }

                                        val fillColor = MediaUtilityBase.loadComplexColor(
                                            pathAttrs, attrParser.parser, theme, "fillColor", 1
                                        )
                                        attrParser.updateConfig(pathAttrs.changingConfigurations)
                                        val fillAlpha = attrParser.getNamedFloat(pathAttrs, "fillAlpha", 12, 1.0f)

                                        val strokeLineCap = if (!MediaUtilityBase.hasAttribute(attrParser.parser, "strokeLineCap")) {
                                            -1
                                        } else {
                                            pathAttrs.getInt(8, -1)
                                        }
                                        attrParser.updateConfig(pathAttrs.changingConfigurations)
                                        // default is Butt
                                        val lineCap = when (strokeLineCap) {
                                            0 -> 0
                                            1 -> 1
                                            2 -> 2
                                            else -> 0
                                        }
                                        val strokeLineJoin = if (!MediaUtilityBase.hasAttribute(attrParser.parser, "strokeLineJoin")) {
                                            -1
                                        } else {
                                            pathAttrs.getInt(9, -1)
                                        }
                                        attrParser.updateConfig(pathAttrs.changingConfigurations)
                                        // default is Miter
                                        val lineJoin = when (strokeLineJoin) {
                                            0 -> 0
                                            1 -> 1
                                            2 -> 2
                                            else -> 0
                                        }
                                        val strokeMiterLimit =
                                            attrParser.getNamedFloat(pathAttrs, "strokeMiterLimit", 10, 4.0f)

                                        val strokeColor = MediaUtilityBase.loadComplexColor(
                                            pathAttrs, attrParser.parser, theme, "strokeColor", 3
                                        )
                                        attrParser.updateConfig(pathAttrs.changingConfigurations)
                                        val strokeAlpha = attrParser.getNamedFloat(pathAttrs, "strokeAlpha", 11, 1.0f)
                                        val strokeLineWidth =
                                            attrParser.getNamedFloat(pathAttrs, "strokeWidth", 4, 1.0f)
                                        val trimPathEnd = attrParser.getNamedFloat(pathAttrs, "trimPathEnd", 6, 1.0f)
                                        val trimPathOffset =
                                            attrParser.getNamedFloat(pathAttrs, "trimPathOffset", 7, 0.0f)
                                        val trimPathStart =
                                            attrParser.getNamedFloat(pathAttrs, "trimPathStart", 5, 0.0f)
                                        val fillType = if (!MediaUtilityBase.hasAttribute(attrParser.parser, "fillType")) {
                                            0
                                        } else {
                                            pathAttrs.getInt(13, 0)
                                        }
                                        attrParser.updateConfig(pathAttrs.changingConfigurations)
                                        pathAttrs.recycle()

                                        val fillShader = fillColor.shader as Shader?
                                        val actualFillBrush: BrushData? = if (fillShader != null || fillColor.color != 0) {
                                            if (fillShader != null) {
                                                ShaderBrushData(fillShader)
                                            } else {
                                                SolidBrushData(ColorConvert.fromArgb(fillColor.color))
                                            }
                                        } else {
                                            null
                                        }

                                        val strokeShader = strokeColor.shader as Shader?
                                        val actualStrokeBrush: BrushData? = if (strokeShader != null || strokeColor.color != 0) {
                                            if (strokeShader != null) {
                                                ShaderBrushData(strokeShader)
                                            } else {
                                                SolidBrushData(ColorConvert.fromArgb(strokeColor.color))
                                            }
                                        } else {
                                            null
                                        }

                                        // Any nonzero fillType becomes 1, and only 0 stays 0.
                                        val pathFillType = if (fillType == 0) 0 else 1
                                        if (builder.isConsumed) {
                                            StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        (ListUtils.fromEnd(1, builder.groupStack) as GroupParams).children.add(
                                            VectorPathNode(
                                                resolvedName, nodes, pathFillType, actualFillBrush, fillAlpha,
                                                actualStrokeBrush, strokeAlpha, strokeLineWidth, lineCap, lineJoin,
                                                strokeMiterLimit, trimPathStart, trimPathEnd, trimPathOffset
                                            )
                                        )
                                    }
                                    "clip-path" -> {
                                        val clipPathAttrs = MediaUtilityBase.obtainAttributes(
                                            resources, theme, attrs, ImageConverter.clipPathAttrs
                                        )
                                        attrParser.updateConfig(clipPathAttrs.changingConfigurations)
                                        //Get Name
                                        val clipPathName = clipPathAttrs.getString(0)
                                        attrParser.updateConfig(clipPathAttrs.changingConfigurations)
                                        val resolvedName = clipPathName ?: ""

                                        //Get the pathData as string
                                        val clipPathString = clipPathAttrs.getString(1)
                                        attrParser.updateConfig(clipPathAttrs.changingConfigurations)

                                        if (clipPathString != null) {
                                            nodes = PathDataParser.parse(pathParser, clipPathString)
                                        }
                                        clipPathAttrs.recycle()
                                        if (builder.isConsumed) {
                                            StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        val group = GroupParams(
                                            resolvedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, nodes
                                        )
                                        // A clip-path opens an extra group with identity transform
                                        // (scale 1, no rotation or translation). Later siblings
                                        // are added inside it until the enclosing group's end tag
                                        // pops it.
                                        builder.groupStack.add(group)
                                        // Counts the extra group so the enclosing group's end tag
                                        // pops it as well.
                                        groupDepth++
                                    }
                                }
                            }
                        }
                        xml.next()
                    }
                    // The cache entry records every configuration change seen in the resource
                    // value and in each attribute array read during parsing.
                    val parsedChangingConfigurations = changingConfigurations or attrParser.config
                    cachedVector = CachedVector(builder.build(), parsedChangingConfigurations)
                    // Only a weak reference is stored, so the entry lives only as long as
                    // something else holds the CachedVector.
                    vectorCache.map.put(key, WeakReference(cachedVector))
                }
                val painter = VectorPainters.remember(cachedVector.imageVector, state)
                state.endGroup(false)
                return painter
            }
            // If the file is not an xml file it might be an
            // image such as webp/jpg
            state.startReplaceGroup(-1771643000)
            val theme = context.theme
            val changed = state.changed(valueString) or state.changedInt(id)
            val invalid = state.changed(theme) or changed
            var rememberedValue = state.rememberedValue()
            // The bitmap is reloaded when the resource string, the id or the theme changed, or
            // when this slot has never been filled.
            if (invalid || rememberedValue === SlotMarkers.EMPTY) {
                try {
                    val drawable = resources.getDrawable(id, null)
                    // A drawable of any type other than BitmapDrawable fails this cast and is
                    // reported as a ResourceResolutionException.
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    rememberedValue = ImageBitmapWrapper(bitmap)
                } catch (e: Exception) {
                    throw ResourceResolutionException("Error attempting to load resource: $valueString", e)
                }
                state.updateRememberedValue(rememberedValue)
            }
            val image = rememberedValue as ImageBitmapWrapper
            val painter = ImagePainter(image)
            state.endGroup(false)
            return painter
        }

        @JvmStatic
        fun applyBwOpenCvFilter(bitmap: Bitmap, dfc: AbstractDocFilterConfig, recycle: Boolean): Bitmap {
            val mat = Mat()
            // The bitmap is converted to a Mat before it may be recycled. Recycling first would
            // leave nothing to convert.
            Utils.bitmapToMat(bitmap, mat)
            if (recycle) {
                bitmap.recycle()
            }
            // Configs without a strength value use strength 0, the low end of the sigma range.
            val strength = if (dfc is DocFilterStrengthConfig) {
                dfc.value
            } else {
                0.0f
            }
            // The sigma ranges from 9 at strength 0 to 13 at strength 1.
            val sigmaX = FileUtils.lerpRange(9.0f, 13.0f, strength)
            if (mat.a() >= 3) {
                Imgproc.e(mat, mat, 7)
            }
            val mat2 = Mat(mat.s(), mat.d(), mat.w())
            Imgproc.a(mat, mat2, CvSize(0.0, 0.0))
            Core.b(mat, sigmaX.toDouble(), mat2, -8.0, mat)
            val bitmapResult = ImageConverter.toBitmap(mat)
            mat.r()
            mat2.r()
            return bitmapResult
        }

        @JvmStatic
        fun applyColorOpenCvFilter(bitmap: Bitmap, dfc: AbstractDocFilterConfig, recycle: Boolean): Bitmap {
            val mat = Mat()
            Utils.bitmapToMat(bitmap, mat)
            if (recycle) {
                bitmap.recycle()
            }
            val strength = if (dfc is DocFilterStrengthConfig) {
                dfc.value
            } else {
                0.0f
            }
            // The color variant uses a narrower range than the black and white one, 9 to 12.
            val sigmaX = FileUtils.lerpRange(9.0f, 12.0f, strength)
            val mat2 = Mat(mat.s(), mat.d(), mat.w())
            Imgproc.a(mat, mat2, CvSize(0.0, 0.0))
            Core.b(mat, sigmaX.toDouble(), mat2, -8.0, mat)
            val bitmapResult = ImageConverter.toBitmap(mat)
            mat.r()
            mat2.r()
            return bitmapResult
        }

        @JvmStatic
        fun applyBlurFilter(bitmap: Bitmap, sigmaX: Float): Bitmap {
            val originalMat = Mat()
            Utils.bitmapToMat(bitmap, originalMat)
            // The input bitmap is always handed to StorageHelper.recycleBitmap once copied into
            // the Mat. Callers must not use it afterwards.
            StorageHelper.recycleBitmap(bitmap)
            val resultMat = Mat(originalMat.s(), originalMat.d(), originalMat.w())
            // the sign of sigmaX selects the morphology operation, its size the kernel
            if (sigmaX >= 0.0f) {
                val absSigmaX = abs(sigmaX)
                // The kernel side is 2*|sigmaX|+1 and the anchor is |sigmaX|, which is the centre
                // for whole numbers. For example, 3 gives a 7x7 kernel anchored at (3,3). Zero
                // takes the first branch with a 1x1 kernel.
                val kSize = (2.0f * absSigmaX + 1.0f).toDouble()
                val anchor = absSigmaX.toDouble()
                Imgproc.g(originalMat, resultMat, Imgproc.m(CvSize(kSize, kSize), CvPoint(anchor, anchor)))
            } else {
                val absSigmaX2 = abs(sigmaX)
                val kSize2 = (2.0f * absSigmaX2 + 1.0f).toDouble()
                val anchor2 = absSigmaX2.toDouble()
                Imgproc.i(originalMat, resultMat, Imgproc.m(CvSize(kSize2, kSize2), CvPoint(anchor2, anchor2)))
            }
            val bitmapResult = ImageConverter.toBitmap(resultMat)
            originalMat.r()
            resultMat.r()
            return bitmapResult
        }

        @JvmStatic
        fun applyNativeColorFilter(bitmap: Bitmap, dfc: AbstractDocFilterConfig, recycle: Boolean): Bitmap {
            // With recycle true, the caller's bitmap is processed in place and returned. Otherwise
            // a mutable copy with the same config is used.
            val bitmapCopy = if (recycle) {
                bitmap
            } else {
                bitmap.copy(bitmap.config!!, true)
            }
            // A 33% copy is made for the native call and recycled afterwards. For example,
            // 3000x2000 gives 990x660. Any config other than SoftToneDocFilterConfig only creates
            // and discards this copy.
            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmapCopy,
                (bitmapCopy.width * 0.33f).toInt(),
                (bitmapCopy.height * 0.33f).toInt(),
                false
            )
            if (dfc is SoftToneDocFilterConfig) {
                AppNative.processBitmapCleanFilter(
                    bitmapCopy,
                    scaledBitmap,
                    FileUtils.lerpRange(0.0f, 50.0f, dfc.filterStrength),
                    0.0f,
                    FileUtils.lerpRange(1.5f, 0.1f, dfc.darknessValue)
                )
            }
            // Failures while recycling the temporary scaled bitmap are ignored, so the processed
            // bitmap is still returned.
            try {
                scaledBitmap.recycle()
            } catch (e: Exception) {
            }
            return bitmapCopy
        }

        @JvmStatic
        fun applyVividFilter(bitmap: Bitmap, dfc: AbstractDocFilterConfig, recycle: Boolean): Bitmap? {
            System.currentTimeMillis()
            // With recycle false, the caller's bitmap is left untouched and all work happens on a
            // mutable copy. With recycle true, the caller's bitmap is modified or recycled.
            val bitmapToUse: Bitmap? = if (recycle) {
                bitmap
            } else {
                bitmap.copy(bitmap.config!!, true) // Creates a mutable copy
            }
            if (dfc is VividDocFilterConfig) {

                // The adjustment applies only when colorBlendValue lies strictly between
                // |colorBlendMinValue| and 1.0. For example, a minimum of -0.2 and a value of 0.5
                // pass 0.4 to the native filter.
                val colorBlendAdjustment: Float =
                    if (dfc.colorBlendValue > abs(dfc.colorBlendMinValue)
                        && dfc.colorBlendValue < 1.0f
                    ) {
                        -0.1f
                    } else {
                        0f
                    }

                // the native filter needs a mutable ARGB_8888 bitmap
                val mutableBitmap: Bitmap?
                if (bitmapToUse == null) {
                    mutableBitmap = null
                } else {
                    val argb = Bitmap.Config.ARGB_8888
                    // The native filter is only given a mutable ARGB_8888 bitmap. Any other bitmap
                    // is copied, and the source is recycled once the copy exists. When recycle is
                    // true, that source is the caller's bitmap.
                    if (bitmapToUse.config != argb || !bitmapToUse.isMutable) {
                        mutableBitmap = bitmapToUse.copy(argb, true)
                        if (mutableBitmap !== bitmapToUse) {
                            bitmapToUse.recycle()
                        }
                    } else {
                        mutableBitmap = bitmapToUse
                    }
                }
                AppNativeProcessor.applyVividFilterProcess(
                    mutableBitmap, dfc.filterStrength,
                    dfc.colorBlendValue + colorBlendAdjustment,
                    dfc.shadowRemovalValue, dfc.darknessValue, false
                )
                return mutableBitmap
            }
            return bitmapToUse
        }

        @JvmStatic
        fun getSecurityProvider(): Provider? {
            // Providers are tried in PROVIDER_NAMES order, and the first one installed wins. Null
            // when none of them is present.
            for (i in PROVIDER_NAMES.indices) {
                val provider = Security.getProvider(PROVIDER_NAMES[i])
                if (provider != null) {
                    return provider
                }
            }
            return null
        }

        @JvmStatic
        fun copyShortMatrix(kernels: Array<ShortArray>): Array<ShortArray?> {
            val kn = arrayOfNulls<ShortArray>(kernels.size)
            for (i in kernels.indices) {
                kn[i] = ArrayOps.cloneShorts(kernels[i])
            }
            return kn
        }

        @JvmStatic
        fun copyShortCube(restraints: Array<Array<ShortArray>>): Array<Array<ShortArray?>> {
            val d = restraints.size
            val h = restraints[0].size
            @Suppress("UNCHECKED_CAST")
            val kn = java.lang.reflect.Array.newInstance(ShortArray::class.java, d, h) as Array<Array<ShortArray?>>
            for (i in restraints.indices) {
                // Every layer is assumed to have as many rows as the first, since the row count
                // comes from restraints[0].
                for (j in 0 until restraints[0].size) {
                    kn[i][j] = ArrayOps.cloneShorts(restraints[i][j])
                }
            }
            return kn
        }

        @JvmStatic
        fun randomShortCube(random: RandomSource, d: Int, h: Int, w: Int, isSymmetric: Boolean): Array<Array<ShortArray>> {
            // The symmetric layout stores only cells with j <= i, and the size assumes w equals h.
            // For example, h=w=3 and d=2 gives 6*2 = 12 bytes, instead of 18 for the full layout.
            val bytes = ByteArray(if (isSymmetric) (h + 1) * h / 2 * d else d * h * w)
            random.nextBytes(bytes)
            @Suppress("UNCHECKED_CAST")
            val result = java.lang.reflect.Array.newInstance(java.lang.Short.TYPE, d, h, w) as Array<Array<ShortArray>>
            var pos = 0
            for (j in 0 until h) {
                for (i in 0 until w) {
                    for (layer in 0 until d) {
                        if (!isSymmetric || j <= i) {
                            result[layer][j][i] = (bytes[pos].toInt() and 0xff).toShort()
                            pos++
                        }
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun randomShortMatrix(random: RandomSource, h: Int, w: Int): Array<ShortArray> {
            val bytes = ByteArray(h * w)
            random.nextBytes(bytes)
            @Suppress("UNCHECKED_CAST")
            val ret = java.lang.reflect.Array.newInstance(java.lang.Short.TYPE, h, w) as Array<ShortArray>
            // Uses the same column-major order as packShortMatrix, so the bytes can be packed back
            // in the same positions.
            for (j in 0 until w) {
                for (i in 0 until h) {
                    ret[i][j] = (bytes[j * h + i].toInt() and 0xff).toShort()
                }
            }
            return ret
        }

        @JvmStatic
        fun canonicalDirPath(file: File): String {
            val ret: String = file.canonicalPath
            val separator = File.separator
            // Ensures a trailing separator. For example, "/data/x" becomes "/data/x/". Resolving
            // the canonical path may throw an IOException.
            return if (!ret.endsWith(separator)) {
                StringHelper.concat(ret, separator)
            } else {
                ret
            }
        }

        // The order of this list is the order of the picker grid, and positions in
        // showFilterPicker are indices into it. A new list is built on every call.
        @JvmStatic
        fun getColorFilterModels(): ArrayList<Any> {
            val list = ArrayList<Any>()

            list.add(
                ColorFilterRadioButtonListModel(
                    ColorOptionEnum.ORIGINAL, R.drawable.filter_original
                )
            )
            list.add(
                ColorFilterRadioButtonListModel(
                    ColorOptionEnum.NEW_VIVID_FILTER, R.drawable.filter_color_1
                )
            )
            list.add(
                ColorFilterRadioButtonListModel(
                    ColorOptionEnum.NEW_VIVID_CONTRAST_BW_FILTER, R.drawable.filter_black_w_1
                )
            )
            list.add(
                ColorFilterRadioButtonListModel(
                    ColorOptionEnum.NATIVE_COLOR_BRIGHTNESS_FILTER, R.drawable.filter_color_1
                )
            )
            list.add(
                ColorFilterRadioButtonListModel(
                    ColorOptionEnum.NATIVE_COLOR_FILTER, R.drawable.filter_color_2
                )
            )
            list.add(
                ColorFilterRadioButtonListModel(
                    ColorOptionEnum.NEW_BLACK_AND_WHITE, R.drawable.filter_black_w_1
                )
            )
            list.add(
                ColorFilterRadioButtonListModel(
                    ColorOptionEnum.BW_OPEN_CV_FILTER, R.drawable.filter_black_w_2
                )
            )
            return list
        }

        /**
         * Displays a dialog to choose a color filter with the current one preselected.
         *
         * @param activity       The activity showing the dialog.
         * @param selectedFilter The filter to preselect.
         * @param onUserClick    Receives the chosen filter.
         */
        @JvmStatic
        fun showFilterPicker(
            activity: Activity, selectedFilter: ColorOptionEnum, onUserClick: FilterSelectedListener
        ) {
            val mInflater = activity.layoutInflater
            val view = mInflater.inflate(R.layout.inflate_filter_view, null)
            val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
            val manager = GridLayoutManager(ModuleAppConfig.instance, 3)
            recyclerView.layoutManager = manager

            val filterDialogAdapter = SearchHistoryAdapter()
            filterDialogAdapter.setItems(getColorFilterModels())
            filterDialogAdapter.setSelectable(true)
            val selectExtension = filterDialogAdapter.selectExtension
            // Selection is driven by the explicit select call below, not by the adapter's default
            // handling.
            selectExtension.selectionMode = false
            selectExtension.selectOnLongPress = true
            selectExtension.multiSelectOnClick = false
            recyclerView.adapter = filterDialogAdapter

            var selectedPosition = 0
            // Find the position of the currently selected filter
            while (true) {
                if (selectedPosition >= getColorFilterModels().size) {
                    selectedPosition = 0
                    break
                }
                val item = getColorFilterModels()[selectedPosition] as ColorFilterRadioButtonListModel
                if (item.colorOptionEnum == selectedFilter) {
                    break
                }
                selectedPosition++
            }

            val selectionActions: SelectionList = filterDialogAdapter.findSelectionList()
            recyclerView.scrollToPosition(selectedPosition)

            if (selectionActions is ColorAdapterBase) {
                selectionActions.deselectAll()
                selectionActions.select(selectedPosition, false)
            }

            val dialogBuilder = DialogBuilder(activity)
            dialogBuilder.cancelable = false
            dialogBuilder.autoDismiss = false
            dialogBuilder.customView(view, false)
            dialogBuilder.positiveText(R.string.select)
            dialogBuilder.onPositive = FilterDialogCallbacks(17, filterDialogAdapter, onUserClick)
            dialogBuilder.dismissListener = DialogDismissCallbacks(2)
            dialogBuilder.negativeText(R.string.close)
            dialogBuilder.onNegative = DialogButtonCallbacks(0)
            dialogBuilder.show()
        }

        @JvmStatic
        fun getSelectedColorOption(colorFilterId: String?): ColorOptionEnum {
            var colorFilterId = colorFilterId
            try {
                // A null or empty id falls back to the last saved choice, or to the default when
                // nothing was saved.
                if (TextUtils.isEmpty(colorFilterId)) {
                    val preferenceStore = ModuleAppConfig.instance.getPreferenceHelper()
                    val defaultName = ColorOptionEnum.getDefault().name
                    colorFilterId = preferenceStore.sharedPreferences.getString("LAST_SELECTED_COLOR_FILTER_V2", defaultName)
                }
                // An unknown or null name throws. The exception is reported and the default option
                // is returned.
                return ColorOptionEnum.valueOf(colorFilterId!!)
            } catch (e: Exception) {
                CrashReporter.report(e)
                return ColorOptionEnum.getDefault()
            }
        }

        // Synchronized on the companion, so only one filter runs at a time across all callers.
        // With recycle false, each branch works on a copy. Options not listed here return the
        // input bitmap itself.
        @JvmStatic
        @Synchronized
        @Throws(DSException::class)
        fun applyColorFilter(bitmap: Bitmap?, colorOption: ColorOptionEnum, dfc: AbstractDocFilterConfig, recycle: Boolean): Bitmap? {
            var bitmap = bitmap
            // A null bitmap always becomes a DSException, never a null return.
            if (bitmap == null) throw DSException("Failed to apply filter", true)
            System.currentTimeMillis()

            if (colorOption == ColorOptionEnum.NATIVE_COLOR_BRIGHTNESS_FILTER) {
                System.currentTimeMillis()
                if (!recycle) {
                    bitmap = bitmap.copy(bitmap.config!!, true)
                }
                if (dfc is VibrantDocFilterConfig) {
                    val brightness =
                        FileUtils.lerpRange(0f, 100f, dfc.filterStrength)
                    val darknessValue = dfc.darknessValue
                    // The sign of darknessValue picks the range. Negative values map their
                    // magnitude onto 0 to -0.3, and non-negative values map onto 0 to 2.0.
                    AppNative.processBitmapBrightness(bitmap, brightness,
                        if (darknessValue < 0)
                            FileUtils.lerpRange(0f, -0.3f, abs(darknessValue)) else
                            FileUtils.lerpRange(0f, 2.0f, abs(darknessValue)))
                }
            } else if (colorOption == ColorOptionEnum.NEW_VIVID_FILTER) {
                bitmap = applyVividFilter(bitmap, dfc, recycle)
            } else if (colorOption == ColorOptionEnum.NEW_VIVID_CONTRAST_BW_FILTER) {
                System.currentTimeMillis()
                if (!recycle) {
                    bitmap = bitmap.copy(bitmap.config!!, true)
                }

                if (dfc is ContrastBWFilterConfig) {

                    // Same rule as in applyVividFilter. A value inside (|min|, 1.0) is lowered by
                    // 0.1 before reaching the native filter.
                    val colorBlendAdjustment: Float =
                        if (dfc.colorBlendValue > abs(dfc.colorBlendMinValue)
                            && dfc.colorBlendValue < 1.0f
                        ) {
                            -0.1f
                        } else {
                            0f
                        }
                    AppNativeProcessor.applyVividFilterProcess(
                        bitmap,
                        dfc.filterStrength,
                        dfc.colorBlendValue + colorBlendAdjustment,
                        dfc.shadowRemovalValue,
                        dfc.darknessValue,
                        true)
                }
            } else if (colorOption == ColorOptionEnum.NATIVE_COLOR_FILTER) {
                return applyNativeColorFilter(bitmap, dfc, recycle)
            } else if (colorOption == ColorOptionEnum.NATIVE_BW_FILTER) {
                return applyNativeColorFilter(bitmap, dfc, recycle)
            } else if (colorOption == ColorOptionEnum.BW_OPEN_CV_FILTER) {
                return applyBwOpenCvFilter(bitmap, dfc, recycle)
            } else if (colorOption == ColorOptionEnum.COLOR_OPEN_CV_FILTER) {
                return applyColorOpenCvFilter(bitmap, dfc, recycle)
            } else if (colorOption == ColorOptionEnum.NEW_BLACK_AND_WHITE) {
                System.currentTimeMillis()
                if (!recycle) {
                    bitmap = bitmap.copy(bitmap.config!!, true)
                }
                if (dfc is VibrantDocFilterConfig) {
                    AppNative.processBitmapBW(bitmap, dfc.filterStrength, -2.0f)
                }
            }

            System.currentTimeMillis()
            return bitmap
        }

        // Column-major layout: cell [i][j] goes to byte j*h+i. For example, with h=2, cell [1][2]
        // lands at byte 5. All rows must be as long as the first.
        @JvmStatic
        fun packShortMatrix(ks: Array<ShortArray>): ByteArray {
            val h = ks.size
            val w = ks[0].size
            val bytes = ByteArray(h * w)
            for (j in 0 until w) {
                for (i in 0 until h) {
                    bytes[j * h + i] = ks[i][j].toByte()
                }
            }
            return bytes
        }

        // Writes row j, then column i, with the layer innermost. toByte keeps only the low 8 bits,
        // so only values from 0 to 255 survive unpacking unchanged. In symmetric mode, cells with
        // j > i are left out.
        @JvmStatic
        fun packShortCube(restraints: Array<Array<ShortArray>>, isSymmetric: Boolean): ByteArray {
            val d = restraints.size
            val h = restraints[0].size
            val w = restraints[0][0].size
            val bytes = ByteArray(if (isSymmetric) (h + 1) * h / 2 * d else d * h * w)
            var pos = 0
            for (j in 0 until h) {
                for (i in 0 until w) {
                    for (layer in 0 until d) {
                        if (!isSymmetric || j <= i) {
                            bytes[pos] = restraints[layer][j][i].toByte()
                            pos++
                        }
                    }
                }
            }
            return bytes
        }

        @JvmStatic
        fun toScaleType(value: Int): ImageView.ScaleType = when (value) {
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER
        }

        @JvmStatic
        fun createDefaultLogger(): AppLogger {
            return if (PrimaryLogger.instance == null) {
                PrimaryLogger()
            } else
                FallbackLogger(0)
        }

        @JvmStatic
        fun combine(vararg phtAssetProviders: AssetSource): AssetSource {
            // With no providers an empty source is returned, a single provider is returned
            // unwrapped, and several are combined in argument order.
            val itemsList = Arrays.asList(*phtAssetProviders)
            return when {
                itemsList.isEmpty() -> EmptyAssetSource()
                itemsList.size == 1 -> itemsList[0]
                else -> CompositeAssetSource(itemsList)
            }
        }

        @JvmStatic
        fun createHomeDocument(parent: DocumentFolder?, name: String, parentId: Long, path: String): DocumentFolder {
            val id2 = AppHelperHub.createFolderModel("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2")

            id2.id = FileUtils.newId()
            id2.name = name
            id2.path = path
            id2.parentId = parentId
            id2.sortOrder = 0
            id2.timestamp = FileUtils.nowMillis()
            id2.pageCount = 0
            // Without a parent, item count, category, subtype and version keep whatever
            // createFolderModel set.
            if (parent != null) {
                id2.itemCount = parent.itemCount
                id2.category = parent.getDocumentCategory()
                id2.subType = parent.subType
                // A parent version of -1 is carried over, and any other value becomes 0.
                id2.version = if (parent.version == -1) -1 else 0
            }
            // Stored in the database before being registered and marked open in memory.
            CVDatabaseHandler.getInstance().insertFolder(id2)
            DocumentRegistry.register(id2)
            DocumentFolder.openFolderIds.add(id2.id)
            return id2
        }

        @JvmStatic
        fun encodeKeyInfo(keyInfo: KeyInfoBase): PublicKeyInfo? {
            // Branches are tested in order and the first matching type wins. Map lookups cast to
            // ObjectId, so a params value missing from its map throws instead of returning null.
            if (keyInfo is SphincsKey) {
                val oid = PqcObjectIds.sphincs256
                val digestId = PqcOids.sphincsTreeDigest(keyInfo.treeDigest)
                val spec = SphincsParamsSpec(digestId)
                val algorithmId = AlgorithmId(oid, spec)
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                return PublicKeyInfo(algorithmId, bytes)
            }
            if (keyInfo is NewHopeKey) {
                val algorithmId = AlgorithmId(PqcObjectIds.newHope)
                val bytes = ArrayOps.cloneBytes(keyInfo.publicData)
                return PublicKeyInfo(algorithmId, bytes)
            }
            if (keyInfo is LmsKey) {
                // The LMS key is prefixed with a 4-byte big-endian level count of 1, followed by
                // the encoded key.
                val bios = ByteArrayOutputStream()
                // single level HSS header
                bios.write(0)
                bios.write(0)
                bios.write(0)
                bios.write(1)
                try {
                    bios.write(keyInfo.getEncodedKey())
                } catch (e: Exception) {
                    EncodingErrors.raise(e.message, e)
                    return null
                }
                val bytes = bios.toByteArray()
                val algorithmId = AlgorithmId(PkcsIds.hssLmsHashsig)
                return PublicKeyInfo(algorithmId, bytes)
            }
            if (keyInfo is HssKey) {
                val kpairBios = ByteArrayOutputStream()
                val levels = keyInfo.levels
                // The level count is written big-endian in four bytes. For example, levels = 2
                // gives 00 00 00 02.
                kpairBios.write((levels ushr 24).toByte().toInt())
                kpairBios.write((levels ushr 16).toByte().toInt())
                kpairBios.write((levels ushr 8).toByte().toInt())
                kpairBios.write(levels.toByte().toInt())
                val lmsKey = keyInfo.lmsKey
                try {
                    kpairBios.write(lmsKey.getEncodedKey())
                } catch (e: Exception) {
                    EncodingErrors.raise(e.message, e)
                    return null
                }
                val bytes = kpairBios.toByteArray()
                val algorithmId = AlgorithmId(PkcsIds.hssLmsHashsig)
                return PublicKeyInfo(algorithmId, bytes)
            }
            if (keyInfo is SphincsPlusKey) {
                val seedRoot = keyInfo.seedRoot
                val bytes = ArrayOps.concat(seedRoot.seed, seedRoot.root)
                val oid = PqcOids.sphincsPlusOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), bytes)
            }
            if (keyInfo is SlhDsaKey) {
                val seedRoot = keyInfo.seedRoot
                val bytes = ArrayOps.concat(seedRoot.seed, seedRoot.root)
                val oid = PqcOids.slhDsaOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), bytes)
            }
            if (keyInfo is CmceKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.cmceOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), bytes)
            }
            if (keyInfo is XmssKey) {
                val seed = ByteCopies.copy(keyInfo.seed)
                val root = ByteCopies.copy(keyInfo.root)
                val encoding = keyInfo.getEncoded()
                // an encoding carrying more than seed and root uses the alternate identifier
                if (encoding.size > seed.size + root.size) {
                    val algorithmId = AlgorithmId(AltXmssIds.xmss)
                    return PublicKeyInfo(algorithmId, OctetStringValue(encoding, 0))
                }
                val oid = PqcObjectIds.xmss
                val height = keyInfo.params.height
                val digestId = PqcOids.xmssTreeDigest(keyInfo.treeDigest)
                val keyParams = XmssKeyParams(height, digestId)
                val algorithmId = AlgorithmId(oid, keyParams)
                return PublicKeyInfo(algorithmId, XmssKeyData(seed, root))
            }
            if (keyInfo is XmssMtKey) {
                val root = keyInfo.root
                val seed = keyInfo.seed
                val seedCopy = ByteCopies.copy(seed)
                val rootCopy = ByteCopies.copy(root)
                val encoding = keyInfo.toByteArray()
                // Same rule as the XMSS branch. Extra bytes beyond seed and root switch to the
                // alternate identifier and the raw encoding.
                if (encoding.size > seedCopy.size + rootCopy.size) {
                    val algorithmId = AlgorithmId(AltXmssIds.xmssMt)
                    return PublicKeyInfo(algorithmId, OctetStringValue(encoding, 0))
                }
                val oid = PqcObjectIds.xmssMt
                val params = keyInfo.params
                val height = params.height
                val layers = params.layers
                val digestId = PqcOids.xmssTreeDigest(keyInfo.treeDigest)
                val keyParams = XmssMtKeyParams(height, layers, digestId)
                val algorithmId = AlgorithmId(oid, keyParams)
                val seedBytes = ByteCopies.copy(seed)
                val rootBytes = ByteCopies.copy(root)
                return PublicKeyInfo(algorithmId, XmssMtKeyData(seedBytes, rootBytes))
            }
            if (keyInfo is FrodoKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.frodoOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), OctetStringValue(bytes, 0))
            }
            if (keyInfo is SaberKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.saberOids[keyInfo.params] as ObjectId
                val octets = OctetStringValue(bytes, 0)
                val sequence = SequenceWrapper(octets, 0)
                sequence.encodedLength = -1
                return PublicKeyInfo(AlgorithmId(oid), sequence)
            }
            if (keyInfo is PicnicKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.picnicOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), OctetStringValue(bytes, 0))
            }
            if (keyInfo is NtruKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.ntruOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), bytes)
            }
            if (keyInfo is FalconKey) {
                val params = keyInfo.params
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.falconOids[params] as ObjectId
                // The parameter header byte is prepended to the key bytes. n key bytes give n+1
                // bytes of data.
                val data = ByteArray(bytes.size + 1)
                data[0] = params.headerByte.toByte()
                System.arraycopy(bytes, 0, data, 1, bytes.size)
                return PublicKeyInfo(AlgorithmId(oid), data)
            }
            if (keyInfo is MlKemKey) {
                val oid = PqcOids.mlKemOids[keyInfo.params] as ObjectId
                val encoded = keyInfo.getEncoded()
                return PublicKeyInfo(AlgorithmId(oid), encoded)
            }
            if (keyInfo is NtruLPrimeKey) {
                val params = keyInfo.params
                // The buffer is sized by the parameter set, with seed first and roundEncoded after
                // it. Both together must fit within publicKeySize.
                val encoding = ByteArray(params.publicKeySize)
                val seed = keyInfo.seed
                System.arraycopy(seed, 0, encoding, 0, seed.size)
                val roundEncoded = keyInfo.roundEncoded
                System.arraycopy(roundEncoded, 0, encoding, seed.size, roundEncoded.size)
                val oid = PqcOids.ntruLPrimeOids[params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), OctetStringValue(encoding, 0))
            }
            if (keyInfo is SntruPrimeKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.sntruPrimeOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), OctetStringValue(bytes, 0))
            }
            if (keyInfo is DilithiumKey) {
                val oid = PqcOids.dilithiumOids[keyInfo.params] as ObjectId
                val bytes = ArrayOps.concat(keyInfo.rho, keyInfo.t1)
                return PublicKeyInfo(AlgorithmId(oid), bytes)
            }
            if (keyInfo is MlDsaKey) {
                val oid = PqcOids.mlDsaOids[keyInfo.params] as ObjectId
                val bytes = ArrayOps.concat(keyInfo.rho, keyInfo.t1)
                return PublicKeyInfo(AlgorithmId(oid), bytes)
            }
            if (keyInfo is BikeKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.bikeOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), bytes)
            }
            if (keyInfo is HqcKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.hqcOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), bytes)
            }
            if (keyInfo is org.bouncycastle.pqc.crypto.rainbow.c) {
                val encoded = keyInfo.getEncoded()
                val parameterSpec = keyInfo.c as org.bouncycastle.pqc.crypto.rainbow.a
                val oid = PqcOids.rainbowOids[parameterSpec] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), OctetStringValue(encoded, 0))
            }
            if (keyInfo is MayoKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.mayoOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), OctetStringValue(bytes, 0))
            }
            if (keyInfo is SnovaKey) {
                val bytes = ArrayOps.cloneBytes(keyInfo.keyData)
                val oid = PqcOids.snovaOids[keyInfo.params] as ObjectId
                return PublicKeyInfo(AlgorithmId(oid), OctetStringValue(bytes, 0))
            }
            // Any other key type is reported through KeyErrors and gives null.
            KeyErrors.unrecognized("key parameters not recognized")
            return null
        }

        @JvmStatic
        fun preDispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
            // Only runs below API 28, and always returns false from 28 on.
            if (Build.VERSION.SDK_INT < 28) {
                var tag = view.getTag(CoreR.id.tag_unhandled_key_event_manager) as UnhandledKeyTag?
                var currentReceiver: WeakReference<*>? = null
                if (tag == null) {
                    tag = UnhandledKeyTag()
                    tag.listenerViews = null
                    tag.pendingViews = null
                    tag.lastEvent = null
                    // The tag is created on first use and stored on the view, so later events
                    // reuse the same pending-view table.
                    view.setTag(CoreR.id.tag_unhandled_key_event_manager, tag)
                }
                val lastDispatchedEvent = tag.lastEvent
                // each event is only handled once
                if (lastDispatchedEvent == null || lastDispatchedEvent.get() !== event) {
                    tag.lastEvent = WeakReference(event)
                    if (tag.pendingViews == null) {
                        tag.pendingViews = SparseArray()
                    }
                    val pendingHandlingViews = tag.pendingViews!!
                    // A key-up removes the pending entry for its key code, so tracking for that
                    // key ends with the up event.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val idx = pendingHandlingViews.indexOfKey(event.keyCode)
                        if (idx >= 0) {
                            currentReceiver = pendingHandlingViews.valueAt(idx) as WeakReference<*>?
                            pendingHandlingViews.removeAt(idx)
                        }
                    }
                    // For other actions, or when no entry was removed, the entry stays in the
                    // table and is only looked up.
                    if (currentReceiver == null) {
                        currentReceiver = pendingHandlingViews.get(event.keyCode) as WeakReference<*>?
                    }
                    if (currentReceiver != null) {
                        val target = currentReceiver.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val listeners =
                                target.getTag(CoreR.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                val last = listeners.size - 1
                                if (last >= 0) {
                                    checkNotNull(listeners[last])
                                    ErrorLogger.reportUnexpected()
                                    return false
                                }
                            }
                        }
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun dispatchKeyEventCompat(keymanager: KeyDispatcher?, eventView: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
            if (keymanager == null) return false
            // From API 28 the platform dispatch is used directly, and everything below is skipped.
            if (Build.VERSION.SDK_INT >= 28) {
                return keymanager.superDispatchKeyEvent(event)
            }

            var result = true
            if (callback is Activity) {
                val activity = callback
                activity.onUserInteraction()
                val win = activity.window
                if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar = activity.actionBar
                    // Reimplementation of ActionBar.onKeyShortcut() for the menu key
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        // The reflective lookup runs once. The flag is set even when the method is
                        // missing, so later calls skip the lookup and take the default path.
                        if (!onMenuKeyEventChecked) {
                            try {
                                onMenuKeyEventMethod =
                                    actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                            } catch (noSuchMethod: NoSuchMethodException) {
                            }
                            onMenuKeyEventChecked = true
                        }
                        var handled = false
                        val method = onMenuKeyEventMethod
                        if (method != null) {
                            try {
                                val invokeResult = method.invoke(actionBar, event)
                                // A null return from the method counts as not handled.
                                if (invokeResult != null) handled = (invokeResult as Boolean)
                            } catch (e: IllegalAccessException) {
                                // best effort invocation, the default path follows
                            } catch (e: InvocationTargetException) {
                                // best effort invocation, the default path follows
                            }
                        }
                        if (handled) {
                            return result
                        }
                    }
                }
                // Window dispatch comes first. The view hierarchy and then the KeyEvent's own
                // dispatch are only tried when the window did not consume the event.
                if (!win.superDispatchKeyEvent(event)) {
                    val decor = win.decorView
                    if (!ViewKeyCompat.dispatchBeforeHierarchy(decor, event)) {
                        result = event.dispatch(
                            activity,
                            decor?.keyDispatcherState,
                            activity
                        )
                    }
                }
                return result
            }

            if (callback is Dialog) {
                val dialog = callback
                // The private field is looked up once and made accessible. A missing field leaves
                // onKeyListenerField null for all later calls.
                if (!onKeyListenerChecked) {
                    try {
                        onKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        onKeyListenerField!!.isAccessible = true
                    } catch (_: NoSuchFieldException) {
                    }
                    onKeyListenerChecked = true
                }
                val field = onKeyListenerField
                var dialogKeyListener: DialogInterface.OnKeyListener? = null
                if (field != null) {
                    try {
                        dialogKeyListener = field.get(dialog) as DialogInterface.OnKeyListener?
                    } catch (_: IllegalAccessException) {
                        dialogKeyListener = null
                    }
                }
                // A listener that returns true consumes the event, and the window is not asked.
                if (dialogKeyListener == null || !dialogKeyListener.onKey(dialog, event.keyCode, event)) {
                    val win = dialog.window!!
                    if (!win.superDispatchKeyEvent(event)) {
                        val decor = win.decorView
                        if (!ViewKeyCompat.dispatchBeforeHierarchy(decor, event)) {
                            result = event.dispatch(
                                dialog,
                                decor?.keyDispatcherState,
                                dialog
                            )
                        }
                    }
                }
                return result
            }

            // Neither an Activity nor a Dialog: the view gets the first chance, then the key
            // manager.
            return (eventView != null && ViewKeyCompat.dispatchBeforeHierarchy(eventView, event))
                    || keymanager.superDispatchKeyEvent(event)
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int {
            val pixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp, context.resources.displayMetrics
            )
            // Rounds half up for positive values. For example, 10 dp at density 2.625 gives 26.25
            // px, then 26.
            val result = (pixels + 0.5).toInt()
            // A positive size never collapses to 0. For example, 0.2 dp at density 1 gives 0.2 px,
            // which would round to 0 and becomes 1.
            if (result == 0 && pixels > 0) {
                return 1
            }
            return result
        }

        @JvmStatic
        fun findHolderByNodeId(handler: ViewsHandler, nodeId: Int): ViewHolderEntry? {
            for (entry in handler.layoutNodeToHolder.entries) {
                // Linear scan that returns the first holder whose key matches nodeId, or null.
                if ((entry.key as androidx.compose.ui.node.b).b == nodeId) {
                    return entry.value as ViewHolderEntry
                }
            }
            return null
        }

        @JvmStatic
        fun resolveStyle(style: StyleSpec?, styleIds: Array<String>?, styleMap: Map<*, *>): StyleSpec? {
            // With no style given, a single id returns the mapped instance itself, several ids
            // produce a new merged StyleSpec, and an empty array falls through to null.
            if (style == null) {
                if (styleIds == null) {
                    return null
                }
                if (styleIds.size == 1) {
                    return styleMap[styleIds[0]] as StyleSpec?
                }
                if (styleIds.size > 1) {
                    // merge all referenced styles into a new one
                    val chained = StyleSpec()
                    for (id in styleIds) {
                        chained.inherit(styleMap[id] as StyleSpec?)
                    }
                    return chained
                }
            } else {
                // A given style is modified in place by each referenced style in array order and
                // then returned.
                if (styleIds != null && styleIds.size == 1) {
                    style.inherit(styleMap[styleIds[0]] as StyleSpec?)
                    return style
                }
                if (styleIds != null && styleIds.size > 1) {
                    for (id in styleIds) {
                        style.inherit(styleMap[id] as StyleSpec?)
                    }
                }
            }
            return style
        }

        @JvmStatic
        fun getWidgetClassName(widgetValue: Int): String? {
            // Unlisted values, including 2 and 4, give null.
            when (widgetValue) {
                0 -> return "android.widget.Button"
                1 -> return "android.widget.CheckBox"
                3 -> return "android.widget.RadioButton"
                5 -> return "android.widget.ImageView"
                6 -> return "android.widget.Spinner"
                7 -> return "android.widget.NumberPicker"
            }

            return null
        }

        @JvmStatic
        fun findItemById(itemId: Int, selectedItemsList: ArrayList<*>): ItemSelectionState? {
            // Matches on position, not on list index, and returns the first match or null.
            for (i in selectedItemsList.indices) {
                if ((selectedItemsList[i] as ItemSelectionState).position == itemId) {
                    return selectedItemsList[i] as ItemSelectionState
                }
            }
            return null
        }

        @JvmStatic
        fun updateClickableState(checkableImageButton: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
            val hasOnClickListeners: Boolean = checkableImageButton.hasOnClickListeners()
            val isLongClickable: Boolean = onLongClickListener != null
            // The button can take focus when it has either a click or a long-click listener, but
            // only a click listener makes it clickable and pressable.
            val isFocusable = hasOnClickListeners || isLongClickable
            checkableImageButton.isFocusable = isFocusable
            checkableImageButton.isClickable = hasOnClickListeners
            checkableImageButton.setPressable(hasOnClickListeners)
            checkableImageButton.isLongClickable = isLongClickable
            // A button with a click or long click listener is important for accessibility,
            // otherwise it is not.
            checkableImageButton.importantForAccessibility =
                if (isFocusable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        @JvmStatic
        fun startMoveDocuments(activity: Activity, selectedDocuments: ArrayList<FileDataModel>, myFolder: DocumentFolder?, transferType: TRANSFER_TYPE) {
            // A null folder or id 0 starts nothing.
            if (myFolder == null || myFolder.id == 0L) {
                return
            }
            val intent = Intent(activity, MoveDocumentsActivity::class.java)
            val sm = TransferModel()
            sm.transferType = transferType
            val toIdList = ArrayList<Long>()
            for (cd in selectedDocuments) {
                toIdList.add(cd.id)
            }
            sm.imageIds = toIdList
            sm.targetFolderId = myFolder.id
            // MoveDocumentsActivity reads the model under this key.
            intent.putExtra("TRANSFER_MODEL_KEY", sm)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startMoveDocumentsToRoot(activity: Activity, selectedDocuments: ArrayList<DocumentFolder>, transferType: TRANSFER_TYPE) {
            val intent = Intent(activity, MoveDocumentsActivity::class.java)
            val sm = TransferModel()
            sm.transferType = transferType
            val toIdList = ArrayList<Long>()
            for (cd in selectedDocuments) {
                toIdList.add(cd.id)
            }
            sm.folderIds = toIdList
            intent.putExtra("TRANSFER_MODEL_KEY", sm)
            activity.startActivity(intent)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyDocumentFiles(folder: DocumentFolder, selectedProgress: ArrayList<*>, transferType: TRANSFER_TYPE) {
            val list = ArrayList<FileDataModel?>()
            var sourceFolderId: Long = 0
            for (i in selectedProgress.indices) {
                val model = selectedProgress[i] as FileDataModel
                // copy unless the image already is in the target folder, duplicates are always copied
                if (model.folderId != folder.id || transferType == TRANSFER_TYPE.DUPLICATE) {
                    val newImageID = FileUtils.newId()
                    sourceFolderId = model.folderId

                    val sourceImageFile = model.getImageFile()
                    if (sourceImageFile.exists()) {
                        CommonUtilsKt.copyFileToBackup(sourceImageFile, folder.id, newImageID)
                    }

                    val thumbFile = model.getThumbnailFile()
                    if (thumbFile.exists()) {
                        val path = thumbFile.path
                        val targetThumbFile = StorageHelper.createDocumentFile(folder.id, newImageID)
                        CommonUtilsKt.copyFile(File(path), targetThumbFile)
                        // One failed thumbnail copy ends the whole batch. Items already copied
                        // stay inserted, and no folder counts are updated.
                        if (!targetThumbFile.exists() || targetThumbFile.length() <= 0L) { //check for target file is copied
                            ErrorLogger.log(StringHelper.appendFile(targetThumbFile, StringBuilder("Unable to copy file :")))
                            return
                        }
                    }

                    // COPY gives the source model the current time, and the copy inherits that
                    // timestamp a few lines below.
                    if (transferType == TRANSFER_TYPE.COPY) {
                        //if we are copying then we should put the current time stamp to sort with last modified date
                        model.timestamp = FileUtils.nowMillis()
                    }

                    //Create ImageData Model
                    val targetFolderId = folder.id
                    val copyModel = AppHelperHub.createImageModel("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2")

                    copyModel.id = newImageID
                    copyModel.folderId = targetFolderId
                    copyModel.title = model.title
                    copyModel.cropState = model.cropState
                    copyModel.rotation = model.rotation
                    copyModel.pageNumber = 0
                    copyModel.displayName = model.resolveDisplayName()
                    copyModel.fileName = model.resolveFileName()
                    copyModel.timestamp = model.timestamp
                    copyModel.isHidden = model.isHidden
                    copyModel.remoteId = model.remoteId
                    copyModel.depth = model.depth
                    copyModel.version = model.version
                    copyModel.viewSourceMode = model.viewSourceMode

                    // The copy is inserted before a MOVE deletes the source, so a failure between
                    // the two leaves a duplicate rather than a lost page.
                    CVDatabaseHandler.getInstance().insertImage(copyModel, 0)
                    list.add(copyModel)
                    if (transferType == TRANSFER_TYPE.MOVE) {
                        DeleteHelper.deleteDocumentFiles(model) //this will help to delete the files completely
                        CVDatabaseHandler.getInstance().deleteImage(model.id) // this will update database record
                    }
                }
            }

            //we have moved items from somewhere so we need to update the page count and item count
            if (sourceFolderId > 0L && transferType == TRANSFER_TYPE.MOVE) {
                CVDatabaseHandler.getInstance().updateFolderCounts(sourceFolderId) //this will update page count on the table
            }
            CVDatabaseHandler.getInstance().updateFolderCounts(folder.id) //this will update page count on the table
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun createAdsReferrerConfig(
            isReferrerUrlEnabledOnDebug: ReferrerFlag,
            isReferrerUrlEnabledOnRelease: ReferrerFlag,
            sendReferrerUrlOnAdRequest: Boolean
        ): ads_mobile_sdk.te1 {
            return ads_mobile_sdk.te1(
                isReferrerUrlEnabledOnRelease,
                sendReferrerUrlOnAdRequest
            )
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, IOException::class)
        fun computeSha256Base64(files: List<File>): String {
            // Files are fed into one digest in list order, so the result is the hash of their
            // concatenation and depends on order. An empty list gives the digest of empty input.
            val digestObj = MessageDigest.getInstance("SHA256")
            val buffer = ByteArray(8192)

            for (file in files) {
                FileInputStream(file).use { fis ->
                    var bytesRead: Int
                    do {
                        bytesRead = fis.read(buffer)
                        if (bytesRead > 0) {
                            digestObj.update(buffer, 0, bytesRead)
                        }
                    } while (bytesRead != -1)
                }
            }

            // URL-safe, unpadded and on one line. The 32-byte digest encodes to 43 characters.
            return Base64.encodeToString(
                digestObj.digest(),
                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
            )
        }

        @JvmStatic
        fun getMimeType(fileName: String?): String {
            var mimeType: String? = null
            if (fileName != null) {
                // The platform guess wins. The table below only covers names it does not
                // recognise.
                val guessed = URLConnection.guessContentTypeFromName(fileName)
                if (guessed != null) {
                    mimeType = guessed
                } else {
                    // Only the text after the last dot counts, so "a.tar.gz" is looked up as "gz".
                    val lastDot = fileName.lastIndexOf('.')
                    if (lastDot != -1) {
                        val extension = fileName.substring(lastDot + 1).lowercase(Locale.getDefault())
                        val index = when (extension) {
                            "gz" -> 0
                            "js" -> 1
                            "bmp" -> 2
                            "css" -> 3
                            "gif" -> 4
                            "htm" -> 5
                            "ico" -> 6
                            "jpg" -> 7
                            "m4a" -> 8
                            "m4v" -> 9
                            "mht" -> 10
                            "mjs" -> 11
                            "mp3" -> 12
                            "mp4" -> 13
                            "mpg" -> 14
                            "oga" -> 15
                            "ogg" -> 16
                            "ogm" -> 17
                            "ogv" -> 18
                            "pdf" -> 19
                            "pjp" -> 20
                            "png" -> 21
                            "svg" -> 22
                            "tgz" -> 23
                            "tif" -> 24
                            "wav" -> 25
                            "xht" -> 26
                            "xml" -> 27
                            "zip" -> 28
                            "apng" -> 29
                            "flac" -> 30
                            "html" -> 31
                            "jfif" -> 32
                            "jpeg" -> 33
                            "json" -> 34
                            "mpeg" -> 35
                            "opus" -> 36
                            "shtm" -> 37
                            "svgz" -> 38
                            "tiff" -> 39
                            "wasm" -> 40
                            "webm" -> 41
                            "webp" -> 42
                            "woff" -> 43
                            "xhtm" -> 44
                            "ehtml" -> 45
                            "mhtml" -> 46
                            "pjpeg" -> 47
                            "shtml" -> 48
                            "xhtml" -> 49
                            else -> -1
                        }
                        mimeType = when (index) {
                            0, 23 -> "application/gzip"
                            1, 11 -> "text/javascript"
                            2 -> "image/bmp"
                            3 -> "text/css"
                            4 -> "image/gif"
                            5, 31, 37, 45, 48 -> "text/html"
                            6 -> "image/x-icon"
                            7, 20, 32, 33, 47 -> "image/jpeg"
                            8 -> "audio/x-m4a"
                            9, 13 -> "video/mp4"
                            10, 46 -> "multipart/related"
                            12 -> "audio/mpeg"
                            14, 35 -> "video/mpeg"
                            15, 16, 36 -> "audio/ogg"
                            17, 18 -> "video/ogg"
                            19 -> "application/pdf"
                            21 -> "image/png"
                            22, 38 -> "image/svg+xml"
                            24, 39 -> "image/tiff"
                            25 -> "audio/wav"
                            26, 44, 49 -> "application/xhtml+xml"
                            27 -> "text/xml"
                            28 -> "application/zip"
                            29 -> "image/apng"
                            30 -> "audio/flac"
                            34 -> "application/json"
                            40 -> "application/wasm"
                            41 -> "video/webm"
                            42 -> "image/webp"
                            43 -> "application/font-woff"
                            else -> null
                        }
                    }
                }
            }
            // A null name, a name without a dot, or an unknown extension all give "text/plain".
            if (mimeType == null) {
                return "text/plain"
            }
            return mimeType
        }

        @JvmStatic
        fun unpackShortMatrix(kernels: Array<ShortArray>, bytes: ByteArray, off: Int): Int {
            val h = kernels.size
            val w = kernels[0].size
            for (i in 0 until w) {
                for (j in 0 until h) {
                    kernels[j][i] = (bytes[IndexMath.offsetIndex(i, h, off, j)].toInt() and 0xff).toShort()
                }
            }
            // Returns the byte count consumed, always h*w.
            return h * w
        }

        @JvmStatic
        suspend fun invokeAllSuspend(restrains: List<Any?>, collector: DataUpdater) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            // The actions to run are read from cleanUps only after updateData returns.
            collector.updateData(CollectingUpdate(restrains, cleanUps, null, 0))

            // run every collected action, keeping the first failure and suppressing the rest
            var mainError: Throwable? = null
            // Every action runs even after a failure. The first throwable is rethrown, with later
            // ones attached as suppressed.
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (t: Throwable) {
                    if (mainError == null) {
                        mainError = t
                    } else {
                        mainError.addSuppressed(t)
                    }
                }
            }
            if (mainError != null) throw mainError
        }

        @JvmStatic
        fun resolveFirstResult(subscriptions: NodeSemantics): LayoutResult? {
            val results = ArrayList<LayoutResult>()
            val entry = subscriptions.config.getOrNull(SemanticsActionKeys.getLayoutResult) as ActionEntry?
            if (entry != null) {
                @Suppress("UNCHECKED_CAST")
                val action = entry.action as ((ArrayList<LayoutResult>) -> Boolean)?
                if (action != null && action(results)) {
                    return results[0]
                }
            }
            return null
        }

        @JvmStatic
        fun readSeekTable(p: ByteReader): SeekPointTable {
            p.skipBytes(1)
            // read metadata header
            val seekTableSize: Int = p.readUnsignedInt24()
            // The limit is computed before reading, so the final skip lands at the block end
            // wherever the loop stopped.
            val limit: Long = p.position.toLong() + seekTableSize
            // Each point takes 18 bytes: an 8-byte sample number, an 8-byte offset and 2 bytes
            // skipped. For example, a size of 180 gives 10 points.
            val pointCount = seekTableSize / 18
            var pointsOffsets = LongArray(pointCount)
            var pointsNumSamples = LongArray(pointCount)
            for (i in 0 until pointCount) {
                val value: Long = p.readLong()
                // Arrays are trimmed to the points already read, so later placeholder slots are
                // never stored.
                if (value == -1L) {
                    // a placeholder point ends the table
                    pointsOffsets = Arrays.copyOf(pointsOffsets, i)
                    pointsNumSamples = Arrays.copyOf(pointsNumSamples, i)
                    break
                }
                pointsOffsets[i] = value
                pointsNumSamples[i] = p.readLong()
                // Skip number of samples in the frame.
                p.skipBytes(2)
            }
            // Skip to the end of the metadata block.
            p.skipBytes((limit - p.position).toInt())
            return SeekPointTable(
                6,
                pointsOffsets,
                pointsNumSamples
            )
        }

        @JvmStatic
        fun applyEndIconTint(layout: TextInputLayout, container: CheckableImageButton, endIconTintList: ColorStateList?) {
            // Only stateful tint lists are resolved here. A non-stateful list, or a missing
            // drawable, leaves the icon untouched.
            val endIconDrawable = container.drawable
            if (container.drawable != null && endIconTintList != null && endIconTintList.isStateful) {
                val layoutState = layout.drawableState
                val endIconState = container.drawableState
                // Layout states come first and icon states are appended after them. For example, 3
                // layout states and 2 icon states give 5, with the icon states at positions 3 and
                // 4.
                val mergedState = Arrays.copyOf(layoutState, layoutState.size + endIconState.size)
                System.arraycopy(
                    endIconState,
                    0,
                    mergedState,
                    layoutState.size,
                    endIconState.size
                )
                val tintColor = endIconTintList.getColorForState(
                    mergedState,
                    endIconTintList.defaultColor
                )
                // The drawable is mutated so the tint does not spread to other users of the same
                // drawable state.
                val mutatedDrawable = endIconDrawable!!.mutate()

                mutatedDrawable.setTintList(ColorStateList.valueOf(tintColor))
                container.setImageDrawable(mutatedDrawable)
            }
        }

        /**
         * Applies [endIconTintList] and [endIconTintMode] to the drawable of [container].
         *
         * A stateful tint list is resolved against the merged drawable state of [layout]
         * and [container].
         */
        @JvmStatic
        fun applyEndIconTintMode(
            layout: TextInputLayout,
            container: CheckableImageButton,
            endIconTintList: ColorStateList?,
            endIconTintMode: PorterDuff.Mode?
        ) {
            var endIconDrawable = container.drawable

            if (endIconDrawable != null) {
                // Mutated before tinting so the tint list and mode stay local to this icon.
                endIconDrawable = endIconDrawable.mutate()

                if (endIconTintList != null && endIconTintList.isStateful) {
                    val layoutState = layout.drawableState
                    val endIconState = container.drawableState
                    val mergedState = Arrays.copyOf(layoutState, layoutState.size + endIconState.size)
                    System.arraycopy(
                        endIconState,
                        0,
                        mergedState,
                        layoutState.size,
                        endIconState.size
                    )
                    endIconDrawable.setTintList(
                        ColorStateList.valueOf(
                            endIconTintList.getColorForState(mergedState, endIconTintList.defaultColor)
                        )
                    )
                } else {
                    // A null or non-stateful list is applied as is, and null clears the tint.
                    endIconDrawable.setTintList(endIconTintList)
                }

                if (endIconTintMode != null) {
                    endIconDrawable.setTintMode(endIconTintMode)
                }
            }

            // The image is reset only when mutate returned a different instance.
            if (container.drawable !== endIconDrawable) {
                container.setImageDrawable(endIconDrawable)
            }
        }
    }
}
