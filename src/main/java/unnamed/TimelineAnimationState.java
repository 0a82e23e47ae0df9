/*
 * Timeline state that adds mutable bounds (minX, minY, maxX, maxY) and a page size to the base;
 * the constructor only passes both shaders up.
 */
package unnamed;

public final class TimelineAnimationState extends TimelineStateBase {
    public int minX;

    public int minY;

    public int maxX;

    public int maxY;
    public int pageWidth;

    public int pageHeight;

    public TimelineAnimationState(VertexShader animationProgram, ExternalOesShader shaderToAnimate) {
        super(animationProgram, shaderToAnimate);
    }
}
