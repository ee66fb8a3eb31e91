package app.resources;

/**
 * What a picked colour is for. ActionClickListener (the dialog's OK button) reads the subclass,
 * ViewClickBinding, to know which view and preference get the colour.
 */
public abstract class ColorPickerTarget {
}
