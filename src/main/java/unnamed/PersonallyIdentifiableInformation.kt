package unnamed

/**
 * Each property serializes under the short key in its tb9 annotation; all default to null when
 * unknown.
 */
data class PersonallyIdentifiableInformation(

    @tb9("pvid")
    var appSetId: String? = null,

    @tb9("pvid_s")
    var appSetIdScope: Int? = null,

    @tb9("paidv1_id_android")
    var perAppIdV1: String? = null,

    @tb9("paidv1_creation_time_android")
    var paidV1CreationTimeMilliseconds: Long? = null,

    @tb9("paidv1_creation_time_android_seconds")
    var paidV1CreationTimeSeconds: Long? = null,

    @tb9("paidv2_id_android")
    var perAppIdV2: String? = null,

    @tb9("paidv2_creation_time_android")
    var paidV2CreationTimeMilliseconds: Long? = null,
    
    @tb9("paidv2_user_option_android")
    var paidV2UserOption: Boolean? = null,
    
    @tb9("paidv2_pub_option_android")
    var paidV2PubOption: Boolean? = null,
    
    @tb9("rdid")
    var adId: String? = null,
    
    @tb9("is_lat")
    var isLimitedAdTracking: Boolean? = null,
    
    @tb9("idtype")
    var idTypeParameter: String? = null,
    
    @tb9("adsid")
    var adsId: String? = null,

    @tb9("afai")
    var amazonFireAdId: String? = null,

    @tb9("is_afai_lat")
    var isAmazonFireAdIdLimitAdTracking: Boolean? = null,
)
