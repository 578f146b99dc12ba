package com.alrolin.peoplehours.telme.documents;

/**
 * The enum DocumentFileType.
 * This enum represents the several mime types related to the several file types .
 */
public enum DocumentFileType {

    TEXT("text/plain"),
    PDF("application/pdf"),
    DOC("application/msword"),
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    PNG("image/png"),
    JPG("image/jpg"),
    BMP("image/bmp");

    private final String mimeType;

    DocumentFileType(String mimeType) {
        this.mimeType = mimeType;
    }
    /**
     * Matches exact lowercase extensions without a dot; a null extension throws
     * NullPointerException.
     */
    public static DocumentFileType getTypeByFileExtension(String extension) {

        if (extension.equals("jpg")) {
            return JPG;
        } else if (extension.equals("pdf")) {
            return PDF;
        } else if (extension.equals("doc")) {
            return DOC;
        } else if (extension.equals("txt")) {
            return TEXT;
        } else if (extension.equals("docx")) {
            return DOCX;
        } else if (extension.equals("png")) {
            return PNG;
        } else if (extension.equals("bmp")) {
            return BMP;
        } else {
            // Any other extension, including uppercase ones, falls back to TEXT.
            return TEXT;
        }
    }
    public String getMimeType() {
        return this.mimeType;
    }

}
