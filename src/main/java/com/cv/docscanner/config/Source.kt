/*
 * Declares an enum with two source values, CLOUDFLARE and FIREBASE.
 */
package com.cv.docscanner.config

enum class Source {
    CLOUDFLARE,
    FIREBASE
}
