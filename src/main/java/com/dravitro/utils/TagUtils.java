/*
 * Holds a single integer type flag constant, TYPE3, equal to one.
 */
package com.dravitro.utils;

public class TagUtils {
    public static final int TYPE3=0x01;
}
