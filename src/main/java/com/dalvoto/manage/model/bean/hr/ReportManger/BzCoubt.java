/*
 * Holds one row of a staffing-post count report: a label plus total, occupied and vacant post
 * counts. All are kept as strings, and the getters may return null.
 */
package com.dalvoto.manage.model.bean.hr.ReportManger;

public class BzCoubt {
    private String text;//内容说明
    private String emplCount;//总编制岗位数
    private String authorCount;//占用编制岗位数
    private String vacancyCount;//空缺编制岗位数
    private String ID;

    public String getText() {
        return text;
    }

    public void setText(String Text) {
        this.text = Text;
    }

    public String getEmplCount() {
        return emplCount;
    }

    public void setEmplCount(String EmplCount) {
        this.emplCount = EmplCount;
    }

    public String getAuthorCount() {
        return authorCount;
    }

    public void setAuthorCount(String AuthorCount) {
        this.authorCount = AuthorCount;
    }

    public String getVacancyCount() {
        return vacancyCount;
    }

    public void setVacancyCount(String VacancyCount) {
        this.vacancyCount = VacancyCount;
    }

    public String getID() {
        return ID;
    }

    /**
     * The parameter is named companyID, but the value goes into ID, which getID returns as stored.
     */
    public void setID(String companyID) {
        this.ID = companyID;
    }
}
