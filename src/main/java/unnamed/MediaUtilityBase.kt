/*
 * Finds the four corners of a document in a bitmap and crops the bitmap to them with a perspective
 * warp, using corner maps in relative 0..1 coordinates keyed as in defaultCorners.
 * detectDocumentEdges downsizes the image and runs one shared EdgeDetector under a lock. It passes
 * the detected points through PolygonView.mapPointsToCorners and falls back to defaultCorners
 * whenever the result does not hold exactly four entries. warpBitmapToCorners takes such a map,
 * moves the corners slightly inward, clamps them, converts them to pixels and hands them to
 * DocUtils.warpPerspectiveCrop. The abstract class itself only declares a watermark and readiness
 * contract for subclasses.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.PointF
import android.hardware.camera2.CameraAccessException
import android.os.Build
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import com.cv.docscanner.helper.ModuleAppConfig
import com.cv.bellafen.common.model.WaterMarkDataModel
import com.cv.bellafen.editor.docscannereditor.view.PolygonView
import com.dropbox.core.android.AuthActivity
import com.google.common.base.VerifyException
import io.grpc.Status
import java.math.BigInteger
import java.net.URI
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.EnumSet
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.xmlpull.v1.XmlPullParser

/**
 * classId only changes toString and hashCode here: value 18 switches both to the class's simple
 * name, and every other value keeps the default identity behaviour.
 */
abstract class MediaUtilityBase(@JvmField val classId: Int) {

    abstract fun getWatermark(): WaterMarkDataModel

    /**
     * With classId 18, every instance of the same subclass hashes alike, because the hash comes
     * from the simple class name.
     */
    override fun hashCode(): Int {
        return when (classId) {
            18 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    abstract fun isReady(): Boolean

    abstract fun reset()

    abstract fun setActive(isActive: Boolean)

    abstract fun setWatermark(watermark: WaterMarkDataModel)

    override fun toString(): String {
        return when (classId) {
            // simpleName is null for anonymous classes, so the !! throws for an anonymous subclass
            // with classId 18.
            18 -> javaClass.kotlin.simpleName!!
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Created lazily on the first detection and then reused by every later call; it is read
         * and written only while holding lock.
         */
        @JvmField
        var edgeDetector: EdgeDetector? = null

        /**
         * Serializes both creation of edgeDetector and every detection run, so one detector
         * instance never runs two images at once.
         */
        @JvmField
        val lock: Any = Any()

        /**
         * Changes the given point in place and returns nothing.
         */
        @JvmStatic
        fun offsetPoint(dx: Float, dy: Float, point: PointF) {
            point.x += dx
            point.y += dy
        }

        @JvmStatic
        fun detectEdgesFromPath(path: String): HashMap<Int, PointF> {
            System.currentTimeMillis()
            var originalImage: Bitmap? = null
            return try {
                originalImage = android.graphics.BitmapFactory.decodeFile(path)
                detectDocumentEdges(originalImage, 0, false)
            } catch (t: Throwable) {
                AppLog.log("Error while finding Edges Points " + t.message)
                ErrorLogger.log(t)
                // Runs the defaults through the same corner mapping as a detection result, and
                // uses the raw defaults if that mapping does not yield four entries.
                val defaultPoints = PolygonView.mapPointsToCorners(ArrayList(defaultCorners().values)) as HashMap<Int, PointF>
                if (defaultPoints.size != 4) defaultCorners() else defaultPoints
            } finally {
                // The decoded bitmap exists only for this call, so it is recycled on success and
                // failure alike; if decodeFile returned null, detectDocumentEdges has already
                // answered with the defaults.
                ActivityUtils.recycleQuietly(originalImage)
            }

        }

        @JvmStatic
        fun detectDocumentEdges(bitmap: Bitmap?, preferredFormat: Int, isMatchTemplate: Boolean): HashMap<Int, PointF> {
            // A missing or recycled bitmap skips detection and returns the full-image corners.
            if (bitmap == null || bitmap.isRecycled) {
                return defaultCorners()
            }

            var smallerBitmap: Bitmap? = null
            try {
                // Scale down so that the longer side is at most 1280 px
                val biggerDim = Math.max(bitmap.width, bitmap.height)
                smallerBitmap = if (biggerDim <= 1280) {
                    bitmap
                } else {
                    // Example: a 4000x3000 image gives a factor of 0.32 and becomes 1280x960; a
                    // 4000x2 image becomes 1280x1, because the max(1, …) keeps a side from
                    // rounding to zero.
                    val scaleFactor = 1280.0f / biggerDim
                    Bitmap.createScaledBitmap(
                        bitmap,
                        Math.max(1, Math.round(bitmap.width * scaleFactor)),
                        Math.max(1, Math.round(bitmap.height * scaleFactor)),
                        true
                    )
                }
                val scaledBitmap = smallerBitmap
                // synchronized returns the value of its block, so the corner map built inside
                // becomes this method's result.
                return synchronized(lock) {
                    System.currentTimeMillis()
                    if (edgeDetector == null) {
                        edgeDetector = EdgeDetector(ModuleAppConfig.instance)
                    }
                    val detector = edgeDetector!!
                    val points = if (scaledBitmap == null) {
                        ArrayList<PointF>(4).apply {
                            add(PointF(0f, 0f))
                            add(PointF(1f, 0f))
                            add(PointF(1f, 1f))
                            add(PointF(0f, 1f))
                        }
                    } else {
                        val imageMat = Mat()
                        try {
                            Utils.bitmapToMat(scaledBitmap, imageMat)
                            // isMatchTemplate chooses which detector routine runs; preferredFormat
                            // is passed to either one unchanged.
                            if (isMatchTemplate) {
                                detector.detectCornersFromEdges(imageMat, preferredFormat)
                            } else {
                                EdgeDetector.detectCorners(detector, imageMat, preferredFormat)
                            }
                        } finally {
                            // Frees the Mat's native memory even when detection throws.
                            imageMat.release()
                        }
                    }
                    if (!isMatchTemplate) {
                        System.currentTimeMillis()
                    }
                    // Anything other than an ArrayList fails the cast here, and the catch below
                    // then turns the failure into default corners.
                    var edgePointsMap = PolygonView.mapPointsToCorners(points as ArrayList<PointF>) as HashMap<Int, PointF>
                    if (edgePointsMap.size != 4) {
                        edgePointsMap = defaultCorners()
                    }
                    edgePointsMap
                }
            } catch (t: Throwable) {
                // Any failure, including OutOfMemoryError, is logged and replaced by default
                // corners, so callers always receive a map.
                AppLog.log("Error while finding Edges Points " + t.message)
                ErrorLogger.log(t)
                val defaultPoints = PolygonView.mapPointsToCorners(ArrayList(defaultCorners().values)) as HashMap<Int, PointF>
                return if (defaultPoints.size != 4) defaultCorners() else defaultPoints
            } finally {
                // Only the scaled copy made here is recycled; the caller's bitmap is never
                // touched.
                if (smallerBitmap != null && smallerBitmap !== bitmap) {
                    ActivityUtils.recycleQuietly(smallerBitmap)
                }
            }
        }

        @JvmStatic
        fun isDefaultCorners(corners: Map<Int, PointF>): Boolean {
            // The two maps' values are compared pair by pair in each map's iteration order, using
            // PointF equality; a size mismatch returns false at once.
            val defaults = defaultCorners()
            val defaultCornerList = ArrayList(defaults.values)
            if (defaultCornerList.size == corners.size) {
                val keyCorners = ArrayList(corners.values)
                for (i in keyCorners.indices) {
                    if (keyCorners[i] != defaultCornerList[i]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        // Keys: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, in relative coordinates
        @JvmStatic
        fun defaultCorners(): HashMap<Int, PointF> {
            // A new map with new points is built on every call, so callers such as
            // warpBitmapToCorners may change the result freely.
            val defaultCorners = HashMap<Int, PointF>()
            defaultCorners[0] = PointF(0f, 0f)
            defaultCorners[1] = PointF(1f, 0f)
            defaultCorners[2] = PointF(0f, 1f)
            defaultCorners[3] = PointF(1f, 1f)
            return defaultCorners
        }

        @JvmStatic
        fun warpBitmapToCorners(originalBitmap: Bitmap?, pointFMap: Map<Int, PointF>?): Bitmap? {
            System.currentTimeMillis()
            // Works on a deep copy so that the inset, clamping and pixel scaling below leave the
            // caller's points unchanged.
            var edgePoistionsMap = copyPointMap(pointFMap)
            if (
                edgePoistionsMap.size != 4 ||
                edgePoistionsMap[0] == null ||
                edgePoistionsMap[1] == null ||
                edgePoistionsMap[2] == null ||
                edgePoistionsMap[3] == null
            ) {
                // A map missing any corner is treated as the whole image, which leads to the plain
                // copy below.
                edgePoistionsMap = defaultCorners()
            }
            if (isDefaultCorners(edgePoistionsMap)) {
                return copyBitmap(originalBitmap)
            }
            if (!isDefaultCorners(edgePoistionsMap)) {
                // Move each corner inward by a few view pixels
                val xOffset: Float
                val yOffset: Float
                // The inset equals 4 pixels of the image size PolygonView reports, for example
                // 4/800 = 0.005 of the width; fixed fractions are used when either size is zero.
                if (PolygonView.imageWidth != 0f && PolygonView.imageHeight != 0f) {
                    xOffset = 4.0f / PolygonView.imageWidth
                    yOffset = 4.0f / PolygonView.imageHeight
                } else {
                    xOffset = 0.0041237115f
                    yOffset = 0.0030935807f
                }
                // Each corner moves toward the centre: top-left moves right and down, top-right
                // left and down, bottom-left right and up, bottom-right left and up.
                offsetPoint(xOffset, yOffset, edgePoistionsMap[0]!!)
                offsetPoint(-xOffset, yOffset, edgePoistionsMap[1]!!)
                offsetPoint(xOffset, -yOffset, edgePoistionsMap[2]!!)
                offsetPoint(-xOffset, -yOffset, edgePoistionsMap[3]!!)
            }
            for (point in ArrayList(edgePoistionsMap.values)) {
                // Clamping keeps inset or detected points inside the image; for example, x = -0.01
                // becomes 0 and x = 1.02 becomes 1.
                point.x = Math.min(Math.max(0f, point.x), 1f)
                point.y = Math.min(Math.max(0f, point.y), 1f)
            }

            val topLeft = edgePoistionsMap[0]!!
            // Converts relative to pixel coordinates, for example x 0.5 on a 2000-pixel-wide
            // bitmap becomes 1000; a non-null originalBitmap is required from here on.
            topLeft.x *= originalBitmap!!.width.toFloat()
            topLeft.y *= originalBitmap.height.toFloat()

            val topRight = edgePoistionsMap[1]!!
            topRight.x *= originalBitmap.width.toFloat()
            topRight.y *= originalBitmap.height.toFloat()

            val bottomLeft = edgePoistionsMap[2]!!
            bottomLeft.x *= originalBitmap.width.toFloat()
            bottomLeft.y *= originalBitmap.height.toFloat()

            val bottomRight = edgePoistionsMap[3]!!
            bottomRight.x *= originalBitmap.width.toFloat()
            bottomRight.y *= originalBitmap.height.toFloat()

            Log.d("", "Cordinates" + "(" + topLeft.x + "," + topLeft.y + ")" + "(" + topRight.x + "," + topRight.y + ")" + "(" + bottomLeft.x + "," + bottomLeft.y + ")" + "(" + bottomRight.x + "," + bottomRight.y + ")")

            return try {
                val scannedImage = DocUtils.warpPerspectiveCrop(
                    originalBitmap,
                    topLeft.x, topLeft.y,
                    topRight.x, topRight.y,
                    bottomLeft.x, bottomLeft.y,
                    bottomRight.x, bottomRight.y
                )
                System.currentTimeMillis()
                scannedImage
            } catch (e: Throwable) {
                // If the warp fails, the caller gets a full-size copy instead of a crop.
                ErrorLogger.log(e)
                copyBitmap(originalBitmap)
            }
        }

        @JvmStatic
        fun copyPointMap(ref: Map<Int, PointF>?): HashMap<Int, PointF> {
            // Makes a deep copy: new PointF objects under the same keys; a null or empty input
            // gives an empty map, and a null value throws at the !!.
            val pointFHashMap = HashMap<Int, PointF>()
            if (ref != null && ref.isNotEmpty()) {
                var pointF: PointF
                for (ind in ref.keys) {
                    pointF = PointF()
                    pointF.set(ref[ind]!!)
                    pointFHashMap[ind] = pointF
                }
            }
            return pointFHashMap
        }

        @JvmStatic
        fun copyBitmap(original: Bitmap?): Bitmap? {
            return if (original != null && !original.isRecycled) {
                // The copy keeps the source's config, or uses ARGB_8888 when the config is null,
                // and is always mutable.
                val bitmapConfig = if (original.config != null) original.config else Bitmap.Config.ARGB_8888
                original.copy(bitmapConfig!!, true)
            } else {
                // For a null or recycled bitmap the helper is called; null is returned only if
                // that call returns normally.
                ThrowHelper.throwIllegalArgument("Original bitmap is null or recycled")
                null
            }
        }

    }
}
