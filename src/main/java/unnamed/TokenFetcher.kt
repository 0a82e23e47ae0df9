package unnamed

/**
 * Loads and stores tokens; [Companion.fetchAndParse] matches the value from [fetch] against
 * [TokenStore.cache].
 */
interface TokenFetcher {
    suspend fun loadAsync()
    suspend fun storeAsync()
    /**
     * By default nothing is fetched, so fetchAndParse returns null unless this is overridden.
     */
    suspend fun fetch(): String? = null

    companion object {
        // Reading the shared value initialises TokenStore together with this interface.
        private val cache = TokenStore.cache

        suspend fun fetchAndParse(tokenFetcher: TokenFetcher): String? {
            val fetched = tokenFetcher.fetch()
            val token = fetched
            if (token != null) {
                // Only a match's first capture group is returned; no fetched value or no match
                // both give null.
                val match = TokenCache.lookup(TokenStore.cache, token)
                if (match != null) {
                    return match.getGroups().get(1)
                }
            }
            return null
        }
    }
}
