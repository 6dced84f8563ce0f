/*
 * Holds a public, mutable static string key shared across the app.
 */
package com.dd.softtech.fakeidcardmaker.model;

public class Contasts
{
    public static String GalleryImage="Image";
}
