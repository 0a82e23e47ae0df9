package com.cv.docscanner.activity

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal enum class BannerState { LOADING, LOADED, FAILED, UNAVAILABLE }

// Marks a banner that is still loading after 8 seconds as unavailable.
private suspend fun runBannerTimeout(
    bannerState: BannerState,
    setBannerState: (BannerState) -> Unit,
        bannerStateFlow: MutableState<BannerState>
) {
    // Only a banner that starts in LOADING arms the timeout.
    if (bannerState != BannerState.LOADING) return
    delay(8_000)
    // Reads the state again after the delay, so a banner that loaded or failed in the meantime
    // keeps its state.
    if (bannerStateFlow.value == BannerState.LOADING) setBannerState.invoke(BannerState.UNAVAILABLE)
}
