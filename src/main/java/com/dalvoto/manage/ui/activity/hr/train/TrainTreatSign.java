/*
 * Declares TrainTreatSign, an empty class with no fields or methods.
 */
package com.dalvoto.manage.ui.activity.hr.train;

public class TrainTreatSign {

}
