/*
 * Bundles a Document, a fileData string and a Duty as TaskArgs. The three references are final and
 * kept as passed to the constructor; getDutyActivity returns the Duty given as dutyActivity.
 * Nothing is checked, so null values pass through to the reader.
 */
package com.alrolin.peoplehours.telme.tasks.implementations.args;

import com.alrolin.peoplehours.telme.documents.Document;
import com.alrolin.peoplehours.telme.duties.Duty;
import com.alrolin.peoplehours.telme.tasks.TaskArgs;

public class ParseDocumentArgs implements TaskArgs {
    private final Document document;
    private final String fileData;
    private final Duty dutyActiviy;

    public ParseDocumentArgs(Document document, String fileData, Duty dutyActivity) {
        this.document = document;
        this.fileData = fileData;
        this.dutyActiviy = dutyActivity;
    }

    public Document getDocument() {
        return document;
    }

    public String getFileData() {
        return fileData;
    }

    public Duty getDutyActivity() {
        return dutyActiviy;
    }
}
