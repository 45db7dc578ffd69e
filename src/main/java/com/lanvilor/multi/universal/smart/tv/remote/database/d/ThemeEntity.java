/*
 * Immutable value for one theme row: a nullable id, a required name and status, and an int image
 * value. equals and hashCode compare all four fields, so two unsaved entities with null ids and
 * the same data are equal.
 */
package com.lanvilor.multi.universal.smart.tv.remote.database.d;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ThemeEntity implements Serializable {
    private final Long themeId;
    private final String themeName;
    private final int themeImage;
    private final ThemeStatus themeStatus;

    public ThemeEntity(Long  themeId, String themeName, int themeImage, ThemeStatus themeStatus) {
        // A null name or status throws here, matching the NOT NULL columns in the table.
        Intrinsics.checkNotNullParameter(themeName, "themeName");
        Intrinsics.checkNotNullParameter(themeStatus, "themeStatus");
        this.themeId = themeId;
        this.themeName = themeName;
        this.themeImage = themeImage;
        this.themeStatus = themeStatus;
    }

    public final Long getThemeId() {
        return themeId;
    }

    public final int getThemeImage() {
        return this.themeImage;
    }

    public final String getThemeName() {
        return themeName;
    }

    public final ThemeStatus getThemeStatus() {
        return this.themeStatus;
    }

    public boolean equals( Object other) {
        if (this != other) {
            if (other instanceof ThemeEntity) {
                ThemeEntity entity = (ThemeEntity)other;
                // Status is compared with == because each enum constant is a single instance.
                if (Intrinsics.areEqual(this.themeId, entity.themeId) && Intrinsics.areEqual(this.themeName, entity.themeName) && this.themeImage == entity.themeImage && this.themeStatus == entity.themeStatus) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        Long id = this.themeId;
        // A null id contributes 0; for example, with a name hash of 5 and an image of 2, the
        // result is (0*31+5)*31+2 = 157, then 157*31 plus the status hash.
        int idHash = id != null ? id.hashCode() : 0;
        Object field = this.themeName;
        int result = idHash;
        result = (result * 31 + field.hashCode()) * 31 + this.themeImage;
        field = this.themeStatus;
        return result * 31 + field.hashCode();
    }

    public String toString() {
        return "ThemeEntity(id=" + this.themeId + ", themeName=" + this.themeName + ", themeImage=" + this.themeImage + ", themeStatus=" + this.themeStatus + ')';
    }

}
