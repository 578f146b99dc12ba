package com.alrolin.peoplehours.telme;

class viewParms {
    public int vp_xs;
}   // viewParms class
