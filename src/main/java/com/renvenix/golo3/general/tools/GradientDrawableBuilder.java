/*
 * Declares an empty builder class with no fields or methods.
 */
package com.renvenix.golo3.general.tools;

public class GradientDrawableBuilder {
}
