package com.alrolin.peoplehours.telme;

import com.alrolin.peoplehours.telme.util.MsVars;

/**
 * The old name of MsVars, kept with its own bv_mt field.
 */
class butvars extends MsVars
{
	String bv_mt;
	
	/**
	 * The given value is stored as is; null is accepted.
	 */
	butvars(String bv_mt){
		super(bv_mt);
		this.bv_mt = bv_mt;
	}
}
