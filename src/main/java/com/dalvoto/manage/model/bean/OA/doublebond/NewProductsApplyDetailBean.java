/*
 * Holds the detail of one new-product application as a flat set of text values covering the
 * applicant, production specs, packaging and review opinions. It has no behaviour beyond storing
 * and returning them. Every field is a String and is written only through its setter, which stores
 * the argument as given, with no trimming, parsing or checking. Almost every getter turns a stored
 * null into an empty string, so code that reads the bean gets "" for any value that was never set;
 * getDepartName is the only getter that returns the stored value unchanged. Instances share no
 * state and need no call order: any getter may be called before its setter.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

/**
 * Mutable and without synchronization, so one instance is meant to be filled and read by one
 * thread at a time unless the caller guards it. No constructor is declared, so the default
 * no-argument one leaves every field null until a setter runs.
 */
public class NewProductsApplyDetailBean {
    // ------------- 基本信息需要
    private String applyNo;
    /**
     * Kept as text rather than a date type, so its format is whatever the caller set;
     * getCreateTime hands it back as is, or "" when it was never set.
     */
    private String createTime;
    private String companyName;
    private String departName;
    private String emplName;

    // -------------生产方面  需要
    private String designName;
    private String productName;
    private String material;
    private String materialName;
    private String cupOutside;	//杯口外径
    /**
     * Dimensions such as this, cupOutside, cupwallThick and weight are free text with no unit or
     * number check, so "80" and "80mm" are both accepted and returned exactly as set.
     */
    private String height;
    private String cupwallThick;
    private String overflowVolume;	//溢边容量
    private String weight;
    private String color;
    private String liningFilmRequire;	//内膜要求
    private String liningFilmRequireName;
    private String liningFilmSpecs;	//内膜素材厚度规格
    private String technology;
    private String temperature;
    private String equipment;
    private String capacity;
    private String capacityName;
    private String technologyName;
    private String equipmentName;
    /**
     * The value is text and is never parsed here, so any conversion to days or dates has to happen
     * in the code that reads it, which must also handle the "" returned when it is unset.
     */
    private String supplyDate;	//供应商原材料备货周期
    private String productProcess;
    private String productProcessName;
    private String mouldCost;

    /**
     * Both completion times are plain strings with no format check. Their accessors keep these
     * exact spellings, so bean property names derived from them do too.
     */
    private String mouldComplateTime;
    private String skillComplateTime;

    private String materialQuality;
    private String materialQualityName;
    private String materielCode;

    private String baggingPlan;
    private String customerName;
    private String customerNominate;
    private String certificate;	//认证
    private String certificateName;
    private String environment;
    private String environmentName;
    private String addType;
    private String addTypeName;
    private String isDieSinking;
    private String isDieSinkingName;
    private String selfMade;	//是否自制
    private String selfMadeName;
    private String serialNum;
    private String cartonNo;	//外箱代码
    private String cartonType;	//外箱类型
    private String cartonTypeName;
    private String cartonSpecs;	//外箱规格
    private String perBagNum;
    private String packingNum;
    private String sealingBox;	//封箱方式
    private String sealingBoxName;

    private String adhesiveType;	//贴标类型
    private String adhesiveTypeName;

    private String benefitAssess;	//效益评估
    private String isAllow;	//纸箱是否允许喷码
    private String isAllowName;
    private String isPaste;	//纸箱是否允许粘标
    private String isPasteName;
    private String syntheticalOpinion;	//综合意见

    /**
     * calliperRadius and caliberRadius are two separate fields with their own accessors; a value
     * set on one is not visible through the other.
     */
    private String calliperRadius;

    /**
     * Identifiers are strings as well, so an unset one reads back as "" rather than null, and a
     * test for a missing id has to check for an empty string, since a null comparison on the
     * getter's result is never true.
     */
    private String userID;
    private String id;
    private String companyID;
    private String emplID;
    private String cooperate;
    private String cooperateName;
    private String otherExplain;

    private String caliberRadius;
    private String sheetSpecs;
    private String otherDesc;

    /**
     * attachId and picturePath are stored independently; setting one does not fill in or clear the
     * other.
     */
    private String attachId;
    private String picturePath;	//图片附件
    private String design;

    /**
     * Returns "" when the field is null, the same substitution almost every getter here makes. A
     * stored empty string also reads as "", so through the getter an unset field and one set to ""
     * look alike: setMaterialQuality(null) and setMaterialQuality("") both make this return "".
     */
    public String getMaterialQuality() {
        return materialQuality==null?"":materialQuality;
    }

    /**
     * Stores the argument unchanged, null included; the null only becomes "" on the way out
     * through the getter.
     */
    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public String getMaterielCode() {
        return materielCode==null?"":materielCode;
    }

    public void setMaterielCode(String materielCode) {
        this.materielCode = materielCode;
    }

    public String getCompanyName() {
        return companyName==null?"":companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSelfMade() {
        return selfMade==null?"":selfMade;
    }

    public void setSelfMade(String selfMade) {
        this.selfMade = selfMade;
    }

    public String getCertificateName() {
        return certificateName==null?"":certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCustomerNominate() {
        return customerNominate==null?"":customerNominate;
    }

    public void setCustomerNominate(String customerNominate) {
        this.customerNominate = customerNominate;
    }

    /**
     * Flags such as this one, selfMade, isAllow and isPaste are strings, not booleans, so the
     * values they hold are whatever the caller chose; an unset flag reads as "", which matches
     * neither a yes nor a no value a caller might compare against.
     */
    public String getIsDieSinking() {
        return isDieSinking==null?"":isDieSinking;
    }

    public void setIsDieSinking(String isDieSinking) {
        this.isDieSinking = isDieSinking;
    }

    public String getIsAllowName() {
        return isAllowName==null?"":isAllowName;
    }

    public void setIsAllowName(String isAllowName) {
        this.isAllowName = isAllowName;
    }

    /**
     * Returns "" for an unset user, so a caller that needs to tell an anonymous record from a real
     * user must check isEmpty on the result.
     */
    public String getUserID() {
        return userID==null?"":userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getProductName() {
        return productName==null?"":productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCompanyID() {
        return companyID==null?"":companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getProductProcess() {
        return productProcess==null?"":productProcess;
    }

    public void setProductProcess(String productProcess) {
        this.productProcess = productProcess;
    }

    public String getEnvironmentName() {
        return environmentName==null?"":environmentName;
    }

    public void setEnvironmentName(String environmentName) {
        this.environmentName = environmentName;
    }

    public String getEquipmentName() {
        return equipmentName==null?"":equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getBaggingPlan() {
        return baggingPlan==null?"":baggingPlan;
    }

    public void setBaggingPlan(String baggingPlan) {
        this.baggingPlan = baggingPlan;
    }

    /**
     * An unset id comes back as "", which callers deciding whether the record is new must treat as
     * no id.
     */
    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCalliperRadius() {
        return calliperRadius==null?"":calliperRadius;
    }

    public void setCalliperRadius(String calliperRadius) {
        this.calliperRadius = calliperRadius;
    }

    public String getAdhesiveType() {
        return adhesiveType==null?"":adhesiveType;
    }

    public void setAdhesiveType(String adhesiveType) {
        this.adhesiveType = adhesiveType;
    }

    public String getSealingBox() {
        return sealingBox==null?"":sealingBox;
    }

    public void setSealingBox(String sealingBox) {
        this.sealingBox = sealingBox;
    }

    public String getCaliberRadius() {
        return caliberRadius==null?"":caliberRadius;
    }

    public void setCaliberRadius(String caliberRadius) {
        this.caliberRadius = caliberRadius;
    }

    /**
     * No trimming is done, so setHeight(" 80 ") makes this return " 80 " with both spaces kept;
     * any comparison or parsing must trim first.
     */
    public String getHeight() {
        return height==null?"":height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getLiningFilmRequire() {
        return liningFilmRequire==null?"":liningFilmRequire;
    }

    public void setLiningFilmRequire(String liningFilmRequire) {
        this.liningFilmRequire = liningFilmRequire;
    }

    public String getSerialNum() {
        return serialNum==null?"":serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getIsDieSinkingName() {
        return isDieSinkingName==null?"":isDieSinkingName;
    }

    public void setIsDieSinkingName(String isDieSinkingName) {
        this.isDieSinkingName = isDieSinkingName;
    }

    public String getIsPasteName() {
        return isPasteName==null?"":isPasteName;
    }

    public void setIsPasteName(String isPasteName) {
        this.isPasteName = isPasteName;
    }

    public String getMaterialQualityName() {
        return materialQualityName==null?"":materialQualityName;
    }

    public void setMaterialQualityName(String materialQualityName) {
        this.materialQualityName = materialQualityName;
    }

    public String getAdhesiveTypeName() {
        return adhesiveTypeName==null?"":adhesiveTypeName;
    }

    public void setAdhesiveTypeName(String adhesiveTypeName) {
        this.adhesiveTypeName = adhesiveTypeName;
    }

    /**
     * Weight is returned as stored text; arithmetic needs parsing, and "" from an unset field
     * makes Double.parseDouble throw NumberFormatException.
     */
    public String getWeight() {
        return weight==null?"":weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getEquipment() {
        return equipment==null?"":equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getSupplyDate() {
        return supplyDate==null?"":supplyDate;
    }

    public void setSupplyDate(String supplyDate) {
        this.supplyDate = supplyDate;
    }

    public String getCustomerName() {
        return customerName==null?"":customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Counts such as this and packingNum are text. Working out a total, say 50 per bag with 20
     * bags per box giving 1000, needs Integer.parseInt on each value, and an unset one returns "",
     * which parseInt rejects with NumberFormatException.
     */
    public String getPerBagNum() {
        return perBagNum==null?"":perBagNum;
    }

    public void setPerBagNum(String perBagNum) {
        this.perBagNum = perBagNum;
    }

    public String getMaterialName() {
        return materialName==null?"":materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getEmplID() {
        return emplID==null?"":emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getSealingBoxName() {
        return sealingBoxName==null?"":sealingBoxName;
    }

    public void setSealingBoxName(String sealingBoxName) {
        this.sealingBoxName = sealingBoxName;
    }

    public String getOtherExplain() {
        return otherExplain==null?"":otherExplain;
    }

    public void setOtherExplain(String otherExplain) {
        this.otherExplain = otherExplain;
    }

    public String getSelfMadeName() {
        return selfMadeName==null?"":selfMadeName;
    }

    public void setSelfMadeName(String selfMadeName) {
        this.selfMadeName = selfMadeName;
    }

    public String getAddTypeName() {
        return addTypeName==null?"":addTypeName;
    }

    public void setAddTypeName(String addTypeName) {
        this.addTypeName = addTypeName;
    }

    public String getOtherDesc() {
        return otherDesc==null?"":otherDesc;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    /**
     * Free-text assessment returned as stored; any length or content limit is not enforced here.
     */
    public String getBenefitAssess() {
        return benefitAssess==null?"":benefitAssess;
    }

    public void setBenefitAssess(String benefitAssess) {
        this.benefitAssess = benefitAssess;
    }

    public String getLiningFilmSpecs() {
        return liningFilmSpecs==null?"":liningFilmSpecs;
    }

    public void setLiningFilmSpecs(String liningFilmSpecs) {
        this.liningFilmSpecs = liningFilmSpecs;
    }

    public String getColor() {
        return color==null?"":color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getProductProcessName() {
        return productProcessName==null?"":productProcessName;
    }

    public void setProductProcessName(String productProcessName) {
        this.productProcessName = productProcessName;
    }

    public String getCapacityName() {
        return capacityName==null?"":capacityName;
    }

    public void setCapacityName(String capacityName) {
        this.capacityName = capacityName;
    }

    public String getCooperate() {
        return cooperate==null?"":cooperate;
    }

    public void setCooperate(String cooperate) {
        this.cooperate = cooperate;
    }

    public String getCertificate() {
        return certificate==null?"":certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getIsPaste() {
        return isPaste==null?"":isPaste;
    }

    public void setIsPaste(String isPaste) {
        this.isPaste = isPaste;
    }

    public String getCartonSpecs() {
        return cartonSpecs==null?"":cartonSpecs;
    }

    public void setCartonSpecs(String cartonSpecs) {
        this.cartonSpecs = cartonSpecs;
    }

    public String getIsAllow() {
        return isAllow==null?"":isAllow;
    }

    public void setIsAllow(String isAllow) {
        this.isAllow = isAllow;
    }

    public String getCupwallThick() {
        return cupwallThick==null?"":cupwallThick;
    }

    public void setCupwallThick(String cupwallThick) {
        this.cupwallThick = cupwallThick;
    }

    public String getSkillComplateTime() {
        return skillComplateTime==null?"":skillComplateTime;
    }

    public void setSkillComplateTime(String skillComplateTime) {
        this.skillComplateTime = skillComplateTime;
    }

    public String getCapacity() {
        return capacity==null?"":capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    /**
     * The opinion text is kept verbatim, including line breaks or leading spaces, and is "" until
     * its setter is called with a non-null value.
     */
    public String getSyntheticalOpinion() {
        return syntheticalOpinion==null?"":syntheticalOpinion;
    }

    public void setSyntheticalOpinion(String syntheticalOpinion) {
        this.syntheticalOpinion = syntheticalOpinion;
    }

    public String getCartonNo() {
        return cartonNo==null?"":cartonNo;
    }

    public void setCartonNo(String cartonNo) {
        this.cartonNo = cartonNo;
    }

    public String getDesignName() {
        return designName==null?"":designName;
    }

    public void setDesignName(String designName) {
        this.designName = designName;
    }

    /**
     * Cost is text, so summing or comparing costs means parsing it first; "" from an unset field
     * makes Double.parseDouble throw NumberFormatException, so callers should check for it.
     */
    public String getMouldCost() {
        return mouldCost==null?"":mouldCost;
    }

    public void setMouldCost(String mouldCost) {
        this.mouldCost = mouldCost;
    }

    public String getPackingNum() {
        return packingNum==null?"":packingNum;
    }

    public void setPackingNum(String packingNum) {
        this.packingNum = packingNum;
    }

    public String getCartonType() {
        return cartonType==null?"":cartonType;
    }

    public void setCartonType(String cartonType) {
        this.cartonType = cartonType;
    }

    public String getSheetSpecs() {
        return sheetSpecs==null?"":sheetSpecs;
    }

    public void setSheetSpecs(String sheetSpecs) {
        this.sheetSpecs = sheetSpecs;
    }

    public String getMouldComplateTime() {
        return mouldComplateTime==null?"":mouldComplateTime;
    }

    public void setMouldComplateTime(String mouldComplateTime) {
        this.mouldComplateTime = mouldComplateTime;
    }

    public String getDesign() {
        return design==null?"":design;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public String getTemperature() {
        return temperature==null?"":temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTechnologyName() {
        return technologyName==null?"":technologyName;
    }

    public void setTechnologyName(String technologyName) {
        this.technologyName = technologyName;
    }

    public String getEmplName() {
        return emplName==null?"":emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getAttachId() {
        return attachId==null?"":attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    /**
     * The path is stored as given, with no check that it exists or has any particular form; "" is
     * returned when none was set.
     */
    public String getPicturePath() {
        return picturePath==null?"":picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    /**
     * Unlike the other getters, this returns the field without substitution, so an unset
     * department gives null rather than "", and callers that call methods on the result must check
     * for null first.
     */
    public String getDepartName() {
        return departName;
    }

    /**
     * Stores the argument unchanged; passing null here makes getDepartName return null, not "".
     */
    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getCooperateName() {
        return cooperateName==null?"":cooperateName;
    }

    public void setCooperateName(String cooperateName) {
        this.cooperateName = cooperateName;
    }

    public String getCartonTypeName() {
        return cartonTypeName==null?"":cartonTypeName;
    }

    public void setCartonTypeName(String cartonTypeName) {
        this.cartonTypeName = cartonTypeName;
    }

    public String getOverflowVolume() {
        return overflowVolume==null?"":overflowVolume;
    }

    public void setOverflowVolume(String overflowVolume) {
        this.overflowVolume = overflowVolume;
    }

    public String getTechnology() {
        return technology==null?"":technology;
    }

    public void setTechnology(String technology) {
        this.technology = technology;
    }

    public String getAddType() {
        return addType==null?"":addType;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }

    public String getEnvironment() {
        return environment==null?"":environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getMaterial() {
        return material==null?"":material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    /**
     * Returned as the exact string given to setCreateTime; sorting these values sorts them as
     * text, which matches time order only if every value uses the same fixed-width format.
     */
    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The application number is returned as given or as "" when unset; nothing here ensures it is
     * unique among applications.
     */
    public String getApplyNo() {
        return applyNo==null?"":applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getCupOutside() {
        return cupOutside==null?"":cupOutside;
    }

    public void setCupOutside(String cupOutside) {
        this.cupOutside = cupOutside;
    }

    /**
     * Returns "" when unset, as do the other getters; it is read independently of
     * liningFilmRequire, so the two can disagree if only one was set.
     */
    public String getLiningFilmRequireName() {
        return liningFilmRequireName==null?"":liningFilmRequireName;
    }

    public void setLiningFilmRequireName(String liningFilmRequireName) {
        this.liningFilmRequireName = liningFilmRequireName;
    }
}
