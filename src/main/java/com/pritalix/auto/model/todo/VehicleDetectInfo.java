/*
 * Holds a vehicle inspection summary for display: car name, inspection time, number of items
 * checked, problems found and a score. Its getters never return null.
 */
package com.pritalix.auto.model.todo;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测服务显示对象
 */
public class VehicleDetectInfo {
    private String carName;
    private String detectTime;
    private int detectedItems;
    private List<String> problems;
    private int score;

    public String getCarName() {
        return TextUtils.isEmpty(carName) ? "" : carName;
    }

    public String getDetectTime() {
        return TextUtils.isEmpty(detectTime) ? "" : detectTime;
    }

    public int getDetectedItems() {
        return detectedItems;
    }

    public List<String> getProblems() {
        // When no list is set, each call returns a new empty ArrayList. Items added to that list
        // are not kept, so use setProblems to store a list.
        return problems == null ? new ArrayList<>() : problems;
    }

    public int getScore() {
        return score;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setDetectTime(String detectTime) {
        this.detectTime = detectTime;
    }

    public void setDetectedItems(int detectedItems) {
        this.detectedItems = detectedItems;
    }

    public void setProblems(List<String> problems) {
        this.problems = problems;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
