/*
 * Builder-made overlay settings: each Builder setter stores one value and returns the builder for
 * chaining, and build() copies all four into a new options object.
 */
package com.melrefen;

/**
 * Look of the log overlay: line count, colours and text size (sp).
 */
public class AlviOptions {
  /**
   * Package-private and not final, so same-package code reads them directly; any value not given
   * to the builder stays 0.
   */
  int numberOfLines;
  int backgroundColor;
  int textColor;
  int textSize;

  private AlviOptions(Builder builder) {
    numberOfLines = builder.numberOfLines;
    backgroundColor = builder.backgroundColor;
    textColor = builder.textColor;
    textSize = builder.textSize;
  }

  public static class Builder {
    private int numberOfLines;
    private int backgroundColor;
    private int textColor;
    private int textSize;

    public Builder numberOfLines(int numberOfLines) {
      this.numberOfLines = numberOfLines;
      return this;
    }

    public Builder backgroundColor(int backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }

    public Builder textColor(int textColor) {
      this.textColor = textColor;
      return this;
    }

    public Builder textSize(int textSize) {
      this.textSize = textSize;
      return this;
    }

    public AlviOptions build() {
      return new AlviOptions(this);
    }
  }
}
