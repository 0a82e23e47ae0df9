/*
 * Render stage that draws the input texture and a FilterItemBase's colour image through a
 * two-sampler shader into a pooled framebuffer, but only while the shared ScaleState holds such an
 * item; otherwise it hands the input through unchanged. attachState must run before process so
 * that source is set, and setup must run before process to create the mesh, shader and colour
 * texture. process reloads the colour image only when the model changes and renders only while the
 * stage is dirty, so an unchanged frame reuses the last framebuffer. release drops the GL objects
 * and the remembered model.
 */
package unnamed;

import android.opengl.GLES20;
import org.greenrobot.eventbus.Subscribe;

public class CubeMosaicFilter
extends BaseRenderer {
    public SurfaceTextureShader program;
    /**
     * Last FilterItemBase whose colour image was uploaded; null means pass-through and forces a
     * reload for the next model seen.
     */
    public FilterItemBase mosaicState = null;
    public TexturedQuadBuffer mesh;
    public GlFrameBuffer renderTarget;
    public InputTexture colorTexture;
    /**
     * Supplies both the model that selects the effect and the scale sent to the shader as opacity.
     */
    public ScaleState source;

    @Override
    public final void release() {
        this.cachedOutput = null;
        this.needsSetup = true;
        this.mosaicState = null;
        // Because mosaicState was cleared above, the next process call treats any model as new, so
        // the colour image is uploaded again after these textures are freed.
        InputTexture oldColorTexture = this.colorTexture;
        if (oldColorTexture != null) {
            oldColorTexture.release();
        }
        GlFrameBuffer glFrameBuffer = this.renderTarget;
        if (glFrameBuffer != null) {
            glFrameBuffer.release();
        }
    }

    @Override
    public final void attachState(StateHandler stateHandler) {
        this.source = (ScaleState)stateHandler.getState(ScaleState.class);
    }

    @Override
    public final void setup() {
        this.mesh = new TexturedQuadBuffer(TexturedQuadBuffer.DEFAULT_COORDS, false);
        SurfaceTextureShader surfaceTextureShader = new SurfaceTextureShader(new VertexShader(DocScannerUtils2.decodeShader("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjNCBhX3RDb29yZDsNCg0KdmFyeWluZyBtZWRpdW1wIHZlYzIgdkNvb3JkOw0KDQp2b2lkIG1haW4oKSB7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCiAgICB2Q29vcmQgPSBhX3RDb29yZC54eTsNCn0NCg==")), new ExternalOesShader(DocScannerUtils2.decodeShader("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0O3VuaWZvcm0gX0lNRzJEIGJnSW1hZ2U7dW5pZm9ybSBzYW1wbGVyMkQgY29sb3JJbWc7dW5pZm9ybSBmbG9hdCBpbWdSZXM7dW5pZm9ybSBmbG9hdCByb3dDdWJlczsNCnVuaWZvcm0gZmxvYXQgY29sQ3ViZXM7dW5pZm9ybSBmbG9hdCBvcGFjaXR5O3ZhcnlpbmcgdmVjMiB2Q29vcmQ7dmVjMyBkKGludCBhLGludCBiKXtyZXR1cm4gdGV4dHVyZTJEKGNvbG9ySW1nLC41L2ltZ1Jlcyt2ZWMyKGZsb2F0KGEpLGZsb2F0KGIpKS9pbWdSZXMpLnJnYjt9dmVjMyBuKHZlYzMgYix2ZWMzIGMsdmVjMyBlLHZlYzMgZyxmbG9hdCBhLGZsb2F0IGYpe3JldHVybiBtaXgobWl4KGIsZSxhKSxtaXgoYyxnLGEpLGYpO312b2lkIG1haW4oKXt2ZWM0IGU9Y2xhbXAodGV4dHVyZTJEKGJnSW1hZ2UsdkNvb3JkKSwwLiwxLik7dmVjMyBjPXZlYzMoZS5yZ2IvbWF4KGUuYSwyZS02KSk7ZmxvYXQgaz1mbG9vcihpbWdSZXMvcm93Q3ViZXMtMS4pO2Zsb2F0IGk9Zmxvb3IoaW1nUmVzL2NvbEN1YmVzLTEuKTtmbG9hdCBsPWZsb29yKHJvd0N1YmVzKnJvd0N1YmVzLTEuKTtpbnQgZj1pbnQoYy5yKmspO2ludCBqPWludChjLmcqaSk7aW50IHA9aW50KGMuYipsKTtpbnQgZz1pbnQoY2VpbChjLnIqaykpO2ludCBoPWludChjZWlsKGMuZyppKSk7aW50IG89aW50KGNlaWwoYy5iKmwpKTtpdmVjMiBiO2IueT1wL2ludChyb3dDdWJlcyk7Yi54PXAtYi55KmludChyb3dDdWJlcyk7aXZlYzIgYTthLnk9by9pbnQocm93Q3ViZXMpO2EueD1vLWEueSppbnQocm93Q3ViZXMpO2IqPWludChpbWdSZXMvcm93Q3ViZXMpO2EqPWludChpbWdSZXMvY29sQ3ViZXMpO3ZlYzMgcj1uKGQoYi54K2YsYi55K2opLGQoYi54K2YsYi55K2gpLGQoYi54K2csYi55K2opLGQoYi54K2csYi55K2gpLGZyYWN0KGMuciprKSxmcmFjdChjLmcqaSkpO3ZlYzMgcT1uKGQoYS54K2YsYS55K2opLGQoYS54K2YsYS55K2gpLGQoYS54K2csYS55K2opLGQoYS54K2csYS55K2gpLGZyYWN0KGMuciprKSxmcmFjdChjLmcqaSkpO3ZlYzMgbT1taXgocixxLGZyYWN0KGMuYipsKSk7bT1jbGFtcChmbG9vcihtKjI1NS4rLjUpLzI1NS4sMC4sMS4pO2dsX0ZyYWdDb2xvcj1taXgoZSx2ZWM0KG0ucmdiKmUuYSxlLmEpLG9wYWNpdHkpO30=")));
        // uniform locations are looked up lazily on first use
        surfaceTextureShader.bgImageLocation = -1;
        surfaceTextureShader.colorImgLocation = -1;
        surfaceTextureShader.imgResLocation = -1;
        surfaceTextureShader.colCubesLocation = -1;
        surfaceTextureShader.rowCubesLocation = -1;
        surfaceTextureShader.opacityLocation = -1;
        this.program = surfaceTextureShader;
        this.colorTexture = new InputTexture();
        // These are the OpenGL nearest-filtering and clamp-to-edge values, so the colour image is
        // sampled without interpolation or wrap-around.
        this.colorTexture.setParameters(9728, 9728, 33071, 33071);
    }

    @Override
    public final Texture process(Texture texture) {
        FilterModel model = this.source.model;
        FilterModel current = this.mosaicState;
        // equals decides whether the model changed; an equal model keeps the uploaded image and
        // skips invalidation, while a model of another type switches to pass-through.
        if (current == null || !current.equals(model)) {
            if (model instanceof FilterItemBase) {
                FilterItemBase filterItemBase = this.mosaicState = (FilterItemBase)model;
                this.colorTexture.setImage(filterItemBase.getColorImage());
                super.invalidate();
            } else {
                this.mosaicState = null;
            }
        }
        // With no active item the dirty flag is only cleared, so pass-through costs no drawing.
        if (this.dirty) {
            if (this.mosaicState != null) {
                // The pool is given the previous target and hands back a buffer sized to the
                // current width and height.
                GlFrameBuffer frameBuffer = this.renderTarget = this.getBufferPool().obtain(this.renderTarget, this.width, this.height);
                FilterItemBase state = this.mosaicState;
                frameBuffer.clear(true, true);
                GlProgram glProgram = this.program;
                boolean external = texture.isExternal();
                // The old flag is compared before it is overwritten, so the location cache is
                // cleared only when the input switches between external and regular textures.
                if (glProgram.externalTexture != external) {
                    glProgram.locationCache.clear();
                }
                glProgram.externalTexture = external;
                this.mesh.bindAttributes(this.program);
                SurfaceTextureShader shader = this.program;
                float imageResolution = state.imageResolution;
                if (shader.imgResLocation == -1) {
                    shader.imgResLocation = shader.uniformLocation("imgRes");
                }
                GLES20.glUniform1f(shader.imgResLocation, imageResolution);
                shader = this.program;
                float rowCubes = state.rowCubes;
                if (shader.rowCubesLocation == -1) {
                    shader.rowCubesLocation = shader.uniformLocation("rowCubes");
                }
                GLES20.glUniform1f(shader.rowCubesLocation, rowCubes);
                shader = this.program;
                float colCubes = state.colCubes;
                if (shader.colCubesLocation == -1) {
                    shader.colCubesLocation = shader.uniformLocation("colCubes");
                }
                GLES20.glUniform1f(shader.colCubesLocation, colCubes);
                shader = this.program;
                // Opacity comes from the ScaleState's scale rather than from the item.
                float opacity = this.source.scale;
                if (shader.opacityLocation == -1) {
                    shader.opacityLocation = shader.uniformLocation("opacity");
                }
                GLES20.glUniform1f(shader.opacityLocation, opacity);
                shader = this.program;
                if (shader.bgImageLocation == -1) {
                    shader.bgImageLocation = shader.uniformLocation("bgImage");
                }
                // The input goes to texture unit GL_TEXTURE0 and the colour image to GL_TEXTURE1,
                // keeping the two samplers on separate units.
                texture.bind(shader.bgImageLocation, 33984);
                shader = this.program;
                Texture colorInput = this.colorTexture;
                if (shader.colorImgLocation == -1) {
                    shader.colorImgLocation = shader.uniformLocation("colorImg");
                }
                colorInput.bind(shader.colorImgLocation, 33985);
                // Mode 5 is GL_TRIANGLE_STRIP, so four vertices from the quad mesh cover the
                // target.
                GLES20.glDrawArrays(5, 0, 4);
                this.mesh.disableAttributes();
                this.renderTarget.endFrame();
                // When releaseInput is set, the stage owns the input and frees it once drawn, so
                // callers must not use it afterwards.
                if (this.releaseInput) {
                    texture.release();
                }
            }
            this.markClean();
        }
        // An active item returns the framebuffer, which still holds the last render when the stage
        // was not dirty; otherwise the input passes through.
        if (this.mosaicState != null) {
            return this.renderTarget;
        }
        return texture;
    }

    @Subscribe(sticky=true)
    public void onMassageEvent(MessageEvent event) {
        super.invalidate();
    }
}
