package unnamed

class GlobalStateNodeElement : ModifierNodeElement<GlobalStateNode>() {

    private val settings = MiscHelper.getSettings()

    /**
     * The node starts with the settings current at creation.
     */
    override fun create(): GlobalStateNode {
        // Retrieve the latest state during creation
        val settings = MiscHelper.getSettings()
        return GlobalStateNode().apply {
            this.settings = settings
        }
    }

    /**
     * Settings are reread on every update, so a reused node picks up later global changes.
     */
    override fun update(node: GlobalStateNode) {
        // Retrieve the latest state during update
        node.settings = MiscHelper.getSettings()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlobalStateNodeElement) return false
        // Each instance holds the global settings read when it was created
        return settings == other.settings
    }

    override fun hashCode(): Int = 0
}
