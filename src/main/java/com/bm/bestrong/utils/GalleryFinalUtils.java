package com.bm.bestrong.utils;

import cn.finalteam.galleryfinal.FunctionConfig;

public class GalleryFinalUtils {

    /** Picker settings of the upload screens: pick up to maxSize photos, no editing. */
    public static FunctionConfig setupFunctionConfig(int maxSize) {
        return new FunctionConfig.Builder()
                .setEnableCamera(false)
                .setEnableEdit(false)
                .setEnablePreview(true)
                .setEnableRotate(false)
                .setEnableCrop(false)
                .setMutiSelectMaxSize(maxSize)
                .build();
    }
}
