/*
 * Holds one detail record of a product standard application as a flat set of text fields, each
 * with a getter and a setter and no other logic. Every value is a String, including measurements,
 * tolerances, identifiers and the creation time, so any parsing, unit handling or validation
 * happens in the code that fills or reads the bean. Nearly every getter turns an unset (null)
 * field into the empty string, so readers get "" rather than null; getDepartName is the one getter
 * that returns the stored value unchanged. The setters store exactly what they are given, and no
 * method touches any field but its own, so no call order is required.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

/**
 * No constructor is declared, so only the implicit no-argument one exists and a new instance
 * starts with every field null; read through the getters, that shows as "" for every field except
 * departName. equals and hashCode are not overridden, so two instances holding the same values are
 * still different keys in a HashSet or HashMap, and comparing two records means comparing their
 * fields. Instances are mutable and use no synchronization, so sharing one across threads needs
 * outside coordination.
 */
public class ProductStandard_CPApplyDetailBean {
    /**
     * Returns "" when the field is unset. After new ProductStandard_CPApplyDetailBean(),
     * getB_CaliberTolerance() gives ""; after setB_CaliberTolerance("0.2") it gives "0.2"; after
     * setB_CaliberTolerance(null) it gives "" again. Every other getter with the same null check
     * follows this pattern.
     */
    public String getB_CaliberTolerance() {
        return b_CaliberTolerance == null ? "" : b_CaliberTolerance;
    }

    /**
     * Stores the argument as is, with no trimming, null check or format check. Because the getter
     * maps null to "", a caller reading the value back cannot tell a field set to "" from one that
     * was never set or was set to null.
     */
    public void setB_CaliberTolerance(String b_CaliberTolerance) {
        this.b_CaliberTolerance = b_CaliberTolerance;
    }

    /**
     * Tolerance fields are stored apart from the field they are paired with by name, such as
     * b_Caliber with b_CaliberTolerance and b_Weight with b_WeightTolerance. Nothing here checks
     * one against the other or requires both to be set.
     */
    public String getB_Tolerance() {
        return b_Tolerance == null ? "" : b_Tolerance;
    }

    public void setB_Tolerance(String b_Tolerance) {
        this.b_Tolerance = b_Tolerance;
    }

    /**
     * Most measurement fields come in a b_ and a c_ version, as with c_Height here and b_Height
     * below. The two are independent fields, so setting one never changes the other, and each must
     * be filled on its own.
     */
    public String getC_Height() {
        return c_Height == null ? "" : c_Height;
    }

    public void setC_Height(String c_Height) {
        this.c_Height = c_Height;
    }

    public String getC_Volume() {
        return c_Volume == null ? "" : c_Volume;
    }

    public void setC_Volume(String c_Volume) {
        this.c_Volume = c_Volume;
    }

    public String getB_Height() {
        return b_Height == null ? "" : b_Height;
    }

    public void setB_Height(String b_Height) {
        this.b_Height = b_Height;
    }

    public String getB_Color() {
        return b_Color == null ? "" : b_Color;
    }

    public void setB_Color(String b_Color) {
        this.b_Color = b_Color;
    }

    /**
     * The bean keeps b_SpecsType and b_SpecsTypeName side by side, and neither setter updates the
     * other. A caller that changes one has to set the other as well, or the two will disagree when
     * read back.
     */
    public String getB_SpecsTypeName() {
        return b_SpecsTypeName == null ? "" : b_SpecsTypeName;
    }

    public void setB_SpecsTypeName(String b_SpecsTypeName) {
        this.b_SpecsTypeName = b_SpecsTypeName;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getB_CupOutside() {
        return b_CupOutside == null ? "" : b_CupOutside;
    }

    public void setB_CupOutside(String b_CupOutside) {
        this.b_CupOutside = b_CupOutside;
    }

    public String getC_CupWallThickness() {
        return c_CupWallThickness == null ? "" : c_CupWallThickness;
    }

    public void setC_CupWallThickness(String c_CupWallThickness) {
        this.c_CupWallThickness = c_CupWallThickness;
    }

    public String getC_CartonNo() {
        return c_CartonNo == null ? "" : c_CartonNo;
    }

    public void setC_CartonNo(String c_CartonNo) {
        this.c_CartonNo = c_CartonNo;
    }

    public String getUserID() {
        return userID == null ? "" : userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getSpecs() {
        return specs == null ? "" : specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getCompanyID() {
        return companyID == null ? "" : companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getB_MouldName() {
        return b_MouldName == null ? "" : b_MouldName;
    }

    public void setB_MouldName(String b_MouldName) {
        this.b_MouldName = b_MouldName;
    }

    public String getProductTypeName() {
        return productTypeName == null ? "" : productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getB_CupWallThickness() {
        return b_CupWallThickness == null ? "" : b_CupWallThickness;
    }

    public void setB_CupWallThickness(String b_CupWallThickness) {
        this.b_CupWallThickness = b_CupWallThickness;
    }

    public String getB_Adhesive() {
        return b_Adhesive == null ? "" : b_Adhesive;
    }

    public void setB_Adhesive(String b_Adhesive) {
        this.b_Adhesive = b_Adhesive;
    }

    /**
     * id, serialNum and standardNo are plain text with no uniqueness or format check here. An
     * unset id reads as "", so code that tests getId() for null to spot a new record never sees
     * null and has to test for the empty string instead.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getB_CalipersTolerance() {
        return b_CalipersTolerance == null ? "" : b_CalipersTolerance;
    }

    public void setB_CalipersTolerance(String b_CalipersTolerance) {
        this.b_CalipersTolerance = b_CalipersTolerance;
    }

    public String getB_Other() {
        return b_Other == null ? "" : b_Other;
    }

    public void setB_Other(String b_Other) {
        this.b_Other = b_Other;
    }

    public String getC_CaliberTolerance() {
        return c_CaliberTolerance == null ? "" : c_CaliberTolerance;
    }

    public void setC_CaliberTolerance(String c_CaliberTolerance) {
        this.c_CaliberTolerance = c_CaliberTolerance;
    }

    public String getC_Other() {
        return c_Other == null ? "" : c_Other;
    }

    public void setC_Other(String c_Other) {
        this.c_Other = c_Other;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getC_Code() {
        return c_Code == null ? "" : c_Code;
    }

    public void setC_Code(String c_Code) {
        this.c_Code = c_Code;
    }

    public String getNatureName() {
        return natureName == null ? "" : natureName;
    }

    public void setNatureName(String natureName) {
        this.natureName = natureName;
    }

    public String getC_Caliber() {
        return c_Caliber == null ? "" : c_Caliber;
    }

    public void setC_Caliber(String c_Caliber) {
        this.c_Caliber = c_Caliber;
    }

    public String getC_WeightTolerance() {
        return c_WeightTolerance == null ? "" : c_WeightTolerance;
    }

    public void setC_WeightTolerance(String c_WeightTolerance) {
        this.c_WeightTolerance = c_WeightTolerance;
    }

    public String getCustomerName() {
        return customerName == null ? "" : customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getStandardNo() {
        return standardNo == null ? "" : standardNo;
    }

    public void setStandardNo(String standardNo) {
        this.standardNo = standardNo;
    }

    public String getEmplID() {
        return emplID == null ? "" : emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getB_CartonNo() {
        return b_CartonNo == null ? "" : b_CartonNo;
    }

    public void setB_CartonNo(String b_CartonNo) {
        this.b_CartonNo = b_CartonNo;
    }

    public String getC_PackingNum() {
        return c_PackingNum == null ? "" : c_PackingNum;
    }

    public void setC_PackingNum(String c_PackingNum) {
        this.c_PackingNum = c_PackingNum;
    }

    public String getB_OverflowVolume() {
        return b_OverflowVolume == null ? "" : b_OverflowVolume;
    }

    public void setB_OverflowVolume(String b_OverflowVolume) {
        this.b_OverflowVolume = b_OverflowVolume;
    }

    public String getExecStandard() {
        return execStandard == null ? "" : execStandard;
    }

    public void setExecStandard(String execStandard) {
        this.execStandard = execStandard;
    }

    public String getB_PackingNum() {
        return b_PackingNum == null ? "" : b_PackingNum;
    }

    public void setB_PackingNum(String b_PackingNum) {
        this.b_PackingNum = b_PackingNum;
    }

    public String getC_Technology() {
        return c_Technology == null ? "" : c_Technology;
    }

    public void setC_Technology(String c_Technology) {
        this.c_Technology = c_Technology;
    }

    public String getC_Adhesive() {
        return c_Adhesive == null ? "" : c_Adhesive;
    }

    public void setC_Adhesive(String c_Adhesive) {
        this.c_Adhesive = c_Adhesive;
    }

    public String getB_Certificate() {
        return b_Certificate == null ? "" : b_Certificate;
    }

    public void setB_Certificate(String b_Certificate) {
        this.b_Certificate = b_Certificate;
    }

    public String getB_CartonSpecs() {
        return b_CartonSpecs == null ? "" : b_CartonSpecs;
    }

    public void setB_CartonSpecs(String b_CartonSpecs) {
        this.b_CartonSpecs = b_CartonSpecs;
    }

    public String getC_Name() {
        return c_Name == null ? "" : c_Name;
    }

    public void setC_Name(String c_Name) {
        this.c_Name = c_Name;
    }

    public String getC_CartonSpecs() {
        return c_CartonSpecs == null ? "" : c_CartonSpecs;
    }

    public void setC_CartonSpecs(String c_CartonSpecs) {
        this.c_CartonSpecs = c_CartonSpecs;
    }

    /**
     * Weights and other numeric-looking values come back as text. Passing the "" returned for an
     * unset field to Double.parseDouble throws NumberFormatException, so emptiness has to be
     * checked before parsing.
     */
    public String getB_Weight() {
        return b_Weight == null ? "" : b_Weight;
    }

    public void setB_Weight(String b_Weight) {
        this.b_Weight = b_Weight;
    }

    public String getC_CalipersTolerance() {
        return c_CalipersTolerance == null ? "" : c_CalipersTolerance;
    }

    public void setC_CalipersTolerance(String c_CalipersTolerance) {
        this.c_CalipersTolerance = c_CalipersTolerance;
    }

    public String getC_Weight() {
        return c_Weight == null ? "" : c_Weight;
    }

    public void setC_Weight(String c_Weight) {
        this.c_Weight = c_Weight;
    }

    public String getB_Producemachine() {
        return b_Producemachine == null ? "" : b_Producemachine;
    }

    public void setB_Producemachine(String b_Producemachine) {
        this.b_Producemachine = b_Producemachine;
    }

    /**
     * This flag is a String, not a boolean, and whatever encoding callers store passes through
     * unchanged. An unset flag reads as "", which is neither a true nor a false value, and
     * b_IsCommName is not derived from it.
     */
    public String getB_IsComm() {
        return b_IsComm == null ? "" : b_IsComm;
    }

    public void setB_IsComm(String b_IsComm) {
        this.b_IsComm = b_IsComm;
    }

    public String getB_Calipers() {
        return b_Calipers == null ? "" : b_Calipers;
    }

    public void setB_Calipers(String b_Calipers) {
        this.b_Calipers = b_Calipers;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    /**
     * Unlike the other getters, this returns the field directly. On an instance where
     * setDepartName was never called, or was given null, it returns null: string concatenation
     * then produces the text "null", and calling a method such as trim() on the result throws
     * NullPointerException.
     */
    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getProductType() {
        return productType == null ? "" : productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getB_WeightTolerance() {
        return b_WeightTolerance == null ? "" : b_WeightTolerance;
    }

    public void setB_WeightTolerance(String b_WeightTolerance) {
        this.b_WeightTolerance = b_WeightTolerance;
    }

    public String getB_Code() {
        return b_Code == null ? "" : b_Code;
    }

    public void setB_Code(String b_Code) {
        this.b_Code = b_Code;
    }

    public String getC_HeightTolerance() {
        return c_HeightTolerance == null ? "" : c_HeightTolerance;
    }

    public void setC_HeightTolerance(String c_HeightTolerance) {
        this.c_HeightTolerance = c_HeightTolerance;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getB_HeightTolerance() {
        return b_HeightTolerance == null ? "" : b_HeightTolerance;
    }

    public void setB_HeightTolerance(String b_HeightTolerance) {
        this.b_HeightTolerance = b_HeightTolerance;
    }

    public String getC_Bagging() {
        return c_Bagging == null ? "" : c_Bagging;
    }

    public void setC_Bagging(String c_Bagging) {
        this.c_Bagging = c_Bagging;
    }

    /**
     * nature and natureName are set independently, in the same way as productType with
     * productTypeName. Reading getNatureName() gives only what a caller stored, never a name
     * looked up from getNature().
     */
    public String getNature() {
        return nature == null ? "" : nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getB_IsCommName() {
        return b_IsCommName == null ? "" : b_IsCommName;
    }

    public void setB_IsCommName(String b_IsCommName) {
        this.b_IsCommName = b_IsCommName;
    }

    public String getB_SpecsExplain() {
        return b_SpecsExplain == null ? "" : b_SpecsExplain;
    }

    public void setB_SpecsExplain(String b_SpecsExplain) {
        this.b_SpecsExplain = b_SpecsExplain;
    }

    public String getC_ProductPackRequire() {
        return c_ProductPackRequire == null ? "" : c_ProductPackRequire;
    }

    public void setC_ProductPackRequire(String c_ProductPackRequire) {
        this.c_ProductPackRequire = c_ProductPackRequire;
    }

    public String getC_Color() {
        return c_Color == null ? "" : c_Color;
    }

    public void setC_Color(String c_Color) {
        this.c_Color = c_Color;
    }

    public String getB_SealingBox() {
        return b_SealingBox == null ? "" : b_SealingBox;
    }

    public void setB_SealingBox(String b_SealingBox) {
        this.b_SealingBox = b_SealingBox;
    }

    public String getC_LiningFilm() {
        return c_LiningFilm == null ? "" : c_LiningFilm;
    }

    public void setC_LiningFilm(String c_LiningFilm) {
        this.c_LiningFilm = c_LiningFilm;
    }

    public String getExecStandardName() {
        return execStandardName == null ? "" : execStandardName;
    }

    public void setExecStandardName(String execStandardName) {
        this.execStandardName = execStandardName;
    }

    public String getB_Name() {
        return b_Name == null ? "" : b_Name;
    }

    public void setB_Name(String b_Name) {
        this.b_Name = b_Name;
    }

    public String getC_Calipers() {
        return c_Calipers == null ? "" : c_Calipers;
    }

    public void setC_Calipers(String c_Calipers) {
        this.c_Calipers = c_Calipers;
    }

    public String getMaterial() {
        return material == null ? "" : material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    /**
     * createTime is held as text, not as a date type. Sorting records by getCreateTime() therefore
     * compares strings character by character, which matches time order only if every value uses
     * the same fixed-width format; unset times read as "" and sort before all others.
     */
    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getB_SheetSpecs() {
        return b_SheetSpecs == null ? "" : b_SheetSpecs;
    }

    public void setB_SheetSpecs(String b_SheetSpecs) {
        this.b_SheetSpecs = b_SheetSpecs;
    }

    public String getB_SpecsType() {
        return b_SpecsType == null ? "" : b_SpecsType;
    }

    public void setB_SpecsType(String b_SpecsType) {
        this.b_SpecsType = b_SpecsType;
    }

    public String getB_Caliber() {
        return b_Caliber == null ? "" : b_Caliber;
    }

    public void setB_Caliber(String b_Caliber) {
        this.b_Caliber = b_Caliber;
    }

    public String getC_Certificate() {
        return c_Certificate == null ? "" : c_Certificate;
    }

    public void setC_Certificate(String c_Certificate) {
        this.c_Certificate = c_Certificate;
    }

    public String getC_SealingBox() {
        return c_SealingBox == null ? "" : c_SealingBox;
    }

    public void setC_SealingBox(String c_SealingBox) {
        this.c_SealingBox = c_SealingBox;
    }

    /**
     * The fields are declared after the methods, which Java allows, and their order has no effect
     * on behavior. Every field is private and initialized to null, so the null-to-"" conversion in
     * the getters is what callers see until a setter runs.
     */
    private String b_Height; // 高度、高度差、DIN高度

    private String c_Volume; // 容量ml、DIN硬度（度）无字段、流杯（s）无字段

    private String b_Tolerance; // 允差平、允差塔、允差高、允差低、允差
    private String b_CaliberTolerance;
    private String c_Height; // 塔高、坚挺度N、硬度0.25N、硬度0.5N、盐雾

    private String b_Color; // 颜色、流杯时间
    private String b_SpecsTypeName; // 规格型号名称
    private String companyName;
    private String b_CupOutside; // 杯身外径
    private String c_CupWallThickness; // 杯壁厚
    private String c_CartonNo; // 箱内数量
    private String userID; // 申请人
    private String specs; // 规格型号
    private String companyID; // 公司ID
    private String b_MouldName; // 模具
    private String productTypeName; // 产品类型
    private String b_CupWallThickness; // 杯壁厚
    private String b_Adhesive; // 粘合剂
    private String id;
    private String b_CalipersTolerance;
    private String b_Other; // 其他
    private String c_CaliberTolerance;
    private String c_Other; // 其它
    private String serialNum;
    private String c_Code; // 代码 产品外径和牙
    private String natureName; // 产品性质
    private String c_Caliber; // 直径max
    private String c_WeightTolerance; // 重量范围
    private String customerName; // 客户名称
    private String standardNo; // 标准单号
    private String emplID; // 创建人
    private String b_CartonNo; // 箱内数量
    private String c_PackingNum; // 包装数量
    private String b_OverflowVolume; // 溢流容量E2
    private String execStandard; // 执行标准
    private String b_PackingNum; // 包装规格
    private String c_Technology; // 技术改进点
    private String c_Adhesive; // 粘合剂
    private String b_Certificate; // 证书
    private String b_CartonSpecs; // 箱内规格
    private String c_Name;
    private String c_CartonSpecs; // 包装规格
    private String b_Weight; // 重量
    private String c_CalipersTolerance;
    private String c_Weight; // 重量
    private String b_Producemachine; // 生产机台
    private String b_IsComm; // 是否标准
    private String b_Calipers; // 尺寸塔竖线、尺寸卡莹/卡莹移置距离、脉冲强度、硬度（度）无字段
    private String emplName; // 姓名
    /**
     * This is the only field whose getter does not convert null to "". Code that switches from
     * reading other fields to this one has to handle a possible null.
     */
    private String departName; // 部门
    private String attachId;
    private String productType;
    private String b_WeightTolerance;
    private String b_Code;
    private String c_HeightTolerance;
    private String picturePath;
    private String b_HeightTolerance;
    private String c_Bagging; // 是否套袋
    private String nature;
    private String b_IsCommName;
    private String b_SpecsExplain;
    private String c_ProductPackRequire; // 包装要求
    private String c_Color; // 颜色
    private String b_SealingBox; // 封箱尺寸
    private String c_LiningFilm; // 内膜
    /**
     * This name is kept next to execStandard, and no code here derives one from the other, so the
     * two can disagree if only one is set. The same holds for b_IsCommName and b_IsComm above.
     */
    private String execStandardName;
    private String b_Name;
    private String c_Calipers;
    private String material;
    /**
     * Set only through setCreateTime, with no default value. A record built without it reads back
     * "" rather than the time the instance was created.
     */
    private String createTime;
    private String b_SheetSpecs; // 片材规格
    private String b_SpecsType; // 规格型号
    private String b_Caliber; // 直径
    private String c_Certificate; // 证书
    private String c_SealingBox; // 封箱尺寸

}
