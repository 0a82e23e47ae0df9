package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Fields are serialized under the short wire names in each SerializedName annotation, so renaming a
 * property leaves the payload unchanged.
 */
data class ConfigLoaderRequest(
    @field:SerializedName("app_id") val appId: String,
    @field:SerializedName("ad_unit_id") val adUnitId: String?,
    @field:SerializedName("is_init") val isCalledFromInit: Boolean,
    @field:SerializedName("pn") val packageName: String,
    @field:SerializedName("version") val versionCode: Int?,
    @field:SerializedName("js") val afmaVersion: String,
    @field:SerializedName("experiment_ids") val experimentIds: String,
    @field:SerializedName("inspector_enabled") val inspectorEnabled: Boolean,
)
