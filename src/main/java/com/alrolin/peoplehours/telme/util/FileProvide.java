/*
 * Extends FileProvider without changes, so it behaves exactly like FileProvider.
 */
package com.alrolin.peoplehours.telme.util;

import androidx.core.content.FileProvider;

public class FileProvide extends FileProvider {
}
