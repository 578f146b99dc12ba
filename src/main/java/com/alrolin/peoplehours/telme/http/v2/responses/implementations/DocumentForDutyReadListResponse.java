/*
 * Parses the duty document read list reply. A JSON string taken from the SOAP document is parsed
 * with Gson. Its Success and Exception values are kept as JSON text, and each row of
 * DocumentConfirmDataList becomes a Document. A row is added only if its file name has an
 * extension, and that extension selects the DocumentFileType. All parsing happens in the
 * constructor, so the getters only return stored results.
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

    public class DocumentForDutyReadListResponse extends SoapResponse {
        /**
         * Filled only by the constructor. getDocuments returns this same list, so a caller's
         * changes to it show up in later calls.
         */
        private final List<Document> documents = new ArrayList<>();
        private final String Success;
        private final String Exception;

        public DocumentForDutyReadListResponse(SoapDocument soapDocument) {
            super(soapDocument);
            String json = getSoapDocument().getString("TelMeDocumentForDutyReadListResponse");

            // Holds the top-level reply object. Gson returns null for an empty string, and the get
            // calls below then throw.
            JsonObject jsonArray = JsonUtil.getGsonInstance().fromJson(json, JsonObject.class);
            // toString gives the JSON text of a value, so a string keeps its quotes (ok becomes
            // "ok") and a boolean gives true or false. A missing key makes get return null, and
            // this line throws.
            Success  = jsonArray.get("Success").toString();
            Exception  = jsonArray.get("Exception").toString();
                    // Throws a ClassCastException if the value is not an array. If the key is
                    // absent the result is null, and the call to size then fails.
                    JsonArray jsonArray1 = jsonArray.getAsJsonArray("DocumentConfirmDataList");
            for(int x = 0; x < jsonArray1.size(); x++) {
                JsonObject jsonRow = jsonArray1.get(x).getAsJsonObject();
                // A missing key or a JSON null in any row makes one of these getAs calls throw.
                // The whole constructor then fails, so no partial list is returned.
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
                // Only the exact text "True" enables the row. "true", which is also what a JSON
                // boolean true gives, yields false.
                boolean isEnabled = jsonRow.get("IsEnabled").getAsString().equals("True");
                int referenceId = jsonRow.get("ReferenceId").getAsInt();
                int vettingId = jsonRow.get("VettingId").getAsInt();
                int branchId = jsonRow.get("BranchId").getAsInt();
                int docEmpId = jsonRow.get("DocumentEmployeeId").getAsInt();
                // These three keep raw JSON text: strings keep their quotes and a JSON null
                // becomes the text null.
                String isConfirmed = jsonRow.get("IsConfirmed").toString();
                String comment = jsonRow.get("comment").toString();
                String confirmedAt = jsonRow.get("ConfirmedAt").toString();

                // Rows without a dot are skipped silently. For "Site Plan.PDF", the lower-cased
                // split gives [site plan, pdf], and the last part, pdf, picks the type. For
                // "report." the trailing empty part is dropped, so the extension taken is
                // "report".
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
         * Success and Exception return JSON text from toString, so string values include their
         * quotes.
         */
        public String getSuccess() {
            return Success;
        }
        public String getException() {
            return Exception;
        }

    }
