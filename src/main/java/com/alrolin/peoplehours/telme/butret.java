/*
 * Holds a visible flag and an enabled flag, both false at first.
 */
package com.alrolin.peoplehours.telme;

class butret {
	Boolean br_visible = false;
	Boolean br_enable = false;
}
