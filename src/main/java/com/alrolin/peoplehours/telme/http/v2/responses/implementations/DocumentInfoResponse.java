/*
 * Builds the list of branch documents from the branch documents reply. A JSON string read from the
 * SOAP document is parsed with Gson, and each TelMeDocuments row with an extension in its file
 * name becomes a Document. An empty reply string leaves the list empty.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.documents.Document;
import com.alrolin.peoplehours.telme.documents.DocumentFileType;
import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.util.DateUtil;
import com.alrolin.peoplehours.telme.util.JsonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DocumentInfoResponse extends SoapResponse {
    /**
     * Filled only during construction. getDocuments returns this list directly.
     */
    private final List<Document> documents = new ArrayList<>();

    public DocumentInfoResponse(SoapDocument soapDocument) {
        super(soapDocument);

        String json = getSoapDocument().getString("TelMeGetBranchDocumentsResponse");
        // Only the exact empty string takes this early return. Null is not matched here; Gson then
        // returns null, and the next line throws.
        if("".equals(json)) {
            return;
        }


        JsonObject jsonArray = JsonUtil.getGsonInstance().fromJson(json, JsonObject.class);
        // If TelMeDocuments is absent, the result is null and the loop fails at size. A non-array
        // value throws a ClassCastException.
        JsonArray jsonArray1 = jsonArray.getAsJsonArray("TelMeDocuments");

        for(int x = 0; x < jsonArray1.size(); x++) {
            JsonObject jsonRow = jsonArray1.get(x).getAsJsonObject();
            // Each row needs every key below with a non-null value, or a getAs call throws and
            // construction fails.
            int docid = jsonRow.get("DocumentId").getAsInt();
            String name = jsonRow.get("Name").getAsString();
            // Here the key is spelled Filename.
            String fileName = jsonRow.get("Filename").getAsString();
            Date reviewDate =  DateUtil.parseDateAlternative(jsonRow.get("ReviewDate").getAsString());
            Date modifiedAt =  DateUtil.parseDateAlternative(jsonRow.get("ModifiedAt").getAsString());
            String modifiedBy = jsonRow.get("ModifiedBy").getAsString();
            // Only "True" counts as enabled; any other text, including "true", gives false.
            boolean isEnabled = jsonRow.get("IsEnabled").getAsString().equals("True");
            int fileType = jsonRow.get("FileType").getAsInt();
            String typeName = jsonRow.get("TypeName").getAsString();

            // Rows without a dot are dropped. For "Fire Plan.DOCX", the last lower-cased part,
            // docx, becomes the extension passed to getTypeByFileExtension.
            if(fileName.contains(".")) {
                String[] splitFileName = fileName.toLowerCase().split("\\.");
                String fileTypeId = splitFileName[splitFileName.length - 1];

                Document d = new Document(
                        fileName,
                        name,
                        modifiedBy,
                        Integer.valueOf(docid),
                        DocumentFileType.getTypeByFileExtension(fileTypeId),
                        isEnabled,
                        modifiedAt,
                        reviewDate,
                        typeName
                );
                documents.add(d);

            }


    }
    }

    public List<Document> getDocuments() {
        return documents;
    }

    @Override
    public String getNameSpace() {
        return "GetBranchDocumentsResponse";
    }
}
