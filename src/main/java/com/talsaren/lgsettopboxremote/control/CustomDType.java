/*
 * Holds one list row: its text, an image resource id where -1 means hasImage returns false, and a
 * Class value read back through getClassName.
 */
package com.talsaren.lgsettopboxremote.control;

public class CustomDType {

    private Class mClass;
    private String mString;
    private static final int No_Image_Provided = -1;
    private int mImageId = No_Image_Provided;





    public CustomDType(String text, int imageId, Class mClass) {
        this.mClass = mClass;
        mImageId = imageId;
        mString = text;
    }

    public boolean hasImage() {
        return mImageId != No_Image_Provided;
    }

    public Class getClassName() { return mClass;}

    public String getmString() {
        return mString;
    }

    public int getImageResourceId() {
        return mImageId;
    }
}
