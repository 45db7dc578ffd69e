/*
 * Pairs a label given at construction with a public index that stays null until assigned.
 */
package com.lanvilor.multi.universal.smart.tv.remote.model;

public class NamedIndex {
    public Integer index;
    public String label;

    public NamedIndex(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
