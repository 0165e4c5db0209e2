/*
 * Holds the single flash flag and is built through Builder, starting from newBuilder. The
 * builder's flag starts false, so build without isTurnOnFlash gives flash off.
 */
package com.landalin.cameraglass.data.common;

/**
 * The camera settings the user chose on the settings screen.
 */
public class Setting {
    public boolean isTurnOnFlash;

    private Setting(Builder builder) {
        isTurnOnFlash = builder.isTurnOnFlash;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Copied into the new Setting by the private constructor when build runs.
         */
        private boolean isTurnOnFlash;

        private Builder() {
        }

        public Builder isTurnOnFlash(boolean isTurnOnFlash) {
            this.isTurnOnFlash = isTurnOnFlash;
            return this;
        }

        public Setting build() {
            return new Setting(this);
        }
    }
}
