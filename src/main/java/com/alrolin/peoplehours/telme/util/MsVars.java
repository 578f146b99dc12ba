package com.alrolin.peoplehours.telme.util;

/**
 * Carries the kind of screen or message list a set of buttons is drawn for ("mainmenu", "landing",
 * "live", "saved", "answered", "view", "all" ...). ButOpt hands it to each But_Proc, and the
 * message requests send it back to the screen's handler.
 */
public class MsVars {
	public String msv_type;

	/**
	 * The given value is stored as is; null is accepted.
	 */
	public MsVars(String msv_type) {
		this.msv_type = msv_type;
	}
}
