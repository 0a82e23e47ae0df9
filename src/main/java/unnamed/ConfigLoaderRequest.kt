package unnamed

/**
 * Fields are serialized under the short wire names in each JsonName annotation, so renaming a
 * property leaves the payload unchanged.
 */
data class ConfigLoaderRequest(
    @field:JsonName("app_id") val appId: String,
    @field:JsonName("ad_unit_id") val adUnitId: String?,
    @field:JsonName("is_init") val isCalledFromInit: Boolean,
    @field:JsonName("pn") val packageName: String,
    @field:JsonName("version") val versionCode: Int?,
    @field:JsonName("js") val afmaVersion: String,
    @field:JsonName("experiment_ids") val experimentIds: String,
    @field:JsonName("inspector_enabled") val inspectorEnabled: Boolean,
)
