/*
 * Holds a password recovery status code, its text and a message.
 */
package com.alrolin.peoplehours.telme;

class PasswordRecoveryResult
{
    public int PRR_Status = 0;
    public String PRR_StatusString = "";
    public String PRR_Message = "";
}
