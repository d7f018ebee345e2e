/*
 * Plain bean with ten private fields and a setter for each; every field except emptyPrompt and
 * chooseTitle also has a getter, so those two are written here but never read back by this class.
 * inputText holds the row's current value, and chooseBean supplies the options for a choice row.
 * No field has a default other than Java's, so text fields start null and the int fields start at
 * 0, which selects the date picker for chooseType.
 */
package com.pritalix.auto.model;

/**
 * One row of an input form: a label, the text shown or typed, the request key it is sent under,
 * and how a tap fills it (chooseType 0 date picker, 1 typing, 2 a choice from chooseBean).
 */
public class InputBean {

    private String textName;
    private String key;
    /**
     * Kept apart from chooseType; this class gives it no meaning of its own.
     */
    private int type;
    private int chooseType;
    private String emptyPrompt;
    private String inputHint;
    private String rightText;
    private String chooseTitle;
    private String inputText;
    /**
     * Null until setChooseBean is called, so it is set only for rows that need options.
     */
    private InputChooseBean chooseBean;

    public String getTextName() {
        return textName;
    }

    public void setTextName(String textName) {
        this.textName = textName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChooseType() {
        return chooseType;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    public void setEmptyPrompt(String emptyPrompt) {
        this.emptyPrompt = emptyPrompt;
    }

    public String getInputHint() {
        return inputHint;
    }

    public void setInputHint(String inputHint) {
        this.inputHint = inputHint;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setChooseTitle(String chooseTitle) {
        this.chooseTitle = chooseTitle;
    }

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public InputChooseBean getChooseBean() {
        return chooseBean;
    }

    public void setChooseBean(InputChooseBean chooseBean) {
        this.chooseBean = chooseBean;
    }
}
