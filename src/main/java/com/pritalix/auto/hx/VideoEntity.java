/*
 * Plain data holder for one video: id, title, duration, size and local file path.
 */
package com.pritalix.auto.hx;

public class VideoEntity {

	public int ID;
	public String title;
	public int duration;// 时长
	public int size;// 文件大小
	public String filePath;// 本地地址

}
