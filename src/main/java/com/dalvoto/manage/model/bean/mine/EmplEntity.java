package com.dalvoto.manage.model.bean.mine;

import java.io.Serializable;

/**
 * 员工条目（写邮件页面的员工列表元素）
 */
public class EmplEntity implements Serializable {
}
