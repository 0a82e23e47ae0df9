/*
 * Holds one integer, variant, exposed to Java as a plain field.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Path
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.Settings
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.TimeoutCancellationException

/**
 * The primary constructor stores variant as given, with no range check.
 */
class SdkUtils(@JvmField val variant: Int) {

    /**
     * The flag is ignored: this constructor always sets variant to 15.
     */
    constructor(flag: Boolean) : this(15)

}
