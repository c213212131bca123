/*
 * Holds one content piece as a type string and a value string, plus a list of ClickableText
 * entries, each tying a start position, an end position and a text to a car series ID. The outer
 * fields are filled through setters after construction, and the list stays null until
 * setClickableTexts runs.
 */
package com.syratix.chechengwang.bean;

import java.util.ArrayList;

public class DetailContent {
    private String type;
    private String value;
    private ArrayList<ClickableText> clickableTexts;

    public ArrayList<ClickableText> getClickableTexts() {
        return clickableTexts;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setClickableTexts(ArrayList<ClickableText> clickableTexts) {
        this.clickableTexts = clickableTexts;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static class ClickableText {
        private String carSeriesID;
        private int endPos;
        private int startPos;
        private String text;

        /**
         * Positions are stored as given, with no check that startPos <= endPos or that either is
         * non-negative. carSeriesID has no setter, so only this constructor sets it.
         */
        public ClickableText(int startPos, int endPos, String text, String carSeriesID) {
            this.startPos = startPos;
            this.endPos = endPos;
            this.text = text;
            this.carSeriesID = carSeriesID;
        }

        public String getCarSeriesID() {
            return carSeriesID;
        }

        public int getEndPos() {
            return endPos;
        }

        public int getStartPos() {
            return startPos;
        }

        public String getText() {
            return text;
        }

        public void setEndPos(int endPos) {
            this.endPos = endPos;
        }

        public void setStartPos(int startPos) {
            this.startPos = startPos;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
