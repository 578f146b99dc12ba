package com.alrolin.peoplehours.telme.ui.text;

/**
 * Empty class that declares no fields and no methods.
 */
public class BorderedEditText {}
