/*
 * Approximate location with latitude, longitude, timestamp and radius, each nullable and
 * serialized by Gson under a short key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CoarseLocation(

    @SerializedName("cllt")
    var latitude: Double? = null,

    @SerializedName("cllg")
    var longitude: Double? = null,

    @SerializedName("clts")
    var timestamp: Long? = null,

    @SerializedName("clrd")
    var radius: Float? = null
)
