/*
 * Address kinds for UleImageView.setImageUrl; O is the only constant.
 */
package com.norvavel.ule.ui.view.image;

/**
 * 图片地址的类型，O 为原图（地址原样使用）。
 */
public enum ImageType {
	O
}
