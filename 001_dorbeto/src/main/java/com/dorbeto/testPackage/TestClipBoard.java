package com.dorbeto.testPackage;

/**
 * This is a test class for clipboard related stuff.
 * 
 *
 */
public class TestClipBoard {
    
}
