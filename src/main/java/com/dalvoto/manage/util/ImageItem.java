/*
 * Serializable image record with its id, thumbnail and full paths, and a selection flag.
 */
package com.dalvoto.manage.util;

import java.io.Serializable;

/**
 * 封装图片对象
 * 
 */
public class ImageItem implements Serializable {
	public String imageId;
	public String thumbnailPath;/*缩略图的路径地址*/
	public String imagePath;
	public boolean isSelected = false;
}
