/*
 * Registers SVG support with Glide: an InputStream is first decoded into an SVG object, which is
 * then transcoded into a PictureDrawable for display.
 */
package com.valtavo.iconicvpn.svg;

import svg.SvgDrawableTranscoder;
import svg.SvgStreamDecoder;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

@GlideModule
public class SvgModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from also scanning the manifest for older module
        // declarations.
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // append places the stream decoder after Glide's own InputStream decoders.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder()).append(InputStream.class, SVG.class, new SvgStreamDecoder());
    }
}
