/*
 * Passes the h_2 class, InputStream and a new a_2.a_3 built from the context to registry.r in b,
 * and leaves the builder untouched in a.
 */
package com.bumptech.glide.integration.volley;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.c_2;

import g3.h_2;

import java.io.InputStream;

import o3.b_2;

@Deprecated
public class VolleyGlideModule implements b_2 {
    @Override
    public void a(Context context, c_2 builder) {
    }

    @Override
    public void b(Context context, com.bumptech.glide.b_2 glide, Registry registry) {
        registry.r(h_2.class, InputStream.class, new a_2.a_3(context));
    }
}
