/*
 * Chainable holder of image-pick options: whether to crop, whether to compress, and the target
 * compress width and height. Each setter returns the same builder, and the presenter copies the
 * values through the getters at the start of each pick. The compress size defaults to 0.
 */
package com.dalmevio.rentcustomer.newcode.base;

/**
 * Build class.
 */
public class AbsImagePickBuilder {

    private boolean mCropAble = false;
    private int mCompressX;
    private int mCompressY;
    private boolean isCompress=false;

    public AbsImagePickBuilder cropAble(boolean isCrop) {
        mCropAble = isCrop;
        return this;
    }

    public AbsImagePickBuilder isCompress(boolean isCompress) {
        this.isCompress = isCompress;
        return this;
    }

    /**
     * When compression is on, both values must be non-zero or uploadPic throws.
     */
    public AbsImagePickBuilder compressSize(int compressX, int compressY) {
        mCompressX = compressX;
        mCompressY = compressY;
        return this;
    }

    public boolean isCropAble() {
        return mCropAble;
    }

    public int getCompressX() {
        return mCompressX;
    }

    public int getCompressY() {
        return mCompressY;
    }

    public boolean isCompress() {
        return isCompress;
    }
}
