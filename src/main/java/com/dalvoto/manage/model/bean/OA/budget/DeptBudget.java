/*
 * Empty serializable class with no fields or methods, so its instances carry no data.
 */
package com.dalvoto.manage.model.bean.OA.budget;

import java.io.Serializable;

public class DeptBudget implements Serializable {

}
