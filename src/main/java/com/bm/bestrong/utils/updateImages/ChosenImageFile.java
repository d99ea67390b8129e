package com.bm.bestrong.utils.updateImages;

import java.io.File;

/**
 * A slot of the image chooser: a local image, a URL of an image already set, or the empty add slot.
 */
public class ChosenImageFile {

    public boolean chosen;
    /** True when the image comes from imageUrl rather than from a local file. */
    public boolean fromSet;
    public String imageUrl;
    public File image;

    public static ChosenImageFile emptyInstance() {
        return new ChosenImageFile();
    }
}
