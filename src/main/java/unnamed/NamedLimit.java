/*
 * Pairs a label with two RulerNodes, one named by the label and one by the label plus " maximum";
 * for example, "Width" gives "Width maximum".
 */
package unnamed;

public final class NamedLimit implements ConstantsHolder3 {
   public final String label;
   public final RulerNode plainValue;
   public final RulerNode maxValue;

   public NamedLimit(String label) {
      this.label = label;
      this.plainValue = new RulerNode(this.label);
      String maxLabel = this.label.concat(" maximum");
      this.maxValue = new RulerNode(maxLabel);
   }

   @Override
   public final String toString() {
      return this.label;
   }
}
