/*
 * A plain data holder for one product-standard record: identity and ownership fields, product
 * dimensions and tolerances, packaging details, and four parallel formula blocks labelled A to D.
 * Every field is a String with a public getter and setter, so numbers, ids and flags are all kept
 * as text and nothing is parsed or checked here. Nearly all getters turn a null field into an
 * empty string, so readers of a freshly built or partly filled bean get "" rather than null. There
 * is no constructor logic, validation or cross-field rule: each setter writes only its own field,
 * and callers choose the order of calls.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

/**
 * Relies on the implicit no-argument constructor, so every field starts as null until a setter
 * runs. The class has no equals, hashCode or toString of its own, so two beans with the same
 * values are still different objects.
 */
public class ProductStandard_PCApplDetailBean {

	//id
	private String id;
	//序列号
	private String serialNum;
	//标准号
	private String standardNo;
	//类型id
	private String productType;
	//类型名称
	private String productTypeName;
	//规格
	private String specs;
	/**
	 * Kept next to natureName, but no code here links the two: setting one leaves the other
	 * unchanged, so callers must fill both.
	 */
	private String nature;
	/**
	 * Follows the same split as productType and productTypeName, and execStandard and
	 * execStandardName, where one value and its name are stored side by side.
	 */
	private String natureName;
	//原料
	private String material;
	//客户名称
	private String customerName;
	
	/**
	 * The six fields from here to departName are plain text like the rest. Nothing here ties
	 * companyID to companyName, or emplID to emplName, so each pair is only as consistent as the
	 * code that fills it.
	 */
	private String companyID;
	private String userID;
	private String emplID;
	private String companyName;
	private String emplName;
	private String departName;
	
	
	//执行标准（技术规范）
	private String execStandard;
	/**
	 * Set on its own through setExecStandardName; nothing fills it from execStandard.
	 */
	private String execStandardName;
	//创建时间
	private String createTime;
	
	//厚度
	private String thickness;
	//宽度
	private String width;
	//公差
	private String thicknessTolerance ;
	/**
	 * Held separately from thicknessTolerance, which has its own getter and setter, so the two
	 * tolerances can differ or be unset on their own.
	 */
	private String widthTolerance ;
	//纸管规格
	private String paperCylinder;
	//颜色
	private String color;
	//图片路径
	private String picturePath;
	//图片上传id
	private String attachId;
	//每托板数
	private String perPalletNum;
	//最大重量
	private String maxWeight;
	//最大外径
	private String maxDiameter;
	//托盘规格
	private String palletSizes;
	//模具名称
	private String b_MouldName;
	
	
	//A配方
	//原材料配比
	private String a_RawMaterialRatio;
	//侧料配比
	private String a_SideMaterialRatio;
	//色母配比
	private String a_ColorMasterRatio;
	//添加剂配比
	private String a_AdditionalRatio;
	//添加剂名称
	private String a_AdditionalName;
	//螺杆转速
	private String a_ScrewSpeed;
	//熔体泵转速
	private String a_MeltPumpSpeed;
	//备注
	private String a_Remark;
	
	
	
	//B配方
	//配方编号
	private String b_Code;
	//配方名称
	private String b_Name;
	//原材料配比
	private String b_RawMaterialRatio;
	//侧料配比
	private String b_SideMaterialRatio;
	//色母配比
	private String b_ColorMasterRatio;
	//添加剂配比
	private String b_AdditionalRatio;
	//添加剂名称
	private String b_AdditionalName;
	//螺杆转速
	private String b_ScrewSpeed;
	//熔体泵转速
	private String b_MeltPumpSpeed;
	//备注
	private String b_Remark;
	//是否发往市场部
	private String b_IsComm;
	/**
	 * The B block is the only formula block with this flag pair, plus b_Code and b_Name. The C and
	 * D blocks have no such fields.
	 */
	private String b_IsCommName;
	
	
	//C配方
	//原材料配比
	private String c_RawMaterialRatio;
	//侧料配比
	private String c_SideMaterialRatio;
	//色母配比
	private String c_ColorMasterRatio;
	//添加剂配比
	private String c_AdditionalRatio;
	//添加剂名称
	private String c_AdditionalName;
	//螺杆转速
	private String c_ScrewSpeed;
	//熔体泵转速
	private String c_MeltPumpSpeed;
	//备注
	private String c_Remark;
	

	
	//D配方
	//原材料配比
	private String d_RawMaterialRatio;
	//侧料配比
	private String d_SideMaterialRatio;
	//色母配比
	private String d_ColorMasterRatio;
	//添加剂配比
	private String d_AdditionalRatio;
	//添加剂名称
	private String d_AdditionalName;
	//螺杆转速
	private String d_ScrewSpeed;
	//不带熔体泵摸出的辊筒机螺杆转速
	private String d_NoMeltPump;
	//备注
	private String d_Remark;	
	
	/**
	 * The ternary is the null guard that nearly every getter repeats: after
	 * setB_RawMaterialRatio(null), or on a new bean, this returns "" rather than null. Callers
	 * therefore cannot tell an unset field from one set to "" by reading it here.
	 */
	public String getB_RawMaterialRatio() {
		return b_RawMaterialRatio == null ? "": b_RawMaterialRatio;
	}
	/**
	 * Stores the argument exactly as given, with no trimming or checks. The null-to-empty change
	 * happens only when the getter reads the value.
	 */
	public void setB_RawMaterialRatio(String b_RawMaterialRatio) {
		this.b_RawMaterialRatio = b_RawMaterialRatio;
	}
	public String getB_MeltPumpSpeed() {
		return b_MeltPumpSpeed == null ? "": b_MeltPumpSpeed;
	}
	public void setB_MeltPumpSpeed(String b_MeltPumpSpeed) {
		this.b_MeltPumpSpeed = b_MeltPumpSpeed;
	}
	/**
	 * Thickness is text, so a value like "0.5" comes back unchanged and any arithmetic needs the
	 * caller to parse it. An unset thickness reads as "", not "0", so parsing the result of an
	 * empty bean fails unless the empty case is handled first.
	 */
	public String getThickness() {
		return thickness == null ? "": thickness;
	}
	public void setThickness(String thickness) {
		this.thickness = thickness;
	}
	public String getC_ScrewSpeed() {
		return c_ScrewSpeed == null ? "": c_ScrewSpeed;
	}
	public void setC_ScrewSpeed(String c_ScrewSpeed) {
		this.c_ScrewSpeed = c_ScrewSpeed;
	}
	/**
	 * Returns "" when unset, so string joins or page output never show the word null for a missing
	 * company.
	 */
	public String getCompanyName() {
		return companyName == null ? "": companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getB_SideMaterialRatio() {
		return b_SideMaterialRatio == null ? "": b_SideMaterialRatio;
	}
	public void setB_SideMaterialRatio(String b_SideMaterialRatio) {
		this.b_SideMaterialRatio = b_SideMaterialRatio;
	}
	/**
	 * The user, company and employee ids all come back as "" when missing, so a presence check
	 * must test isEmpty() and not compare with null.
	 */
	public String getUserID() {
		return userID == null ? "": userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	public String getSpecs() {
		return specs == null ? "": specs;
	}
	public void setSpecs(String specs) {
		this.specs = specs;
	}
	public String getC_RawMaterialRatio() {
		return c_RawMaterialRatio == null ? "": c_RawMaterialRatio;
	}
	public void setC_RawMaterialRatio(String c_RawMaterialRatio) {
		this.c_RawMaterialRatio = c_RawMaterialRatio;
	}
	public String getCompanyID() {
		return companyID == null ? "": companyID;
	}
	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}
	public String getC_SideMaterialRatio() {
		return c_SideMaterialRatio == null ? "": c_SideMaterialRatio;
	}
	public void setC_SideMaterialRatio(String c_SideMaterialRatio) {
		this.c_SideMaterialRatio = c_SideMaterialRatio;
	}
	public String getB_AdditionalName() {
		return b_AdditionalName == null ? "": b_AdditionalName;
	}
	public void setB_AdditionalName(String b_AdditionalName) {
		this.b_AdditionalName = b_AdditionalName;
	}
	public String getPalletSizes() {
		return palletSizes == null ? "": palletSizes;
	}
	public void setPalletSizes(String palletSizes) {
		this.palletSizes = palletSizes;
	}
	/**
	 * This field is declared among the packaging fields, not in the B formula block, even though
	 * it carries the b_ prefix. Its getter follows the usual null-to-empty rule.
	 */
	public String getB_MouldName() {
		return b_MouldName == null ? "": b_MouldName;
	}
	public void setB_MouldName(String b_MouldName) {
		this.b_MouldName = b_MouldName;
	}
	public String getProductTypeName() {
		return productTypeName == null ? "": productTypeName;
	}
	public void setProductTypeName(String productTypeName) {
		this.productTypeName = productTypeName;
	}
	/**
	 * A bean with no id set reads as "" here, so code that tells new records from stored ones by
	 * the id has to test for the empty string.
	 */
	public String getId() {
		return id == null ? "": id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * The A, B and C blocks each have a melt pump speed. The D block has d_NoMeltPump in its
	 * place, so code that loops over the blocks cannot assume the same getters exist for all four.
	 */
	public String getC_MeltPumpSpeed() {
		return c_MeltPumpSpeed == null ? "": c_MeltPumpSpeed;
	}
	public void setC_MeltPumpSpeed(String c_MeltPumpSpeed) {
		this.c_MeltPumpSpeed = c_MeltPumpSpeed;
	}
	public String getSerialNum() {
		return serialNum == null ? "": serialNum;
	}
	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}
	public String getPerPalletNum() {
		return perPalletNum == null ? "": perPalletNum;
	}
	public void setPerPalletNum(String perPalletNum) {
		this.perPalletNum = perPalletNum;
	}
	public String getNatureName() {
		return natureName == null ? "": natureName;
	}
	public void setNatureName(String natureName) {
		this.natureName = natureName;
	}
	public String getPaperCylinder() {
		return paperCylinder == null ? "": paperCylinder;
	}
	public void setPaperCylinder(String paperCylinder) {
		this.paperCylinder = paperCylinder;
	}
	public String getMaxDiameter() {
		return maxDiameter == null ? "": maxDiameter;
	}
	public void setMaxDiameter(String maxDiameter) {
		this.maxDiameter = maxDiameter;
	}
	/**
	 * Ratios are free text with no format enforced, for example a list of parts or a percentage,
	 * so whatever the caller stored comes back as it was written.
	 */
	public String getA_ColorMasterRatio() {
		return a_ColorMasterRatio == null ? "": a_ColorMasterRatio;
	}
	public void setA_ColorMasterRatio(String a_ColorMasterRatio) {
		this.a_ColorMasterRatio = a_ColorMasterRatio;
	}
	/**
	 * The D block mirrors A and C for the ratio and additive fields, and its getters follow the
	 * same null-to-empty rule.
	 */
	public String getD_RawMaterialRatio() {
		return d_RawMaterialRatio == null ? "": d_RawMaterialRatio;
	}
	public void setD_RawMaterialRatio(String d_RawMaterialRatio) {
		this.d_RawMaterialRatio = d_RawMaterialRatio;
	}
	public String getStandardNo() {
		return standardNo == null ? "": standardNo;
	}
	public void setStandardNo(String standardNo) {
		this.standardNo = standardNo;
	}
	public String getCustomerName() {
		return customerName == null ? "": customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getD_AdditionalName() {
		return d_AdditionalName == null ? "": d_AdditionalName;
	}
	public void setD_AdditionalName(String d_AdditionalName) {
		this.d_AdditionalName = d_AdditionalName;
	}
	public String getEmplID() {
		return emplID == null ? "": emplID;
	}
	public void setEmplID(String emplID) {
		this.emplID = emplID;
	}
	public String getC_AdditionalRatio() {
		return c_AdditionalRatio == null ? "": c_AdditionalRatio;
	}
	public void setC_AdditionalRatio(String c_AdditionalRatio) {
		this.c_AdditionalRatio = c_AdditionalRatio;
	}
	public String getExecStandard() {
		return execStandard == null ? "": execStandard;
	}
	public void setExecStandard(String execStandard) {
		this.execStandard = execStandard;
	}
	public String getA_RawMaterialRatio() {
		return a_RawMaterialRatio == null ? "": a_RawMaterialRatio;
	}
	public void setA_RawMaterialRatio(String a_RawMaterialRatio) {
		this.a_RawMaterialRatio = a_RawMaterialRatio;
	}
	public String getA_SideMaterialRatio() {
		return a_SideMaterialRatio == null ? "": a_SideMaterialRatio;
	}
	public void setA_SideMaterialRatio(String a_SideMaterialRatio) {
		this.a_SideMaterialRatio = a_SideMaterialRatio;
	}
	public String getColor() {
		return color == null ? "": color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getD_ColorMasterRatio() {
		return d_ColorMasterRatio == null ? "": d_ColorMasterRatio;
	}
	public void setD_ColorMasterRatio(String d_ColorMasterRatio) {
		this.d_ColorMasterRatio = d_ColorMasterRatio;
	}
	public String getC_AdditionalName() {
		return c_AdditionalName == null ? "": c_AdditionalName;
	}
	public void setC_AdditionalName(String c_AdditionalName) {
		this.c_AdditionalName = c_AdditionalName;
	}
	public String getC_Remark() {
		return c_Remark == null ? "": c_Remark;
	}
	public void setC_Remark(String c_Remark) {
		this.c_Remark = c_Remark;
	}
	public String getD_Remark() {
		return d_Remark == null ? "": d_Remark;
	}
	public void setD_Remark(String d_Remark) {
		this.d_Remark = d_Remark;
	}
	public String getA_Remark() {
		return a_Remark == null ? "": a_Remark;
	}
	public void setA_Remark(String a_Remark) {
		this.a_Remark = a_Remark;
	}
	public String getB_Remark() {
		return b_Remark == null ? "": b_Remark;
	}
	public void setB_Remark(String b_Remark) {
		this.b_Remark = b_Remark;
	}
	public String getWidthTolerance() {
		return widthTolerance == null ? "": widthTolerance;
	}
	public void setWidthTolerance(String widthTolerance) {
		this.widthTolerance = widthTolerance;
	}
	public String getC_ColorMasterRatio() {
		return c_ColorMasterRatio == null ? "": c_ColorMasterRatio;
	}
	public void setC_ColorMasterRatio(String c_ColorMasterRatio) {
		this.c_ColorMasterRatio = c_ColorMasterRatio;
	}
	public String getB_AdditionalRatio() {
		return b_AdditionalRatio == null ? "": b_AdditionalRatio;
	}
	public void setB_AdditionalRatio(String b_AdditionalRatio) {
		this.b_AdditionalRatio = b_AdditionalRatio;
	}
	/**
	 * The D screw speed is one of two speed fields in that block; the other is d_NoMeltPump below,
	 * not a melt pump speed.
	 */
	public String getD_ScrewSpeed() {
		return d_ScrewSpeed == null ? "": d_ScrewSpeed;
	}
	public void setD_ScrewSpeed(String d_ScrewSpeed) {
		this.d_ScrewSpeed = d_ScrewSpeed;
	}
	/**
	 * This is the field that takes the place of the melt pump speed in the D block. Empty when
	 * unset, like the others.
	 */
	public String getD_NoMeltPump() {
		return d_NoMeltPump == null ? "": d_NoMeltPump;
	}
	public void setD_NoMeltPump(String d_NoMeltPump) {
		this.d_NoMeltPump = d_NoMeltPump;
	}
	public String getThicknessTolerance() {
		return thicknessTolerance == null ? "": thicknessTolerance;
	}
	public void setThicknessTolerance(String thicknessTolerance) {
		this.thicknessTolerance = thicknessTolerance;
	}
	/**
	 * The flag is kept as text, not as a boolean, so the caller decides which strings mean yes or
	 * no. An unset flag reads as "", which is neither.
	 */
	public String getB_IsComm() {
		return b_IsComm == null ? "": b_IsComm;
	}
	public void setB_IsComm(String b_IsComm) {
		this.b_IsComm = b_IsComm;
	}
	public String getEmplName() {
		return emplName == null ? "": emplName;
	}
	public void setEmplName(String emplName) {
		this.emplName = emplName;
	}
	public String getDepartName() {
		return departName ;
	}
	public void setDepartName(String departName) {
		this.departName = departName;
	}
	public String getAttachId() {
		return attachId == null ? "": attachId;
	}
	public void setAttachId(String attachId) {
		this.attachId = attachId;
	}
	/**
	 * Holds the type key, while the matching name sits in productTypeName. Updating one through
	 * its setter does not refresh the other.
	 */
	public String getProductType() {
		return productType == null ? "": productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	/**
	 * Code and name exist only for the B block. Each reads as "" until set.
	 */
	public String getB_Code() {
		return b_Code == null ? "": b_Code;
	}
	public void setB_Code(String b_Code) {
		this.b_Code = b_Code;
	}
	public String getPicturePath() {
		return picturePath == null ? "": picturePath;
	}
	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}
	public String getB_ColorMasterRatio() {
		return b_ColorMasterRatio == null ? "": b_ColorMasterRatio;
	}
	public void setB_ColorMasterRatio(String b_ColorMasterRatio) {
		this.b_ColorMasterRatio = b_ColorMasterRatio;
	}
	/**
	 * Same null guard as the other getters: a nature never set comes back as "".
	 */
	public String getNature() {
		return nature == null ? "": nature ;
	}
	public void setNature(String nature) {
		this.nature = nature;
	}
	/**
	 * The name paired with b_IsComm, stored on its own. The bean never derives it from the flag.
	 */
	public String getB_IsCommName() {
		return b_IsCommName == null ? "": b_IsCommName;
	}
	public void setB_IsCommName(String b_IsCommName) {
		this.b_IsCommName = b_IsCommName;
	}
	public String getB_ScrewSpeed() {
		return b_ScrewSpeed == null ? "": b_ScrewSpeed;
	}
	public void setB_ScrewSpeed(String b_ScrewSpeed) {
		this.b_ScrewSpeed = b_ScrewSpeed;
	}
	public String getA_MeltPumpSpeed() {
		return a_MeltPumpSpeed == null ? "": a_MeltPumpSpeed;
	}
	public void setA_MeltPumpSpeed(String a_MeltPumpSpeed) {
		this.a_MeltPumpSpeed = a_MeltPumpSpeed;
	}
	public String getMaxWeight() {
		return maxWeight == null ? "": maxWeight;
	}
	public void setMaxWeight(String maxWeight) {
		this.maxWeight = maxWeight;
	}
	/**
	 * The additive ratio fields of the D and A blocks are read the same way, as unparsed text or
	 * "".
	 */
	public String getD_AdditionalRatio() {
		return d_AdditionalRatio == null ? "": d_AdditionalRatio;
	}
	public void setD_AdditionalRatio(String d_AdditionalRatio) {
		this.d_AdditionalRatio = d_AdditionalRatio;
	}
	public String getA_AdditionalRatio() {
		return a_AdditionalRatio == null ? "": a_AdditionalRatio;
	}
	public void setA_AdditionalRatio(String a_AdditionalRatio) {
		this.a_AdditionalRatio = a_AdditionalRatio;
	}
	public String getExecStandardName() {
		return execStandardName == null ? "": execStandardName;
	}
	public void setExecStandardName(String execStandardName) {
		this.execStandardName = execStandardName;
	}
	public String getB_Name() {
		return b_Name == null ? "": b_Name;
	}
	public void setB_Name(String b_Name) {
		this.b_Name = b_Name;
	}
	public String getMaterial() {
		return material == null ? "": material;
	}
	public void setMaterial(String material) {
		this.material = material;
	}
	/**
	 * The creation time is a String, so no date format or time zone is applied or checked here.
	 * Sorting by this value compares text, not instants.
	 */
	public String getCreateTime() {
		return createTime == null ? "": createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getA_AdditionalName() {
		return a_AdditionalName == null ? "": a_AdditionalName;
	}
	public void setA_AdditionalName(String a_AdditionalName) {
		this.a_AdditionalName = a_AdditionalName;
	}
	public String getA_ScrewSpeed() {
		return a_ScrewSpeed == null ? "": a_ScrewSpeed;
	}
	public void setA_ScrewSpeed(String a_ScrewSpeed) {
		this.a_ScrewSpeed = a_ScrewSpeed;
	}
	/**
	 * The width is text, with no unit attached, just like thickness.
	 */
	public String getWidth() {
		return width == null ? "": width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	/**
	 * The getters are not grouped by block in this class, so the A, B, C and D accessors for one
	 * kind of value are spread across the file. Edits to one block's fields should be checked
	 * against the others by name.
	 */
	public String getD_SideMaterialRatio() {
		return d_SideMaterialRatio == null ? "": d_SideMaterialRatio;
	}
	public void setD_SideMaterialRatio(String d_SideMaterialRatio) {
		this.d_SideMaterialRatio = d_SideMaterialRatio;
	}
}
