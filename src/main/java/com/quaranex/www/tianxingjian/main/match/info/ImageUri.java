package com.quaranex.www.tianxingjian.main.match.info;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Serializable holder for an image's uri, a second uri uriAfter, a Bitmap and a fromNet flag. The
 * constructors fill progressively more fields, and fields they do not set keep Java defaults (null
 * or false) until a setter runs.
 */
public class ImageUri implements Serializable {

    public boolean isFromNet() {
        return fromNet;
    }

    public void setFromNet(boolean fromNet) {
        this.fromNet = fromNet;
    }



    public String getUriAfter() {
        return uriAfter;
    }

    public void setUriAfter(String uriAfter) {
        this.uriAfter = uriAfter;
    }

    private  String uriAfter;

    /**
     * The no-arg form leaves every field null or false, to be filled through setters.
     */
    public ImageUri() {
    }

    public ImageUri(String uri, Bitmap bitmap) {
        this.uri = uri;
        this.bitmap = bitmap;
    }

    public ImageUri(String uri, Bitmap bitmap, boolean fromNet) {
        this.uri = uri;
        this.bitmap = bitmap;
        this.fromNet = fromNet;
    }

    /**
     * Only this constructor sets uriAfter; the other constructors leave it null unless setUriAfter
     * is called.
     */
    public ImageUri(String uri, String uriAfter, Bitmap bitmap, boolean fromNet) {
        this.uri = uri;
        this.uriAfter = uriAfter;
        this.bitmap = bitmap;
        this.fromNet = fromNet;
    }

    private String uri;

    Bitmap bitmap;
    boolean fromNet;
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }



}
