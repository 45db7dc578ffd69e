/*
 * Holds three strings fixed at construction and exposed through getters with no setters, so each
 * instance keeps its first, second and third text for its lifetime.
 */
package com.lanvilor.multi.universal.smart.tv.remote.model;

public class TextTriple {

    private String firstText;
    private String secondText;
    private String thirdText;

    public TextTriple(String firstText, String secondText, String thirdText,boolean isTextBold) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public String getThirdText() {
        return thirdText;
    }

    public String getSecondText() {
        return secondText;
    }

    public String getFirstText() {
        return firstText;
    }
}
