package com.syratix.chechengwang.thirdpartlib.glide;

import android.content.Context;

import com.a.a.d.b.b.f;
import com.a.a.d.b.b.g;
import com.a.a.e_2;
import com.a.a.f.a_2;
import com.a.a.f_2;

public class MyGlideModule implements a_2 {
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, which fits in an int, so the cast below keeps it exact.
     */
    public static final long MAX_SIZE = 50 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, f_2 builder) {
        builder.a(new f(context, (int) MAX_SIZE));

        // memory cache takes an eighth of the maximum heap
        int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
        // For example, a 256 MiB heap gives a 32 MiB memory cache.
        builder.a(new g(memoryCacheSize));
    }

    @Override
    public void registerComponents(Context context, e_2 glide) {

    }
}
