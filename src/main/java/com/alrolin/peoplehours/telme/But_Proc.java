package com.alrolin.peoplehours.telme;

import com.alrolin.peoplehours.telme.util.MsVars;

/**
 * A menu button's rule for the screen state msv: whether the button is shown and whether it can be
 * pressed. ButOpt.set_Buts asks it each time it places the button; a flag left null keeps the
 * button's own setting.
 */
public abstract class But_Proc {
	abstract butret bpInit(MsVars msv);
}
