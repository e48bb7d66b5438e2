package com.mostone.open.sdk.media;

import android.content.Context;

import java.io.File;

/** Stand-in for the share SDK's image media: a local file or a path or URL string. */
public class MImageData {
    public final Object source;

    public MImageData(Context context, File file) {
        source = file;
    }

    public MImageData(Context context, String url) {
        source = url;
    }
}
