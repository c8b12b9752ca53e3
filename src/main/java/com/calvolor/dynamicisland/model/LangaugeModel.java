/*
 * Holds one selectable entry made of two strings and a selection flag; setArray replaces both
 * strings together while leaving the flag as it was.
 */
package com.calvolor.dynamicisland.model;

public class LangaugeModel {
    private String text;
    private String faketext;
    private boolean isSelected;

    /**
     * No null checks, so any string, null included, is stored exactly as given.
     */
    public LangaugeModel(String text,String faketext ,boolean isSelected) {
        this.text = text;
        this.faketext = faketext;
        this.isSelected = isSelected;
    }

    public String getFaketext() {
        return faketext;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setArray(String text,String faketext) {
        this.text = text;
        this.faketext = faketext;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


}
