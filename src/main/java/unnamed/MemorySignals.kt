/*
 * Holds four nullable values that Gson reads and writes under snake_case names, with value
 * equality and hashing over all four fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

public class MemorySignals() {
    @SerializedName("runtime_free")
    public var runtimeFree: Long? = null

    @SerializedName("runtime_max")
    public var runtimeMax: Long? = null

    @SerializedName("runtime_total")
    public var runtimeTotal: Long? = null

    @SerializedName("web_view_count")
    public var webViewCount: Int? = null

    /** The argument is ignored. */
    public constructor(i: Int) : this()

    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemorySignals) return false
        if (runtimeFree != other.runtimeFree) return false
        if (runtimeMax != other.runtimeMax) return false
        if (runtimeTotal != other.runtimeTotal) return false
        if (webViewCount != other.webViewCount) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0; with only runtimeFree set to 5, the result goes 5, 155,
        // 4805, 148955.
        var result = runtimeFree?.hashCode() ?: 0
        result = 31 * result + (runtimeMax?.hashCode() ?: 0)
        result = 31 * result + (runtimeTotal?.hashCode() ?: 0)
        result = 31 * result + (webViewCount?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels here differ from the JSON names, for example runtimeFreeMemory versus
     * runtime_free.
     */
    override fun toString(): String =
        "MemorySignals(" +
            "runtimeFreeMemory=$runtimeFree, " +
            "runtimeMaxMemory=$runtimeMax, " +
            "runtimeTotalMemory=$runtimeTotal, " +
            "webviewCount=$webViewCount" +
            ")"
}
