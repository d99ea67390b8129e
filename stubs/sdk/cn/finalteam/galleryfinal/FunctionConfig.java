// Stand-in for GalleryFinal's FunctionConfig: the picker options, built by its Builder.
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    private final Builder builder;

    private FunctionConfig(Builder builder) {
        this.builder = builder;
    }

    int getMaxSize() {
        return builder.mutiSelectMaxSize;
    }

    public static class Builder {
        /**
         * Nothing in this stub reads these options; only mutiSelectMaxSize is used, whereas
         * GalleryFinal uses them to set up its picker, camera and crop screens.
         */
        private boolean enableCamera, enableEdit, enablePreview, enableRotate, enableCrop, cropSquare, forceCrop;
        private int mutiSelectMaxSize = 1, aspectX, aspectY;

        public Builder setEnableCamera(boolean enable) {
            enableCamera = enable;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            enableEdit = enable;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            enablePreview = enable;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            enableRotate = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            enableCrop = enable;
            return this;
        }

        public Builder setCropSquare(boolean enable) {
            cropSquare = enable;
            return this;
        }

        public Builder setForceCrop(boolean enable) {
            forceCrop = enable;
            return this;
        }

        public Builder setMutiSelectMaxSize(int maxSize) {
            mutiSelectMaxSize = maxSize;
            return this;
        }

        public Builder setAspectX(int x) {
            aspectX = x;
            return this;
        }

        public Builder setAspectY(int y) {
            aspectY = y;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
