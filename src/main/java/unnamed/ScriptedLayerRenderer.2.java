// ScriptedLayerRenderer's handling of an on-screen `ImageLayer` drawn last above every layer: no layer class of that role
// exists in any file (no effect creates one), so the branch never ran; not compiled.
        ImageLayer imageLayer = null;
                if (layer instanceof ImageLayer) {
                    // The image layer is held back so it is drawn last, above every other layer;
                    // only the last one found is kept.
                    imageLayer = (ImageLayer) layer;
                } else {
        // Draw the image layer on top
        if (imageLayer != null && !this.exportMode) {
            imageLayer.bounds.set(0, 0, this.width, this.height);
            imageLayer.exportMode = this.exportMode;
            imageLayer.exportWidth = this.exportWidth;
            imageLayer.exportHeight = this.exportHeight;
            if (imageLayer.cacheable) {
                imageLayer.cacheable = false;
            }
            imageLayer.drawTo(this.outputTexture);
            GLES20.glBlendFunc(1, 771);
        }
