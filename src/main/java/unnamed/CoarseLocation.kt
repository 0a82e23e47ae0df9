package unnamed

/**
 * Every field is nullable and defaults to null, so an absent value stays unset.
 */
data class CoarseLocation(

    @tb9("cllt")
    var latitude: Double? = null,

    @tb9("cllg")
    var longitude: Double? = null,

    @tb9("clts")
    var timestamp: Long? = null,

    @tb9("clrd")
    var radius: Float? = null
)
