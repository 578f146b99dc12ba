/*
 * Parses the duty document update reply in the same way as the read list reply. The JSON string is
 * read from the SOAP document and parsed with Gson. Its Success and Exception values are kept as
 * JSON text, and each DocumentConfirmDataList row whose file name has an extension becomes a
 * Document. All work happens during construction, and the getters return the stored values.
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

public class DocumentForUpdateResponse extends SoapResponse {
/**
 * Only the constructor adds entries. getDocuments hands back this list itself, not a copy.
 */
private final List<Document> documents = new ArrayList<>();
    private final String Success;
    private final String Exception;

    public DocumentForUpdateResponse(SoapDocument soapDocument) {
        super(soapDocument);
        // Parse input taken from the whole SOAP document. If it is empty, Gson returns null, and
        // the next get call throws.
        String json = getSoapDocument().getString("TelMeDocumentForDutyUpdateResponse");

        JsonObject jsonArray = JsonUtil.getGsonInstance().fromJson(json, JsonObject.class);


        // JsonElement.toString keeps JSON formatting, so a string value such as done is stored as
        // "done" with quotes. An absent key makes get return null, and this line throws.
        Success  = jsonArray.get("Success").toString();
        Exception  = jsonArray.get("Exception").toString();
        
                // The cast fails with a ClassCastException if the value is not an array. An absent
                // key gives null, which fails at size.
                JsonArray jsonArray1 = jsonArray.getAsJsonArray("DocumentConfirmDataList");
        for(int x = 0; x < jsonArray1.size(); x++) {
            JsonObject jsonRow = jsonArray1.get(x).getAsJsonObject();
            // Every key below must exist and be non-null on every row. Otherwise a getAs call
            // throws and construction fails with no list returned.
            int docid = jsonRow.get("DocumentId").getAsInt();
            int prid = jsonRow.get("PremisesId").getAsInt();
            int empid = jsonRow.get("EmployeeId").getAsInt();
            int fileType = jsonRow.get("FileType").getAsInt();
            String name = jsonRow.get("Name").getAsString();
            String fileName = jsonRow.get("FileName").getAsString();
            Double fileSize =  jsonRow.get("FileSize").getAsDouble();
            String guid = jsonRow.get("GUID").getAsString();
            Date reviewDate =  DateUtil.parseDateAlternative(jsonRow.get("ReviewDate").getAsString());
            String modifiedBy = jsonRow.get("ModifiedBy").getAsString();
            Date modifiedAt =  DateUtil.parseDateAlternative(jsonRow.get("ModifiedAt").getAsString());
            // Matches the exact text "True" only, so "true" or "TRUE" gives false.
            boolean isEnabled = jsonRow.get("IsEnabled").getAsString().equals("True");
            int referenceId = jsonRow.get("ReferenceId").getAsInt();
            int vettingId = jsonRow.get("VettingId").getAsInt();
            int branchId = jsonRow.get("BranchId").getAsInt();
            int docEmpId = jsonRow.get("DocumentEmployeeId").getAsInt();
            // These are stored as raw JSON text, so quotes stay on strings and a JSON null becomes
            // the word null.
            String isConfirmed = jsonRow.get("IsConfirmed").toString();
            String comment = jsonRow.get("comment").toString();
            String confirmedAt = jsonRow.get("ConfirmedAt").toString();

            // A name without a dot adds no document. For "Rota.XLSX", the lower-cased parts are
            // [rota, xlsx], and xlsx selects the file type.
            if(fileName.contains(".")) {
                String[] splitFileName = fileName.toLowerCase().split("\\.");
                String fileTypeId = splitFileName[splitFileName.length - 1];

                        documents.add(
                        new Document(
                                docid,
                                prid,
                                empid,
                                DocumentFileType.getTypeByFileExtension(fileTypeId),
                                name,
                                fileName,
                                fileSize,
                                guid,
                                reviewDate,
                                modifiedBy,
                                modifiedAt,
                                isEnabled,
                                referenceId,
                                vettingId,
                                branchId,
                                docEmpId,
                                isConfirmed,
                                comment,
                                confirmedAt
                        )
                );
            }


        }

    }

    public List<Document> getDocuments() {
        return documents;
    }

    @Override
    public String getNameSpace() {
        return "DocumentForDutyReadListResponse";
    }

    /**
     * Both getters return JSON text produced by toString, with quotes on string values.
     */
    public String getSuccess() {
        return Success;
    }
    public String getException() {
        return Exception;
    }

}
