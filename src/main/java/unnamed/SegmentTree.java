/*
 * Keeps one SegmentNode per layer in a TreeMap keyed by layer number, together with a maxIndex
 * bound. The seeded constructor walks leaf indices from 0 up to leafCount. It splits each index
 * into bitsPerLevel-bit offsets per layer and creates or rebuilds a layer's node when the index
 * reaches that layer's boundaries. The copy constructor and withParams fill a new map with new
 * nodes built from the existing ones.
 */
package unnamed;

import java.io.Serializable;
import java.util.Set;
import java.util.TreeMap;

public final class SegmentTree implements Serializable {
    public final TreeMap nodes = new TreeMap();
    /**
     * Because it is transient, a deserialized tree gets maxIndex 0.
     */
    public final transient long maxIndex;

    public SegmentTree(long maxIndex) {
        this.maxIndex = maxIndex;
    }

    public SegmentTree(SegmentTree other, long maxIndex) {
        for (Integer key : (Set<Integer>) other.nodes.keySet()) {
            this.nodes.put(key, new SegmentNode((SegmentNode)other.nodes.get(key)));
        }

        this.maxIndex = maxIndex;
    }

    public SegmentTree(TreeParams treeParams, long leafCount, byte[] skSeed, byte[] pkSeed) {
        // Height 4, for example, gives (1 << 4) - 1 = 15.
        this.maxIndex = (1L << treeParams.height) - 1L;
        for (long index = 0L; index < leafCount; index += 1L) {
            TreeMap nodes = this.nodes;
            LevelParams levelParams = treeParams.levelParams;
            int bitsPerLevel = levelParams.bitsPerLevel;
            // The low bitsPerLevel bits pick the offset and the rest pick the node. With
            // bitsPerLevel 2, index 13 (binary 1101) gives nodeIndex 3 and nodeOffset 1.
            long nodeIndex = index >> bitsPerLevel;
            long mask = (1L << bitsPerLevel) - 1L;
            int nodeOffset = (int) (index & mask);
            NodeAddress address = new NodeAddress(1);
            address.nodeIndex = nodeIndex;
            address.nodeOffset = nodeOffset;
            NodeKey nodeKey = new NodeKey(address);
            int maxOffset = 1 << bitsPerLevel;
            int lastOffset = maxOffset - 1;
            // Layer 0 changes only while the offset is below the last one (3 when bitsPerLevel is
            // 2). Its node is recreated at offset 0 or when missing, then replaced by a node built
            // from it.
            if (nodeOffset < lastOffset) {
                if (nodes.get(0) == null || nodeOffset == 0) {
                    nodes.put(0, new SegmentNode(levelParams, skSeed, pkSeed, nodeKey));
                }

                SegmentNode left = (SegmentNode) nodes.get(0);
                left.getClass();
                nodes.put(0, new SegmentNode(left, skSeed, pkSeed, nodeKey));
            }

            // Each higher layer takes the next bitsPerLevel bits of nodeIndex as its offset and
            // shifts them off for the layer above.
            for (int layer = 1; layer < treeParams.layerCount; layer++) {
                int layerOffset = (int) (nodeIndex & mask);
                nodeIndex >>= bitsPerLevel;
                NodeAddress layerAddress = new NodeAddress(1);
                layerAddress.layer = layer;
                layerAddress.nodeIndex = nodeIndex;
                layerAddress.nodeOffset = layerOffset;
                NodeKey layerKey = new NodeKey(layerAddress);
                // a layer gets a fresh node when it has none or a subtree boundary is reached
                replace: {
                    if (nodes.get(layer) != null) {
                        if (index == 0L) {
                            break replace;
                        }
                        // With maxOffset 4, layer 1 gets a fresh node at index 16, 32 and so on.
                        if (index % (long) Math.pow(maxOffset, layer + 1) != 0L) {
                            break replace;
                        }
                    }
                    nodes.put(layer, new SegmentNode(levelParams, skSeed, pkSeed, layerKey));
                }

                // With maxOffset 4, layer 1 is rebuilt at indices 3, 7 and 11, where index + 1 is
                // a multiple of 4, but not when its offset is the last one.
                if (layerOffset < lastOffset && index != 0L && (index + 1L) % (long) Math.pow(maxOffset, layer) == 0L) {
                    SegmentNode existing = (SegmentNode) nodes.get(layer);
                    existing.getClass();
                    nodes.put(layer, new SegmentNode(existing, skSeed, pkSeed, layerKey));
                }
            }
        }
    }

    /**
     * The returned tree keeps this tree's maxIndex and holds nodes rebuilt with the given
     * parameters.
     */
    public final SegmentTree withParams(SphincsParameters parameters) {
        SegmentTree nodes = new SegmentTree(this.maxIndex);
        for (Integer key : (Set<Integer>) this.nodes.keySet()) {
            SegmentNode segmentNode = (SegmentNode) this.nodes.get(key);
            segmentNode.getClass();
            nodes.nodes.put(key, new SegmentNode(segmentNode, parameters));
        }

        return nodes;
    }
}
