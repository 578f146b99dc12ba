package com.alrolin.peoplehours.telme;

class butvars
{
	String bv_mt;
	
	/**
	 * The given value is stored as is; null is accepted.
	 */
	butvars(String bv_mt){
		this.bv_mt = bv_mt;
	}
}
