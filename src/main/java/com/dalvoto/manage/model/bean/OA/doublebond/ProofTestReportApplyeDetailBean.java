/*
 * Holds the detail of one mould-trial report as text fields, plus a list of child rows held in the
 * nested ProofingTextReportChildListBean. Values enter through the setters, which store exactly
 * what they receive without checks, and leave through the getters. The String getters turn an
 * unset or null field into an empty string, so readers can call methods such as equals or length
 * on the result without a null check. The child-list getter is the exception: it hands back the
 * stored list, which may be null. No call order is required, and any field may be read before it
 * is set.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.util.List;

/**
 * Numeric-looking fields such as proofNum, qualifiedNum and qualifiedRate are kept as Strings, so
 * this class does no arithmetic and no range check; a caller that needs numbers must parse them
 * and handle text that does not parse.
 */
public class ProofTestReportApplyeDetailBean {

    /**
     * 模具名称
     */
    private String mouldName;

    /**
     * 生产车间名称
     */
    private String workshopName;

    /**
     * 企业名称
     */
    private String companyName;

    /**
     * 工序名称
     */
    private String workSortName;

    /**
     * 序列编码
     */
    private String serialCode;

    /**
     * 试模类型名称
     */
    private String taskTypeName;

    /**
     * 用户ID
     */
    private String userID;

    /**
     * 设备名称
     */
    private String machineName;

    /**
     * 试模分析结论
     */
    private String conclusion;

    /**
     * 试模任务类型
     */
    private String taskType;

    /**
     * 企业ID
     */
    private String companyID;

    /**
     * 试模频次
     */
    private String testFrequency;

    /**
     * 记录人
     */
    private String record;

    /**
     * 设备编号
     */
    private String machineNo;

    /**
     * 试模报告子表列表
     */
    private List<ProofingTextReportChildListBean> proofingTextReportChildList;

    /**
     * 单据
     */
    private String sheet;

    /**
     * ID
     */
    private String id;

    /**
     * 人员姓名
     */
    private String emplName;

    /**
     * 工序ID
     */
    private String workSort;

    /**
     * 附件ID
     */
    private String attachId;

    /**
     * 打样数
     */
    private String proofNum;

    /**
     * 合格率
     */
    private String qualifiedRate;

    /**
     * 试模部门名称
     */
    private String departName;

    /**
     * 试模形式名称
     */
    private String testingFormName;

    /**
     * 图片路径
     */
    private String picturePath;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 试模次数
     */
    private String testNum;

    /**
     * 试模编号
     */
    private String serialNum;

    /**
     * 单据名称
     */
    private String sheetName;

    /**
     * 试模形式
     */
    private String testingForm;

    /**
     * 试模完成日期
     */
    private String complateDate;

    /**
     * 试模合格数
     */
    private String qualifiedNum;

    /**
     * 执行班组
     */
    private String executeTeam;

    /**
     * 任务描述
     */
    private String taskDesc;

    /**
     * 材质名称
     */
    private String materialName;

    /**
     * 人员ID
     */
    private String emplID;

    /**
     * 材质
     */
    private String material;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 记录人名称
     */
    private String recordName;

    /**
     * 名称
     */
    private String name;

    /**
     * 试模部门ID
     */
    private String departID;

    /**
     * 模具编号
     */
    private String mould;

    public String getMouldName() {
        // Returns "" rather than null: with mouldName never set, getMouldName() yields "", and
        // with "M-01" set it yields "M-01". The same null-to-empty rule repeats in the other
        // String getters of this class and its nested class, so a stored empty string and a stored
        // null read back the same.
        return null == mouldName ? "" : mouldName;
    }

    /**
     * Stores the argument as given, including null or blank values; nothing is trimmed or checked,
     * so the getter's empty-string substitute is the only null handling.
     */
    public void setMouldName(String mouldName) {
        this.mouldName = mouldName;
    }

    public String getWorkshopName() {
        return null == workshopName ? "" : workshopName;
    }

    public void setWorkshopName(String workshopName) {
        this.workshopName = workshopName;
    }

    public String getCompanyName() {
        return null == companyName ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getWorkSortName() {
        return null == workSortName ? "" : workSortName;
    }

    public void setWorkSortName(String workSortName) {
        this.workSortName = workSortName;
    }

    public String getSerialCode() {
        return null == serialCode ? "" : serialCode;
    }

    public void setSerialCode(String serialCode) {
        this.serialCode = serialCode;
    }

    public String getTaskTypeName() {
        return null == taskTypeName ? "" : taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public String getUserID() {
        return null == userID ? "" : userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getMachineName() {
        return null == machineName ? "" : machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getConclusion() {
        return null == conclusion ? "" : conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public String getTaskType() {
        return null == taskType ? "" : taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getCompanyID() {
        return null == companyID ? "" : companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getTestFrequency() {
        return null == testFrequency ? "" : testFrequency;
    }

    public void setTestFrequency(String testFrequency) {
        this.testFrequency = testFrequency;
    }

    public String getRecord() {
        return null == record ? "" : record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getMachineNo() {
        return null == machineNo ? "" : machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    /**
     * Returns the stored list itself, not a copy and not an empty list, so this is null until
     * setProofingTextReportChildList is called with a list; callers that iterate it must check for
     * null first.
     */
    public List<ProofingTextReportChildListBean> getProofingTextReportChildList() {
        return proofingTextReportChildList;
    }

    /**
     * Keeps the reference passed in, so later additions or removals the caller makes through that
     * same list show up in this bean, and the other way round.
     */
    public void setProofingTextReportChildList(List<ProofingTextReportChildListBean> proofingTextReportChildList) {
        this.proofingTextReportChildList = proofingTextReportChildList;
    }

    public String getSheet() {
        return null == sheet ? "" : sheet;
    }

    public void setSheet(String sheet) {
        this.sheet = sheet;
    }

    /**
     * The id getter follows the same rule, so a record with no id reads back as "", and a check
     * for a missing id has to test for empty, not null.
     */
    public String getId() {
        return null == id ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplName() {
        return null == emplName ? "" : emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getWorkSort() {
        return null == workSort ? "" : workSort;
    }

    public void setWorkSort(String workSort) {
        this.workSort = workSort;
    }

    public String getAttachId() {
        return null == attachId ? "" : attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    /**
     * The proof count stays text: "20" comes back as "20", and nothing here compares it with
     * qualifiedNum.
     */
    public String getProofNum() {
        return null == proofNum ? "" : proofNum;
    }

    public void setProofNum(String proofNum) {
        this.proofNum = proofNum;
    }

    public String getDepartName() {
        return null == departName ? "" : departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getTestingFormName() {
        return null == testingFormName ? "" : testingFormName;
    }

    public void setTestingFormName(String testingFormName) {
        this.testingFormName = testingFormName;
    }

    public String getPicturePath() {
        return null == picturePath ? "" : picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getSupplierName() {
        return null == supplierName ? "" : supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getTestNum() {
        return null == testNum ? "" : testNum;
    }

    public void setTestNum(String testNum) {
        this.testNum = testNum;
    }

    public String getSerialNum() {
        return null == serialNum ? "" : serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getSheetName() {
        return null == sheetName ? "" : sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public String getTestingForm() {
        return null == testingForm ? "" : testingForm;
    }

    public void setTestingForm(String testingForm) {
        this.testingForm = testingForm;
    }

    /**
     * The completion date is a plain String in whatever format the setter received; it is neither
     * parsed nor validated, so a malformed date is stored and returned unchanged.
     */
    public String getComplateDate() {
        return null == complateDate ? "" : complateDate;
    }

    public void setComplateDate(String complateDate) {
        this.complateDate = complateDate;
    }

    public String getQualifiedNum() {
        return null == qualifiedNum ? "" : qualifiedNum;
    }

    public void setQualifiedNum(String qualifiedNum) {
        this.qualifiedNum = qualifiedNum;
    }

    public String getExecuteTeam() {
        return null == executeTeam ? "" : executeTeam;
    }

    public void setExecuteTeam(String executeTeam) {
        this.executeTeam = executeTeam;
    }

    public String getTaskDesc() {
        return null == taskDesc ? "" : taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getMaterialName() {
        return null == materialName ? "" : materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getEmplID() {
        return null == emplID ? "" : emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getMaterial() {
        return null == material ? "" : material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getCreateTime() {
        return null == createTime ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRecordName() {
        return null == recordName ? "" : recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartID() {
        return null == departID ? "" : departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getMould() {
        return null == mould ? "" : mould;
    }

    public void setMould(String mould) {
        this.mould = mould;
    }

    /**
     * The qualified rate is stored on its own and never derived here: with proofNum "20" and
     * qualifiedNum "19", this still returns whatever was set, or "" if nothing was, rather than a
     * computed 95%.
     */
    public String getQualifiedRate() {
        return null == qualifiedRate ? "" : qualifiedRate;
    }

    public void setQualifiedRate(String qualifiedRate) {
        this.qualifiedRate = qualifiedRate;
    }

    /**
     * Static nested, so it can be built without an enclosing report instance. Each object is one
     * row of the report's child list and uses the same null-to-empty getters as the outer class.
     * It holds no reference back to its parent, and testReportID is only a text value, so callers
     * must keep the list and that id consistent.
     */
    public static class ProofingTextReportChildListBean {
        /**
         * 试验分析结论
         */
        private String determine;

        /**
         * 试验类型名称
         */
        private String testTypeName;

        /**
         * 试验类型
         */
        private String testType;

        /**
         * 排序号
         */
        private String sortNum;

        /**
         * id
         */
        private String id;

        /**
         * 试验结果
         */
        private String testResult;

        /**
         * 试验报告ID
         */
        private String testReportID;

        /**
         * 试验标准
         */
        private String testStandard;

        /**
         * The row's conclusion reads back as "" when unset, so an empty result cannot tell an
         * unset value from a blank one, the same as the outer conclusion field.
         */
        public String getDetermine() {
            return null == determine ? "" : determine;
        }

        public void setDetermine(String determine) {
            this.determine = determine;
        }

        public String getTestTypeName() {
            return null == testTypeName ? "" : testTypeName;
        }

        public void setTestTypeName(String testTypeName) {
            this.testTypeName = testTypeName;
        }

        public String getTestType() {
            return null == testType ? "" : testType;
        }

        public void setTestType(String testType) {
            this.testType = testType;
        }

        /**
         * sortNum is a String, so ordering by String comparison places "10" before "9", and rows
         * must be parsed to sort numerically. An unset value comes back as "", which makes
         * Integer.parseInt throw a NumberFormatException.
         */
        public String getSortNum() {
            return null == sortNum ? "" : sortNum;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }

        public String getId() {
            return null == id ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTestResult() {
            return null == testResult ? "" : testResult;
        }

        public void setTestResult(String testResult) {
            this.testResult = testResult;
        }

        /**
         * Returns the stored report id text or ""; this class never copies the outer bean's id
         * into it.
         */
        public String getTestReportID() {
            return null == testReportID ? "" : testReportID;
        }

        public void setTestReportID(String testReportID) {
            this.testReportID = testReportID;
        }

        public String getTestStandard() {
            return null == testStandard ? "" : testStandard;
        }

        /**
         * Stores the standard text as given; null becomes "" only on read.
         */
        public void setTestStandard(String testStandard) {
            this.testStandard = testStandard;
        }
    }
}
