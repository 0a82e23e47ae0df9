/*
 * Holds an error's code, message and domain behind accessor methods. Equality compares all three
 * fields, and the hash is built from them. toString renders the object as pretty-printed JSON
 * through JsonBuilder.
 */
package unnamed

data class ErrorDetails(
    @JsonName("Code")
    private val code: Int,
    @JsonName("Message")
    private val message: String,
    @JsonName("Domain")
    private val domain: String
) : BaseLoadError() {
    fun errorCode(): Int? = code

    fun errorDomain(): String = domain

    fun errorMessage(): String = message

    override fun equals(other: Any?) =
        if (this === other) {
            true
        } else {
            other is ErrorDetails && (
                code == other.code && message == other.message && domain == other.domain
            )
        }

    /**
     * Equal objects produce equal hashes, because the hash draws only on the three fields that
     * equals compares.
     */
    override fun hashCode() =
        combineHash(
            message,
            code.hashCode() * 31
        ) + domain.hashCode()

    override fun toString(): String =
        JsonBuilder().apply {
            indentStyle = IndentStyle.PRETTY
            prettyPrint = true
        }.build().toJson(this)
}
