/*
 * A named vector path whose node array can be deep-copied or updated in place. The copy
 * constructor and setPathData build new PathNode copies, except that setPathData reuses the
 * existing nodes when the new data has the same shape.
 */
package unnamed;

public abstract class VectorPath extends CapabilityProvider {
   public PathNode[] pathData;
   public String pathName;
   public int fillType;

   public VectorPath() {
      this.pathData = null;
      this.fillType = 0;
   }

   public VectorPath(VectorPath other) {
      this.pathData = null;
      this.fillType = 0;
      this.pathName = other.pathName;
      // other must have non-null pathData, since a null array throws NullPointerException when its
      // length is read.
      PathNode[] source = other.pathData;
      PathNode[] copy = new PathNode[source.length];
      for (int i = 0; i < source.length; i++) {
         copy[i] = new PathNode(source[i]);
      }

      this.pathData = copy;
   }

   /**
    * Returns the internal array, not a copy, so changes made by a caller affect this path.
    */
   public PathNode[] getPathData() {
      return this.pathData;
   }

   public String getPathName() {
      return this.pathName;
   }

   public void setPathData(PathNode[] nodes) {
      PathNode[] current = this.pathData;
      matching: {
         // Shapes match when the counts agree and each pair of nodes has the same type and
         // parameter count. For example, [M with 2 params, L with 2] against [M 2, L 2] is updated
         // in place, while [M 2, C 6] gets fresh copies. A null array on either side also falls
         // through to copying.
         if (current != null && nodes != null && current.length == nodes.length) {
            for (int i = 0; i < current.length; i++) {
               PathNode node = current[i];
               PathNode other = nodes[i];
               if (node.type != other.type || node.params.length != other.params.length) {
                  break matching;
               }
            }

            // Same structure: copy the values into the existing nodes
            PathNode[] target = this.pathData;
            for (int i = 0; i < nodes.length; i++) {
               target[i].type = nodes[i].type;
               float[] params = nodes[i].params;
               for (int j = 0; j < params.length; j++) {
                  target[i].params[j] = params[j];
               }
            }

            return;
         }
      }

      // A null nodes array throws NullPointerException here.
      PathNode[] copy = new PathNode[nodes.length];
      for (int i = 0; i < nodes.length; i++) {
         copy[i] = new PathNode(nodes[i]);
      }

      this.pathData = copy;
   }
}
