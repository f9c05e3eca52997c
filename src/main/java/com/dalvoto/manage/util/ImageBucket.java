/*
 * A named image folder holding its image list and a count.
 */
package com.dalvoto.manage.util;

import java.util.List;

/**
 * 封装图片的文件夹对象
 * 
 */
public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
