package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Each property serializes under the short key in its SerializedName annotation; all default to null when
 * unknown.
 */
data class PersonallyIdentifiableInformation(

    @SerializedName("pvid")
    var appSetId: String? = null,

    @SerializedName("pvid_s")
    var appSetIdScope: Int? = null,

    @SerializedName("paidv1_id_android")
    var perAppIdV1: String? = null,

    @SerializedName("paidv1_creation_time_android")
    var paidV1CreationTimeMilliseconds: Long? = null,

    @SerializedName("paidv1_creation_time_android_seconds")
    var paidV1CreationTimeSeconds: Long? = null,

    @SerializedName("paidv2_id_android")
    var perAppIdV2: String? = null,

    @SerializedName("paidv2_creation_time_android")
    var paidV2CreationTimeMilliseconds: Long? = null,
    
    @SerializedName("paidv2_user_option_android")
    var paidV2UserOption: Boolean? = null,
    
    @SerializedName("paidv2_pub_option_android")
    var paidV2PubOption: Boolean? = null,
    
    @SerializedName("rdid")
    var adId: String? = null,
    
    @SerializedName("is_lat")
    var isLimitedAdTracking: Boolean? = null,
    
    @SerializedName("idtype")
    var idTypeParameter: String? = null,
    
    @SerializedName("adsid")
    var adsId: String? = null,

    @SerializedName("afai")
    var amazonFireAdId: String? = null,

    @SerializedName("is_afai_lat")
    var isAmazonFireAdIdLimitAdTracking: Boolean? = null,
)
