/*
 * Holds every field of one ad request in a single mutable object, each property tagged with a
 * @JsonName key. Callers set the public vars directly, and the list, map and nested-object
 * properties are vals created up front and filled in place. tsi and s2sRr can be changed only
 * through setTsi and markS2sRr. Non-null properties start from a default (numbers at zero, flags
 * false, some strings empty), while nullable ones start at null, so an unset value stays distinct
 * from a real zero or false. No method here reads the fields back or checks them against each
 * other.
 */
package unnamed

import android.os.Bundle

/**
 * The class takes no constructor arguments, so a fresh instance is already a complete default
 * request before any property is assigned.
 */
class AdRequestParams {
    /**
     * This is a String that defaults to "0" rather than null, so the key has a value even if no
     * caller ever sets it.
     */
    @JsonName("adid_p")
    var adidP = "0"

    /**
     * This is a val, so the list reference never changes; sizes are added in place, start empty
     * and keep their insertion order.
     */
    @JsonName("valid_ad_sizes")
    val validAdSizes = ArrayList<AdSizeSpec>()

    /**
     * Nothing in this class derives this flag from validAdSizes; it stays false until a caller
     * sets it separately.
     */
    @JsonName("is_greater_than_max_allowed_banner_size")
    var isGreaterThanMaxAllowedBannerSize = false

    @JsonName("rafmt")
    var rafmt: String? = null

    /**
     * The nullable Boolean gives three states: null for unset, then true or false.
     */
    @JsonName("inline_adaptive_slot")
    var inlineAdaptiveSlot: Boolean? = null

    @JsonName("format")
    var format: String? = null

    @JsonName("fluid")
    var fluid: String? = null

    @JsonName("sz")
    var sz: String? = null

    /**
     * It is a Float, not an Int, so fractional values are kept; it reads 0f until assigned.
     */
    @JsonName("u_sd")
    var uSd = 0f

    /**
     * sw, sh, uW and uH are non-null Ints defaulting to 0, so an unset dimension reads as 0 rather
     * than absent.
     */
    @JsonName("sw")
    var sw = 0

    @JsonName("sh")
    var sh = 0

    @JsonName("u_w")
    var uW = 0

    @JsonName("u_h")
    var uH = 0

    @JsonName("u_so")
    var uSo: String? = null

    /**
     * This is non-null and starts as an empty string, unlike the nullable strings around it.
     */
    @JsonName("slotname")
    var slotname = ""

    @JsonName("rbv")
    var rbv: Boolean? = null

    @JsonName("rbi")
    var rbi: Boolean? = null

    /**
     * It is a Long, so values beyond Int range fit; it reads 0L until set.
     */
    @JsonName("start_signals_timestamp")
    var startSignalsTimestamp = 0L

    /**
     * Unlike adTypes, this is a nullable var, so a null list stays distinct from an empty one and
     * assigning replaces the whole list.
     */
    @JsonName("kw")
    var kw: ArrayList<String>? = null

    /**
     * samL, samT, samR and samB are independent nullable Ints, so any subset of the four may be
     * set.
     */
    @JsonName("sam_l")
    var samL: Int? = null

    @JsonName("sam_t")
    var samT: Int? = null

    @JsonName("sam_r")
    var samR: Int? = null

    @JsonName("sam_b")
    var samB: Int? = null

    /**
     * The four rc values are likewise separate nullable Ints, with no rule tying one to another.
     */
    @JsonName("rc_tl")
    var rcTl: Int? = null

    @JsonName("rc_tr")
    var rcTr: Int? = null

    @JsonName("rc_bl")
    var rcBl: Int? = null

    @JsonName("rc_br")
    var rcBr: Int? = null

    /**
     * This is a non-null Int defaulting to 0, while tfat below is nullable and starts at null.
     */
    @JsonName("tag_for_child_directed_treatment")
    var tagForChildDirectedTreatment = 0

    @JsonName("tfat")
    var tfat: Int? = null

    @JsonName("eco")
    var eco: ObjectPayload? = null

    @JsonName("test_request")
    var testRequest = false

    @JsonName("d_imp_hdr")
    var dImpHdr = false

    @JsonName("ppid")
    var ppid: String? = null

    @JsonName("url")
    var url: String? = null

    /**
     * Because it is a Set, adding the same URL twice keeps a single entry.
     */
    @JsonName("neighboring_content_urls")
    var neighboringContentUrls: Set<String>? = null

    /**
     * As a Map, it holds one value per key, so a repeated key replaces the earlier value.
     */
    @JsonName("custom_targeting")
    var customTargeting: Map<String, String>? = null

    @JsonName("request_agent")
    var requestAgent: String? = null

    @JsonName("tag_for_under_age_of_consent")
    var tagForUnderAgeOfConsent = 0

    @JsonName("max_ad_content_rating")
    var maxAdContentRating: String? = null

    @JsonName("arek")
    var arek: String? = null

    @JsonName("ms")
    var ms = ""

    @JsonName("ad_types")
    val adTypes = ArrayList<String>()

    /**
     * mutableMapOf builds a LinkedHashMap, so entries keep insertion order and putting an existing
     * key overwrites its data.
     */
    @JsonName("installed_adapter_data")
    val installedAdapterData = mutableMapOf<String, InstalledAdapterData>()

    @JsonName("app_switched")
    var appSwitched: Boolean? = null

    @JsonName("android_permissions")
    val androidPermissions = ArrayList<String>()

    /**
     * It is built eagerly with argument 0 for each instance; as a val it is never null and never
     * swapped, though its own contents may change. device and sdkEnv follow the same pattern.
     */
    @JsonName("pii")
    val pii = PersonallyIdentifiableInformation(0)

    @JsonName("quality_signals")
    var qualitySignals: QualitySignals? = null

    @JsonName("am")
    var am = 0

    @JsonName("ma")
    var ma = false

    @JsonName("sp")
    var sp = false

    /**
     * muv is a non-null Int starting at 0, while its min, max and percent companions stay null
     * until set.
     */
    @JsonName("muv")
    var muv = 0

    @JsonName("muv_min")
    var muvMin: Int? = null

    @JsonName("muv_max")
    var muvMax: Int? = null

    @JsonName("muv_percent")
    var muvPercent: Double? = null

    @JsonName("rm")
    var rm = 0

    @JsonName("riv")
    var riv = 0

    /**
     * Volume and androidAppMuted are set separately; nothing here derives the muted flag from a
     * volume of 0F.
     */
    @JsonName("android_app_volume")
    var androidAppVolume = 0F

    @JsonName("android_app_muted")
    var androidAppMuted = false

    @JsonName("device")
    val device = DeviceInfo(0)

    /**
     * This is a non-null Long that starts at 0L.
     */
    @JsonName("cldut")
    var cldut = 0L

    /**
     * The string and object forms are separate properties, so setting one leaves the other
     * unchanged.
     */
    @JsonName("fwd_cld")
    var fwdCld: String? = null

    @JsonName("fwd_cld_obj")
    var fwdCldObj: ArrayPayload? = null

    @JsonName("fwd_common_cld")
    var fwdCommonCld: String? = null

    @JsonName("fwd_common_cld_obj")
    var fwdCommonCldObj: ObjectPayload? = null

    /**
     * Although the type allows null, this starts as an empty Bundle, unlike extras, which starts
     * as null.
     */
    @JsonName("shared_pref")
    var sharedPref: Bundle? = Bundle()

    @JsonName("gct")
    var gct: String? = null

    @JsonName("de")
    var de: String? = null

    @JsonName("collect_response_logs")
    var collectResponseLogs: Boolean? = null

    @JsonName("test_mode")
    var testMode = 0

    @JsonName("linked_device")
    var linkedDevice = 0

    @JsonName("inspector_extras")
    var inspectorExtras: String? = null

    @JsonName("risd")
    var risd: Int? = null

    @JsonName("omid_v")
    var omidV: String? = null

    @JsonName("client_omid_v")
    var clientOmidV: String? = null

    @JsonName("client_omid_p")
    var clientOmidP: String? = null

    @JsonName("pn")
    var pn = ""

    @JsonName("vc")
    var vc: Int? = null

    @JsonName("an")
    var an: String? = null

    @JsonName("vnm")
    var vnm: String? = null

    @JsonName("dl")
    var dl: String? = null

    @JsonName("request_id")
    var requestId: String? = null

    @JsonName("rtb")
    var rtb: String? = null

    var extraList: List<Any>? = null

    @JsonName("gmp_app_id")
    var gmpAppId: String? = null

    @JsonName("fbs_aiid")
    var fbsAiid: String? = null

    @JsonName("fbs_aeid")
    var fbsAeid: String? = null

    @JsonName("apm_id_origin")
    var apmIdOrigin: String? = null

    @JsonName("app_wp_code")
    var appWpCode: String? = null

    @JsonName("app_code")
    var appCode: String? = null

    @JsonName("js")
    var js = ""

    /**
     * As a val initialised to false, this is fixed for every instance, whereas isDecagon is a var
     * that starts as true.
     */
    @JsonName("is_nonagon")
    val isNonagon = false

    @JsonName("is_decagon")
    var isDecagon = true

    @JsonName("extra_caps")
    var extraCaps: String? = null

    @JsonName("target_api")
    var targetApi: Int? = null

    @JsonName("ev")
    var ev: String? = null

    @JsonName("sdk_env")
    val sdkEnv = SdkEnv(0)

    @JsonName("cog")
    var cog: Boolean? = null

    @JsonName("coh")
    var coh: Boolean? = null

    @JsonName("gl")
    var gl: String? = null

    @JsonName("dgl")
    var dgl: String? = null

    @JsonName("simulator")
    var simulator: Boolean? = null

    @JsonName("is_latchsky")
    var isLatchsky = false

    @JsonName("hl")
    var hl: String? = null

    @JsonName("client_hl")
    var clientHl: String? = null

    /**
     * This is a val list filled in place and initially empty, like adTypes and androidPermissions.
     */
    @JsonName("hl_list")
    val hlList = ArrayList<String>()

    @JsonName("dlc")
    var dlc: String? = null

    @JsonName("mv")
    var mv: String? = null

    @JsonName("submodel")
    var submodel: String? = null

    @JsonName("is_bstar")
    var isBstar: Boolean? = null

    @JsonName("build_api_level")
    var buildApiLevel: Int? = null

    @JsonName("osver")
    var osver: String? = null

    @JsonName("carrier")
    var carrier: String? = null

    @JsonName("cnt")
    var cnt: Int? = null

    @JsonName("gnt")
    var gnt: Int? = null

    @JsonName("pt")
    var pt: Int? = null

    @JsonName("eid")
    var eid: String? = null

    @JsonName("support_transparent_background")
    var supportTransparentBackground: Boolean? = null

    @JsonName("session_id")
    var sessionId: String? = null

    @JsonName("ad_unit_quality_signals")
    var adUnitQualitySignals: AdUnitQualitySignals? = null

    @JsonName("extras")
    var extras: Bundle? = null

    @JsonName("native_version")
    var nativeVersion: Int? = null

    @JsonName("native_templates")
    var nativeTemplates: List<String>? = null

    @JsonName("native_custom_templates")
    var nativeCustomTemplates: List<String>? = null

    @JsonName("enable_native_media_orientation")
    var enableNativeMediaOrientation: Boolean? = null

    @JsonName("native_media_orientation")
    var nativeMediaOrientation: String? = null

    @JsonName("use_custom_mute")
    var useCustomMute: Boolean? = null

    @JsonName("ccg_on")
    var ccgOn: Boolean? = null

    @JsonName("sccg_dir")
    var sccgDir: Int? = null

    @JsonName("sccg_tap")
    var sccgTap: Boolean? = null

    @JsonName("video")
    var video: VideoSignals? = null

    @JsonName("disable_image_loading")
    var disableImageLoading: Boolean? = null

    @JsonName("preferred_ad_choices_position")
    var preferredAdChoicesPosition: Int? = null

    @JsonName("nrwv")
    var nrwv: Int? = null

    @JsonName("ibrr")
    var ibrr: Boolean? = null

    @JsonName("iconad")
    var iconad: Boolean? = null

    @JsonName("picture_in_picture")
    var pictureInPicture: Boolean? = null

    @JsonName("squeezeback")
    var squeezeback: Boolean? = null

    @JsonName("iconad_placement")
    var iconadPlacement: Int? = null

    @JsonName("iconad_faids")
    var iconadFaids: String? = null

    @JsonName("correlation_id")
    var correlationId: String? = null

    @JsonName("uses_media_view")
    var usesMediaView: Boolean? = null

    @JsonName("ins_pn")
    var insPn: String? = null

    @JsonName("ini_pn")
    var iniPn: String? = null

    @JsonName("signal_type")
    var signalType: String? = null

    @JsonName("scar")
    var scar: Boolean? = null

    @JsonName("ppt_p13n")
    var pptP13n: Int? = null

    @JsonName("lft")
    var lft: Int? = null

    @JsonName("p_signals")
    var pSignals: Map<String, String>? = null

    @JsonName("is_sdk_preload")
    var isSdkPreload: Boolean? = null

    @JsonName("dspct")
    var dspct: Int? = null

    @JsonName("l_signals")
    var lSignals: ObjectPayload? = null

    @JsonName("holding_hand")
    var holdingHand: String? = null

    @JsonName("idh")
    var idh: Boolean? = null

    @JsonName("phone_orientation")
    var phoneOrientation: Int? = null

    @JsonName("parent_ad_config")
    var parentAdConfig: ParentAdConfig? = null

    @JsonName("m_state")
    var mState: Map<String, String>? = null

    @JsonName("max_num_ads")
    var maxNumAds: Int? = null

    @JsonName("csrb_output")
    var csrbOutput: ClientRequestBuildingData? = null

    @JsonName("parent_common_config")
    var parentCommonConfig: ParentCommonConfig? = null

    /**
     * It is private, so outside code can change it only through setTsi.
     */
    @JsonName("tsi")
    private var tsi: Long? = null

    /**
     * It is private and starts at null; only markS2sRr changes it, and only ever to 1.
     */
    @JsonName("s2s_rr")
    private var s2sRr: Int? = null

    @JsonName("ic")
    private var ic: Boolean? = null

    @JsonName("isi")
    var isi: Boolean? = null

    @JsonName("max_shd_s")
    var maxShdS: Int? = null

    @JsonName("max_w")
    var maxW: Int? = null

    @JsonName("max_h")
    var maxH: Int? = null

    @JsonName("pcr")
    var pcr: Boolean? = null

    @JsonName("cpr")
    var cpr: Boolean? = null

    @JsonName("client_eoid")
    var clientEoid: String? = null

    /**
     * This nullable Long is kept separate from clientEoid, so either one may be set without the
     * other.
     */
    @JsonName("client_eoid_timestamp")
    var clientEoidTimestamp: Long? = null

    @JsonName("jsrt")
    var jsrt: Int? = null

    /**
     * The setter accepts null, which lets a caller clear a timestamp set earlier.
     */
    fun setTsi(tsi: Long?) {
        this.tsi = tsi
    }

    /**
     * Repeated calls leave the value at 1, and the class offers no way to return it to null.
     */
    fun markS2sRr() {
        s2sRr = 1
    }
}
