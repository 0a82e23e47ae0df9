/*
 * Builds a GL program from two decoded shader sources, a VertexShader and an ExternalOesShader,
 * and binds a texture to the sampler uniform named mImg.
 */
package com.cv.bellafen.editor.docscannereditor.ext.external.executor.platform.newscrt.scrt;

import android.opengl.GLES20;

import unnamed.DocScannerUtils2;
import unnamed.ExternalOesShader;
import unnamed.GlProgram;
import unnamed.Texture;
import unnamed.VertexShader;

public class GDLShapeScript extends GlProgram {

    /**
     * Holds -1 until the first bindTexture call resolves mImg; if the lookup itself returns -1, it
     * is retried on every later call.
     */
    public int imgLocation = -1;


    public GDLShapeScript() {
        super(
                new VertexShader(
                        DocScannerUtils2.decode(
                                "YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjNCBhX3RDb29yZDsNCg0KdmFyeWluZyBtZWRpdW1wIHZlYzIgdkNvb3JkOw0KDQp2b2lkIG1haW4oKSB7DQogICAgZ2xfUG9zaXRpb24gPSBhX1BvczsNCiAgICB2Q29vcmQgPSBhX3RDb29yZC54eTsNCn0NCg==")),
                new ExternalOesShader(
                        DocScannerUtils2.decode(
                                "cHJlY2lzaW9uIG1lZGl1bXAgZmxvYXQ7DQoNCnZhcnlpbmcgbWVkaXVtcCB2ZWMyIHZDb29yZDsNCnVuaWZvcm0gbWVkaXVtcCBfSU1HMkQgbUltZzsNCg0Kdm9pZCBtYWluKCkgew0KICAgIHZlYzQgY29sb3IgPSB0ZXh0dXJlMkQobUltZywgdkNvb3JkKTsNCiAgICBnbF9GcmFnQ29sb3IgPSBjb2xvcjsNCn0=")
                )
        );
    }


    public final void bindTexture(Texture texture) {
        // Uniform location is looked up once and cached
        if (imgLocation == -1) {
            imgLocation = getUniformLocation("mImg");
        }

        // Always hands the texture unit GL_TEXTURE0 together with the cached location to the
        // texture.
        texture.bindToUnit(imgLocation, GLES20.GL_TEXTURE0);
    }

}
