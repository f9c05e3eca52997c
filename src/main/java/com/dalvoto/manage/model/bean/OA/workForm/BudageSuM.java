/*
 * Holds two String values, budageSum and budageSurplse, with plain accessors; neither is computed
 * from the other, and both getters may return null.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

public class BudageSuM {
    private String budageSum;
    private String budageSurplse;

    public String getBudageSum() {
        return budageSum;
    }

    public void setBudageSum(String budageSum) {
        this.budageSum = budageSum;
    }

    public String getBudageSurplse() {
        return budageSurplse;
    }

    public void setBudageSurplse(String budageSurplse) {
        this.budageSurplse = budageSurplse;
    }
}
