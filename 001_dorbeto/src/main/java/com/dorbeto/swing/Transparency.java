/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorbeto.swing;

public class Transparency {

}
