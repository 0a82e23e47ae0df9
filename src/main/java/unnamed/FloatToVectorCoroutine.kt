/*
 * Packs a float into a two-lane vector, runs the node's offset action on it, and returns the low
 * lane of the result.
 */
package unnamed

class FloatToVectorCoroutine(
    private val owner: FloatOwner,
) : suspend (Float) -> Float {

    override suspend fun invoke(floatValue: Float): Float {
        // A missing action throws rather than falling back to a default.
        val animFn = owner.node.config.entries.lookup(ActionKeys.offsetAction) as (suspend (FloatVector) -> FloatVector)?
            ?: throw Failures.fromMessage("Required value was null.")
        val range = owner.node.config.valueFor(PropertyKeys.scrollAxisRange) as AxisRange
        // Packs 0f into the high 32 bits and floatValue into the low 32 bits.
        val packed = (0.0f.toRawBits().toLong() shl 32) or (floatValue.toRawBits().toLong() and 0xffffffffL)
        val result = animFn.invoke(FloatVector(packed))

        // Only the low 32 bits are read back, so the high lane is dropped; a packed value of 0
        // gives 0f.
        return Float.fromBits((result.packedValue and 0xffffffffL).toInt())
    }
}
