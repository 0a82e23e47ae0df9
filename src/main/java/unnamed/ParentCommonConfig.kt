/*
 * Holds no-fill URLs, a refresh interval in seconds, a query id and response extras, each bound to
 * its serialized JSON name.
 */
package unnamed

internal data class ParentCommonConfig(
    @field:SerialName("nofill_urls")
    val noFillUrls: List<String>,
    @field:SerialName("refresh_interval")
    val refreshIntervalInSeconds: Long,
    @field:SerialName("gws_query_id")
    val gwsQueryId: String,
    @field:SerialName("response_info_extras")
    val responseInfoExtras: ConfigHolder,
)
