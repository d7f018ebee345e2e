/*
 * Describes one inspection menu entry: an int image resource value, a text string and a problem
 * count.
 */
package com.pritalix.auto.model.todo;

public class VehicleDetectMenu {
    private int imgResource;
    /**
     * Starts at -1, so until setProblemCount runs, the count is distinguishable from a real count
     * of 0.
     */
    private int problemCount = -1;
    private String textResource;

    public int getImgResource() {
        return imgResource;
    }

    public int getProblemCount() {
        return problemCount;
    }

    public String getTextResource() {
        return textResource;
    }

    public void setImgResource(int imgResource) {
        this.imgResource = imgResource;
    }

    public void setProblemCount(int problemCount) {
        this.problemCount = problemCount;
    }

    public void setTextResource(String textResource) {
        this.textResource = textResource;
    }
}
