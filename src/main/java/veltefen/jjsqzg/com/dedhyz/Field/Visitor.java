/*
 * Holds one visitor record as a flat, mutable bean. It stores int ids for house, community,
 * building and floor, the visitor's name, contact and document details, a car number, pass, QR and
 * barcode strings, and a validity window. Every accessor reads or writes one field with no
 * validation, and unlike several neighbouring classes it does not extend BaseEntity.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

public class Visitor {

    /**
     * An int, so an unset id reads 0 rather than null; code that treats 0 as missing must keep
     * that in mind for every int id field here.
     */
    private int VisitID;
    private String VisitName;
    private String Certificates;
    private String CertificatesNo;
    /**
     * House, community, building and floor ids are stored independently; nothing here checks that
     * they belong to one another.
     */
    private int HouseID;
    private int CommunityID;
    private String ContactPhone;
    /**
     * Times and dates in this class are plain strings, so any comparison or formatting needs
     * parsing by the caller.
     */
    private String VisitTime;
    private String Creator;
    private String CreateDate;
    private String Remark;
    private int BuildingID;
    private int FloorID;
    private String CarNo;
    /**
     * Pass, qrcode and barcode are held as opaque strings with no checking or encoding applied
     * here.
     */
    private String pass;
    private String qrcode;
    private String barcode;
    /**
     * validityStart and validityEnd are separate strings; nothing enforces that the start comes
     * before the end.
     */
    private String validityStart;
    private String validityEnd;
    private String Sex;
    /**
     * CommunityName is stored alongside CommunityID with no link between them, so changing one
     * does not update the other.
     */
    private String CommunityName;

    public int getVisitID() {
        return VisitID;
    }

    public void setVisitID(int VisitID) {
        this.VisitID = VisitID;
    }

    public String getVisitName() {
        return VisitName;
    }

    public void setVisitName(String VisitName) {
        this.VisitName = VisitName;
    }

    public String getCertificates() {
        return Certificates;
    }

    public void setCertificates(String Certificates) {
        this.Certificates = Certificates;
    }

    public String getCertificatesNo() {
        return CertificatesNo;
    }

    public void setCertificatesNo(String CertificatesNo) {
        this.CertificatesNo = CertificatesNo;
    }

    public int getHouseID() {
        return HouseID;
    }

    public void setHouseID(int HouseID) {
        this.HouseID = HouseID;
    }

    public int getCommunityID() {
        return CommunityID;
    }

    public void setCommunityID(int CommunityID) {
        this.CommunityID = CommunityID;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String ContactPhone) {
        this.ContactPhone = ContactPhone;
    }

    public String getVisitTime() {
        return VisitTime;
    }

    public void setVisitTime(String VisitTime) {
        this.VisitTime = VisitTime;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String Creator) {
        this.Creator = Creator;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getBuildingID() {
        return BuildingID;
    }

    public void setBuildingID(int BuildingID) {
        this.BuildingID = BuildingID;
    }

    public int getFloorID() {
        return FloorID;
    }

    public void setFloorID(int FloorID) {
        this.FloorID = FloorID;
    }

    public String getCarNo() {
        return CarNo;
    }

    public void setCarNo(String CarNo) {
        this.CarNo = CarNo;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getValidityStart() {
        return validityStart;
    }

    public void setValidityStart(String validityStart) {
        this.validityStart = validityStart;
    }

    public String getValidityEnd() {
        return validityEnd;
    }

    public void setValidityEnd(String validityEnd) {
        this.validityEnd = validityEnd;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getCommunityName() {
        return CommunityName;
    }

    public void setCommunityName(String CommunityName) {
        this.CommunityName = CommunityName;
    }
}
