/*
 * Holds four values that configure an aw5 node. d() builds a fresh node from them, and e() copies
 * them onto an existing node. equals and hashCode compare those values, with a compared by
 * reference.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

class xv5(
    val a: ej4,

    val b: uv5,

    val c: Orientation,

    val d: Boolean
) : ou6<aw5>() {

    override fun d() =
        aw5(
            a,
            b,
            c,
            d,
        )

    override fun e(node: aw5) {
        node.o = a
        node.p = b

        // The change is checked before q is overwritten, so el8.B runs only when the orientation
        // actually differs.
        val orientationChange = node.q != c
        node.q = c
        if (orientationChange) {
            el8.B(node)
        }

        // Changing r calls z0 on the node before el8.B, and an unchanged flag skips both calls.
        if (node.r != d) {
            node.r = d
            node.z0()
            el8.B(node)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is xv5) return false
        return a === other.a &&
            b == other.b &&
            c == other.c &&
            d == other.d
    }

    override fun hashCode(): Int {
        var result = a.hashCode()
        result = 31 * result + b.hashCode()
        result = 31 * result + c.hashCode()
        result = hw6.a(31 * result, 31, d)
        // trailing flag that is always false
        result = result + false.hashCode()
        return result
    }
}
