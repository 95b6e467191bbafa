/*
 * Tracks a one-based, inclusive window of ten records together with the current page number;
 * increase and decrease move both ends by one page at once.
 */
package com.norvavel.ule.member.ui.adapter;

/**
 * 分页信息：start和end是当前页的首末记录号（从1开始，含end），total是记录总数
 */
public class Page {

	/** 每页条数 */
	private static final int PAGE_SIZE = 10;

	public int start = 1;
	public int end = PAGE_SIZE;
	public int total;
	/** 当前页（从1开始） */
	public int PageIndex = 1;

	/**
	 * 总页数
	 */
	public int PageCount() {
		// Ceiling division: a total of 25 gives 3 pages, and a total of 0 gives 0.
		return (total + PAGE_SIZE - 1) / PAGE_SIZE;
	}

	/**
	 * 翻到下一页
	 */
	public void increase() {
		PageIndex++;
		start = end + 1;
		end = start + PAGE_SIZE - 1;
	}

	/**
	 * 退回上一页（该页请求失败时，下次翻页重新请求它）
	 */
	public void decrease() {
		PageIndex--;
		end = start - 1;
		start = end - PAGE_SIZE + 1;
	}
}
