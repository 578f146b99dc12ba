/*
 * Holds one document's metadata: ids, file details, review and modification dates, and
 * confirmation fields. Instances come from one of two constructors. The long one fills every field
 * except typeName; the short one fills only fileName, name, modifiedBy, documentId, fileType,
 * enabled, the two dates and typeName. Those same nine fields have setters, while the other ids,
 * FileSize, GUID and the confirmation fields can only be set by a constructor and are read back
 * through getters.
 */
package com.alrolin.peoplehours.telme.documents;

import java.util.Date;

public class Document {
    /**
     * Held per Document; getGUID returns the value this document's first constructor stored.
     */
    private String GUID = "";
    /**
     * Boxed Integer ids stay null when the short constructor builds the object, so unboxing one,
     * e.g. int x = getBranchId(), then throws NullPointerException.
     */
    private Integer ReferenceId;
    private Integer VettingId;
    private Integer DocumentEmployeeId;
    private Integer BranchId;
    private Integer premiseId;
    private Integer EmployeeId;
    private Integer documentId;
    private DocumentFileType fileType;
    private String fileName;
    private String name;
    private String modifiedBy;
    private String IsConfirmed;
    private String Comment;
    private String ConfirmedAt;
    private String typeName;
    private Double FileSize;
    private boolean enabled;
    /**
     * Dates are stored as the very objects passed in and returned as they are, so changing a
     * returned Date also changes this document's value.
     */
    private Date reviewDate;
    private Date modifiedDate;

    /**
     * The int arguments are autoboxed into the Integer fields, so none of those ids is null after
     * this constructor; typeName is not a parameter and stays null until setTypeName is called.
     */
    public Document(int documentId, int premiseId, int EmployeeId, DocumentFileType fileType, String name, String fileName,
                    Double FileSize, String GUID, Date reviewDate, String modifiedBy, Date modifiedDate, boolean enabled,
                    int ReferenceId, int VettingId, int BranchId, int DocumentEmployeeId, String IsConfirmed,
                    String Comment, String ConfirmedAt) {
        super();
        this.fileName = fileName;
        this.name = name;
        this.modifiedBy = modifiedBy;
        this.documentId = documentId;
        this.fileType = fileType;
        this.enabled = enabled;
        this.modifiedDate = modifiedDate;
        this.reviewDate = reviewDate;

        this.premiseId = premiseId;
        this.EmployeeId = EmployeeId;
        this.FileSize = FileSize;
        // Assigns this document's own GUID.
        this.GUID = GUID;
        this.ReferenceId = ReferenceId;
        this.VettingId = VettingId;
        this.BranchId = BranchId;
        this.DocumentEmployeeId = DocumentEmployeeId;
        this.IsConfirmed = IsConfirmed;
        this.Comment = Comment;
        this.ConfirmedAt = ConfirmedAt;
    }

    /**
     * Leaves premiseId, EmployeeId, ReferenceId, VettingId, BranchId, DocumentEmployeeId,
     * FileSize, IsConfirmed, Comment and ConfirmedAt null, and leaves GUID empty.
     */
    public Document(String fileName, String name, String modifiedBy, Integer documentId, DocumentFileType fileType,
                    boolean enabled, Date modifiedDate, Date reviewDate, String typeName) {
        super();
        this.fileName = fileName;
        this.name = name;
        this.modifiedBy = modifiedBy;
        // Unlike the long constructor, documentId arrives boxed here and may be null, in which
        // case getDocumentId returns null.
        this.documentId = documentId;
        this.fileType = fileType;
        this.enabled = enabled;
        this.modifiedDate = modifiedDate;
        this.reviewDate = reviewDate;
        this.typeName = typeName;
    }

    public String getGUID() {
        return GUID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    /**
     * Returns null only when the short constructor or setDocumentId received null.
     */
    public Integer getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Integer documentId) {
        this.documentId = documentId;
    }

    public DocumentFileType getFileType() {
        return fileType;
    }

    public void setFileType(DocumentFileType fileType) {
        this.fileType = fileType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Date getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(Date reviewDate) {
        this.reviewDate = reviewDate;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * ConfirmedAt is kept as a String, not a Date, and is passed back unparsed.
     */
    public String getConfirmedAt() {
        return ConfirmedAt;
    }

    public String getComment() {
        return Comment;
    }

    /**
     * IsConfirmed is the String given to the constructor, not a boolean, so callers must interpret
     * its text themselves.
     */
    public String getIsConfirmed() {
        return IsConfirmed;
    }

    public Integer getDocumentEmployeeId() {
        return DocumentEmployeeId;
    }

    public Integer getBranchId() {
        return BranchId;
    }

    public Integer getVettingId() {
        return VettingId;
    }

    public Integer getReferenceId() {
        return ReferenceId;
    }

    /**
     * Returns the Double handed to the long constructor unchanged, with no unit conversion here.
     */
    public Double getFileSize() {
        return FileSize;
    }

    public Integer getEmployeeId() {
        return EmployeeId;
    }

    public Integer getPremiseId() {
        return premiseId;
    }
}
