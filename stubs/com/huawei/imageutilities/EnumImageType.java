// Stand-in for the Huawei image utilities (com.huawei.imageutilities; not a public artifact).
package com.huawei.imageutilities;

public class EnumImageType {
    public enum ImageType { IMG_JPG, IMG_JPEG, IMG_PNG, IMG_BMP }
}
