package com.alrolin.peoplehours.telme.idcard;

/**
 * The image side of the same TelMeIdCardDetailsRead JSON: Base64 texts of the employee photo, the
 * signature and the branch logo, which the ID card decodes into tmdata.decodeimg, decodeSignature
 * and decodebranch.
 */
public class DecodedData {
    public String Photo;
    public String Signature;
    public String BranchLogo;
}
