/*
 * Options for picking images: source types, whether to compress, the maximum count and an optional
 * crop size. Jackson builds the object with its no-argument constructor and then sets only the
 * keys present in the JSON, so the field initializers act as defaults.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * Request of media.image.choose: sources, count, compression and cropping of the images to pick.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PickFilesRequest extends BaseSDKRequest {
    private List<String> types;
    private boolean compress = true;
    /**
     * For example, an empty JSON object yields compress true, max 9, crop false, and null width
     * and height.
     */
    private int max = 9;
    private boolean crop;
    /**
     * Boxed, so an unset width or height stays null rather than 0.
     */
    private Integer width;
    private Integer height;

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public boolean isCompress() {
        return compress;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }
}
