package unnamed

import android.os.Bundle

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory

import java.util.Objects

/**
 * Response details of an ad load; [toString] renders them as JSON.
 *
 * @param adapterClassName The mediation adapter's class name, if any.
 * @param responseId The response ID, if any.
 * @param responseExtras Extra values of the response.
 * @param loadedAdSourceInfo Info about the ad source that was loaded, if any.
 * @param adSourceResponses Info about each ad source response.
 */
internal data class AdEventParams(
    @field:JsonKey("Mediation Adapter Class Name") val adapterClassName: String?,
    @field:JsonKey("Response ID") val responseId: String?,
    @field:JsonKey("Response Extras") private val responseExtras: Bundle,
    @field:JsonKey("Loaded Ad Source Response Info") val loadedAdSourceInfo: AdSourceInfo?,
    @field:JsonKey("Ad Source Responses") val adSourceResponses: List<AdSourceInfo>,
) {
    /**
     * A new serializer is built on every call; the JsonKey names become the output keys.
     */
    override fun toString(): String {
        val builder = JsonBuilder()
        val factory = AndroidBundleTypeAdapterFactory()
        // Adds the bundle adapter factory so the Bundle field can be written as JSON.
        builder.factories.add(factory)
        val policy = JsonFieldPolicy.STANDARD
        Objects.requireNonNull(policy)
        builder.fieldPolicy = policy
        builder.prettyPrint = true
        return builder.create().toJson(this)
    }
}
