/*
 * Declares a class with no fields, methods or interfaces, so it carries no data.
 */
package com.dalvoto.manage.model.bean.OA.devices;

public class DevicesPurchase {

}
