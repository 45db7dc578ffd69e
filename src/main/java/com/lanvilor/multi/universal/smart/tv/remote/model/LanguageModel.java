/*
 * Value type for one language choice: a flag image resource, a display name, a language code and a
 * mutable selected flag. Equality and hashing cover all four fields, so changing selected changes
 * both. A model toggled while stored in a hash set, or used as a map key, can no longer be found
 * there.
 */
package com.lanvilor.multi.universal.smart.tv.remote.model;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageModel {
    private final int imageRes;
    private final String languageName;
    /**
     * The only field with a setter; the constructor fixes everything else.
     */
    private boolean selected;
    private String languageCode;


    /**
     * Name and code must be non-null, which hashCode relies on when it calls their hashCode.
     */
    public LanguageModel(int image, String languageName, boolean booleann, String languageCode) {
        Intrinsics.checkNotNullParameter(languageName, "languageName");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        this.imageRes = image;
        this.languageName = languageName;
        this.selected = booleann;
        this.languageCode = languageCode;
    }

    /**
     * @return the imageRes
     */
    public final int getImageRes() {
        return imageRes;
    }


    /**
     * @return the selected
     */
    public final boolean isSelected() {
        return selected;
    }

    /**
     * @param selected the selected to set
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * @return the languageName
     */
    public final String getLanguageName() {
        return languageName;
    }



    /**
     * @return the languageCode
     */
    public final String getLanguageCode() {
        return languageCode;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LanguageModel)) {
            return false;
        } else {
            LanguageModel that = (LanguageModel) other;
            if (this.imageRes != that.imageRes) {
                return false;
            } else if (!Intrinsics.areEqual(this.languageName, that.languageName)) {
                return false;
            } else if (this.selected != that.selected) {
                return false;
            } else {
                return Intrinsics.areEqual(this.languageCode, that.languageCode);
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: imageRes 2, name hash n, selected true and code hash c give ((2*31 + n)*31 +
        // 1)*31 + c, wrapping on int overflow.
        int result = (this.imageRes * 31 + this.languageName.hashCode()) * 31;
        int selectedHash = 0;
        if (this.selected) {
            selectedHash = 1;
        }

        result = (result + selectedHash) * 31;
        return result + this.languageCode.hashCode();
    }

    @Override
    public String toString() {
        // The labels "image" and "boolean" stand for the imageRes and selected fields.
        return "LanguageModel(image=" + this.imageRes + ", languageName=" + this.languageName + ", boolean=" + this.selected + ", languageCode=" + this.languageCode + ")";
    }
}
