/*
 * Looks up resource ids by name with reflection on the nested R$layout or R$id class under a given
 * package; a missing class or field is logged and gives 0.
 */
package com.norvavel.ule.liberary.UleTakePic.Util;

/**
 * 按名字取主APP的资源id：读主APP包名下 R 类里同名的字段（调用方只给包名，不给 Context）。
 */
public class RLoader {

	public static int layout(String pkg, String name) {
		return getId(pkg, "layout", name);
	}

	public static int id(String pkg, String name) {
		return getId(pkg, "id", name);
	}

	/** 找不到时返回0 */
	private static int getId(String pkg, String type, String name) {
		try {
			// For example, pkg "a.b" with type "layout" loads class "a.b.R$layout"; callers must
			// treat 0 as not found.
			Class<?> c = Class.forName(pkg + ".R$" + type);
			return c.getField(name).getInt(null);
		} catch (Exception e) {
			UleTakePicLog.error("RLoader", "no " + type + " " + name + " in " + pkg);
			return 0;
		}
	}
}
